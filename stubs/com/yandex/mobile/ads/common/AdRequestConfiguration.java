// Stand-in for the Yandex Mobile Ads request configuration built for the ad unit to load.
package com.yandex.mobile.ads.common;

public final class AdRequestConfiguration {
    private AdRequestConfiguration() {
    }

    public static final class Builder {
        /**
         * Ignores the ad unit id, unlike Yandex's builder.
         */
        public Builder(String adUnitId) {
        }

        public AdRequestConfiguration build() {
            return new AdRequestConfiguration();
        }
    }
}
