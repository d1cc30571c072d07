/*
 * Base for bottom sheet dialogs whose Picasso, analytics tracker, event bus, ViewModel factory and
 * child fragment injector are filled by AndroidSupportInjection in onAttach. Its child fragments
 * are injected through the same child injector, which supportFragmentInjector returns.
 * showActionPopup turns an ActionPopupData's string resource ids into text and hands them to
 * showConfirmDialog. showConfirmDialog dismisses any InfoActionDialog already under the tag
 * "confirmActionDialog" in the child fragment manager before showing a new one. Each getter throws
 * while its field is unset, so subclasses should call them only after onAttach has run.
 */
package app.core2;

import analytics.AnalyticsTracker;
import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import app.dialog.InfoActionCallback;
import app.dialog.InfoActionDialog;
import app.dialog.PendingAction;
import com.bralator.melmeno.social.ui.fragment.ActionPopupData;
import com.bralator.melmeno.ui.InfoActionExtraData;

public abstract class BaseBottomSheetFragment extends com.google.android.material.bottomsheet.BottomSheetDialogFragment implements dagger.android.support.HasSupportFragmentInjector {
    /**
     * Public and non-final so BottomSheetInjector can assign it; it stays null until injection,
     * which is why reads go through getPicasso.
     */
    public com.squareup.picasso.Picasso picasso;

    public AnalyticsTracker analyticsHelper;

    public org.greenrobot.eventbus.EventBus eventBus;

    public ViewModelProvider.Factory viewModelFactory;

    public dagger.android.DispatchingAndroidInjector<Fragment> childFragmentInjector;

    @Override
    public dagger.android.AndroidInjector<Fragment> supportFragmentInjector() {
        // Delegates to getChildFragmentInjector, so a child fragment that asks for injection
        // before this fragment's own injection gets an UninitializedPropertyAccessException.
        return getChildFragmentInjector();
    }

    @Override
    public void onAttach(Context context) {
        // Rejects a null context with an exception before injection starts.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        // Runs before super.onAttach(context), so anything it assigns is in place when the superclass
        // code runs.
        dagger.android.support.AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    /**
     * Text comes from the activity's resources: the title, confirm and cancel ids are used as they
     * are, and the message id is formatted with one argument. For DECLINE_INVITE or
     * ABANDON_ADDING_PET_DOCUMENT that argument is the first element of data.getArguments(), so
     * arguments ["x", "y"] put "x" in the message, and an empty list makes first() throw
     * NoSuchElementException.
     */
    protected final void showActionPopup(ActionPopupData data, InfoActionCallback infoActionDialogCallback) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(infoActionDialogCallback, "infoActionDialogCallback");
        Context context = getActivity();
        // When the fragment is detached from an activity, nothing is shown and the callback is
        // never called.
        if (context == null)
            return;

        // Extra data holds an empty string plus the action type. Only DECLINE_INVITE and
        // ABANDON_ADDING_PET_DOCUMENT fill the message placeholder, with kotlin.collections.CollectionsKt.J over the
        // arguments; all other types pass an empty string.
        showConfirmDialog(
                new InfoActionExtraData("", data.getType()),
                context.getString(data.getTitleTextId()),
                context.getString(data.getMessageTextId(),
                        data.getType() == PendingAction.DECLINE_INVITE || data.getType() == PendingAction.ABANDON_ADDING_PET_DOCUMENT
                                ? (String) kotlin.collections.CollectionsKt.first(data.getArguments())
                                : ""),
                context.getString(data.getConfirmButtonTextId()),
                context.getString(data.getCancelButtonTextId()),
                infoActionDialogCallback);
    }

    protected final void showConfirmDialog(InfoActionExtraData extraData, String title, String desc,
                                           String actionButtonText, String cancelButtonText,
                                           InfoActionCallback infoActionDialogCallback) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(extraData, "extraData");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(desc, "desc");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(actionButtonText, "actionButtonText");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cancelButtonText, "cancelButtonText");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(infoActionDialogCallback, "infoActionDialogCallback");
        // Skips the call when the fragment is not added, since getChildFragmentManager below
        // throws if the fragment is not attached.
        if (!isAdded())
            return;

        // The same tag is used for show below, so this finds the dialog from an earlier call; a
        // fragment of another type under that tag is left in place.
        Fragment currentFragmentDialog = getChildFragmentManager().findFragmentByTag("confirmActionDialog");
        InfoActionDialog dialog;
        if (currentFragmentDialog instanceof InfoActionDialog) {
            dialog = (InfoActionDialog) currentFragmentDialog;
        } else {
            dialog = null;
        }
        // Any existing dialog gets dismiss() before the new one is shown under the same tag.
        if (dialog != null) dialog.dismiss();

        // The seventh argument is left at its default value, null
        InfoActionDialog actionDialog =
                InfoActionDialog.Companion.create(extraData, title, desc, actionButtonText,
                        cancelButtonText, infoActionDialogCallback, null);
        // show commits a child fragment transaction, so the dialog appears asynchronously and is
        // tied to this fragment's lifecycle.
        actionDialog.show(getChildFragmentManager(), "confirmActionDialog");
    }

    /**
     * Each getter returns its field when set; when it is unset, it passes the field name to
     * kotlin.jvm.internal.Intrinsics.u and then returns null.
     */
    public final AnalyticsTracker getAnalyticsHelper() {
        AnalyticsTracker analyticsTracker = this.analyticsHelper;
        if (analyticsTracker != null) {
            return analyticsTracker;
        }
        // throwUninitializedPropertyAccessException always throws, so the null return is never
        // reached; the same holds in the other getters.
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("analyticsHelper");
        return null;
    }

    /**
     * Backs supportFragmentInjector, so injecting child fragments depends on this field being set.
     */
    public final dagger.android.DispatchingAndroidInjector<Fragment> getChildFragmentInjector() {
        dagger.android.DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector = this.childFragmentInjector;
        if (dispatchingFragmentInjector != null) {
            return dispatchingFragmentInjector;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("childFragmentInjector");
        return null;
    }

    public final org.greenrobot.eventbus.EventBus getEventBus() {
        org.greenrobot.eventbus.EventBus eventBus = this.eventBus;
        if (eventBus != null) {
            return eventBus;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("eventBus");
        return null;
    }

    public final com.squareup.picasso.Picasso getPicasso() {
        com.squareup.picasso.Picasso picasso = this.picasso;
        if (picasso != null) {
            return picasso;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("picasso");
        return null;
    }

    public final ViewModelProvider.Factory getViewModelFactory() {
        ViewModelProvider.Factory factory = this.viewModelFactory;
        if (factory != null) {
            return factory;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
        return null;
    }
}
