package app.di2;

import app.sections.ui.SectionsFragment;

/**
 * Targets SectionsFragment; the Base type argument has to match the interface's.
 */
public interface SectionsFragmentInjector extends ww.b_2<SectionsFragment> {
    abstract class Base extends ww.b_2.a_2<SectionsFragment> {
    }
}
