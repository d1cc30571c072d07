/*
 * Dagger.android injector for NameplateDetailsFragment; the nested Base builder must name that
 * type.
 */
package app.di2;

import nameplate.NameplateDetailsFragment;

public interface NameplateDetailsFragmentInjector extends dagger.android.AndroidInjector<NameplateDetailsFragment> {
    abstract class Base extends dagger.android.AndroidInjector.Builder<NameplateDetailsFragment> {
    }
}
