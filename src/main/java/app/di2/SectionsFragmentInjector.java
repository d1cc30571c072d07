/*
 * Dagger.android injector for SectionsFragment; Base must carry the same type.
 */
package app.di2;

import app.sections.ui.SectionsFragment;

public interface SectionsFragmentInjector extends dagger.android.AndroidInjector<SectionsFragment> {
    abstract class Base extends dagger.android.AndroidInjector.Builder<SectionsFragment> {
    }
}
