/*
 * Base for screens that need a logged-in user: onCreate asks the AuthManager and either runs
 * onAuthenticatedCreate or sends the user to onboarding and finishes. The signedIn flag set on the
 * first path decides whether onDestroy runs onAuthenticatedDestroy, so the two hooks pair up.
 * Between onStart and onStop, two EventBus subscribers turn logout events into the onboarding
 * redirect and rate-app events into the rating dialog. The show helpers look up a fragment by tag
 * first and show it only if it is not already added.
 */
package app.auth;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.TaskStackBuilder;
import androidx.fragment.app.Fragment;

import app.actions2.Action;
import app.actions2.ActionSet;
import app.actions2.ActionSheetFragment;
import app.chat.LogoutEvent;
import app.core2.BaseBottomSheetFragment;
import app.rateapp.RateAppDialogFragment;
import app.walk.share.ShareWalkFragment;

import com.bralator.melmeno.onboarding.OnBoardingActivity;
import com.bralator.melmeno.social.events.RateAppEvent;
import com.bralator.melmeno.walk.dto.AltaFenDto;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends app.ui.base.BaseActivity {
    /**
     * Set from outside through AuthManagerInjector; it must be assigned before onCreate reaches
     * getAuthManager, or that call throws.
     */
    public AuthManager authManager;
    /**
     * True only after onAuthenticatedCreate returned; it stays false on the onboarding redirect.
     */
    private boolean signedIn;

    /**
     * Held as fields so onStop unregisters the same instances that onStart registered.
     */
    private final Object logoutSubscriber = new LogoutSubscriber();

    private final Object rateAppSubscriber = new RateAppSubscriber();

    /**
     * The id is used only when no dialog is tagged yet; an existing RateAppDialogFragment is
     * reused with the id it was created with, and the new id is dropped.
     */
    private final void showRateAppDialog(String id) {
        if (isFinishing()) {
            return;
        }
        Fragment existing = getSupportFragmentManager().findFragmentByTag("rateAppDialog");
        RateAppDialogFragment dialog = existing instanceof RateAppDialogFragment ? (RateAppDialogFragment) existing : null;
        if (dialog == null) {
            dialog = RateAppDialogFragment.Factory.newInstance(id);
        }
        if (!dialog.isAdded()) {
            dialog.show(getSupportFragmentManager(), "rateAppDialog");
        }
    }

    /**
     * Starts onboarding with its declared parent activities as the back stack, then finishes this
     * activity.
     */
    private final void redirectToOnboarding() {
        Intent intent = new Intent(this, OnBoardingActivity.class);
        TaskStackBuilder.create(this).addNextIntentWithParentStack(intent).startActivities();
        finish();
    }

    /**
     * If a sheet tagged "ActionBottomSheet" exists, it keeps its original action set and handler;
     * the arguments here build a sheet only when none exists.
     */
    protected final void showActionSheet(ActionSet actionSet, Function1<? super Action, Unit> onActionClicked) {
        Intrinsics.checkNotNullParameter(actionSet, "actionSet");
        Intrinsics.checkNotNullParameter(onActionClicked, "onActionClicked");
        Fragment existing = getSupportFragmentManager().findFragmentByTag("ActionBottomSheet");
        ActionSheetFragment sheet = existing instanceof ActionSheetFragment ? (ActionSheetFragment) existing : null;
        if (sheet == null) {
            sheet = new ActionSheetFragment(actionSet, new ActionClickHandler(onActionClicked));
        }
        if (!sheet.isAdded()) {
            sheet.show(getSupportFragmentManager(), "ActionBottomSheet");
        }
    }

    /**
     * The passed fragment is shown only when nothing is tagged fragmentTag; otherwise the existing
     * sheet is reused and the argument is discarded.
     */
    protected final void showFragment(BaseBottomSheetFragment fragment, String fragmentTag) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(fragmentTag, "fragmentTag");
        if (isFinishing()) {
            return;
        }
        Fragment existing = getSupportFragmentManager().findFragmentByTag(fragmentTag);
        BaseBottomSheetFragment sheet = existing instanceof BaseBottomSheetFragment ? (BaseBottomSheetFragment) existing : null;
        if (sheet == null) {
            sheet = fragment;
        }
        if (!sheet.isAdded()) {
            sheet.show(getSupportFragmentManager(), fragmentTag);
        }
    }

    /**
     * Final so the login check cannot be bypassed; subclasses do setup in onAuthenticatedCreate.
     * signedIn is set after the hook, so it stays false if the hook throws.
     */
    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getAuthManager().isLoggedIn()) {
            onAuthenticatedCreate(savedInstanceState);
            this.signedIn = true;
        } else {
            redirectToOnboarding();
        }
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();
        if (this.signedIn) {
            onAuthenticatedDestroy();
        }
    }

    protected void onAuthenticatedCreate(Bundle savedInstanceState) {
    }

    protected void onAuthenticatedDestroy() {
    }

    /**
     * Registered here and removed in onStop, so rate-app and logout events arrive only while the
     * activity is started.
     */
    @Override
    protected void onStart() {
        super.onStart();
        getEventBus().register(this.rateAppSubscriber);
        getEventBus().register(this.logoutSubscriber);
    }

    @Override
    protected void onStop() {
        super.onStop();
        getEventBus().unregister(this.logoutSubscriber);
        getEventBus().unregister(this.rateAppSubscriber);
    }

    /**
     * Returns early when a tagged share fragment is already added; an existing fragment that is
     * not added is shown again with the walk it was created with.
     */
    protected final void showWalkShareDialog(AltaFenDto walk) {
        Intrinsics.checkNotNullParameter(walk, "walk");
        Fragment existing = getSupportFragmentManager().findFragmentByTag("WalkShareTag");
        ShareWalkFragment shareFragment = existing instanceof ShareWalkFragment ? (ShareWalkFragment) existing : null;
        if (shareFragment != null ? shareFragment.isAdded() : false) {
            return;
        }
        if (shareFragment == null) {
            shareFragment = ShareWalkFragment.Companion.newInstance(walk);
        }
        shareFragment.show(getSupportFragmentManager(), "WalkShareTag");
    }

    /**
     * Throws UninitializedPropertyAccessException when the field was never injected; the trailing
     * return null is not reached.
     */
    public final AuthManager getAuthManager() {
        AuthManager manager = this.authManager;
        if (manager != null) {
            return manager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("authManager");
        return null;
    }

    /**
     * Static bridges let the inner subscriber classes reach this activity's private methods.
     */
    public static final void onRateAppEvent(BaseActivity baseActivity, String id) {
        baseActivity.showRateAppDialog(id);
    }

    public static final void onLogoutEvent(BaseActivity baseActivity) {
        baseActivity.redirectToOnboarding();
    }

    /** A named public class: EventBus calls subscribers by reflection, which an anonymous class does not allow. */
    public final class LogoutSubscriber {
        /**
         * MAIN delivers on the main thread, synchronously when posted from it, which the redirect
         * needs because it starts activities.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public final void onEvent(LogoutEvent event) {
            Intrinsics.checkNotNullParameter(event, "event");
            BaseActivity.onLogoutEvent(BaseActivity.this);
        }
    }

    /** A named public class: EventBus calls subscribers by reflection, which an anonymous class does not allow. */
    public final class RateAppSubscriber {
        /**
         * MAIN_ORDERED queues delivery on the main thread even when posted from it, so the poster
         * is not blocked; non-sticky means only events posted while registered arrive.
         */
        @Subscribe(sticky = false, threadMode = ThreadMode.MAIN_ORDERED)
        public final void onEvent(RateAppEvent event) {
            Intrinsics.checkNotNullParameter(event, "event");
            BaseActivity.onRateAppEvent(BaseActivity.this, event.getId());
        }
    }
}
