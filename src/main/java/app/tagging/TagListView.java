/*
 * Declares the contract of the tag list screen. It offers LiveData for the detected tags, title,
 * count and pairing status, and alert, dialog, message, snackbar, retry and finish commands. It
 * also takes setSearchQuery and refresh calls, and tag selection comes from the extended
 * TagSelectListener.
 */
package app.tagging;

import androidx.lifecycle.LiveData;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;
import com.bralator.melmeno.tortevan.scanning.DetectedTagListItem;

import java.util.List;

import base.BaseView;

import app.tagscan.TagSelectListener;

import telraro.TagPairingData;

public interface TagListView extends BaseView, TagSelectListener {
    LiveData<ViewCommand.ObjectUpdate> getAlertCommands();
    LiveData<ViewCommand.ResIdCommand> getDialogCommands();
    LiveData<List<DetectedTagListItem>> getDetectedTags();
    LiveData<ViewCommand.ShowListCommand> getFinishCommands();
    LiveData<ViewCommand.ClickableTextCommand> getRetryCommands();
    void setSearchQuery(String query);
    LiveData<String> getTitle();
    LiveData<ViewCommand.ResIdCommand> getMessageCommands();
    void refresh();
    LiveData<TagPairingData> getTagStatus();
    LiveData<ViewCommand.ResIdCommand> getSnackbarCommands();
    LiveData<Integer> getCount();

}
