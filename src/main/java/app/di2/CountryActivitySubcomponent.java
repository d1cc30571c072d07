package app.di2;

import com.bralator.melmeno.login_register.select_country_code.CountryActivity;

public interface CountryActivitySubcomponent
        extends ww.b_2<CountryActivity> {
    abstract class Factory extends ww.b_2.a_2<CountryActivity> {
    }
}
