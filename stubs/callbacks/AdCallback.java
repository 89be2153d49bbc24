/*
 * Stand-in for the ad SDK's marker type for callbacks (an outside SDK no registry serves).
 */
package callbacks;

public interface AdCallback {
}
