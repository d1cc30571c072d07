/*
 * Callbacks that a file row uses to report clicks by adapter position.
 */
package app.file.list;

import app.upload.UploadState;

public interface MelmenoFileListener {

    void onRemoveAt(int position);

    void onActionSelected(int position, UploadState state);
}
