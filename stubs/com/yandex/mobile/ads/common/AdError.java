// Stand-in for the Yandex Mobile Ads show error.
package com.yandex.mobile.ads.common;

public final class AdError {
}
