/*
 * Declares the Dagger Android injector for SafetyNumberSheetFragment, with an abstract Factory
 * builder that creates it.
 */
package app.di2;

import app.safety.sheet.SafetyNumberSheetFragment;

public interface SafetyNumberSheetSubcomponent
        extends dagger.android.AndroidInjector<SafetyNumberSheetFragment> {
    abstract class Factory extends dagger.android.AndroidInjector.Builder<SafetyNumberSheetFragment> {
    }
}
