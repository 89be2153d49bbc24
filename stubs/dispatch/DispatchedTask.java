/*
 * Stand-in for the ad SDK's dispatched task (an outside SDK no registry serves): a continuation
 * that holds a reusable cancellable task and hands it over once.
 */
package dispatch;

import cancel.CancellableTask;
import continuation.TaskContinuation;

public class DispatchedTask implements TaskContinuation {
    private CancellableTask reusable;

    public DispatchedTask(CancellableTask reusable) {
        this.reusable = reusable;
    }

    public synchronized CancellableTask claimReusable() {
        CancellableTask task = reusable;
        reusable = null;
        return task;
    }
}
