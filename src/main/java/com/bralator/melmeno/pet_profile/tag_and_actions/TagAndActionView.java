/*
 * Renders one tappable pet-profile row whose icon and title are chosen from a TagAction, and
 * reports taps through a TagActionCallback. The constructor inflates the row's binding into this
 * view and attaches a click listener to its layout view. setAction stores the action and the
 * callback, then runs two parallel switches. These map the action to a drawable and to a string
 * resource through small private getters. Until setAction has been called, taps are ignored and
 * the row shows whatever the inflated layout defines.
 */
package com.bralator.melmeno.pet_profile.tag_and_actions;

import app.binding.TagActionBinding;

import app.galtavo.TagAction;
import app.galtavo.TagActionCallback;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bralator.melmeno.R;

import kotlin.jvm.internal.Intrinsics;

public final class TagAndActionView extends ConstraintLayout {
    /**
     * Set only by setAction and null until then; the click listener treats null as not yet
     * configured.
     */
    private TagAction actionType;
    /**
     * Receives the stored action on each tap and is replaced on every setAction call.
     */
    private TagActionCallback callback;
    /**
     * Created once in the constructor with attachToParent true, so the inflated views become
     * children of this ConstraintLayout.
     */
    private TagActionBinding binding;

    /**
     * The layout inflater uses this two-argument constructor when the view is declared in XML.
     */
    public TagAndActionView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Inflate the layout
        binding = TagActionBinding.inflate(LayoutInflater.from(context), this, true);
        // The listener reads the fields at click time instead of capturing them, so a later
        // setAction changes what a tap reports without registering the listener again.
        binding.layout.setOnClickListener(it -> {
            // Both fields must be set; a tap before setAction does nothing instead of throwing.
            if (actionType != null && callback != null) {
                callback.onTagActionClicked(actionType);
            }
        });
    }

    /**
     * Each branch sets the icon as the view's background, not as an image source. PAIR_TAG,
     * BUY_TAG, REPLACE_TAG, BUY_NAMEPLATE and UN_PAIR_TAG all show the tag icon, and the three
     * battery actions all show the battery icon. A constant without a case here keeps the icon
     * from the previous call, or the layout's default.
     */
    private final void setIconDependsOnActionType(TagAction actionType) {
        // Switching on a null enum throws NullPointerException; the non-null check in setAction
        // prevents that on this path.
        switch (actionType) {
            case PET_QR_CODES: {
                this.binding.icon.setBackground(getQrDevicesIcon());
                break;
            }
            case PRINT_LOST_PET_POST: {
                this.binding.icon.setBackground(getPrintLppIcon());
                break;
            }
            case MELMENO_PRO: {
                this.binding.icon.setBackground(this.getMelmenoProIcon());
                break;
            }
            case PAIR_TAG: {
                this.binding.icon.setBackground(this.getTagIcon());
                break;
            }
            case TORTEVAN: {
                this.binding.icon.setBackground(this.getTagMonitoringIcon());
                break;
            }
            case SCAN_HISTORY: {
                this.binding.icon.setBackground(this.getMapIcon());
                break;
            }
            case MEDICAL_DOCUMENTATION: {
                this.binding.icon.setBackground(this.getMedicalDocumentsIcon());
                break;
            }
            case CHAT: {
                this.binding.icon.setBackground(this.getChatIcon());
                break;
            }
            case BUY_TAG: {
                this.binding.icon.setBackground(this.getTagIcon());
                break;
            }
            case REPLACE_TAG: {
                this.binding.icon.setBackground(this.getTagIcon());
                break;
            }
            case BUY_NAMEPLATE: {
                this.binding.icon.setBackground(this.getTagIcon());
                break;
            }
            case UN_PAIR_TAG: {
                this.binding.icon.setBackground(this.getTagIcon());
                break;
            }
            case REPORT_LOST: {
                this.binding.icon.setBackground(this.getReportLostIcon());
                break;
            }
            case WALK_DIARY: {
                this.binding.icon.setBackground(this.getWelriRiaIcon());
                break;
            }
            case FREE_BATTERIES: {
                this.binding.icon.setBackground(this.getBuyBatteryIcon());
                break;
            }
            case BUY_BATTERIES: {
                this.binding.icon.setBackground(this.getBuyBatteryIcon());
                break;
            }
            case BUY_BATTERIES_PROMO: {
                this.binding.icon.setBackground(this.getBuyBatteryIcon());
                break;
            }
        }
    }

    /**
     * Mirrors the icon switch for the title. BUY_BATTERIES_PROMO reuses the BUY_BATTERIES text
     * while FREE_BATTERIES has its own, so a promo row and a plain buy row match in both icon and
     * title. A constant without a case leaves the title unchanged.
     */
    private final void setTextDependsOnActionType(TagAction actionType) {
        switch (actionType) {
            case PET_QR_CODES: {
                this.binding.title.setText(this.getAttachNameplateText());
                break;
            }
            case PRINT_LOST_PET_POST: {
                this.binding.title.setText(this.getPrintRalbeViaPostText());
                break;
            }
            case MELMENO_PRO: {
                this.binding.title.setText(this.getMelmenoProTitleText());
                break;
            }
            case PAIR_TAG: {
                this.binding.title.setText(this.getPairTagText());
                break;
            }
            case TORTEVAN: {
                this.binding.title.setText(this.getTagSelfCheckText());
                break;
            }
            case SCAN_HISTORY: {
                this.binding.title.setText(this.getLocationHistoryText());
                break;
            }
            case MEDICAL_DOCUMENTATION: {
                this.binding.title.setText(this.getMedicalDocumentsText());
                break;
            }
            case CHAT: {
                this.binding.title.setText(this.getPetChatText());
                break;
            }
            case BUY_TAG: {
                this.binding.title.setText(this.getBuyTagText());
                break;
            }
            case REPLACE_TAG: {
                this.binding.title.setText(this.getReplaceTagText());
                break;
            }
            case BUY_NAMEPLATE: {
                this.binding.title.setText(this.getBuyNameplateText());
                break;
            }
            case UN_PAIR_TAG: {
                this.binding.title.setText(this.getUnPairTagText());
                break;
            }
            case REPORT_LOST: {
                this.binding.title.setText(this.getReportLostText());
                break;
            }
            case WALK_DIARY: {
                this.binding.title.setText(this.getWelriRiaText());
                break;
            }
            case FREE_BATTERIES: {
                this.binding.title.setText(this.getFreeBatteriesText());
                break;
            }
            case BUY_BATTERIES: {
                this.binding.title.setText(this.getBuyBatteriesText());
                break;
            }
            case BUY_BATTERIES_PROMO: {
                this.binding.title.setText(this.getBuyBatteriesText());
                break;
            }
        }
    }

    /**
     * Both arguments are checked first, so a null throws before any state changes. The fields are
     * assigned before the views are rewritten, and every call rewrites both icon and title, so the
     * same row can be switched to another action.
     */
    public final void setAction(TagAction actionType, TagActionCallback callback) {
        Intrinsics.checkNotNullParameter(actionType, "actionType");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.actionType = actionType;
        this.callback = callback;
        setIconDependsOnActionType(actionType);
        setTextDependsOnActionType(actionType);
    }

    /**
     * Title for PET_QR_CODES, read from the QR code configuration string.
     */
    private final String getAttachNameplateText() {
        String string = this.getContext().getString(R.string.PET_PROFILE_TAG_RELATED_CONFIGURE_QR_CODE);
        // checkNotNullExpressionValue throws if the platform call returns null, which enforces the
        // non-null String return; every text getter below follows the same pattern.
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    /**
     * Title for PRINT_LOST_PET_POST.
     */
    private final String getPrintRalbeViaPostText() {
        String string = this.getContext().getString(R.string.PET_PROFILE_PET_RELATED_PRINT_LPP);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    /**
     * The icon getters return the nullable result of ContextCompat.getDrawable unchecked, and
     * setBackground with null clears the background. Each call loads a new drawable; nothing is
     * cached.
     */
    private final Drawable getPrintLppIcon() {
        return ContextCompat.getDrawable(this.getContext(), R.drawable.ic_print_lost_pet_post);
    }

    /**
     * Icon for PET_QR_CODES.
     */
    private final Drawable getQrDevicesIcon() {
        return ContextCompat.getDrawable(this.getContext(), R.drawable.ic_qr_devices);
    }

    /**
     * Title for MELMENO_PRO, read from the subscribe string.
     */
    private final String getMelmenoProTitleText() {
        String string = this.getContext().getString(R.string.PET_PROFILE_SUBSCRIBE);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    /**
     * Title for PAIR_TAG only; the other tag actions that share its icon each have their own
     * title.
     */
    private final String getPairTagText() {
        String string = this.getContext().getString(R.string.PET_PROFILE_TAG_RELATED_PAIR_TAG);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    /**
     * This title comes from a MELMENO_PRO string resource, unlike the PET_PROFILE titles used by
     * the other actions.
     */
    private final String getTagSelfCheckText() {
        // Used for the TORTEVAN action.
        String string = this.getContext().getString(R.string.MELMENO_PRO_TAG_MONITORING_TITLE);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    /**
     * Title for SCAN_HISTORY, which is paired with the map icon.
     */
    private final String getLocationHistoryText() {
        String string = this.getContext().getString(R.string.PET_PROFILE_PET_RELATED_SCAN_HISTORY);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    /**
     * Title for MEDICAL_DOCUMENTATION.
     */
    private final String getMedicalDocumentsText() {
        String string = this.getContext().getString(R.string.PET_PROFILE_PET_RELATED_MEDICAL_DOCUMENTS);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    /**
     * Title for CHAT, read from a group-chat string rather than a pet-profile one.
     */
    private final String getPetChatText() {
        String string = this.getContext().getString(R.string.PET_GROUP_CHAT_TITLE);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    /**
     * Title for BUY_TAG.
     */
    private final String getBuyTagText() {
        String string = this.getContext().getString(R.string.PET_PROFILE_TAG_RELATED_BUY_TAG);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    /**
     * Title for REPLACE_TAG.
     */
    private final String getReplaceTagText() {
        String string = this.getContext().getString(R.string.PET_PROFILE_TAG_RELATED_REPLACE_A_TAG);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    /**
     * Title for BUY_NAMEPLATE, which still uses the tag icon.
     */
    private final String getBuyNameplateText() {
        String string = this.getContext().getString(R.string.PET_PROFILE_TAG_RELATED_BUY_NAMEPLATE);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    /**
     * Title for UN_PAIR_TAG.
     */
    private final String getUnPairTagText() {
        String string = this.getContext().getString(R.string.PET_PROFILE_TAG_RELATED_UNPAIR_A_TAG);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    /**
     * Title for REPORT_LOST.
     */
    private final String getReportLostText() {
        String string = this.getContext().getString(R.string.PET_PROFILE_PET_RELATED_REPORT_LOST);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    /**
     * Icon for REPORT_LOST, the grey report-lost drawable.
     */
    private final Drawable getReportLostIcon() {
        return ContextCompat.getDrawable(this.getContext(), R.drawable.ic_report_lost_grey);
    }

    /**
     * Title for WALK_DIARY.
     */
    private final String getWelriRiaText() {
        String string = this.getContext().getString(R.string.PET_PROFILE_PET_RELATED_WALK_DIARY);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    /**
     * Icon for WALK_DIARY.
     */
    private final Drawable getWelriRiaIcon() {
        return ContextCompat.getDrawable(this.getContext(), R.drawable.ic_walk_diary);
    }

    /**
     * Title for FREE_BATTERIES only.
     */
    private final String getFreeBatteriesText() {
        String string = this.getContext().getString(R.string.PET_PROFILE_TAG_RELATED_FREE_BATTERIES);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    /**
     * Shared by BUY_BATTERIES and BUY_BATTERIES_PROMO.
     */
    private final String getBuyBatteriesText() {
        String string = this.getContext().getString(R.string.PET_PROFILE_TAG_RELATED_BUY_BATTERIES);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    /**
     * Shared by PAIR_TAG, BUY_TAG, REPLACE_TAG, BUY_NAMEPLATE and UN_PAIR_TAG.
     */
    private final Drawable getTagIcon() {
        return ContextCompat.getDrawable(this.getContext(), R.drawable.ic_tag_update);
    }

    /**
     * Shared by FREE_BATTERIES, BUY_BATTERIES and BUY_BATTERIES_PROMO.
     */
    private final Drawable getBuyBatteryIcon() {
        return ContextCompat.getDrawable(this.getContext(), R.drawable.ic_battery);
    }

    /**
     * Icon for MELMENO_PRO.
     */
    private final Drawable getMelmenoProIcon() {
        return ContextCompat.getDrawable(this.getContext(), R.drawable.ic_melmeno_pro);
    }

    /**
     * Icon for TORTEVAN.
     */
    private final Drawable getTagMonitoringIcon() {
        return ContextCompat.getDrawable(this.getContext(), R.drawable.ic_tag_check);
    }

    /**
     * Icon for SCAN_HISTORY.
     */
    private final Drawable getMapIcon() {
        return ContextCompat.getDrawable(this.getContext(), R.drawable.ic_map);
    }

    /**
     * Icon for MEDICAL_DOCUMENTATION.
     */
    private final Drawable getMedicalDocumentsIcon() {
        return ContextCompat.getDrawable(this.getContext(), R.drawable.ic_pet_documents);
    }

    /**
     * Icon for CHAT.
     */
    private final Drawable getChatIcon() {
        return ContextCompat.getDrawable(this.getContext(), R.drawable.ic_messages);
    }
}
