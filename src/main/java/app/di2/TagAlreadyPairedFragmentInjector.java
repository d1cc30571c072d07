/*
 * Dagger.android injector for TagAlreadyPairedFragment; the nested Base builder must name that
 * type.
 */
package app.di2;

import telraro.TagAlreadyPairedFragment;

public interface TagAlreadyPairedFragmentInjector extends dagger.android.AndroidInjector<TagAlreadyPairedFragment> {
    abstract class Base extends dagger.android.AndroidInjector.Builder<TagAlreadyPairedFragment> {
    }
}
