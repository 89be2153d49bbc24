/*
 * Stand-in for the ad SDK's callback error (an outside SDK no registry serves).
 */
package callbacks;

public class CallbackError {
}
