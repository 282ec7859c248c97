/*
 * Keeps only the latest failure: each notifyFailure call overwrites the public failure field of
 * the target it is given.
 */
package app.callbacks;

/**
 * Receives the failures that CallbackForwarder hands on, and keeps the last one.
 */
public class CallbackTarget {
    public Exception failure;

    public static void notifyFailure(CallbackTarget callbackTarget, Exception exception) {
        callbackTarget.failure = exception;
    }
}
