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
     * @param mapSettings auth manager
     */
    public static void injectMapSettings(PetMapFragment fragment, GoogleAuthManager mapSettings) {
        // Stores the auth manager in googleAuthManager; neither the method name nor the parameter
        // name refers to that field.
        fragment.googleAuthManager = mapSettings;
    }

    /**
     * Injects a dependency into the fragment
     *
     * @param fragment Target fragment
     * @param picasso dependency to inject
     */
    public static void injectHostView(PetMapFragment fragment, Picasso picasso) {
        fragment.picasso = picasso;
    }

    /**
     * Injects walk manager dependencies
     *
     * @param fragment Target fragment
     * @param walkManager walk controller
     */
    public static void injectPoiRepository(PetMapFragment fragment, WalkController walkManager) {
        // Sets walkManager, whatever the method name suggests.
        fragment.walkManager = walkManager;
    }

    /**
     * Injects the unit formatter into the fragment
     *
     * @param fragment Target fragment
     * @param routesRepository unit formatter
     */
    public static void injectRouteService(PetMapFragment fragment, UnitFormatter routesRepository) {
        // Sets activityTypeRepository with the UnitFormatter passed in.
        fragment.activityTypeRepository = routesRepository;
    }
}
