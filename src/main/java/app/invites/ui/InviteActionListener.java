/*
 * Callbacks an invite row raises when its user taps follow, unfollow, the options button or the
 * card.
 */
package app.invites.ui;

import com.bralator.melmeno.pet_profile.pet_info.InviteClickedOptionData;

public interface InviteActionListener {
    void onFollow(String userId);

    void onOptionsSelected(InviteClickedOptionData inviteClickedOptionData);

    void onUnfollow(String userId);

    void onViewProfile(String userId);
}
