/*
 * Turns a SmallUser into three non-null display strings: name, photo URL and role label.
 */
package app.chat2;

import com.bralator.common.models.SmallUser;

import kotlin.jvm.internal.Intrinsics;

public final class UserSummary {
    private final String name;
    private final String photo;
    private final String role;

    public UserSummary(String name, String photo, String role) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(photo, "photo");
        Intrinsics.checkNotNullParameter(role, "role");
        this.name = name;
        this.photo = photo;
        this.role = role;
    }

    public UserSummary(SmallUser user) {
        // A null name or image URL becomes "". The role comes from RelationLabels, so a user with
        // no relation shows "Tailtrack User".
        this(user.getName() == null ? "" : user.getName(), user.getImageUrl() == null ? "" : user.getImageUrl(), RelationLabels.relationLabel(user.getRelation()));
        Intrinsics.checkNotNullParameter(user, "user");
    }

    public final String getName() {
        return this.name;
    }

    public final String getPhoto() {
        return this.photo;
    }

    public final String getRole() {
        return this.role;
    }
}
