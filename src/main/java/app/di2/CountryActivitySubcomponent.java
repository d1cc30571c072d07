/*
 * Declares the Dagger Android injector for CountryActivity, with an abstract Factory builder that
 * creates it.
 */
package app.di2;

import com.bralator.melmeno.login_register.select_country_code.CountryActivity;

public interface CountryActivitySubcomponent
        extends dagger.android.AndroidInjector<CountryActivity> {
    abstract class Factory extends dagger.android.AndroidInjector.Builder<CountryActivity> {
    }
}
