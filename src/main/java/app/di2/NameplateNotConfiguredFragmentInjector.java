package app.di2;

import app.nameplate.NameplateNotConfiguredFragment;

/**
 * Targets NameplateNotConfiguredFragment; keep the Base type argument identical to the
 * interface's.
 */
public interface NameplateNotConfiguredFragmentInjector extends ww.b_2<NameplateNotConfiguredFragment> {
    abstract class Base extends ww.b_2.a_2<NameplateNotConfiguredFragment> {
    }
}
