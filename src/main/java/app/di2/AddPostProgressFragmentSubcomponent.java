package app.di2;

import com.bralator.melmeno.social.ui.fragment.AddPostProgressFragment;

public interface AddPostProgressFragmentSubcomponent
        extends ww.b_2<AddPostProgressFragment> {
    abstract class Factory extends ww.b_2.a_2<AddPostProgressFragment> {
    }
}
