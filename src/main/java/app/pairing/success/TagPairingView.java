package app.pairing.success;

import androidx.lifecycle.LiveData;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import base.BaseView;

public interface TagPairingView extends BaseView {
    LiveData<ViewCommand.CountHolder> observeSuccess();

    LiveData<ViewCommand.ImageLoadCommand> observeTagState();

    /**
     * Takes the tag name first, then the pet name.
     */
    void showPairingResult(String tagName, String petName);
}
