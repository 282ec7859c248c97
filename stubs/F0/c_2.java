// Stand-in for Google Mobile Ads' interstitial load callback: i() gets the loaded ad, h() the load error.
package F0;

public abstract class c_2 {
    public void h(m0.m_2 error) {
    }

    public void i(Object ad) {
    }
}
