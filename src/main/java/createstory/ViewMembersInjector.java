package createstory;

import app.image.PictureLoader;

public final class ViewMembersInjector {
    /**
     * Sets the fragment's picasso field, which stays unset until this runs.
     */
    public static void injectMembers(CreateSuccessStoryFragment fragment, PictureLoader picasso) {
        fragment.picasso = picasso;
    }
}
