package app.di2;

import app.safety.sheet.SafetyNumberSheetFragment;

public interface SafetyNumberSheetSubcomponent
        extends ww.b_2<SafetyNumberSheetFragment> {
    abstract class Factory extends ww.b_2.a_2<SafetyNumberSheetFragment> {
    }
}
