/*
 * Declares the Dagger Android injector for PoiFilterFragment, with an abstract Factory builder
 * that creates it.
 */
package app.di2;

import com.bralator.melmeno.poi.ui.PoiFilterFragment;

public interface PoiFilterFragmentSubcomponent
        extends dagger.android.AndroidInjector<PoiFilterFragment> {
    abstract class Factory extends dagger.android.AndroidInjector.Builder<PoiFilterFragment> {
    }
}
