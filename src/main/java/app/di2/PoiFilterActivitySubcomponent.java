/*
 * Declares the Dagger Android injector for PoiFilterActivity, with an abstract Factory builder
 * that creates it.
 */
package app.di2;

import com.bralator.melmeno.poi.ui.PoiFilterActivity;

public interface PoiFilterActivitySubcomponent
        extends dagger.android.AndroidInjector<PoiFilterActivity> {
    abstract class Factory extends dagger.android.AndroidInjector.Builder<PoiFilterActivity> {
    }
}
