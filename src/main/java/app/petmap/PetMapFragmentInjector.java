package app.petmap;

import app.walk.WalkController;
import app.walk.data.UnitFormatter;

import auth.GoogleAuthManager;

import com.squareup.picasso.Picasso;

/**
 * Assigns injected dependencies to {@link PetMapFragment} fields.
 */
public final class PetMapFragmentInjector {

    /**
     * Injects the auth manager into the fragment
     *
     * @param fragment Target fragment
     * @param googleAuthManager auth manager
     */
    public static void injectGoogleAuthManager(PetMapFragment fragment, GoogleAuthManager googleAuthManager) {
        fragment.googleAuthManager = googleAuthManager;
    }

    /**
     * Injects a dependency into the fragment
     *
     * @param fragment Target fragment
     * @param picasso dependency to inject
     */
    public static void injectPicasso(PetMapFragment fragment, Picasso picasso) {
        fragment.picasso = picasso;
    }

    /**
     * Injects walk manager dependencies
     *
     * @param fragment Target fragment
     * @param walkManager walk controller
     */
    public static void injectWalkManager(PetMapFragment fragment, WalkController walkManager) {
        fragment.walkManager = walkManager;
    }

    /**
     * Injects the unit formatter into the fragment
     *
     * @param fragment Target fragment
     * @param unitFormatter unit formatter
     */
    public static void injectUnitFormatter(PetMapFragment fragment, UnitFormatter unitFormatter) {
        fragment.unitFormatter = unitFormatter;
    }
}
