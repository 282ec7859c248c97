// Stand-in for Google Mobile Ads' error handed to a rewarded ad that could not be shown.
package aderror;

public final class AdShowError {
}
