// Stand-in for the Unity SCAR adapter's configuration object that the adapter hands on to each ad wrapper.
package com.unity3d.scar.adapter.common;

public class d_2 {
}
