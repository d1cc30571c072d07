package app.di2;

import app.petmap.PetMapFragment;

/**
 * Targets PetMapFragment; the Base type argument has to match the interface's.
 */
public interface PetMapFragmentInjector extends ww.b_2<PetMapFragment> {
    abstract class Base extends ww.b_2.a_2<PetMapFragment> {
    }
}
