package app.di2;

import app.pet.stay.PetPreferredStayFragment;

/**
 * Targets PetPreferredStayFragment; the Base type argument has to match the interface's.
 */
public interface PetPreferredStayFragmentInjector extends ww.b_2<PetPreferredStayFragment> {
    abstract class Base extends ww.b_2.a_2<PetPreferredStayFragment> {
    }
}
