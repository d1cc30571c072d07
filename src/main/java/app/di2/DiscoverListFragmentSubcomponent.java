package app.di2;

import app.discover.DiscoverListFragment;

public interface DiscoverListFragmentSubcomponent
        extends ww.b_2<DiscoverListFragment> {
    abstract class Factory extends ww.b_2.a_2<DiscoverListFragment> {
    }
}
