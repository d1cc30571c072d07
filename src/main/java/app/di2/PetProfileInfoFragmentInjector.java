package app.di2;

import petprofile.PetProfileInfoFragment;

/**
 * Targets PetProfileInfoFragment; the Base type argument has to match the interface's.
 */
public interface PetProfileInfoFragmentInjector extends ww.b_2<PetProfileInfoFragment> {
    abstract class Base extends ww.b_2.a_2<PetProfileInfoFragment> {
    }
}
