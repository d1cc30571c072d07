/*
 * Declares the Dagger Android injector for ConfirmExternalServiceDataActivity, with an abstract
 * Factory builder that creates instances of it.
 */
package app.di2;

import com.bralator.melmeno.login_register.confirm_external_services_data.ConfirmExternalServiceDataActivity;

public interface ConfirmExternalServiceDataActivitySubcomponent
        extends dagger.android.AndroidInjector<ConfirmExternalServiceDataActivity> {
    abstract class Factory extends dagger.android.AndroidInjector.Builder<ConfirmExternalServiceDataActivity> {
    }
}
