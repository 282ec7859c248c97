// Stand-in for a Play services task that has already finished (short package name as the game uses it):
// m() tells whether it succeeded, which here it always has; b() hands it to a completion listener on
// the main Looper.
package g1;

import android.os.Handler;
import android.os.Looper;

public final class Task {
    public boolean m() {
        return true;
    }

    public Task b(d_2 listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
        return this;
    }
}
