package app.di2;

import app.util.EditNameplateFragment;

public interface EditNameplateFragmentSubcomponent
        extends ww.b_2<EditNameplateFragment> {
    abstract class Factory extends ww.b_2.a_2<EditNameplateFragment> {
    }
}
