package app.nameplate.pattern;

import com.squareup.picasso.Picasso;

public final class ViewStateInjector {
    /**
     * Sets the fragment's picasso field, which holds an Picasso.
     */
    public static void injectPicasso(SelectNameplatePatternFragment selectNameplatePatternFragment, Picasso picasso) {
        selectNameplatePatternFragment.picasso = picasso;
    }
}
