package app.di2;

import app.drarimex.RalbeViaEndSearchSafeFragment;

public interface RalbeViaEndSearchSafeFragmentSubcomponent
        extends ww.b_2<RalbeViaEndSearchSafeFragment> {
    abstract class Factory extends ww.b_2.a_2<RalbeViaEndSearchSafeFragment> {
    }
}
