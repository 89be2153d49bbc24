/*
 * Stand-in for the ad SDK's cancellable task (an outside SDK no registry serves): it can be reset
 * for reuse only while it is neither finished nor cancelled.
 */
package cancel;

import continuation.TaskContinuation;

public class CancellableTask {
    public final TaskContinuation delegate;
    public final int resumeMode;
    public boolean finished;
    public boolean cancelled;

    public CancellableTask(TaskContinuation delegate, int resumeMode) {
        this.delegate = delegate;
        this.resumeMode = resumeMode;
    }

    public synchronized boolean tryResetReusable() {
        return !finished && !cancelled;
    }
}
