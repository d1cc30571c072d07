/*
 * Declares the Dagger Android injector for AddPostProgressFragment, with an abstract Factory
 * builder that creates it.
 */
package app.di2;

import com.bralator.melmeno.social.ui.fragment.AddPostProgressFragment;

public interface AddPostProgressFragmentSubcomponent
        extends dagger.android.AndroidInjector<AddPostProgressFragment> {
    abstract class Factory extends dagger.android.AndroidInjector.Builder<AddPostProgressFragment> {
    }
}
