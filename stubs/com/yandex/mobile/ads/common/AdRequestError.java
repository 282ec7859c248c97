// Stand-in for the Yandex Mobile Ads load error handed to a failed load.
package com.yandex.mobile.ads.common;

public final class AdRequestError {
}
