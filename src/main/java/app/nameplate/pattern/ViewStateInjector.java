package app.nameplate.pattern;

import image.ImageLoader;

public final class ViewStateInjector {
    /**
     * Sets the fragment's picasso field, which holds an ImageLoader.
     */
    public static void injectState(SelectNameplatePatternFragment selectNameplatePatternFragment, ImageLoader picasso) {
        selectNameplatePatternFragment.picasso = picasso;
    }
}
