/*
 * Turns a pet's state into up to two action buttons, or one full-width button, and reports taps to
 * a PetActionsCallback. setup asks PetActionResolver for a pair of actions, then styles the left
 * slot from the first action and the right slot from the second, choosing text, color, background
 * and selected state for each action. The left and right buttons report their own action of the
 * pair, while the full-width button reports the first action, because only left-action styles show
 * it. buttonPair is shared by setup, the click listeners and the walk-state styles, so taps do
 * nothing until setup has run.
 */
package com.bralator.melmeno.pet_map.map.ui;

import app.beacons.PetActionResolver;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import callbacks.PetActionsCallback;

import com.bralator.melmeno.R;
import com.bralator.melmeno.models.PetInfo;
import com.bralator.melmeno.pet.dto.UserInRangeDto;
import com.bralator.melmeno.social.dto.UserDetailsDto;

import kotlin.Pair;

import app.binding.PetActionsButtonsViewBinding;

import app.ui.helpers.ViewExtensionsKt;

import app.core.Permissions;

import app.petlist.PetAction;

public final class PetActionsButtonsView extends ConstraintLayout {
    private PetActionsButtonsViewBinding viewBinder;
    /**
     * First is the left or full-width action and second is the right action; either may be null,
     * and the whole pair is null until setup runs or when the resolver returns none.
     */
    private Pair<? extends PetAction, ? extends PetAction> buttonPair;
    /**
     * May be null, in which case taps are ignored.
     */
    private PetActionsCallback callback;

    public PetActionsButtonsView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        PetActionsButtonsViewBinding inflate = PetActionsButtonsViewBinding.inflate(LayoutInflater.from(context), this, true);
        viewBinder = inflate;

        Button leftButton = viewBinder.leftButton;
        ViewExtensionsKt.setPressAlphaEffect(leftButton);

        // Does nothing when buttonPair or its first action is null, or when no callback is set.
        viewBinder.leftButton.setOnClickListener(it -> {
            if (buttonPair != null) {
                PetAction leftButtonAction = buttonPair.getFirst();
                if (leftButtonAction != null) {
                    if (callback != null) {
                        callback.onLeftButtonAction(leftButtonAction);
                        return;
                    }
                    return;
                }
            }
        });

        Button rightButton = viewBinder.rightButton;
        ViewExtensionsKt.setPressAlphaEffect(rightButton);

        // Same guards as the left button, but it reports the second action through
        // onRightButtonAction.
        viewBinder.rightButton.setOnClickListener(it -> {
            if (buttonPair != null) {
                PetAction rightButtonAction = buttonPair.getSecond();
                if (rightButtonAction != null) {
                    if (callback != null) {
                        callback.onRightButtonAction(rightButtonAction);
                        return;
                    }
                    return;
                }
            }
        });

        Button fullWidthButton = viewBinder.fullWidthButton;
        ViewExtensionsKt.setPressAlphaEffect(fullWidthButton);

        // Sends the first action, not a separate one, because UNLOST, TAG_UPDATE,
        // TAG_UPDATE_FAILED and CONTACT_GUARDIAN show their left action in the full-width button.
        viewBinder.fullWidthButton.setOnClickListener(it -> {
            if (buttonPair != null) {
                PetAction leftButtonAction = buttonPair.getFirst();
                if (leftButtonAction != null) {
                    if (callback != null) {
                        callback.onLeftButtonAction(leftButtonAction);
                        return;
                    }
                    return;
                }
            }
        });
    }

    /**
     * Used for ADD_TO_WALK; unlike setLeftButtonForWalkState, it always uses the paired walk
     * selector, whether or not a right action exists.
     */
    private final void setLeftButtonForStartWalk() {
        PetActionsButtonsViewBinding binding = viewBinder;
        binding.leftButton.setVisibility(View.VISIBLE);
        binding.fullWidthButton.setVisibility(View.GONE);
        binding.leftButton.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.beacon_holder_walk_button_selector));
        binding.leftButton.setSelected(false);
        binding.leftButton.setText(getContext().getString(R.string.COMMON_START_WALK));
        binding.leftButton.setTextColor(ContextCompat.getColor(getContext(), R.color.secondary_600));
    }

    /**
     * The shape depends on buttonPair.getSecond(), so buttonPair must already be resolved. With no
     * right action, the single-button shape fills the row.
     */
    private final void setLeftButtonForInactiveWalk() {
        PetActionsButtonsViewBinding binding = viewBinder;
        binding.fullWidthButton.setVisibility(View.GONE);
        binding.leftButton.setVisibility(View.VISIBLE);

        View view = binding.leftButton;
        Context context = getContext();
        Pair<? extends PetAction, ? extends PetAction> pair = buttonPair;
        // For example, WALK_INACTIVE with LEASH_INACTIVE on the right gives the left-half shape,
        // while WALK_INACTIVE alone gives the single shape.
        PetAction rightButton = pair != null ? pair.getSecond() : null;
        view.setBackground(ContextCompat.getDrawable(
                context,
                (rightButton == null) ? R.drawable.beacon_holder_inactive_single_button_shape : R.drawable.beacon_holder_inactive_left_button_shape
        ));

        binding.leftButton.setSelected(false);
        binding.leftButton.setText(getContext().getString(R.string.COMMON_START_WALK));
        binding.leftButton.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_text_placeholder));
    }

    /**
     * Shows the left button and hides the full-width one, with the lost-status color and the
     * default left shape.
     */
    private final void setLeftButtonForReportLost() {
        PetActionsButtonsViewBinding binding = viewBinder;
        binding.leftButton.setVisibility(View.VISIBLE);
        binding.fullWidthButton.setVisibility(View.GONE);
        binding.leftButton.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.beacon_holder_default_left_button_shape));
        binding.leftButton.setText(getContext().getString(R.string.REPORT_AS_LOST));
        binding.leftButton.setTextColor(ContextCompat.getColor(getContext(), R.color.map_pet_status_lost));
    }

    private final void setLeftButtonForLostPosts() {
        PetActionsButtonsViewBinding binding = viewBinder;
        binding.fullWidthButton.setVisibility(View.GONE);
        binding.leftButton.setVisibility(View.VISIBLE);
        binding.leftButton.setText(getContext().getString(R.string.SEE_LOST_PET_POSTS));
        binding.leftButton.setTextColor(ContextCompat.getColor(getContext(), R.color.beacon_lost));
        binding.leftButton.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.beacon_holder_default_left_button_shape));
    }

    /**
     * Used for the DISMISS right action.
     */
    private final void setRightButtonForDeleteRalbeVia() {
        PetActionsButtonsViewBinding binding = viewBinder;
        binding.rightButton.setVisibility(View.VISIBLE);
        binding.fullWidthButton.setVisibility(View.GONE);
        binding.rightButton.setText(getContext().getString(R.string.MY_PETS_PET_CARD_DELETE_SOMEONES_LOST_PET));
        binding.rightButton.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_cool_600));
        binding.rightButton.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.beacon_holder_default_right_button_shape));
    }

    /**
     * Unselected with placeholder text color, so the inactive leash looks disabled next to the
     * active leash selector.
     */
    private final void setRightButtonForInactiveLeash() {
        PetActionsButtonsViewBinding binding = viewBinder;
        binding.fullWidthButton.setVisibility(View.GONE);
        binding.rightButton.setVisibility(View.VISIBLE);
        binding.rightButton.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.beacon_holder_inactive_right_button_shape));
        binding.rightButton.setSelected(false);
        binding.rightButton.setText(getContext().getString(R.string.ENABLE_LEASH));
        binding.rightButton.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_text_placeholder));
    }

    private final void setRightButtonForReportLost() {
        PetActionsButtonsViewBinding binding = viewBinder;
        binding.rightButton.setVisibility(View.VISIBLE);
        binding.fullWidthButton.setVisibility(View.GONE);
        binding.rightButton.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.beacon_holder_default_right_button_shape));
        binding.rightButton.setText(getContext().getString(R.string.REPORT_AS_LOST));
        binding.rightButton.setTextColor(ContextCompat.getColor(getContext(), R.color.map_pet_status_lost));
    }

    private final void setRightButtonForPairDevice() {
        PetActionsButtonsViewBinding binding = viewBinder;
        binding.fullWidthButton.setVisibility(View.GONE);
        binding.rightButton.setVisibility(View.VISIBLE);
        binding.rightButton.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.beacon_holder_default_right_button_shape));
        binding.rightButton.setText(getContext().getString(R.string.COMMON_PAIR_DEVICE_BUTTON));
        binding.rightButton.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_cool_600));
    }

    private final void setRightButtonForLostPosts() {
        PetActionsButtonsViewBinding binding = viewBinder;
        binding.fullWidthButton.setVisibility(View.GONE);
        binding.rightButton.setVisibility(View.VISIBLE);
        binding.rightButton.setText(getContext().getString(R.string.SEE_LOST_PET_POSTS));
        binding.rightButton.setTextColor(ContextCompat.getColor(getContext(), R.color.beacon_lost));
        binding.rightButton.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.beacon_holder_default_right_button_shape));
    }

    /**
     * Hides both side buttons; with activate false the full-width button is hidden too, leaving no
     * button shown, though setup passes only true.
     */
    private final void showReportTitleButton(boolean activate, String petName) {
        PetActionsButtonsViewBinding binding = viewBinder;
        binding.fullWidthButton.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.beacon_holder_warning_button_shape));
        // The pet name fills the placeholder in the report title string.
        binding.fullWidthButton.setText(getContext().getString(R.string.MY_PETS_PET_CARD_PET_REPORT_TITLE, petName));
        binding.fullWidthButton.setVisibility(!activate ? View.GONE : View.VISIBLE);
        binding.fullWidthButton.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        binding.leftButton.setVisibility(View.GONE);
        binding.rightButton.setVisibility(View.GONE);
    }

    /**
     * Keeps the slot visible with empty text and a default shape, so the row keeps its layout when
     * an action has no style of its own; fullWidthButton is left as it was.
     */
    private final void setButtonAsBlank(boolean isLeftButton) {
        PetActionsButtonsViewBinding binding = viewBinder;
        Button button = isLeftButton ? binding.leftButton : binding.rightButton;
        button.setText("");
        button.setBackground(ContextCompat.getDrawable(
            getContext(),
            isLeftButton ? R.drawable.beacon_holder_default_left_button_shape : R.drawable.beacon_holder_default_right_button_shape
        ));
        button.setVisibility(View.VISIBLE);
    }

    /**
     * Shows only the full-width button, with the guardian name filled into the contact string.
     */
    private final void setContactGuardianButtonState(String guardianName) {
        PetActionsButtonsViewBinding binding = viewBinder;
        binding.fullWidthButton.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.beacon_holder_default_single_button_shape));
        binding.fullWidthButton.setVisibility(View.VISIBLE);
        binding.leftButton.setVisibility(View.GONE);
        binding.rightButton.setVisibility(View.GONE);
        binding.fullWidthButton.setText(getContext().getString(R.string.MY_PETS_PET_CARD_CONTACT_GUARDIAN, guardianName));
        binding.fullWidthButton.setTextColor(ContextCompat.getColor(getContext(), R.color.secondary_600));
    }

    /**
     * isSearching picks the END_SEARCH text, otherwise the CONTACT_OWNER text; the color and shape
     * are the same for both.
     */
    private final void setLeftButtonForLostState(boolean isSearching) {
        PetActionsButtonsViewBinding binding = viewBinder;
        binding.leftButton.setVisibility(View.VISIBLE);
        binding.fullWidthButton.setVisibility(View.GONE);
        binding.leftButton.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.beacon_holder_default_left_button_shape));
        binding.leftButton.setTextColor(ContextCompat.getColor(getContext(), R.color.primary_400));

        if (isSearching) {
            binding.leftButton.setText(getContext().getString(R.string.COMMON_END_SEARCH));
        } else {
            binding.leftButton.setText(getContext().getString(R.string.CONTACT_OWNER));
        }
    }

    /**
     * The background is a selector, so setSelected below switches its look: END_WALK sets selected
     * with white text, START_WALK clears it with secondary_600 text.
     */
    private final void setLeftButtonForWalkState(boolean isInActiveWalk) {
        PetActionsButtonsViewBinding binding = viewBinder;
        View view = binding.leftButton;
        Context context = getContext();
        Pair<? extends PetAction, ? extends PetAction> pair = buttonPair;
        // buttonPair must already hold the current pair; with no right action the single-button
        // selector fills the row, otherwise the paired one is used.
        PetAction todo = pair != null ? pair.getSecond() : null;
        view.setBackground(ContextCompat.getDrawable(
                context,
                (todo == null) ? R.drawable.beacon_holder_walk_single_button_selector : R.drawable.beacon_holder_walk_button_selector
        ));

        binding.fullWidthButton.setVisibility(View.GONE);
        binding.leftButton.setVisibility(View.VISIBLE);
        binding.leftButton.setSelected(isInActiveWalk);
        binding.leftButton.setText(getContext().getString(isInActiveWalk ? R.string.COMMON_END_WALK : R.string.COMMON_START_WALK));
        binding.leftButton.setTextColor(ContextCompat.getColor(getContext(), isInActiveWalk ? R.color.white : R.color.secondary_600));
    }

    /**
     * The leash selector follows the selected flag: DISABLE_LEASH passes true for the selected
     * look, white text and disable text, and ENABLE_LEASH passes false.
     */
    private final void setRightButtonForLeashState(boolean isLeashEnabled) {
        PetActionsButtonsViewBinding binding = viewBinder;
        binding.fullWidthButton.setVisibility(View.GONE);
        binding.rightButton.setVisibility(View.VISIBLE);
        binding.rightButton.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.beacon_holder_leash_selector));
        binding.rightButton.setSelected(isLeashEnabled);
        binding.rightButton.setText(getContext().getString(isLeashEnabled ? R.string.DISABLE_LEASH : R.string.ENABLE_LEASH));
        binding.rightButton.setTextColor(ContextCompat.getColor(getContext(), isLeashEnabled ? R.color.white : R.color.virtual_leash_color));
    }

    /**
     * A failed update and an available update share the warning shape and white text; only the
     * message differs.
     */
    private final void setWarningButtonForUpdateTagState(boolean tagUpdateFailed) {
        PetActionsButtonsViewBinding binding = viewBinder;
        binding.fullWidthButton.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.beacon_holder_warning_button_shape));
        binding.fullWidthButton.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        binding.fullWidthButton.setVisibility(View.VISIBLE);
        binding.leftButton.setVisibility(View.GONE);
        binding.rightButton.setVisibility(View.GONE);
        binding.fullWidthButton.setText(
                tagUpdateFailed
                        ? getContext().getString(R.string.MY_PETS_PET_CARD_TAG_UPDATE_FAILED)
                        : getContext().getString(R.string.TAG_UPDATE_AVAILABLE)
        );
    }

    /**
     * May be replaced at any time, since the listeners read the field on each tap.
     */
    public final void setCallback(PetActionsCallback callback) {
        this.callback = callback;
    }

    /**
     * buttonPair is resolved before any styling, because the walk-state left styles read
     * buttonPair.getSecond(). The left slot is styled first and the right slot last. Every right
     * style except the blank one hides fullWidthButton, so a second action overrides a full-width
     * left style.
     */
    public final void setup(PetInfo petInfo) {
        PetAction chosenAction;
        // Permission states are read again on each setup call, so calling setup after a permission
        // change can yield a different pair.
        boolean bluetoothEnabled = Permissions.BluetoothScanPermission.INSTANCE.isAllGranted(getContext());
        boolean mapRelatedActivityAllowed = Permissions.LocationActivityPermission.INSTANCE.isAllGranted(getContext());
        buttonPair = PetActionResolver.resolveActions(petInfo, bluetoothEnabled, mapRelatedActivityAllowed);

        PetAction todo = (buttonPair != null) ? buttonPair.getFirst() : null;
        PetAction secondTodo = (buttonPair != null) ? buttonPair.getSecond() : null;

        // With two actions the left and right buttons are used instead of the full-width one
        if (todo != null && secondTodo != null) {
            viewBinder.fullWidthButton.setVisibility(View.GONE);
        }

        if (buttonPair != null) {
            chosenAction = buttonPair.getFirst();
        } else {
            chosenAction = null;
        }

        // A null pair or a null first action leaves a blank but visible left button.
        if (chosenAction == null) {
            setButtonAsBlank(true);
        } else {
            // leftAction is the same value as chosenAction, which is non-null here, so the switch
            // cannot receive null.
            PetAction leftAction = buttonPair.getFirst();
            switch (leftAction) {
                case REPORT_LOST:
                    setLeftButtonForReportLost();
                    break;
                case WALK_INACTIVE:
                    setLeftButtonForInactiveWalk();
                    break;
                case START_WALK:
                    setLeftButtonForWalkState(false);
                    break;
                case END_WALK:
                    setLeftButtonForWalkState(true);
                    break;
                case SHOW_LOST_PET_POST:
                    setLeftButtonForLostPosts();
                    break;
                case ADD_TO_WALK:
                    setLeftButtonForStartWalk();
                    break;
                // The report title reads the pet name with no null check on petInfo, the same as
                // the other petInfo reads in this method.
                case UNLOST:
                    String petName = petInfo.getName();
                    this.showReportTitleButton(true, petName);
                    break;
                case TAG_UPDATE:
                    this.setWarningButtonForUpdateTagState(false);
                    break;
                case TAG_UPDATE_FAILED:
                    this.setWarningButtonForUpdateTagState(true);
                    break;
                case CONTACT_OWNER:
                    setLeftButtonForLostState(false);
                    break;
                case END_SEARCH:
                    setLeftButtonForLostState(true);
                    break;
                case CONTACT_GUARDIAN:
                    UserInRangeDto userInRangeDto = petInfo.getUserInRangeDto();
                    // Falls back to the literal "Guardian" when the user in range, its user, or
                    // the name is null; for example, a user in range whose name is null still
                    // shows "Guardian".
                    String guardianName = "Guardian";
                    if (userInRangeDto != null) {
                        UserDetailsDto user = userInRangeDto.getUser();
                        if (user != null) {
                            String name = user.getName();
                            if (name != null) {
                                guardianName = name;
                            }
                        }
                    }

                    this.setContactGuardianButtonState(guardianName);
                    break;
                // Any other first action gets a blank left slot, not a hidden one.
                default:
                    setButtonAsBlank(true);
                    break;
            }
        }

        PetAction rightAction;
        if (buttonPair != null) {
            rightAction = buttonPair.getSecond();
        } else {
            rightAction = null;
        }

        // A null second action hides only the right button; a full-width button shown by the left
        // style stays visible.
        if (rightAction == null) {
            viewBinder.rightButton.setVisibility(View.GONE);
        } else if (rightAction == PetAction.REPORT_LOST) {
            setRightButtonForReportLost();
        } else {
            switch (rightAction) {
                case SHOW_LOST_PET_POST:
                    setRightButtonForLostPosts();
                    break;
                case LEASH_INACTIVE:
                    setRightButtonForInactiveLeash();
                    break;
                case ENABLE_LEASH:
                    setRightButtonForLeashState(false);
                    break;
                case DISABLE_LEASH:
                    setRightButtonForLeashState(true);
                    break;
                case PAIR_DEVICE:
                    setRightButtonForPairDevice();
                    break;
                case DISMISS:
                    setRightButtonForDeleteRalbeVia();
                    break;
                // Any other second action shows a blank right slot and, unlike the styled cases,
                // does not hide fullWidthButton.
                default:
                    setButtonAsBlank(false);
                    break;
            }
        }
    }
}
