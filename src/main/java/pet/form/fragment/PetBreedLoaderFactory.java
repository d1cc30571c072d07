/*
 * Factory that returns a new, unconfigured PetBreedLoader on each get, so each caller sets its own
 * pet type.
 */
package pet.form.fragment;

import app.di3.Factory;

public final class PetBreedLoaderFactory implements Factory<PetBreedLoader> {
    private static final PetBreedLoaderFactory INSTANCE = new PetBreedLoaderFactory();

    public static PetBreedLoaderFactory getInstance() {
        return INSTANCE;
    }

    public static PetBreedLoader createLoader() {
        return new PetBreedLoader();
    }

    @Override
    public PetBreedLoader get() {
        return createLoader();
    }
}
