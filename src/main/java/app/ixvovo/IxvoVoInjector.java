/*
 * Sets the Picasso image loader on a ScannedTagPetDetailsFragment by writing its field directly.
 */
package app.ixvovo;

import com.squareup.picasso.Picasso;

public final class IxvoVoInjector {
    public static void injectViewModel(ScannedTagPetDetailsFragment viewModel, Picasso picasso) {
        viewModel.picasso = picasso;
    }
}
