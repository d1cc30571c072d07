/*
 * Fills one invite row and routes its taps to the InviteActionListener. bind hands the invite to
 * the base class and then updateViews redraws the avatar, name, pet summary, fading and follow
 * button from item. The three click listeners are set once in the constructor and read item when
 * tapped, so a recycled row acts on whatever invite it was last bound to. A follow tap only
 * switches the button's look here; this class never writes the item's following flag.
 */
package app.invites.ui;

import app.binding.InviteHolderBinding;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bralator.melmeno.R;
import com.bralator.melmeno.invites.dto.InviteDetailsDto;
import com.bralator.melmeno.invites.dto.InviteStatus;
import com.bralator.melmeno.pet_profile.pet_info.InviteClickedOptionData;
import com.bralator.melmeno.social.dto.UserDetailsDto;
import com.bralator.melmeno.social.dto.UserPetDetailsDto;

import com.squareup.picasso.Picasso;

import kotlin.collections.CollectionsKt;

import java.lang.ref.WeakReference;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import transform.AvatarTransformation;

import app.location2.DimensionUtils;

import recycler.BaseViewHolder;

/**
 * Binds one InviteDetailsDto to an invite row.
 */
public final class InviteViewHolder extends BaseViewHolder<InviteDetailsDto, InviteActionListener> {
    private final InviteHolderBinding binding;
    private final Picasso picasso;
    private final String displayingUserId;
    private final View containerView;

    public InviteViewHolder(
            InviteHolderBinding binding,
            InviteActionListener listener,
            Picasso picasso,
            String displayingUserId,
            View containerView
    ) {
        super(binding, listener);
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(picasso, "picasso");
        Intrinsics.checkNotNullParameter(displayingUserId, "displayingUserId");
        Intrinsics.checkNotNullParameter(containerView, "containerView");

        this.binding = binding;
        this.picasso = picasso;
        this.displayingUserId = displayingUserId;
        this.containerView = containerView;

        // Wired once per holder, not per bind; each handler reads the current item at tap time.
        binding.guardianHolder.setOnClickListener((view) -> onCardClick(InviteViewHolder.this, view));
        binding.guardianButtonMore.setOnClickListener((view) -> onOptionsClick(InviteViewHolder.this, view));
        binding.followButton.setOnClickListener((view) -> onFollowButtonClick(InviteViewHolder.this, view));
    }

    private void onProfileClick() {
        InviteActionListener listener = this.listener;
        UserDetailsDto data = item.getInvitedUser();
        // If the invite has no invited user, the listener is still called, with a null id.
        listener.onViewProfile(data != null ? data.getId() : null);
    }

    /**
     * Chooses by the stored following flag: a followed user gets onUnfollow and the Follow look,
     * anyone else gets onFollow and the Following look. Without an invited user the tap does
     * nothing.
     */
    private void onFollowClicked() {
        UserDetailsDto data = item.getInvitedUser();
        if (data != null) {
            if (data.getFollowing()) {
                listener.onUnfollow(data.getId());
                showFollowButton();
            } else {
                listener.onFollow(data.getId());
                showFollowingButton();
            }
        }
    }

    private static void onCardClick(InviteViewHolder this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.onProfileClick();
    }

    /**
     * The tapped view becomes the anchor carried in the option data.
     */
    private static void onOptionsClick(InviteViewHolder this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNull(view);
        this$0.showInviteOptions(view);
    }

    private static void onFollowButtonClick(InviteViewHolder this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.onFollowClicked();
    }

    private void showInviteOptions(View anchorView) {
        // The name falls back to the contact when the invited user or its name is null. The anchor
        // is held through a WeakReference, so the option data does not keep the row view
        // reachable. Pet name and id are null when the invite has no pet.
        InviteClickedOptionData data = new InviteClickedOptionData(
                item.getId(),
                item.getInvitedUser() != null ? item.getInvitedUser().getId() : null,
            item.getInvitedUser() != null && item.getInvitedUser().getName() != null ? item.getInvitedUser().getName() : item.getContact(),
                item.getStatus(),
                item.getRelation(),
                new WeakReference(anchorView),
            item.getPet() != null ? item.getPet().getPetName() : null,
            item.getPet() != null ? item.getPet().getPetId() : null,
                false
        );
        listener.onOptionsSelected(data);
    }

    private void showFollowButton() {
        Context context = itemView.getContext();
        // The text and colour are only changed when a context is available.
        if (context != null) {
            binding.followButton.setText(context.getString(R.string.COMMON_FOLLOW));
            binding.followButton.setTextColor(ContextCompat.getColor(context, R.color.secondary_700));
        }
    }

    private void showFollowingButton() {
        Context context = itemView.getContext();
        if (context != null) {
            binding.followButton.setText(context.getString(R.string.COMMON_FOLLOWING));
            binding.followButton.setTextColor(ContextCompat.getColor(context, R.color.grey_cool_400));
        }
    }

    /**
     * Only ACCEPTED invites are drawn at full opacity; every other status stays at 0.5. The
     * ACCEPTED case has no break, but it falls into default, which only breaks, so alpha stays
     * 1.0.
     */
    private void applyStatusAlpha() {
        float alpha = 0.5f;
        switch (item.getStatus()) {
            case ACCEPTED:
                alpha = 1.0f;
            default:
                break;
        }
        // The follow button is left out, so it keeps full opacity even on dimmed rows.
        binding.guardianImageViewAvatar.setAlpha(alpha);
        binding.guardianTextViewName.setAlpha(alpha);
        binding.guardianTextViewInfo.setAlpha(alpha);
        binding.guardianButtonMore.setAlpha(alpha);
    }

    /**
     * Each bind sets every view's visibility, text and alpha anew, so nothing carries over from a
     * row's previous invite.
     */
    private void updateViews() {
        loadAvatar(item.getInvitedUser() != null ? item.getInvitedUser().getImageUrl() : null);
        bindName();
        bindPetsSummary();
        applyStatusAlpha();

        // The options button is shown only when the invite can be edited.
        binding.guardianButtonMore.setVisibility(
                item.getCanEdit() ? View.VISIBLE : View.GONE
        );

        // The follow button is hidden on invites the viewer can edit and when the invited user is
        // the displaying user. Example: canEdit false and invited id equal to displayingUserId
        // gives isMyInvite true, so no button.
        boolean isMyInvite = item.getCanEdit() ||
                (item.getInvitedUser() != null && Intrinsics.areEqual(item.getInvitedUser().getId(), displayingUserId));

        if (isMyInvite) {
            binding.followButton.setVisibility(View.GONE);
        } else {
            binding.followButton.setVisibility(View.VISIBLE);
            // With no invited user the button shows the Follow look.
            boolean isFollowing = item.getInvitedUser() != null && item.getInvitedUser().getFollowing();
            if (isFollowing) {
                showFollowingButton();
            } else {
                showFollowButton();
            }
        }
    }

    private void loadAvatar(String imageUrl) {
        // One pixel value, 32 dp converted, is used both as the square resize target and as the
        // AvatarTransformation argument.
        int cornerRadiusPx = DimensionUtils.dpToPx(32.0f);
        picasso.load(imageUrl)
                .placeholder(R.drawable.ic_caregiver)
                .resize(cornerRadiusPx, cornerRadiusPx)
                .transform(new AvatarTransformation(imageUrl != null ? imageUrl : "", cornerRadiusPx))
                .into(binding.guardianImageViewAvatar);
    }

    /**
     * Builds the info line in up to three parts: a pending label for INVITED invites, a dot
     * separator, then a pets phrase. Example: an INVITED invite whose user owns two pets gets the
     * pending text, the separator, and the multiple-pets string formatted with 2.
     */
    private void bindPetsSummary() {
        SpannableStringBuilder builder = new SpannableStringBuilder();

        if (item.getStatus() == InviteStatus.INVITED) {
            builder.append(itemView.getContext().getString(R.string.PET_PROFILE_INVITE_LIST_PENDING_INVITE));
        }

        boolean hasNoPets = item.getInvitedUser() != null &&
                item.getInvitedUser().getOwnedPets() != null &&
                item.getInvitedUser().getOwnedPets().isEmpty();

        // The separator is skipped only when the invited user's pet list is known to be empty and
        // the invite is not INVITED. For example, an ACCEPTED user with zero pets gets just the
        // zero-pets string.
        if (!hasNoPets || item.getStatus() == InviteStatus.INVITED) {
            builder.append(" " + itemView.getContext().getString(R.string.COMMON_DOT) + " ");
        }

        List<UserPetDetailsDto> pets = item.getInvitedUser() != null ?
                item.getInvitedUser().getOwnedPets() : null;

        // A null pet list adds nothing; zero, one and more pets each pick a different string, the
        // single case inserting that pet's name.
        if (pets != null) {
            int size = pets.size();
            if (size == 0) {
                builder.append(itemView.getContext().getString(R.string.BRAVE_HERO));
            } else if (size == 1) {
                UserPetDetailsDto firstPet = (UserPetDetailsDto) CollectionsKt.first(pets);
                builder.append(itemView.getContext().getString(R.string.FEED_POST_HEADER_OWNER_OF_PET, firstPet.getName()));
            } else {
                builder.append(itemView.getContext().getString(R.string.FEED_POST_HEADER_OWNER_OF_MULTIPLE_PETS, size));
            }
        }

        binding.guardianTextViewInfo.setText(builder);
    }

    private void bindName() {
        CharSequence userName = item.getInvitedUser() != null ? item.getInvitedUser().getName() : null;
        // A name that is null or zero-length counts as missing.
        boolean isNameEmpty = userName == null || userName.length() == 0;
        // Shows the invited user's name if present, otherwise the contact, and empty text when
        // both are null.
        String displayText = isNameEmpty ?
                (item.getContact() != null ? item.getContact() : "") :
                (item.getInvitedUser() != null && item.getInvitedUser().getName() != null ? item.getInvitedUser().getName() : "");
        binding.guardianTextViewName.setText(displayText);
    }

    @Override
    public void bind(InviteDetailsDto items, int position) {
        Intrinsics.checkNotNullParameter(items, "item");
        // The base bind receives the new invite before updateViews, which reads item for every
        // view.
        super.bind(items, position);
        updateViews();
    }
}
