package app.di2;

import com.bralator.melmeno.poi.ui.PoiFilterActivity;

public interface PoiFilterActivitySubcomponent
        extends ww.b_2<PoiFilterActivity> {
    abstract class Factory extends ww.b_2.a_2<PoiFilterActivity> {
    }
}
