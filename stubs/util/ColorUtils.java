// Stand-in for the utility class that the home promo layer (app.homead) uses: colour channels from
// hex strings, and a shared random generator with a synchronised index draw.
package util;

import java.util.Random;

public final class ColorUtils {
	public static final Random random = new Random();

	/** "ff" gives 1.0, "00" gives 0.0. */
	public static float parseChannel(final String pHex) {
		return Integer.parseInt(pHex, 16) / 255.0F;
	}

	public static synchronized int nextIndex(final int pBound) {
		return random.nextInt(pBound);
	}
}
