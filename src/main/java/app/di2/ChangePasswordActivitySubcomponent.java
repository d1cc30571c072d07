package app.di2;

import com.bralator.melmeno.login_register.change_password.ChangePasswordActivity;

public interface ChangePasswordActivitySubcomponent
        extends ww.b_2<ChangePasswordActivity> {
    abstract class Factory extends ww.b_2.a_2<ChangePasswordActivity> {
    }
}
