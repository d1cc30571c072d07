/*
 * Callbacks a user row raises: toggling follow for a user id, and opening a profile by id and
 * name.
 */
package app.userlist;

public interface UserActionListener {
    void onUnfollow(String userId);

    void openProfile(String userId, String username);
}
