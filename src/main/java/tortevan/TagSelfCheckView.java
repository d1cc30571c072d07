/*
 * Contract between the tag self-check screen and its logic. The screen observes LiveData streams
 * of ViewCommand values for each status panel, icon, text and visibility flag. It calls back
 * through void action methods to scan, retry, handle Bluetooth and navigate. Because the interface
 * also extends the toolbar, tag-select and info-action callbacks, one implementation receives all
 * of those events too.
 */
package tortevan;

import androidx.lifecycle.LiveData;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;
import com.bralator.melmeno.tortevan.scanning.DetectedTagListItem;
import com.bralator.melmeno.ui.Toolbar;

import java.util.List;

import app.dialog.InfoActionCallback;
import app.tagscan.TagSelectListener;
import base.BaseView;

public interface TagSelfCheckView extends BaseView, Toolbar.ToolbarCallback, TagSelectListener, InfoActionCallback {
    /**
     * Battery level arrives as a ShowListCommand, the same type used for firmware version, tag
     * version, status title, status description, communication status and last detected. The
     * command type alone does not tell these streams apart; only the method they come from does.
     */
    LiveData<ViewCommand.ShowListCommand> observeBatteryLevel();
    LiveData<ViewCommand.PermissionsRequest> observePermissionRequest();
    LiveData<ViewCommand.ObjectUpdate> observeUpdatedTag();
    /**
     * The scan animation streams reuse the OpenGallery (stop) and OpenCamera (start) command
     * types, so observers must subscribe by method rather than by type.
     */
    LiveData<ViewCommand.OpenGallery> observeScanAnimationStop();
    LiveData<ViewCommand.ShowPopupCommand> observePopup();
    LiveData<ViewCommand.ShowListCommand> observeLastDetected();
    LiveData<ViewCommand.CloseScreen> observeListSetup();
    /**
     * This stream is the only one that carries a whole list value; observeRemovedTag carries a
     * bare Integer instead.
     */
    LiveData<List<DetectedTagListItem>> getDetectedTags();
    LiveData<ViewCommand.ShowListCommand> observeFirmwareVersion();
    LiveData<ViewCommand.ShowListCommand> observeTagVersion();
    LiveData<ViewCommand.ShowListCommand> observeStatusTitle();

    /**
     * These actions return nothing, so results reach the screen only through the streams declared
     * here.
     */
    void startScan();
    void onEnableBluetoothClick();
    void showTagInfo();
    void retryScan();

    /**
     * The panel visibility streams all share ResIdCommand, so each one has to be wired to its own
     * view.
     */
    LiveData<ViewCommand.ResIdCommand> observeProblemDetectedVisibility();
    LiveData<ViewCommand.OpenCamera> observeScanAnimationStart();
    LiveData<Integer> observeRemovedTag();
    LiveData<ViewCommand.ResIdCommand> observePetLoadingVisibility();
    LiveData<ViewCommand.ResIdCommand> observeCommunicationLoadingVisibility();
    LiveData<ViewCommand.ResIdCommand> observeConnectingVisibility();
    LiveData<ViewCommand.ResIdCommand> observeChangeBatteryVisibility();
    LiveData<ViewCommand.ResIdCommand> observeAllGoodVisibility();
    LiveData<ViewCommand.ResIdCommand> observeReadyToPairVisibility();
    LiveData<ViewCommand.ResIdCommand> observeScanningVisibility();
    LiveData<ViewCommand.ResIdCommand> observeFirmwareUpdateVisibility();
    LiveData<ViewCommand.ShowListCommand> observeStatusDescription();

    LiveData<ViewCommand.ClickableTextCommand> observeStatusLink();
    LiveData<ViewCommand.ImageLoadCommand> observePetImage();
    LiveData<ViewCommand.ResIdCommand> observeCommunicationVisibility();
    LiveData<ViewCommand.ResIdCommand> observeBluetoothDisabledVisibility();
    LiveData<ViewCommand.ResIdCommand> observeLastDetectedVisibility();
    LiveData<ViewCommand.ShowTextCommand> observePetName();

    /**
     * Location and Bluetooth rationales are chosen independently of each other.
     */
    void checkPermissionsAndScan(boolean locationRationale, boolean bluetoothRationale);
    /**
     * The icon streams use SetProgressCommand rather than the ResIdCommand used for visibility.
     */
    LiveData<ViewCommand.SetProgressCommand> observeFirmwareIcon();
    LiveData<ViewCommand.SetProgressCommand> observeCommunicationIcon();
    LiveData<ViewCommand.SetProgressCommand> observeBatteryIcon();
    LiveData<ViewCommand.ShowListCommand> observeCommunicationStatus();
    void navigateBack();
    void onBluetoothDisabled();
}
