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
     * The row whose resolve button was clicked, for the view to ask for its permission.
     */
    LiveData<PageState> getCommands();

    /**
     * Refreshes the permissions list.
     */
    void refresh();
}
