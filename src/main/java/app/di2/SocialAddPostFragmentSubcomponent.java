/*
 * Declares the Dagger Android injector for SocialAddPostFragment, with an abstract Factory builder
 * that creates it.
 */
package app.di2;

import com.bralator.melmeno.social.ui.fragment.SocialAddPostFragment;

public interface SocialAddPostFragmentSubcomponent
        extends dagger.android.AndroidInjector<SocialAddPostFragment> {
    abstract class Factory extends dagger.android.AndroidInjector.Builder<SocialAddPostFragment> {
    }
}
