// Stand-in for the Yandex Mobile Ads impression data.
package com.yandex.mobile.ads.common;

public final class ImpressionData {
}
