// Stand-in for the shared random generator that the game's ad log listener reads.
package util;

import java.util.Random;

public final class SharedRandom {
	public static final Random random = new Random();
}
