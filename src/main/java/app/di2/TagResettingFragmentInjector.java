package app.di2;

import app.bradarex.TagResettingFragment;

/**
 * Binds dagger.android.AndroidInjector to TagResettingFragment; Base must use the same type argument.
 */
public interface TagResettingFragmentInjector extends dagger.android.AndroidInjector<TagResettingFragment> {
    abstract class Base extends dagger.android.AndroidInjector.Builder<TagResettingFragment> {
    }
}
