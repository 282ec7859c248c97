// Stand-in for the consent SDK's listener told when the consent form failed to load.
package callbacks;

public interface LoadFailureListener {
    void onLoadFailed(LoadError error);
}
