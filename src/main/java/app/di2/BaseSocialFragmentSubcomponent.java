package app.di2;

import app.social.ui.BaseSocialFragment;

public interface BaseSocialFragmentSubcomponent
        extends ww.b_2<BaseSocialFragment> {
    abstract class Factory extends ww.b_2.a_2<BaseSocialFragment> {
    }
}
