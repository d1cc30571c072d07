/*
 * Exposes one shared, fixed list holding the profile field names "email" then "name".
 */
package app.auth;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class UserProfileFields {

    private static final List<String> profileFields = CollectionsKt.listOf(new String[]{"email", "name"});

    public static final List<String> getProfileFields() {
        return profileFields;
    }

}
