/*
 * Dagger.android injector for TagNotFoundFragment; Base must carry the same type.
 */
package app.di2;

import ui.tagnotfound.TagNotFoundFragment;

public interface TagNotFoundFragmentInjector extends dagger.android.AndroidInjector<TagNotFoundFragment> {
    abstract class Base extends dagger.android.AndroidInjector.Builder<TagNotFoundFragment> {
    }
}
