package app.tagging;

import androidx.lifecycle.LiveData;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;
import com.bralator.melmeno.tortevan.scanning.DetectedTagListItem;

import java.util.List;

import base.BaseView;

import app.tagscan.TagSelectListener;

import telraro.TagPairingData;

/**
 * View contract for the tag list screen, which also receives tag selections as a
 * TagSelectListener. State is exposed as LiveData, and refresh and setSearchQuery are its own
 * inputs.
 */
public interface TagListView extends BaseView, TagSelectListener {
    LiveData<ViewCommand.SetVisibleCommand> getAlertCommands();
    LiveData<ViewCommand.SetVisibleCommand> getDialogCommands();
    LiveData<List<DetectedTagListItem>> getDetectedTags();
    LiveData<ViewCommand.ClickableTextCommand> getFinishCommands();
    LiveData<ViewCommand.ObjectUpdate> getRetryCommands();
    void setSearchQuery(String query);
    LiveData<String> getTitle();
    LiveData<ViewCommand.SetVisibleCommand> getMessageCommands();
    void refresh();
    LiveData<TagPairingData> getTagStatus();
    LiveData<ViewCommand.SetProgressCommand> getSnackbarCommands();
    LiveData<Integer> getCount();

}
