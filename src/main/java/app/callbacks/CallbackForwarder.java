/*
 * Adapts an ErrorListener to a CallbackTarget: onError and onFailure both end in
 * CallbackTarget.notifyFailure, called with the stored delegate and the exception.
 */
package app.callbacks;

import listeners.ErrorListener;

public final class CallbackForwarder implements ErrorListener {
    public final CallbackTarget delegate;

    public CallbackForwarder(CallbackTarget callbackTarget) {
        this.delegate = callbackTarget;
    }

    @Override
    public final void onError(Exception exception) {
        onFailure(exception);
    }

    @Override
    public final void onFailure(Exception exception) {
        CallbackTarget.notifyFailure(this.delegate, exception);
    }
}
