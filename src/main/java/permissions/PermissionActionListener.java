package permissions;

/**
 * Callback interface for permission actions
 */
public interface PermissionActionListener {
    /**
     * Receives the PageState tag of the row whose resolve button was clicked.
     */
    void onPermissionSelected(PageState permissionType);
}
