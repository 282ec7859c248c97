/*
 * Checks that both failure entry points of CallbackForwarder store the given exception in
 * target.failure. The second call overwrites the first, so each assertSame must follow its own
 * call.
 */
package app.callbacks;

import static org.junit.Assert.assertSame;

import org.junit.Test;

public class CallbackForwarderTest {
    @Test
    public void errorAndFailureBothReachTheTarget() {
        CallbackTarget target = new CallbackTarget();
        CallbackForwarder forwarder = new CallbackForwarder(target);
        Exception error = new Exception("error");
        forwarder.onError(error);
        assertSame(error, target.failure);
        Exception failure = new Exception("failure");
        forwarder.onFailure(failure);
        assertSame(failure, target.failure);
    }
}
