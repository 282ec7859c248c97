// Stand-in for Google Mobile Ads' full-screen content callback of a rewarded ad: onAdReady() when shown,
// onAdDismissed() when closed, onAdShowFailed() when it could not be shown.
package ads;

public abstract class AdResultListener {
    public void onAdDismissed() {
    }

    public void onAdShowFailed(aderror.AdShowError error) {
    }

    public void onAdReady() {
    }
}
