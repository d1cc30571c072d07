package app.ralbevia;

import com.squareup.picasso.Picasso;

/**
 * Assigns injected dependencies to {@link RalbeViaPosterSaveFragment} fields.
 */
public final class HostViewInjector {

    /**
     * Injects the dependency into the fragment
     *
     * @param fragment Target fragment (RalbeViaPosterSave)
     * @param picasso dependency to inject
     */
    public static void injectPicasso(
            RalbeViaPosterSaveFragment fragment,
            Picasso picasso) {
        // Plain field write with no checks; the fragment keeps whatever is passed, including null.
        fragment.picasso = picasso;
    }
}
