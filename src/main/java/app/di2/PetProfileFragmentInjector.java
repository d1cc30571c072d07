package app.di2;

import app.petprofile2.PetProfileFragment;

/**
 * Targets app.petprofile2.PetProfileFragment; the Base type argument has to match the interface's.
 */
public interface PetProfileFragmentInjector extends ww.b_2<PetProfileFragment> {
    abstract class Base extends ww.b_2.a_2<PetProfileFragment> {
    }
}
