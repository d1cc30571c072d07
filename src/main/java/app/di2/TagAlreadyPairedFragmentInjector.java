package app.di2;

import telraro.TagAlreadyPairedFragment;

/**
 * Targets TagAlreadyPairedFragment; keep the Base type argument identical to the interface's.
 */
public interface TagAlreadyPairedFragmentInjector extends ww.b_2<TagAlreadyPairedFragment> {
    abstract class Base extends ww.b_2.a_2<TagAlreadyPairedFragment> {
    }
}
