// Stand-in for the reward a Yandex Mobile Ads rewarded ad hands out; the game does not read it.
package com.yandex.mobile.ads.rewarded;

public final class Reward {
}
