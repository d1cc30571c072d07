package permissions;

import androidx.lifecycle.LiveData;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import java.util.List;

import base.BaseView;

/**
 * Interface for the permissions center view.
 * Provides access to permission items and refresh functionality.
 */
public interface PermissionsCenterView extends BaseView, PermissionActionListener {

    /**
     * Live data containing the list of permission items.
     */
    LiveData<List<PermissionItem>> getPermissions();

    /**
     * Command stream for view state changes.
     */
    LiveData<ViewCommand.DismissAll> getCommands();

    /**
     * Refreshes the permissions list.
     */
    void refresh();
}
