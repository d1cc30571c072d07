/*
 * Callback pair that reports whether an action completed or was cancelled.
 */
package support.callbacks;

public interface ActionCallbacks
{
    void onComplete();
    void onCancel();
}
