/*
 * Callback that receives one result as a request code paired with a response message string.
 */
package callbacks;

public interface ResultCallback {
    void onResult(int requestCode, String responseMessage);
}
