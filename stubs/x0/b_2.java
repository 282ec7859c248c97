// Stand-in for Google Mobile Ads' rewarded load callback: i() gets the loaded ad, h() the load error.
package x0;

public abstract class b_2 {
    public void h(m0.m_2 error) {
    }

    public void i(Object ad) {
    }
}
