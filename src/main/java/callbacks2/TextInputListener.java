/*
 * Callback invoked with the text when an input is submitted.
 */
package callbacks2;

public interface TextInputListener {

    void onInputSubmitted(String text);

}
