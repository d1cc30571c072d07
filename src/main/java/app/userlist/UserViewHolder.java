/*
 * Row view for one user: binds the avatar, the name, a subtitle derived from owned pets and a
 * follow button, then wires clicks back to a UserActionListener. bind and bindWithoutFollow both
 * store the item through the base class before drawing, because buildSubtitle and the follow click
 * read this.item rather than a parameter. A follow tap flips the button's look at once, based on
 * the stored item's following flag, and then reports the user id to the listener.
 */
package app.userlist;

import app.binding.SearchResultViewHolderBinding;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bralator.melmeno.R;
import com.bralator.melmeno.social.dto.UserDetailsDto;
import com.bralator.melmeno.social.dto.UserPetDetailsDto;
import com.squareup.picasso.Picasso;

import app.ui.helpers.ViewExtensionsKt;

import recycler.BaseViewHolder;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

public final class UserViewHolder extends BaseViewHolder<UserDetailsDto, UserActionListener> {

    private final SearchResultViewHolderBinding binding;
    private final Picasso picasso;
    private final EventBus eventBus;

    public UserViewHolder(SearchResultViewHolderBinding binding, UserActionListener callback, Picasso picasso, EventBus eventBus) {
        super(binding, callback);
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(callback, "callback");
        Intrinsics.checkNotNullParameter(picasso, "picasso");
        Intrinsics.checkNotNullParameter(eventBus, "eventBus");
        this.binding = binding;
        this.picasso = picasso;
        this.eventBus = eventBus;
    }

    /**
     * Builds the subtitle from the stored item. No pets, or a null pet list, gives Brave Hero. One
     * pet gives Owner of plus that pet's name. More gives a count, so 3 pets gives Owner of 3
     * pets. A null item or a null first pet leaves the empty string.
     */
    private final String buildSubtitle() {
        UserDetailsDto profile = this.item;
        String result = "";
        if (profile != null) {
            int size = 0;
            List<UserPetDetailsDto> pets = profile.getOwnedPets();
            if (pets != null) {
                size = pets.size();
            }
            if (size == 0) {
                result = "Brave Hero";
            } else if (size != 1) {
                result = "Owner of " + size + " pets";
            } else {
                List<UserPetDetailsDto> pets2 = profile.getOwnedPets();
                if (pets2 != null) {
                    UserPetDetailsDto pet = pets2.get(0);
                    if (pet != null) {
                        String petName = pet.getName();
                        result = "Owner of " + petName;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Follow look: COMMON_FOLLOW text in the secondary colour; skipped if the item view has no
     * context.
     */
    private final void showFollowState() {
        Context context = this.itemView.getContext();
        if (context != null) {
            this.binding.button.setText(context.getString(R.string.COMMON_FOLLOW));
            this.binding.button.setTextColor(ContextCompat.getColor(context, R.color.secondary_700));
        }
    }

    /**
     * Unfollow look: COMMON_UNFOLLOW text in a grey colour; skipped if the item view has no
     * context.
     */
    private final void showUnfollowState() {
        Context context = this.itemView.getContext();
        if (context != null) {
            this.binding.button.setText(context.getString(R.string.COMMON_UNFOLLOW));
            this.binding.button.setTextColor(ContextCompat.getColor(context, R.color.grey_cool_400));
        }
    }

    /**
     * Both listeners capture this profile, so each rebind replaces them; a null profile leaves
     * earlier listeners in place.
     */
    private final void bindClicks(UserDetailsDto profile) {
        if (profile != null) {
            UserViewHolder holder = this;
            this.itemView.setOnClickListener(view -> onProfileClick(holder, profile, view));
            this.binding.button.setOnClickListener(view -> onFollowClick(holder, profile, view));
            TextView button = this.binding.button;
            Intrinsics.checkNotNullExpressionValue(button, "button");
            ViewExtensionsKt.setPressAlphaEffect(button);
        }
    }

    private static final void onProfileClick(UserViewHolder holder, UserDetailsDto profile, View view) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(profile, "$profile");
        holder.listener.openProfile(profile.getId(), profile.getName());
    }

    /**
     * Flips the look before reporting: a row currently following switches to the follow look, and
     * the reverse. It reads holder.item rather than the captured profile, and it never changes the
     * item's following flag, so a later rebind redraws from whatever data is bound then.
     */
    private static final void onFollowClick(UserViewHolder holder, UserDetailsDto profile, View view) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(profile, "$profile");
        if (holder.item.getFollowing()) {
            holder.showFollowState();
        } else {
            holder.showUnfollowState();
        }
        // Reported the same way for both directions; the listener receives only the id.
        holder.listener.onUnfollow(profile.getId());
    }

    private final void bindUser(UserDetailsDto profile) {
        // buildSubtitle reads this.item, so this method must only run after the base bind has
        // stored the item.
        this.binding.avatarComponent.bindUserDetails(profile, this.eventBus, this.picasso, 32.0f, 12.0f);
        this.binding.title.setText(profile.getName());
        this.binding.subtitle.setText(buildSubtitle());
        if (profile.getFollowing()) {
            showUnfollowState();
        } else {
            showFollowState();
        }
    }

    @Override 
    public void bind(UserDetailsDto model, int position) {
        super.bind(model, position);
        if (model != null) {
            bindUser(model);
            bindClicks(model);
        }
    }

    /**
     * Binds like bind but hides the follow button, so rows shown this way cannot toggle follow; a
     * null profile throws at the check.
     */
    public final void bindWithoutFollow(UserDetailsDto profile, int position) {
        Intrinsics.checkNotNullParameter(profile, "item");
        super.bind(profile, position);
        bindUser(profile);
        bindClicks(profile);
        this.binding.button.setVisibility(View.GONE);
    }
}
