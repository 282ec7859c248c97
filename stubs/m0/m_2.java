// Stand-in for Google Mobile Ads' load error handed to a failed load.
package m0;

public final class m_2 extends b_2 {
}
