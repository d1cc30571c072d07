package app.di2;

import app.bradarex.TagResettingFragment;

/**
 * Binds ww.b_2 to TagResettingFragment; Base must use the same type argument.
 */
public interface TagResettingFragmentInjector extends ww.b_2<TagResettingFragment> {
    abstract class Base extends ww.b_2.a_2<TagResettingFragment> {
    }
}
