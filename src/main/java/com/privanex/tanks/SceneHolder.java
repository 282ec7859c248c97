/*
 * Plain holder with one final MenuScene reference and no behaviour of its own.
 */
package com.privanex.tanks;

/**
 * Holds the level menu that a round starts from; CoinSceneSwitcher's one-shot timer reaches the
 * activity through it.
 */
final class SceneHolder {
	final MenuScene parent;

	SceneHolder(MenuScene parent) {
		this.parent = parent;
	}
}
