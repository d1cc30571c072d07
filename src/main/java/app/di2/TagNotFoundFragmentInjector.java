package app.di2;

import ui.tagnotfound.TagNotFoundFragment;

/**
 * Targets TagNotFoundFragment; keep the Base type argument identical to the interface's.
 */
public interface TagNotFoundFragmentInjector extends ww.b_2<TagNotFoundFragment> {
    abstract class Base extends ww.b_2.a_2<TagNotFoundFragment> {
    }
}
