/*
 * An immutable pair that is built once and read through its two final fields; nothing checks
 * either field for null.
 */
package app.homead;

/**
 * An offline ad: the package it promotes and its image's asset path.
 */
final class AdEntry {
	final String packageName;

	final String url;

	AdEntry(String packageName, String url) {
		this.packageName = packageName;
		this.url = url;
	}
}
