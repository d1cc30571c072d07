/*
 * Declares the Dagger Android injector for JalleNorTutorialActivity, with an abstract Factory
 * builder that creates instances of it.
 */
package app.di2;

import com.bralator.melmeno.direct_messaging.presentation.tutorial.JalleNorTutorialActivity;

public interface JalleNorTutorialActivitySubcomponent
        extends dagger.android.AndroidInjector<JalleNorTutorialActivity> {
    abstract class Factory extends dagger.android.AndroidInjector.Builder<JalleNorTutorialActivity> {
    }
}
