// Stand-in for the consent SDK's consent information, one per application. The status follows what the
// user answered: 0 (unknown) until an update, then 2 (required) until the form is accepted, then 3
// (obtained). Updates answer on the main Looper.
package h1;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.WeakHashMap;

public final class ConsentInformation {
    /** Tests set this to make consent-info updates fail. */
    public static boolean failUpdate;

    private static final Map<Context, ConsentInformation> instances = new WeakHashMap<>();

    private int status;
    private boolean formAvailable;

    private ConsentInformation() {
    }

    public static ConsentInformation getInstance(Context context) {
        return instances.computeIfAbsent(context.getApplicationContext(), c -> new ConsentInformation());
    }

    public void requestConsentInfoUpdate(Activity activity, f_2 onSuccess, e_2 onFailure) {
        final boolean fail = failUpdate;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fail) {
                onFailure.a();
                return;
            }
            // The status never becomes 1 (not required) and a form is always offered, whereas UMP
            // decides both from the user's region and setup.
            if (status != 3) {
                status = 2;
            }
            formAvailable = true;
            onSuccess.a();
        });
    }

    public int getConsentStatus() {
        return status;
    }

    /** Whether a consent form can be loaded. */
    public boolean d() {
        return formAvailable;
    }

    /** The user's answer on the consent form. */
    public void answer(boolean accepted) {
        status = accepted ? 3 : 2;
    }
}
