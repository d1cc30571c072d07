package app.di2;

import app.walk.share.ShareWalkFragment;

public interface ShareWalkFragmentSubcomponent
        extends ww.b_2<ShareWalkFragment> {
    abstract class Factory extends ww.b_2.a_2<ShareWalkFragment> {
    }
}
