package app.di2;

import app.social.injection.RalbeViaListFragment;

public interface RalbeViaListFragmentSubcomponent
        extends ww.b_2<RalbeViaListFragment> {
    abstract class Factory extends ww.b_2.a_2<RalbeViaListFragment> {
    }
}
