package app.di2;

import pairing2.TagDetailsSelfCheckFragment;

/**
 * Binds dagger.android.AndroidInjector to TagDetailsSelfCheckFragment; Base must take the same type argument.
 */
public interface TagDetailsSelfCheckFragmentInjector extends dagger.android.AndroidInjector<TagDetailsSelfCheckFragment> {
    abstract class Base extends dagger.android.AndroidInjector.Builder<TagDetailsSelfCheckFragment> {
    }
}
