// Stand-in for the error-listener interface of a library that the app carries; holds only what app/ calls.
package listeners;

public interface ErrorListener {
    void onError(Exception exception);

    void onFailure(Exception exception);
}
