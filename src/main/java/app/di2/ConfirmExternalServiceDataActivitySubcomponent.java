package app.di2;

import com.bralator.melmeno.login_register.confirm_external_services_data.ConfirmExternalServiceDataActivity;

public interface ConfirmExternalServiceDataActivitySubcomponent
        extends ww.b_2<ConfirmExternalServiceDataActivity> {
    abstract class Factory extends ww.b_2.a_2<ConfirmExternalServiceDataActivity> {
    }
}
