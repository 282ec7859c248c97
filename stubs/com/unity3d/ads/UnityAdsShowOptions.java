// Stand-in for the Unity Ads show options; the game passes an empty one.
package com.unity3d.ads;

public final class UnityAdsShowOptions {
}
