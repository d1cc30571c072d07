/*
 * Declares the Dagger Android injector for ChangePasswordActivity, with an abstract Factory
 * builder that creates it.
 */
package app.di2;

import com.bralator.melmeno.login_register.change_password.ChangePasswordActivity;

public interface ChangePasswordActivitySubcomponent
        extends dagger.android.AndroidInjector<ChangePasswordActivity> {
    abstract class Factory extends dagger.android.AndroidInjector.Builder<ChangePasswordActivity> {
    }
}
