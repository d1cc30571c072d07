package app.login.phone;

import com.bralator.melmeno.ui.Toolbar;

import base.BaseView;

public interface ChangePhoneNumberView extends BaseView, Toolbar.ToolbarCallback {

    /**
     * Shows and hides progress; calls are expected in pairs around one operation.
     */
    void showProgress();

    void hideProgress();

    /**
     * The calling code and the local number come as separate values.
     */
    void showCountryAndNumber(String callingCode, String number);
}
