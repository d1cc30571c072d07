package app.feed2;

import android.net.Uri;

/**
 * Listener for the add-picture list actions.
 */

public interface AddPictureListener {

    /**
     * Opens picture picker
     * */
    void openPicturePicker();

    /**
     * Called when the picture with the given uri is removed.
     *
     * @see AddPictureItemAdapter
     */
    void onPictureRemoved(Uri uri);
}
