package app.di2;

import shop.nameplate.ui.ConfirmNameplateFragment;

/**
 * Targets ConfirmNameplateFragment; the Base type argument has to match the interface's.
 */
public interface ConfirmNameplateFragmentInjector extends ww.b_2<ConfirmNameplateFragment> {
    abstract class Base extends ww.b_2.a_2<ConfirmNameplateFragment> {
    }
}
