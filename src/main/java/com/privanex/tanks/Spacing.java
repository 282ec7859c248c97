/*
 * Computes the left edge of an icon so that its right edge stops a fixed gap before a label.
 */
package com.privanex.tanks;

/**
 * Horizontal spacing of an icon placed before a label.
 */
public final class Spacing {

	private Spacing() {
	}

	/**
	 * The left edge of an icon of width size / divisor that ends gap pixels left of x.
	 */
	public static float leftOf(float size, float divisor, float x, float gap) {
		// For example, size 40, divisor 2, x 100 and gap 5 give 100 - 20 - 5 = 75.
		return x - size / divisor - gap;
	}
}
