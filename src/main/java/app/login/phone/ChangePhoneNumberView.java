package app.login.phone;

import com.bralator.melmeno.ui.Toolbar;

import base.BaseView;

public interface ChangePhoneNumberView extends BaseView, Toolbar.ToolbarCallback {

    /**
     * Both are called once the entered code has verified the phone.
     */
    void finishAfterVerification();

    void onPhoneVerified();

    /**
     * The calling code and the local number come as separate values.
     */
    void onPhoneNumberSubmitted(String callingCode, String number);
}
