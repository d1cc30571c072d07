package telraro;

import androidx.lifecycle.LiveData;

import app.dialog.InfoActionCallback;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import base.BaseView;

/**
 * Screen contract: observed streams, plus unPairList and setTagInfo pushed into the view. The
 * view also acts as an InfoActionCallback.
 */
public interface TagPairingView extends BaseView, InfoActionCallback {
    LiveData<ViewCommand.ShowListCommand> observeViewState();

    LiveData<String> observePetName();

    LiveData<ViewCommand.ImageLoadCommand> observeNavigation();

    LiveData<ViewCommand.ShowPopupCommand> observeErrors();

    void unPairList();

    void setTagInfo(TagPairingData tagPairingData);
}
