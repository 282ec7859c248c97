// Stand-in for Google Mobile Ads' full-screen content callback of an interstitial (short package name as
// the game uses it): m() when shown, j() when dismissed, k() when it could not be shown.
package F;

public abstract class e_2 {
    public void j() {
    }

    public void k(m0.b_2 error) {
    }

    public void m() {
    }
}
