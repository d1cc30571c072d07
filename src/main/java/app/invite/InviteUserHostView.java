package app.invite;

import android.os.Bundle;

import androidx.lifecycle.LiveData;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;
import com.bralator.melmeno.ui.Toolbar;

import base.BaseView;

/**
 * Extends BaseView with toolbar callbacks. saveState receives the Bundle to write and restoreState
 * the one to read.
 */
public interface InviteUserHostView extends BaseView, Toolbar.ToolbarCallback {
  LiveData<ViewCommand.ShowListCommand> observeToast();

  LiveData<ViewCommand.SetProgressCommand> observeDismiss();

  void showConfirmDialog(String title, String message);

  void restoreState(Bundle savedState);

  void showEmptyMessage();

  void submitInvite();

  void saveState(Bundle outState);
}
