package app.invite;

import android.os.Bundle;

import androidx.lifecycle.LiveData;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;
import com.bralator.melmeno.ui.Toolbar;

import base.BaseView;

/**
 * Extends BaseView with toolbar callbacks. startFlow receives the saved state (null on first
 * creation) and readArguments the fragment's arguments.
 */
public interface InviteUserHostView extends BaseView, Toolbar.ToolbarCallback {
  LiveData<ViewCommand.ShowListCommand> observeTitle();

  LiveData<ViewCommand.SetProgressCommand> observeLeftIcon();

  void onContactSelected(String name, String contact);

  void readArguments(Bundle arguments);

  void showEmptyMessage();

  void submitInvite();

  void startFlow(Bundle savedInstanceState);
}
