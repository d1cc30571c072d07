package app.di2;

import mapsettings.MapSettingsSheet;

public interface MapSettingsSheetSubcomponent
        extends ww.b_2<MapSettingsSheet> {
    abstract class Factory extends ww.b_2.a_2<MapSettingsSheet> {
    }
}
