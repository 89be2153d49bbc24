/*
 * Stand-in for the ad SDK's task continuation type (an outside SDK no registry serves).
 */
package continuation;

public interface TaskContinuation {
}
