package app.di2;

import nameplate.NameplateDetailsFragment;

/**
 * Targets NameplateDetailsFragment; the Base type argument has to match the interface's.
 */
public interface NameplateDetailsFragmentInjector extends ww.b_2<NameplateDetailsFragment> {
    abstract class Base extends ww.b_2.a_2<NameplateDetailsFragment> {
    }
}
