/*
 * Receives an email or a phone value through separate methods.
 */
package app.dialog;

public interface StringCallback {

    void onEmailSet(String email);


    void onPhoneSet(String phone);
}
