package app.core2;

import analytics.AnalyticsTracker;
import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.h0_2;
import app.dialog.InfoActionCallback;
import app.dialog.InfoActionDialog;
import app.dialog.PendingAction;
import com.bralator.melmeno.social.ui.fragment.ActionPopupData;
import com.bralator.melmeno.ui.InfoActionExtraData;

/**
 * Fields are public so BottomSheetInjector can assign them directly.
 */
public abstract class BaseBottomSheetFragment extends com.google.android.material.bottomsheet.b_2 implements xw.f_2 {
    public ew.u_2 picasso;

    public AnalyticsTracker analyticsHelper;

    public tz.c_2 eventBus;

    public h0_2.b_2 viewModelFactory;

    public ww.e_2<Fragment> childFragmentInjector;

    @Override
    public ww.b_2<Fragment> c2() {
        return getChildFragmentInjector();
    }

    @Override
    public void M8(Context context) {
        sy.l_2.g(context, "context");
        // Runs before super.M8(context), so anything it assigns is in place when the superclass
        // code runs.
        xw.a_2.b(this);
        super.M8(context);
    }

    protected final void showActionPopup(ActionPopupData data, InfoActionCallback infoActionDialogCallback) {
        sy.l_2.g(data, "data");
        sy.l_2.g(infoActionDialogCallback, "infoActionDialogCallback");
        Context context = i6();
        // Without a context the strings can't be resolved, so the popup is silently not shown.
        if (context == null)
            return;

        // Extra data holds an empty string plus the action type. Only DECLINE_INVITE and
        // ABANDON_ADDING_PET_DOCUMENT fill the message placeholder, with ey.p_2.J over the
        // arguments; all other types pass an empty string.
        showConfirmDialog(
                new InfoActionExtraData("", data.getType()),
                context.getString(data.getTitleTextId()),
                context.getString(data.getMessageTextId(),
                        data.getType() == PendingAction.DECLINE_INVITE || data.getType() == PendingAction.ABANDON_ADDING_PET_DOCUMENT
                                ? (String) ey.p_2.J(data.getArguments())
                                : ""),
                context.getString(data.getConfirmButtonTextId()),
                context.getString(data.getCancelButtonTextId()),
                infoActionDialogCallback);
    }

    protected final void showConfirmDialog(InfoActionExtraData extraData, String title, String desc,
                                           String actionButtonText, String cancelButtonText,
                                           InfoActionCallback infoActionDialogCallback) {
        sy.l_2.g(extraData, "extraData");
        sy.l_2.g(title, "title");
        sy.l_2.g(desc, "desc");
        sy.l_2.g(actionButtonText, "actionButtonText");
        sy.l_2.g(cancelButtonText, "cancelButtonText");
        sy.l_2.g(infoActionDialogCallback, "infoActionDialogCallback");
        if (!m8())
            return;

        // Looks up an existing dialog by the "confirmActionDialog" tag; a fragment of any other
        // type is ignored.
        Fragment currentFragmentDialog = w6().i0("confirmActionDialog");
        InfoActionDialog dialog;
        if (currentFragmentDialog instanceof InfoActionDialog) {
            dialog = (InfoActionDialog) currentFragmentDialog;
        } else {
            dialog = null;
        }
        // Any existing dialog gets Uc() before the new one is shown under the same tag.
        if (dialog != null) dialog.Uc();

        // Mask 64 leaves the seventh argument at its default value
        InfoActionDialog actionDialog =
                InfoActionDialog.Factory.create$default(InfoActionDialog.factory, extraData, title, desc, actionButtonText,
                        cancelButtonText, infoActionDialogCallback, null, 64, null);
        // Uses the same tag as the lookup, so the next call finds this dialog.
        actionDialog.vd(w6(), "confirmActionDialog");
    }

    /**
     * Each getter returns its field when set; when it is unset, it passes the field name to
     * sy.l_2.u and then returns null.
     */
    public final AnalyticsTracker getAnalyticsHelper() {
        AnalyticsTracker analyticsTracker = this.analyticsHelper;
        if (analyticsTracker != null) {
            return analyticsTracker;
        }
        sy.l_2.u("analyticsHelper");
        return null;
    }

    public final ww.e_2<Fragment> getChildFragmentInjector() {
        ww.e_2<Fragment> dispatchingFragmentInjector = this.childFragmentInjector;
        if (dispatchingFragmentInjector != null) {
            return dispatchingFragmentInjector;
        }
        sy.l_2.u("childFragmentInjector");
        return null;
    }

    public final tz.c_2 getEventBus() {
        tz.c_2 eventBus = this.eventBus;
        if (eventBus != null) {
            return eventBus;
        }
        sy.l_2.u("eventBus");
        return null;
    }

    public final ew.u_2 getPicasso() {
        ew.u_2 picasso = this.picasso;
        if (picasso != null) {
            return picasso;
        }
        sy.l_2.u("picasso");
        return null;
    }

    public final h0_2.b_2 getViewModelFactory() {
        h0_2.b_2 factory = this.viewModelFactory;
        if (factory != null) {
            return factory;
        }
        sy.l_2.u("viewModelFactory");
        return null;
    }
}
