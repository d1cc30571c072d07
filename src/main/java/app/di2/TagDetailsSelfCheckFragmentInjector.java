package app.di2;

import pairing2.TagDetailsSelfCheckFragment;

/**
 * Binds ww.b_2 to TagDetailsSelfCheckFragment; Base must take the same type argument.
 */
public interface TagDetailsSelfCheckFragmentInjector extends ww.b_2<TagDetailsSelfCheckFragment> {
    abstract class Base extends ww.b_2.a_2<TagDetailsSelfCheckFragment> {
    }
}
