/*
 * Single-method callback that receives the Exception when an operation fails.
 */
package transport.model;

public interface ErrorCallback {
    void onFailure(Exception exc);
}
