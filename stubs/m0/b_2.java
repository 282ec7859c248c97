// Stand-in for Google Mobile Ads' error handed to a full-screen ad that could not be shown.
package m0;

public class b_2 {
}
