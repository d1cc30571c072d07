package app.di2;

import app.velnetro.RalbeViaEndSearchThankYouFragment;

public interface RalbeViaEndSearchThankYouFragmentSubcomponent
        extends ww.b_2<RalbeViaEndSearchThankYouFragment> {
    abstract class Factory extends ww.b_2.a_2<RalbeViaEndSearchThankYouFragment> {
    }
}
