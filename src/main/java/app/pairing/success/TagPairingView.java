package app.pairing.success;

import androidx.lifecycle.LiveData;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import base.BaseView;

public interface TagPairingView extends BaseView {
    LiveData<ViewCommand.TextCommand> observeSuccess();

    LiveData<ViewCommand.ImageLoadCommand> observeTagState();

    /**
     * Takes the pet name first, then the URL of the pet's picture.
     */
    void showPairingResult(String petName, String petPictureUrl);
}
