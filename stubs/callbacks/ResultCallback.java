/*
 * Stand-in for the ad SDK's result callback (an outside SDK no registry serves).
 */
package callbacks;

public interface ResultCallback<T> {
    void onError(CallbackError error);
}
