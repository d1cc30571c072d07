package app.di2;

import app.nameplate.pattern.SelectNameplatePatternFragment;

/**
 * Binds dagger.android.AndroidInjector to SelectNameplatePatternFragment; Base must take the same type argument.
 */
public interface SelectNameplatePatternFragmentInjector extends dagger.android.AndroidInjector<SelectNameplatePatternFragment> {
    abstract class Base extends dagger.android.AndroidInjector.Builder<SelectNameplatePatternFragment> {
    }
}
