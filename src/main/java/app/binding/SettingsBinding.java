/*
 * Exposes a ConstraintLayout-rooted settings screen as 37 typed, final view references found by
 * ID. bind is the only way to build an instance: it tests the IDs one after another in
 * alphabetical order of their names, with one nested if per view, and calls the private
 * constructor only once all 37 are found. A null from any lookup falls through to a single throw
 * after the nesting, where the shared local id names the failed ID. Fields, constructor
 * parameters, assignments, lookups and the final call all follow the same alphabetical order, and
 * that order must be kept when a view is added or removed.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;
import com.bralator.melmeno.ui.Toolbar;

/**
 * Every field is final and set once, and after bind returns nothing re-reads the hierarchy, so a
 * binding keeps pointing at the views it was built with.
 */
public final class SettingsBinding implements ViewBinding {
    /**
     * The very view passed to bind, cast to ConstraintLayout and handed back by getRoot. It is not
     * among the 37 looked-up children, since the lookups never match the root.
     */
    private final ConstraintLayout rootLayout;
    /**
     * Every public field below is non-null in any binding that bind returns. currentPlanChevron
     * and mangeAlertsChevron are the only ImageView fields, and a view of another class under
     * either ID fails the cast in bind.
     */
    public final ImageView currentPlanChevron;
    public final TextView currentPlanNameTextView;
    public final TextView currentPlanTextView;
    /**
     * One of nine ConstraintLayout fields. The binding holds the container view itself, not the
     * children inside it, unless those children have fields of their own.
     */
    public final ConstraintLayout enabledPremiumOptionsContainer;
    /**
     * The field, the local in bind and the R.id entry share this exact spelling, and the lookup
     * depends on that match.
     */
    public final ImageView mangeAlertsChevron;
    public final ConstraintLayout proContainer;
    public final TextView sectionProTitle;
    /**
     * Typed as RecyclerView, so its list APIs are usable without a cast. bind only checks that a
     * RecyclerView exists under this ID and does not configure it.
     */
    public final RecyclerView settingRecyclerView;
    public final TextView settingsAboutPro;
    public final TextView settingsAccountRemoval;
    public final ConstraintLayout settingsBlockedUsers;
    public final TextView settingsCommunityGuidelines;
    public final TextView settingsContactSupport;
    public final ConstraintLayout settingsCurrentPlan;
    /**
     * Guideline is a ConstraintLayout helper but still a View with an ID, so both guidelines are
     * required children like any other, and a layout without them fails bind.
     */
    public final Guideline settingsGuidelineEnd;
    public final Guideline settingsGuidelineStart;
    public final TextView settingsHelp;
    public final TextView settingsLegalHeader;
    /**
     * Declared as FrameLayout, so the view under R.id.settingsLoadingView must be a FrameLayout or
     * a subclass. ConstraintLayout, for instance, is not one and would fail the cast.
     */
    public final FrameLayout settingsLoadingView;
    public final TextView settingsLogout;
    public final ConstraintLayout settingsManageCaretakingAlerts;
    public final ConstraintLayout settingsManageNotifications;
    public final ConstraintLayout settingsManagePermissions;
    public final TextView settingsManageSubscription;
    public final TextView settingsOptionsHeader;
    public final TextView settingsPrivacyPolicy;
    /**
     * This ID is distinct from proContainer and sectionProTitle, and each of the three needs its
     * own view. settingsProHeader is a container, while sectionProTitle is a TextView.
     */
    public final ConstraintLayout settingsProHeader;
    public final TextView settingsRateApp;
    public final TextView settingsRestorePurchase;
    public final TextView settingsShareHeader;
    public final TextView settingsShareMelmeno;
    public final TextView settingsShop;
    public final TextView settingsSupportHeader;
    public final ConstraintLayout settingsTagSelfCheck;
    public final TextView settingsTermsAndCondition;
    /**
     * The simple name resolves through the import, so this field carries that class's type and
     * callers use it without casting.
     */
    public final Toolbar settingsToolbar;
    /**
     * Last field, matching the last lookup and the last constructor argument. A view whose ID
     * sorts after settingsVersion goes here and at the end of each list.
     */
    public final TextView settingsVersion;

    /**
     * Private, with bind as the sole caller, and arguments are matched only by position.
     * Twenty-one parameters are TextViews and nine are ConstraintLayouts, so exchanging two of the
     * same type compiles yet binds each view to the other's field. The parameter list, the
     * assignments and the call in bind must keep the field order.
     */
    private SettingsBinding(ConstraintLayout rootLayout, ImageView currentPlanChevron,
            TextView currentPlanNameTextView, TextView currentPlanTextView,
            ConstraintLayout enabledPremiumOptionsContainer, ImageView mangeAlertsChevron,
            ConstraintLayout proContainer, TextView sectionProTitle,
            RecyclerView settingRecyclerView, TextView settingsAboutPro,
            TextView settingsAccountRemoval, ConstraintLayout settingsBlockedUsers,
            TextView settingsCommunityGuidelines, TextView settingsContactSupport,
            ConstraintLayout settingsCurrentPlan, Guideline settingsGuidelineEnd,
            Guideline settingsGuidelineStart, TextView settingsHelp, TextView settingsLegalHeader,
            FrameLayout settingsLoadingView, TextView settingsLogout,
            ConstraintLayout settingsManageCaretakingAlerts,
            ConstraintLayout settingsManageNotifications,
            ConstraintLayout settingsManagePermissions, TextView settingsManageSubscription,
            TextView settingsOptionsHeader, TextView settingsPrivacyPolicy,
            ConstraintLayout settingsProHeader, TextView settingsRateApp,
            TextView settingsRestorePurchase, TextView settingsShareHeader,
            TextView settingsShareMelmeno, TextView settingsShop, TextView settingsSupportHeader,
            ConstraintLayout settingsTagSelfCheck, TextView settingsTermsAndCondition,
            Toolbar settingsToolbar, TextView settingsVersion) {
        // Bare reference copies with no null checks, because bind has already verified every
        // argument; building the binding leaves the view hierarchy untouched.
        this.rootLayout = rootLayout;
        this.currentPlanChevron = currentPlanChevron;
        this.currentPlanNameTextView = currentPlanNameTextView;
        this.currentPlanTextView = currentPlanTextView;
        this.enabledPremiumOptionsContainer = enabledPremiumOptionsContainer;
        this.mangeAlertsChevron = mangeAlertsChevron;
        this.proContainer = proContainer;
        this.sectionProTitle = sectionProTitle;
        this.settingRecyclerView = settingRecyclerView;
        this.settingsAboutPro = settingsAboutPro;
        this.settingsAccountRemoval = settingsAccountRemoval;
        this.settingsBlockedUsers = settingsBlockedUsers;
        this.settingsCommunityGuidelines = settingsCommunityGuidelines;
        this.settingsContactSupport = settingsContactSupport;
        this.settingsCurrentPlan = settingsCurrentPlan;
        this.settingsGuidelineEnd = settingsGuidelineEnd;
        this.settingsGuidelineStart = settingsGuidelineStart;
        this.settingsHelp = settingsHelp;
        this.settingsLegalHeader = settingsLegalHeader;
        this.settingsLoadingView = settingsLoadingView;
        this.settingsLogout = settingsLogout;
        this.settingsManageCaretakingAlerts = settingsManageCaretakingAlerts;
        this.settingsManageNotifications = settingsManageNotifications;
        this.settingsManagePermissions = settingsManagePermissions;
        this.settingsManageSubscription = settingsManageSubscription;
        this.settingsOptionsHeader = settingsOptionsHeader;
        this.settingsPrivacyPolicy = settingsPrivacyPolicy;
        this.settingsProHeader = settingsProHeader;
        this.settingsRateApp = settingsRateApp;
        this.settingsRestorePurchase = settingsRestorePurchase;
        this.settingsShareHeader = settingsShareHeader;
        this.settingsShareMelmeno = settingsShareMelmeno;
        this.settingsShop = settingsShop;
        this.settingsSupportHeader = settingsSupportHeader;
        this.settingsTagSelfCheck = settingsTagSelfCheck;
        this.settingsTermsAndCondition = settingsTermsAndCondition;
        this.settingsToolbar = settingsToolbar;
        this.settingsVersion = settingsVersion;
    }

    /**
     * A covariant override: ViewBinding.getRoot returns View, and narrowing it here to
     * ConstraintLayout spares callers a cast; it returns exactly the object given to bind.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * rootView must be a ViewGroup whose descendants carry all 37 IDs. findChildViewById walks
     * each direct child's subtree, never matches rootView itself, and returns null outright for a
     * root that is not a ViewGroup. Such a root fails at the first lookup, and the message names
     * R.id.currentPlanChevron. Nothing is cached between calls, so binding the same root twice
     * yields two bindings holding the same views.
     */
    public static SettingsBinding bind(View rootView) {
        // Every lookup is preceded by its own assignment to id, which is what lets the throw after
        // the nesting name the failed ID. Dropping one assignment would make a failure at that
        // lookup report the previous ID.
        int id = R.id.currentPlanChevron;
        // The view type comes from the variable through the generic return, so a view of another
        // class under this ID throws ClassCastException on assignment instead of returning null.
        ImageView currentPlanChevron = ViewBindings.findChildViewById(rootView, id);
        if (currentPlanChevron != null) {
            id = R.id.currentPlanNameTextView;
            TextView currentPlanNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (currentPlanNameTextView != null) {
                id = R.id.currentPlanTextView;
                // Checks stop at the first null, so when several IDs are missing only the
                // alphabetically earliest is named. If currentPlanTextView and proContainer are
                // both absent, this third lookup fails and proContainer is never looked at.
                TextView currentPlanTextView = ViewBindings.findChildViewById(rootView, id);
                if (currentPlanTextView != null) {
                    id = R.id.enabledPremiumOptionsContainer;
                    // A view is matched by its ID at any depth below the root, so it need not be a
                    // direct child; the same holds for every lookup in this method.
                    ConstraintLayout enabledPremiumOptionsContainer = ViewBindings.findChildViewById(rootView, id);
                    if (enabledPremiumOptionsContainer != null) {
                        id = R.id.mangeAlertsChevron;
                        ImageView mangeAlertsChevron = ViewBindings.findChildViewById(rootView, id);
                        if (mangeAlertsChevron != null) {
                            id = R.id.proContainer;
                            // Sixth of 37 lookups; a ConstraintLayout or subclass under this ID
                            // passes, and anything else fails the cast.
                            ConstraintLayout proContainer = ViewBindings.findChildViewById(rootView, id);
                            if (proContainer != null) {
                                id = R.id.sectionProTitle;
                                TextView sectionProTitle = ViewBindings.findChildViewById(rootView, id);
                                if (sectionProTitle != null) {
                                    // Eighth lookup. Its ID has no s after setting, so it sorts
                                    // before every settings-prefixed ID and is checked ahead of
                                    // settingsAboutPro.
                                    id = R.id.settingRecyclerView;
                                    RecyclerView settingRecyclerView = ViewBindings.findChildViewById(rootView, id);
                                    if (settingRecyclerView != null) {
                                        id = R.id.settingsAboutPro;
                                        // Ninth lookup and the first of the settings-prefixed IDs,
                                        // which fill the rest of the sequence through
                                        // settingsVersion.
                                        TextView settingsAboutPro = ViewBindings.findChildViewById(rootView, id);
                                        if (settingsAboutPro != null) {
                                            id = R.id.settingsAccountRemoval;
                                            TextView settingsAccountRemoval = ViewBindings.findChildViewById(rootView, id);
                                            if (settingsAccountRemoval != null) {
                                                id = R.id.settingsBlockedUsers;
                                                // Eleventh lookup and the first settings-prefixed
                                                // ConstraintLayout; settingsBlockedUsers is bound as
                                                // a container, not as text.
                                                ConstraintLayout settingsBlockedUsers = ViewBindings.findChildViewById(rootView, id);
                                                if (settingsBlockedUsers != null) {
                                                    id = R.id.settingsCommunityGuidelines;
                                                    TextView settingsCommunityGuidelines = ViewBindings.findChildViewById(rootView, id);
                                                    if (settingsCommunityGuidelines != null) {
                                                        id = R.id.settingsContactSupport;
                                                        TextView settingsContactSupport = ViewBindings.findChildViewById(rootView, id);
                                                        if (settingsContactSupport != null) {
                                                            id = R.id.settingsCurrentPlan;
                                                            // Fourteenth lookup. This ConstraintLayout has its
                                                            // own ID, separate from currentPlanChevron,
                                                            // currentPlanNameTextView and currentPlanTextView
                                                            // checked at the start, so all four must exist.
                                                            ConstraintLayout settingsCurrentPlan = ViewBindings.findChildViewById(rootView, id);
                                                            if (settingsCurrentPlan != null) {
                                                                id = R.id.settingsGuidelineEnd;
                                                                // settingsGuidelineEnd is checked before
                                                                // settingsGuidelineStart because the order follows
                                                                // the ID names, not the guidelines' places in the
                                                                // layout. If both are missing, the message names
                                                                // settingsGuidelineEnd.
                                                                Guideline settingsGuidelineEnd = ViewBindings.findChildViewById(rootView, id);
                                                                if (settingsGuidelineEnd != null) {
                                                                    id = R.id.settingsGuidelineStart;
                                                                    Guideline settingsGuidelineStart = ViewBindings.findChildViewById(rootView, id);
                                                                    if (settingsGuidelineStart != null) {
                                                                        id = R.id.settingsHelp;
                                                                        TextView settingsHelp = ViewBindings.findChildViewById(rootView, id);
                                                                        if (settingsHelp != null) {
                                                                            id = R.id.settingsLegalHeader;
                                                                            TextView settingsLegalHeader = ViewBindings.findChildViewById(rootView, id);
                                                                            if (settingsLegalHeader != null) {
                                                                                id = R.id.settingsLoadingView;
                                                                                // Nineteenth lookup; reaching it means the eighteen
                                                                                // before it, currentPlanChevron through
                                                                                // settingsLegalHeader, all returned views.
                                                                                FrameLayout settingsLoadingView = ViewBindings.findChildViewById(rootView, id);
                                                                                // The lookup goes by ID only, so a view that is
                                                                                // currently hidden still satisfies bind, and later
                                                                                // visibility changes leave the stored reference as
                                                                                // it is.
                                                                                if (settingsLoadingView != null) {
                                                                                    id = R.id.settingsLogout;
                                                                                    // settingsLogout is checked after
                                                                                    // settingsLoadingView because, where the two names
                                                                                    // first differ, a comes before g.
                                                                                    TextView settingsLogout = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (settingsLogout != null) {
                                                                                        id = R.id.settingsManageCaretakingAlerts;
                                                                                        // The three settingsManage ConstraintLayouts
                                                                                        // (CaretakingAlerts, Notifications, Permissions)
                                                                                        // come before the TextView
                                                                                        // settingsManageSubscription purely by name order;
                                                                                        // view types play no part in the sequence.
                                                                                        ConstraintLayout settingsManageCaretakingAlerts = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (settingsManageCaretakingAlerts != null) {
                                                                                            id = R.id.settingsManageNotifications;
                                                                                            ConstraintLayout settingsManageNotifications = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (settingsManageNotifications != null) {
                                                                                                id = R.id.settingsManagePermissions;
                                                                                                // Twenty-third lookup. If the layout declares this
                                                                                                // ID more than once, the first match in child order
                                                                                                // under rootView is the one bound.
                                                                                                ConstraintLayout settingsManagePermissions = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (settingsManagePermissions != null) {
                                                                                                    id = R.id.settingsManageSubscription;
                                                                                                    // Twenty-fourth lookup, a TextView; a layout that
                                                                                                    // declared this entry as a ConstraintLayout, like
                                                                                                    // its three neighbours, would fail the cast here.
                                                                                                    TextView settingsManageSubscription = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (settingsManageSubscription != null) {
                                                                                                        id = R.id.settingsOptionsHeader;
                                                                                                        TextView settingsOptionsHeader = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (settingsOptionsHeader != null) {
                                                                                                            id = R.id.settingsPrivacyPolicy;
                                                                                                            TextView settingsPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (settingsPrivacyPolicy != null) {
                                                                                                                id = R.id.settingsProHeader;
                                                                                                                // Twenty-seventh lookup; settingsPrivacyPolicy
                                                                                                                // precedes it because Pri sorts before Pro.
                                                                                                                ConstraintLayout settingsProHeader = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (settingsProHeader != null) {
                                                                                                                    id = R.id.settingsRateApp;
                                                                                                                    TextView settingsRateApp = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (settingsRateApp != null) {
                                                                                                                        id = R.id.settingsRestorePurchase;
                                                                                                                        // Twenty-ninth lookup; reaching it means
                                                                                                                        // twenty-eight views are already held in locals, and
                                                                                                                        // none of them is kept if any later lookup fails.
                                                                                                                        TextView settingsRestorePurchase = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (settingsRestorePurchase != null) {
                                                                                                                            id = R.id.settingsShareHeader;
                                                                                                                            TextView settingsShareHeader = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (settingsShareHeader != null) {
                                                                                                                                id = R.id.settingsShareMelmeno;
                                                                                                                                // Thirty-first lookup, between settingsShareHeader
                                                                                                                                // and settingsShop; each of the three needs its own
                                                                                                                                // view under its own ID.
                                                                                                                                TextView settingsShareMelmeno = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (settingsShareMelmeno != null) {
                                                                                                                                    id = R.id.settingsShop;
                                                                                                                                    TextView settingsShop = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (settingsShop != null) {
                                                                                                                                        id = R.id.settingsSupportHeader;
                                                                                                                                        TextView settingsSupportHeader = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (settingsSupportHeader != null) {
                                                                                                                                            id = R.id.settingsTagSelfCheck;
                                                                                                                                            // Thirty-fourth lookup and the last ConstraintLayout
                                                                                                                                            // in the sequence; only settingsTermsAndCondition,
                                                                                                                                            // settingsToolbar and settingsVersion remain after
                                                                                                                                            // it.
                                                                                                                                            ConstraintLayout settingsTagSelfCheck = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (settingsTagSelfCheck != null) {
                                                                                                                                                id = R.id.settingsTermsAndCondition;
                                                                                                                                                // Thirty-fifth lookup. Te sorts between Ta and To,
                                                                                                                                                // so a missing settingsTermsAndCondition is reported
                                                                                                                                                // even when settingsToolbar is also absent.
                                                                                                                                                TextView settingsTermsAndCondition = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (settingsTermsAndCondition != null) {
                                                                                                                                                    id = R.id.settingsToolbar;
                                                                                                                                                    // This Toolbar is the app's own class from
                                                                                                                                                    // com.bralator.melmeno.ui, not the platform or
                                                                                                                                                    // androidx one. The layout must declare that class
                                                                                                                                                    // under this ID, or the cast fails.
                                                                                                                                                    Toolbar settingsToolbar = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (settingsToolbar != null) {
                                                                                                                                                        id = R.id.settingsVersion;
                                                                                                                                                        // Thirty-seventh and final lookup. Its success is
                                                                                                                                                        // the only path to the return, so falling out of the
                                                                                                                                                        // nesting always means one lookup returned null.
                                                                                                                                                        TextView settingsVersion = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (settingsVersion != null) {
                                                                                                                                                            // The ConstraintLayout cast on the root is deferred
                                                                                                                                                            // until every child is found. A wrong root class
                                                                                                                                                            // with all 37 children present throws
                                                                                                                                                            // ClassCastException here, while any missing child
                                                                                                                                                            // is reported before the root type is checked.
                                                                                                                                                            return new SettingsBinding((ConstraintLayout) rootView, currentPlanChevron,
                                                                                                                                                                    currentPlanNameTextView, currentPlanTextView,
                                                                                                                                                                    enabledPremiumOptionsContainer, mangeAlertsChevron, proContainer,
                                                                                                                                                                    sectionProTitle, settingRecyclerView, settingsAboutPro,
                                                                                                                                                                    settingsAccountRemoval, settingsBlockedUsers,
                                                                                                                                                                    settingsCommunityGuidelines, settingsContactSupport,
                                                                                                                                                                    settingsCurrentPlan, settingsGuidelineEnd,
                                                                                                                                                                    settingsGuidelineStart, settingsHelp, settingsLegalHeader,
                                                                                                                                                                    settingsLoadingView, settingsLogout,
                                                                                                                                                                    settingsManageCaretakingAlerts,
                                                                                                                                                                    settingsManageNotifications, settingsManagePermissions,
                                                                                                                                                                    settingsManageSubscription, settingsOptionsHeader,
                                                                                                                                                                    settingsPrivacyPolicy, settingsProHeader, settingsRateApp,
                                                                                                                                                                    settingsRestorePurchase, settingsShareHeader, settingsShareMelmeno,
                                                                                                                                                                    settingsShop, settingsSupportHeader, settingsTagSelfCheck,
                                                                                                                                                                    settingsTermsAndCondition, settingsToolbar, settingsVersion);
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id is the first ID whose lookup returned null. For example, if currentPlanChevron is
        // found but currentPlanNameTextView is not, id still holds
        // R.id.currentPlanNameTextView and the message names that entry. getResourceName
        // gives the full package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        // No value is returned on this path, so a binding with null fields never reaches a caller;
        // code that must survive a mismatched layout has to catch this NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
