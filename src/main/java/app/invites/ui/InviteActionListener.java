package app.invites.ui;

import com.bralator.melmeno.pet_profile.pet_info.InviteClickedOptionData;

/**
 * Row callbacks. The String arguments are user ids, and onViewProfile may receive null.
 */
public interface InviteActionListener {
    void onFollow(String str);

    void onOptionsSelected(InviteClickedOptionData inviteClickedOptionData);

    void onUnfollow(String str);

    void onViewProfile(String str);
}
