package app.di2;

import com.bralator.melmeno.poi.ui.PoiFilterFragment;

public interface PoiFilterFragmentSubcomponent
        extends ww.b_2<PoiFilterFragment> {
    abstract class Factory extends ww.b_2.a_2<PoiFilterFragment> {
    }
}
