package app.di2;

import com.bralator.melmeno.social.ui.fragment.SocialAddPostFragment;

public interface SocialAddPostFragmentSubcomponent
        extends ww.b_2<SocialAddPostFragment> {
    abstract class Factory extends ww.b_2.a_2<SocialAddPostFragment> {
    }
}
