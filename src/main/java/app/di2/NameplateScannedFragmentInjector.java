package app.di2;

import app.ui.viewmodels.NameplateScannedFragment;

/**
 * Binds ww.b_2 to NameplateScannedFragment; Base must use the same type argument.
 */
public interface NameplateScannedFragmentInjector extends ww.b_2<NameplateScannedFragment> {
    abstract class Base extends ww.b_2.a_2<NameplateScannedFragment> {
    }
}
