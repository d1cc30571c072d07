/*
 * Declares a view contract that combines three inherited callback interfaces with one action,
 * clearContent, and four LiveData streams of setting items and view commands for observers to
 * react to.
 */
package app.settings;

import androidx.lifecycle.LiveData;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;
import com.bralator.melmeno.ui.Toolbar;

import java.util.List;

import base.BaseView;

import settingitems.SettingItem;

import settings.SettingActionListener;

public interface SettingsView extends BaseView, SettingActionListener, Toolbar.ToolbarCallback {

    void clearContent();
    LiveData<List<SettingItem>> getItems();
    LiveData<ViewCommand.ImageLoadCommand> getAvatarImages();
    LiveData<ViewCommand.DismissAll> getRestoredPurchaseNotices();
    LiveData<ViewCommand.ShowPopupCommand> getClearContentConfirmations();
}
