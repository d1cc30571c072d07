/*
 * Declares the Dagger Android injector for JalleNorActivity, with an abstract Factory builder that
 * creates it.
 */
package app.di2;

import com.bralator.melmeno.direct_messaging.presentation.JalleNorActivity;

public interface JalleNorActivitySubcomponent
        extends dagger.android.AndroidInjector<JalleNorActivity> {
    abstract class Factory extends dagger.android.AndroidInjector.Builder<JalleNorActivity> {
    }
}
