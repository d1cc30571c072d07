/*
 * Abstract fragment base that injects its fields on attach and shows a single confirm-or-cancel
 * dialog built from an ActionPopupData. showConfirmActionDialog resolves title, message and
 * confirm texts through three helpers that choose format arguments by popup type. It then hands
 * them to showInfoActionDialog, which dismisses any dialog under the shared tag before showing a
 * new one. Injected fields are read through getters that throw until set, and the static $default
 * methods replace trailing arguments with null according to a bit mask.
 */
package app.core2;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import analytics.AnalyticsTracker;
import app.dialog.DialogCallback;
import app.dialog.InfoActionCallback;
import app.dialog.InfoActionDialog;

import com.bralator.melmeno.social.ui.fragment.ActionPopupData;
import com.bralator.melmeno.ui.InfoActionExtraData;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.AndroidSupportInjection;
import dagger.android.support.HasSupportFragmentInjector;

import kotlin.collections.CollectionsKt;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseActionFragment extends BaseProgressFragment implements HasSupportFragmentInjector {


    /**
     * Public so FragmentInjectors can assign it; read through getAnalyticsHelper, which throws
     * while it is null.
     */
    @Inject
    public AnalyticsTracker analyticsHelper;
    public BaseActionFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Returned by supportFragmentInjector, so child fragments are injected through it.
     */
    @Inject
    public DispatchingAndroidInjector<Fragment> childFragmentInjector;



    @Override
    public void onAttach(@NonNull Context context) {
        // Injecting before super.onAttach makes both fields available to the superclass's attach
        // logic and everything after it.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    /**
     * Returns "" when the fragment has no context. Block and unblock format with the first
     * argument, or "" for an empty list; force-pair and attach-nameplate use the second argument,
     * so their list needs at least two entries or get(1) throws; other types take no argument.
     */
    private String getConfirmButtonText(ActionPopupData data) {

        Context context = getContext();
        String text = "";

        if (context != null) {

            switch (data.getType()) {
                case BLOCK_USER:
                case UNBLOCK_USER:
                     text = context.getString(data.getConfirmButtonTextId(), data.getArguments().isEmpty() ? "" : CollectionsKt.first(data.getArguments()));
                    break;
                case FORCE_PAIR:
                case ATTACH_NAMEPLATE_TO_ANOTHER_PET:
                    text = context.getString(data.getConfirmButtonTextId(), data.getArguments().get(1));
                    break;
                default:
                    text = context.getString(data.getConfirmButtonTextId());
                    break;
            }
        }

        return text;
    }

    /**
     * ATTACH_NAMEPLATE_TO_ANOTHER_PET needs at least two arguments. Other types pass "" as the
     * format argument when the list is empty, so CollectionsKt.J is never handed an empty list here.
     */
    private String getMessageText(ActionPopupData data) {
        Context context = getContext();
        String text = "";

        if (context != null) {

            // Without a context the text stays "".
            switch (data.getType()) {
                case ATTACH_NAMEPLATE_TO_ANOTHER_PET:
                    text = context.getString(data.getMessageTextId(), CollectionsKt.first(data.getArguments()), data.getArguments().get(1));
                    break;
                default:
                    String argument = data.getArguments().isEmpty() ? "" : CollectionsKt.first(data.getArguments());
                    text = context.getString(data.getMessageTextId(), argument);
                    break;
            }
        }

        return text;
    }

    /**
     * Returns "" without a context. The six block, unblock and not-in-range cases take the first
     * argument or ""; PET_NEAR_GUARDIAN_OR_PARENT needs two arguments, since first throws on an
     * empty list and get(1) on a one-entry list; other types format nothing.
     */
    private String getTitleText(ActionPopupData data) {
        String text = "";
        Context context = getContext();

        if (context != null) {

            switch (data.getType()) {
                case UNBLOCK_USER:
                case BLOCK_USER:
                case USER_BLOCKED:
                case USER_UNBLOCKED:
                case CAN_NOT_BLOCK_USER:
                case TAG_NOT_IN_RANGE: {
                    String argument = data.getArguments().isEmpty() ? "" : CollectionsKt.first(data.getArguments());
                    text = context.getString(data.getTitleTextId(), argument);
                    break;
                }
                case PET_NEAR_GUARDIAN_OR_PARENT:
                    text = context.getString(data.getTitleTextId(), CollectionsKt.first(data.getArguments()), data.getArguments().get(1));
                    break;
                default:
                    text = context.getString(data.getTitleTextId());
                    break;
            }

        }

        return text;
    }

    /**
     * Does nothing when there is no context; a null uniqueId becomes "" in the extra data, and the
     * cancel text is read with no format arguments.
     */
    protected final void showConfirmActionDialog(
            ActionPopupData data,
            InfoActionCallback infoActionDialogCallback,
            DialogCallback dialogCallback,
            String uniqueId) {
        Context context = getContext();

        if (context != null) {
            InfoActionExtraData extraData =
                    new InfoActionExtraData(uniqueId != null ? uniqueId : "", data.getType());

            String title = getTitleText(data);
            String description = getMessageText(data);
            String confirmButtonText = getConfirmButtonText(data);
            String cancelButtonText = context.getString(data.getCancelButtonTextId());

            showInfoActionDialog(
                    extraData,
                    title,
                    description,
                    confirmButtonText,
                    cancelButtonText,
                    infoActionDialogCallback,
                    dialogCallback);
        }
    }

    /** The form the pet info tab calls: texts already resolved, no dialog callback. */
    protected final void showConfirmActionDialog(InfoActionExtraData extraData, String title, String description,
            String confirmText, String cancelButtonText, InfoActionCallback infoActionDialogCallback) {
        showInfoActionDialog(extraData, title, description, confirmText, cancelButtonText, infoActionDialogCallback, null);
    }

    /** A confirm-or-cancel popup of data's texts; the callback hears which was chosen. */
    protected final void showActionPopup(ActionPopupData data, InfoActionCallback infoActionDialogCallback) {
        showConfirmActionDialog(data, infoActionDialogCallback, null, null);
    }

    protected final void showInfoActionDialog(
            InfoActionExtraData extraData,
            String title,
            String description,
            String confirmText,
            String cancelButtonText,
            InfoActionCallback infoActionDialogCallback,
            DialogCallback dialogCallback
    ) {
        // Returns without showing anything when isAdded() is false.
        if (!isAdded()) {
            return;
        }

        // Close a confirmation dialog that is still showing before opening a new one
        Fragment infoActionFragment = requireFragmentManager().findFragmentByTag("confirmActionDialog");
        DialogFragment dialogFragment = (infoActionFragment instanceof InfoActionDialog) ? (InfoActionDialog) infoActionFragment : null;

        if (dialogFragment != null) {
            dialogFragment.dismiss();
        }

        InfoActionDialog dialog = InfoActionDialog.Companion.create(
                extraData,
                title,
                description,
                confirmText,
                cancelButtonText,
                infoActionDialogCallback,
                dialogCallback
        );

        // Reusing the same tag is what lets the lookup above find and dismiss this dialog on the
        // next call.
        dialog.show(requireFragmentManager(), "confirmActionDialog");
    }

    /**
     * Throws UninitializedPropertyAccessException when injection has not run; the return null
     * after it is never reached.
     */
    public final AnalyticsTracker getAnalyticsHelper() {
        AnalyticsTracker analyticsTracker = this.analyticsHelper;
        if (analyticsTracker != null) {
            return analyticsTracker;
        }
        Intrinsics.throwUninitializedPropertyAccessException("analyticsHelper");
        return null;
    }

    /**
     * Same pattern as getAnalyticsHelper, for the child injector.
     */
    public final DispatchingAndroidInjector<Fragment> getChildFragmentInjector() {
        DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector = this.childFragmentInjector;
        if (dispatchingFragmentInjector != null) {
            return dispatchingFragmentInjector;
        }
        Intrinsics.throwUninitializedPropertyAccessException("childFragmentInjector");
        return null;
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return getChildFragmentInjector();
    }

    /**
     * A non-null obj throws. Bit 4 clears dialogCallback and bit 8 clears uniqueId; other bits are
     * ignored. Example: mask 12 gives null for both, the same call showActionPopup makes.
     */
    public static void showConfirmActionDialog$default(
            BaseActionFragment baseActionFragment,
            ActionPopupData actionPopupData,
            InfoActionCallback infoActionCallback,
            DialogCallback dialogCallback,
            String str,
            int mask,
            Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showConfirmActionDialog");
        }
        if ((mask & 4) != 0) {
            dialogCallback = null;
        }
        if ((mask & 8) != 0) {
            str = null;
        }
        baseActionFragment.showConfirmActionDialog(actionPopupData, infoActionCallback, dialogCallback, str);
    }

    /**
     * Only bit 64 is checked, replacing dialogCallback with null; a non-null obj throws. Example:
     * mask 64 matches the six-argument showConfirmActionDialog.
     */
    public static void showInfoActionDialog$default(
            BaseActionFragment baseActionFragment,
            InfoActionExtraData infoActionExtraData,
            String title,
            String description,
            String confirmText,
            String cancelButtonText,
            InfoActionCallback infoActionCallback,
            DialogCallback dialogCallback,
            int mask,
            Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showConfirmActionDialog");
        }
        baseActionFragment.showInfoActionDialog(
                infoActionExtraData,
                title,
                description,
                confirmText,
                cancelButtonText,
                infoActionCallback,
                (mask & 64) != 0 ? null : dialogCallback);
    }

}
