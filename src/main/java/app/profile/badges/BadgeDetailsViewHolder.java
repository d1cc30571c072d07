/*
 * List row for one badge. bind fills the title, description and a 48dp centre-cropped image, sets
 * the progress bar, and then styles the row by status. An ONGOING badge shows greyed text and a
 * "current/goal" counter with the checkbox hidden. Every other status shows normal colours and,
 * when showToggle is set, a checkbox reflecting the badge's active flag. Ticking or unticking that
 * checkbox reports the badge id to the BadgeToggleListener as an activation or a deactivation.
 */
package app.profile.badges;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;

import app.binding.BadgeItemViewHolderBinding;
import recycler.BaseViewHolder;
import app.location2.DimensionUtils;

import androidx.core.content.ContextCompat;

import com.bralator.melmeno.R;
import com.bralator.melmeno.user_profile.user_badges.model.BadgeDetailsDto;
import com.bralator.melmeno.user_profile.user_badges.model.BadgeProgressDto;
import com.bralator.melmeno.user_profile.user_badges.model.BadgeStatus;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import kotlin.jvm.internal.Intrinsics;

public final class BadgeDetailsViewHolder extends BaseViewHolder<BadgeDetailsDto, BadgeToggleListener> {
    private final BadgeItemViewHolderBinding binding;
    private final Picasso picasso;
    /**
     * When false, the checkbox on non-ongoing rows is INVISIBLE, so it still takes its layout
     * space.
     */
    private final boolean showToggle;

    public BadgeDetailsViewHolder(BadgeItemViewHolderBinding binding, Picasso picasso, boolean showToggle, BadgeToggleListener listener) {
        super(binding, listener);
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(picasso, "picasso");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.binding = binding;
        this.picasso = picasso;
        this.showToggle = showToggle;
    }

    /**
     * CompoundButton flips its checked state before OnClickListener runs, so isChecked here is the
     * state after the click. Checked sends onBadgeActivated and unchecked sends
     * onBadgeDeactivated; a null item or a null id sends nothing.
     */
    private static final void bindClickListener$lambda$2(BadgeDetailsViewHolder badgeDetailsViewHolder, View view) {
        Intrinsics.checkNotNullParameter(badgeDetailsViewHolder, "this$0");
        if (badgeDetailsViewHolder.binding.badgeCheckBox.isChecked()) {
            // The item is read at click time rather than captured when the listener is set, so the
            // callback uses whatever item the holder holds when clicked.
            BadgeDetailsDto badgeDetailsDto = (BadgeDetailsDto) badgeDetailsViewHolder.item;
            if (badgeDetailsDto != null) {
                String id = badgeDetailsDto.getId();
                if (id != null) {
                    ((BadgeToggleListener) badgeDetailsViewHolder.listener).onBadgeActivated(id);
                    return;
                }
                return;
            }
            return;
        }
        BadgeDetailsDto badgeDetailsDto = (BadgeDetailsDto) badgeDetailsViewHolder.item;
        if (badgeDetailsDto != null) {
            String id = badgeDetailsDto.getId();
            if (id != null) {
                ((BadgeToggleListener) badgeDetailsViewHolder.listener).onBadgeDeactivated(id);
            }
        }
    }

    private final void bindClickListener() {
        // Set on every bind, replacing the previous listener. Because it is a click listener, the
        // setChecked calls made while binding do not trigger it.
        this.binding.badgeCheckBox.setOnClickListener(view -> bindClickListener$lambda$2(this, view));
    }

    private final void bindInactiveState() {
        BadgeDetailsDto badgeDetailsDto = (BadgeDetailsDto) this.item;
        if (badgeDetailsDto != null) {
            BadgeItemViewHolderBinding badgeItemViewHolderBinding = this.binding;
            badgeItemViewHolderBinding.badgeTitleTextView.setTextColor(getTitleColor());
            badgeItemViewHolderBinding.badgeDescTextView.setTextColor(getSubtitleColor());
            CompoundButton checkBox = badgeItemViewHolderBinding.badgeCheckBox;
            checkBox.setVisibility(this.showToggle ? View.VISIBLE : View.INVISIBLE);
            badgeItemViewHolderBinding.progressTextView.setVisibility(View.INVISIBLE);
            Boolean active = badgeDetailsDto.getActive();
            // A null active flag counts as not active, leaving the box unchecked.
            checkBox.setChecked(active != null ? active.booleanValue() : false);
        }
    }

    private final void bindOngoingState() {
        BadgeProgressDto progress;
        BadgeDetailsDto badgeDetailsDto = (BadgeDetailsDto) this.item;
        if (badgeDetailsDto != null) {
            BadgeItemViewHolderBinding badgeItemViewHolderBinding = this.binding;
            // INVISIBLE keeps the hidden checkbox's space while the counter is shown instead.
            badgeItemViewHolderBinding.badgeCheckBox.setVisibility(View.INVISIBLE);
            badgeItemViewHolderBinding.progressTextView.setVisibility(View.VISIBLE);
            badgeItemViewHolderBinding.badgeTitleTextView.setTextColor(getDisabledColor());
            badgeItemViewHolderBinding.badgeDescTextView.setTextColor(getDisabledColor());
            if (!(badgeDetailsDto == null || (progress = badgeDetailsDto.getProgress()) == null)) {
                // For example, current 3 and goal 10 shows "3/10".
                badgeItemViewHolderBinding.progressTextView.setText(progress.getCurrent() + "/" + progress.getGoal());
            }
        }
    }

    private final int getDisabledColor() {
        return ContextCompat.getColor(resolveContext(), R.color.grey_cool_400);
    }

    private final int getSubtitleColor() {
        return ContextCompat.getColor(resolveContext(), R.color.grey_cool_600);
    }

    private final int getTitleColor() {
        return ContextCompat.getColor(resolveContext(), R.color.grey_cool_900);
    }

    /**
     * The item view's context is used so the colours resolve against its resources and theme.
     */
    private final Context resolveContext() {
        Context context = this.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        return context;
    }

    @Override
    public void bind(BadgeDetailsDto badgeDetailsDto, int position) {
        BadgeProgressDto progress;
        super.bind(badgeDetailsDto, position);
        bindClickListener();
        if (badgeDetailsDto != null) {
            BadgeItemViewHolderBinding badgeItemViewHolderBinding = this.binding;
            badgeItemViewHolderBinding.badgeTitleTextView.setText(badgeDetailsDto.getName());
            badgeItemViewHolderBinding.badgeDescTextView.setText(badgeDetailsDto.getDescription());
            // Shows the placeholder while loading, then resizes to a 48dp square and centre-crops
            // so the image fills it without distortion. Each step is null-checked, and the chain
            // stops at the first null.
            RequestCreator load = this.picasso.load(badgeDetailsDto.getImageUrl());
            if (load != null) {
                RequestCreator withPlaceholder = load.placeholder(R.drawable.beacon_image_placeholder);
                if (withPlaceholder != null) {
                    RequestCreator sized = withPlaceholder.resize(DimensionUtils.dpToPx(48.0f), DimensionUtils.dpToPx(48.0f));
                    if (sized != null) {
                        RequestCreator styled = sized.centerCrop();
                        if (styled != null) {
                            styled.into(badgeItemViewHolderBinding.badgeImageView);
                        }
                    }
                }
            }
            if (!(badgeDetailsDto == null || (progress = badgeDetailsDto.getProgress()) == null)) {
                // Max is set first so setProgress is not clamped to the previous max; with goal 10
                // and current 3 the bar is 30% full.
                badgeItemViewHolderBinding.badgeProgressBar.setMax(progress.getGoal());
                badgeItemViewHolderBinding.badgeProgressBar.setProgress(progress.getCurrent());
            }
            BadgeStatus status = badgeDetailsDto.getStatus();
            // Any other status, including null, takes the inactive branch.
            if (status == BadgeStatus.ONGOING) {
                bindOngoingState();
            } else {
                bindInactiveState();
            }
        }
    }
}
