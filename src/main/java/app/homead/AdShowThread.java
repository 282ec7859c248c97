/*
 * First stage of the load. run replaces packageList with the trimmed, non-blank lines of the
 * server's package list, then calls pickRandomPackage on this same thread. This thread calls
 * finishLoading only when an exception is thrown.
 */
package app.homead;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;

/**
 * Started by startLoading: reads the list of promoted packages (one a line) from the ad server,
 * then picks one, whose image AdFetchThread fetches. If the list can't be read, loading ends with
 * no ad ready.
 */
final class AdShowThread extends Thread {
	final HomeAdLayer layer;

	AdShowThread(HomeAdLayer layer) {
		this.layer = layer;
	}

	@Override
	public final void run() {
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					new URL(layer.serverUrl + "packages.txt").openStream(), "UTF-8"));
			try {
				// The list is cleared only after the connection opens, so an unreachable server
				// keeps the previous list; a read error midway leaves the list partly filled.
				layer.packageList.clear();
				for (String line = reader.readLine(); line != null; line = reader.readLine()) {
					if (line.trim().length() > 0) {
						layer.packageList.add(line.trim());
					}
				}
			} finally {
				reader.close();
			}
			layer.pickRandomPackage();
		} catch (Exception e) {
			HomeAdLayer.finishLoading(layer);
		}
	}
}
