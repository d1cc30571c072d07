package pairing2;

import androidx.lifecycle.ViewModelProvider;

import image.ImageLoader;

/**
 * Injection setters write straight into the fragment's fields. They store whatever is passed,
 * including null, without any check.
 */
public final class FieldSetters {
    public static void setImageLoader(TagDetailsSelfCheckFragment tagDetailsSelfCheckFragment, ImageLoader imageLoader) {
        tagDetailsSelfCheckFragment.picasso = imageLoader;
    }

    public static void setFactory(TagDetailsSelfCheckFragment tagDetailsSelfCheckFragment, ViewModelProvider.Factory factory) {
        tagDetailsSelfCheckFragment.viewModelFactory = factory;
    }
}
