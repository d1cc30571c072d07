/*
 * Immutable row model for the permissions list: a PageState tag, a title, a description and
 * whether the permission is granted. The granted flag is fixed when the item is built, so a change
 * in system state needs a new item.
 */
package permissions;

import kotlin.jvm.internal.Intrinsics;

/**
 * Represents a permission item in the permissions list.
 * Encapsulates all data needed to display a permission.
 */
public final class PermissionItem {
    private final PageState type;
    private final String title;
    private final String description;
    private final boolean granted;

    public PermissionItem(PageState type, String title, String description, boolean granted) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        this.type = type;
        this.title = title;
        this.description = description;
        this.granted = granted;
    }

    public PageState getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public boolean isGranted() {
        return granted;
    }
}
