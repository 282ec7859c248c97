// Stand-in for the string helper that the home promo layer (app.homead) joins names with.
package common;

public final class StringUtils {
	public static String concatSuffix(final StringBuilder pBuilder, final String pText, final String pSuffix) {
		return pBuilder.append(pText).append(pSuffix).toString();
	}
}
