/*
 * Dagger.android injector for NameplateNotConfiguredFragment; the nested Base builder must repeat
 * that type argument.
 */
package app.di2;

import app.nameplate.NameplateNotConfiguredFragment;

public interface NameplateNotConfiguredFragmentInjector extends dagger.android.AndroidInjector<NameplateNotConfiguredFragment> {
    abstract class Base extends dagger.android.AndroidInjector.Builder<NameplateNotConfiguredFragment> {
    }
}
