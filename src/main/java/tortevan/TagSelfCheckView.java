package tortevan;

import androidx.lifecycle.LiveData;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;
import com.bralator.melmeno.tortevan.scanning.DetectedTagListItem;
import com.bralator.melmeno.ui.Toolbar;

import java.util.List;

import app.dialog.InfoActionCallback;
import app.tagscan.TagSelectListener;
import base.BaseView;

/**
 * Contract between the tag self-check screen and its view model. It also extends the toolbar
 * callback, tag selection listener and info dialog callback, so implementers must handle those
 * events too.
 */
public interface TagSelfCheckView extends BaseView, Toolbar.ToolbarCallback, TagSelectListener, InfoActionCallback {
    LiveData<ViewCommand.ShowListCommand> observeLoading();
    LiveData<ViewCommand.PermissionsRequest> observeDialog();
    LiveData<ViewCommand.ObjectUpdate> observeFinish();
    LiveData<ViewCommand.OpenGallery> observeTagsFound();
    LiveData<ViewCommand.ShowPopupCommand> observeRequestPermission();
    LiveData<ViewCommand.ShowListCommand> observeFinishActivity();
    LiveData<ViewCommand.CloseScreen> observeFirmware();
    /**
     * Holds the current list of detected tags, not a single command.
     */
    LiveData<List<DetectedTagListItem>> getDetectedTags();
    LiveData<ViewCommand.ShowListCommand> observeClose();
    LiveData<ViewCommand.ShowListCommand> observeRetry();
    LiveData<ViewCommand.ShowListCommand> observeOpenPermission();

    void startScan();
    void onScanClick();
    void onScanFinished();
    void retryScan();

    LiveData<ViewCommand.ResIdCommand> observeMessageResource();
    LiveData<ViewCommand.OpenCamera> observeTagResult();
    LiveData<Integer> observeCount();
    LiveData<ViewCommand.ResIdCommand> observeHint();
    LiveData<ViewCommand.ResIdCommand> observeInfo();
    LiveData<ViewCommand.ResIdCommand> observeEmpty();
    LiveData<ViewCommand.ResIdCommand> observeAlert();
    LiveData<ViewCommand.ResIdCommand> observeErrorMessage();
    LiveData<ViewCommand.ResIdCommand> observeStatus();
    LiveData<ViewCommand.ResIdCommand> observeShowMessage();
    LiveData<ViewCommand.ResIdCommand> observeHideProgress();
    LiveData<ViewCommand.ShowListCommand> observeScanStarted();

    LiveData<ViewCommand.ClickableTextCommand> observeProgress();
    LiveData<ViewCommand.ImageLoadCommand> observeShowDialog();
    LiveData<ViewCommand.ResIdCommand> observeShowSnackbar();
    LiveData<ViewCommand.ResIdCommand> observeShowToast();
    LiveData<ViewCommand.ResIdCommand> observeShowError();
    LiveData<ViewCommand.ShowTextCommand> observeTitle();

    /**
     * Scan and pair buttons are enabled independently of each other.
     */
    void setButtonsEnabled(boolean scanEnabled, boolean pairEnabled);
    LiveData<ViewCommand.SetProgressCommand> observeNavigateToSettings();
    LiveData<ViewCommand.SetProgressCommand> observeNavigateUp();
    LiveData<ViewCommand.SetProgressCommand> observeNavigateBack();
    LiveData<ViewCommand.ShowListCommand> observeScanCompleted();
    void navigateBack();
    void onBluetoothDisabled();
}
