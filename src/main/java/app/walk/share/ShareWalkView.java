/*
 * Declares what the share-walk screen provides. Its LiveData getters expose commands for enabling
 * the Instagram, Facebook, more, save and share-on-feed actions, and for toast texts, route
 * visibility, permission requests and map images. Its void methods set loading, show an AltaFenDto
 * or a permission rationale, and finish or dismiss the screen. They also take in share taps,
 * permission results and back presses. It extends the toolbar callback, so an implementation also
 * handles toolbar events.
 */
package app.walk.share;

import androidx.lifecycle.LiveData;

import base.BaseView;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;
import com.bralator.melmeno.ui.Toolbar;
import com.bralator.melmeno.walk.dto.AltaFenDto;

public interface ShareWalkView extends BaseView, Toolbar.ToolbarCallback {
    LiveData<ViewCommand.EnabledCommand> getInstagramEnabled();

    LiveData<ViewCommand.EnabledCommand> getMoreEnabled();

    LiveData<ViewCommand.EnabledCommand> getFacebookEnabled();

    LiveData<ViewCommand.EnabledCommand> getSaveEnabled();

    LiveData<ViewCommand.TextCommand> getToastTexts();

    LiveData<ViewCommand.ResIdCommand> getRouteVisibility();

    LiveData<ViewCommand.PermissionsRequest> getPermissionRequests();

    LiveData<ViewCommand.EnabledCommand> getShareOnFeedEnabled();

    LiveData<ViewCommand.ImageLoadCommand> getMapImages();

    void setLoading(boolean isLoading);

    void showAltaFen(AltaFenDto altaFenDto);

    void showPermissionRationale();

    void onShareClicked();

    void finishScreen();

    void dismiss();

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void onBackPressed();
}
