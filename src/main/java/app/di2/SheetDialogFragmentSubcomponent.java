package app.di2;

import home2.SheetDialogFragment;

public interface SheetDialogFragmentSubcomponent
        extends ww.b_2<SheetDialogFragment> {
    abstract class Factory extends ww.b_2.a_2<SheetDialogFragment> {
    }
}
