/*
 * Assigns an image loader and a view-model factory to fields of TagDetailsSelfCheckFragment, one
 * static setter per field, so code outside the fragment can fill them.
 */
package pairing2;

import androidx.lifecycle.ViewModelProvider;

import com.squareup.picasso.Picasso;

public final class FieldSetters {
    public static void setImageLoader(TagDetailsSelfCheckFragment tagDetailsSelfCheckFragment, Picasso imageLoader) {
        tagDetailsSelfCheckFragment.picasso = imageLoader;
    }

    public static void setFactory(TagDetailsSelfCheckFragment tagDetailsSelfCheckFragment, ViewModelProvider.Factory factory) {
        tagDetailsSelfCheckFragment.viewModelFactory = factory;
    }
}
