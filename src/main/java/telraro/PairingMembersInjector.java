package telraro;

import app.image.PictureLoader;

public final class PairingMembersInjector {
    /**
     * Sets the fragment's picasso field, which stays unset until this runs.
     */
    public static void injectMembers(TagAlreadyPairedFragment fragment, PictureLoader picasso) {
        fragment.picasso = picasso;
    }
}
