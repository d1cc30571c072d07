/*
 * Declares the Dagger Android injector for MediaHelperActivity, with an abstract Factory builder
 * that creates it.
 */
package app.di2;

import com.bralator.common.util.media.MediaHelperActivity;

public interface MediaHelperActivitySubcomponent
        extends dagger.android.AndroidInjector<MediaHelperActivity> {
    abstract class Factory extends dagger.android.AndroidInjector.Builder<MediaHelperActivity> {
    }
}
