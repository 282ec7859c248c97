// Stand-in for the consent SDK's listener told when the consent form has loaded.
package callbacks;

public interface LoadSuccessListener {
    void onConsentFormLoaded(LoadResult form);
}
