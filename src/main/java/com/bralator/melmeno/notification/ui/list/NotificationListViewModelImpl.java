/*
 * Holds the state of the paged notification list and turns view callbacks into backend calls, list
 * edits and navigation. Two mutable lists back everything: the raw DTOs and the rows built from
 * them by buildItems, which sorts newest first and puts unread rows under a New header ahead of
 * read rows under a Recent header. Pages of 30 are fetched with a token, first from onViewReady
 * and then from setTabIndex when scrolling nears the end; reload clears both lists and starts
 * again. Row actions mostly change state up front, run a use case in the view model scope on the
 * Default dispatcher, then rebuild or revert in a result handler. Every UI stream is a lazily
 * created holder that the view reaches through a second lazy returning the same instance.
 */
package com.bralator.melmeno.notification.ui.list;

import android.view.View;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.MutableLiveData;

import app.core.ApiResult;
import app.core.EventLiveData;
import app.dialog.BadgeDialogCallback;
import app.invite2.DeclineInvite;
import app.invite2.GetInviteDetails;
import app.notification.DismissNotificationUseCase;
import app.notification.IgnoreNotificationUseCase;
import app.notification.NotificationStreamParams;
import app.notification.NotificationStreamUseCase;
import app.notification.NotificationTypeStreamUseCase;
import app.notification.model.NotificationFlags;
import app.notification.model.NotificationItem;
import app.notification.model.SortOrder;
import app.notification2.HomeTab;
import app.notification2.NotificationListViewModel;
import app.notification2.Refreshable;
import app.premium.PremiumEntrySource;
import app.usecase.BackendUseCase;
import app.usecase.UseCase;
import navigation.NavigationEvent;
import navigation.SubjectType;
import notifications2.NotificationClickListener;
import notifications2.SectionClickListener;

import com.bralator.common.models.SmallPet;
import com.bralator.common.models.SmallUser;
import com.bralator.common.viewmodel.BaseViewModel;
import com.bralator.melmeno.notification.data.model.remote.NotificationDto;
import com.bralator.melmeno.notification.data.model.shared.BadgeDetailsDto;
import com.bralator.melmeno.notification.data.model.shared.InviteDetailsDto;
import com.bralator.melmeno.notification.data.model.shared.NotificationActionDto;
import com.bralator.melmeno.notification.data.model.shared.PostDetailsDto;
import com.bralator.melmeno.notification.data.model.shared.TutorialDetailsDto;
import com.bralator.melmeno.notification.data.model.shared.UnlostPetFoundDetailsDto;
import com.bralator.melmeno.notification.data.model.shared.ZendeskDetailsDto;
import com.bralator.melmeno.notification.dto.NotificationStreamDto;
import com.bralator.melmeno.notification.dto.NotificationTokenDto;
import com.bralator.melmeno.pet.dto.UpfReportDto;
import com.bralator.melmeno.shop.model.OfferDetailsDto;
import com.bralator.melmeno.social.ui.fragment.FragmentCommand;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;
import com.bralator.melmeno.ui.home.RefreshBeaconsEvent;

import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Stores ui state and handles ui logic for notification list page
 * @property eventBus event bus
 * @property getNotificationsUseCase used to fetch notifications
 * @property dismissNotificationUseCase used to dismiss notification read logic
 * @property markAllNotificationsAsReadUseCase used to mark all notifications as read
 * @property ignoreNotificationUseCase used to ignore selected notification
 */
public final class NotificationListViewModelImpl extends BaseViewModel implements NotificationListViewModel, SectionClickListener, NotificationClickListener, Refreshable, BadgeDialogCallback {

    /**
     * Used only to post a sticky RefreshBeaconsEvent after an invite is accepted; postSticky keeps
     * the last event of that type for subscribers that register later.
     */
    private final org.greenrobot.eventbus.EventBus eventBus;
    /**
     * Fetches one page per request with the token and tab from buildNotificationsRequest; its
     * result goes to LoadResultHandler.
     */
    private final NotificationStreamUseCase getNotificationsUseCase;
    /**
     * Run by dismissNotification with a notification id; only its failure is acted on, by
     * DismissResultHandler.
     */
    private final DismissNotificationUseCase dismissNotificationUseCase;
    /**
     * Run by markTabAsRead with the selected tab; its result goes to MarkAllResultHandler.
     */
    private final NotificationTypeStreamUseCase markAllAsReadUseCase;
    /**
     * Run by ignoreNotification with a notification id; RemoveAfterUpdateCallback edits the lists
     * once it answers.
     */
    private final IgnoreNotificationUseCase ignoreNotificationUseCase;
    /**
     * Run by acceptInvite with an invite id; a success carries invite details that are passed on
     * to the invite destination.
     */
    private final GetInviteDetails acceptInvitationUseCase;
    /**
     * Run by declineInvite with an invite id; a success shows a snackbar and removes the row.
     */
    private final DeclineInvite declineInvitationUseCase;

    /**
     * Each holder has its own Kotlin lazy, so nothing is created until its getter first runs;
     * LazyKt.lazy is synchronized by default, so concurrent first reads still create a single
     * instance.
     */
    private final Lazy notifications$delegate;
    private final Lazy listItems$delegate;
    private final Lazy selectedTab$delegate;
    private final Lazy nextToken$delegate;
    private final Lazy canLoadMore$delegate;
    private final Lazy iconResId$delegate;
    private final Lazy emptyTitleEvent$delegate;
    private final Lazy loadingFlag$delegate;
    private final Lazy errorEvent$delegate;
    private final Lazy emptyStateVisibility$delegate;
    private final Lazy listEvent$delegate;
    private final Lazy resetCommand$delegate;
    /**
     * titleEvent, iconResIdEvent, emptyStateEvent, loadingFlagEvent, listItemsEvent, resetEvent,
     * itemUpdatedLiveEvent, itemRemovedIndexLive, errorCommand and loadingVisibilityEvent are
     * aliases: each lazy's supplier calls the matching private getter, so the view and the view
     * model share one holder per stream.
     */
    private final Lazy resetEvent$delegate;
    private final Lazy itemRemovedIndex$delegate;
    private final Lazy itemUpdatedEvent$delegate;
    private final Lazy listItemsEvent$delegate;
    private final Lazy errorCommand$delegate;
    private final Lazy titleEvent$delegate;
    private final Lazy emptyStateEvent$delegate;
    private final Lazy loadingFlagEvent$delegate;
    private final Lazy iconResIdEvent$delegate;
    private final Lazy itemRemovedIndexLive$delegate;
    private final Lazy loadingVisibility$delegate;
    private final Lazy loadingVisibilityEvent$delegate;
    private final Lazy itemUpdatedLiveEvent$delegate;

    /**
     * Construct a new instance
     * @param eventBus used to communicate with activity
     * @param getNotificationsUseCase used to fetch notifications
     * @param dismissNotificationUseCase used to set as dismissed
     * @param markAllNotificationsAsReadUseCase used to mark all as read
     * @param ignoreNotificationUseCase used to mark as ignored
     */
    public NotificationListViewModelImpl(org.greenrobot.eventbus.EventBus eventBus, NotificationStreamUseCase getNotificationsUseCase, DismissNotificationUseCase dismissNotificationUseCase, NotificationTypeStreamUseCase markAllNotificationsAsReadUseCase,
                                         IgnoreNotificationUseCase ignoreNotificationUseCase, GetInviteDetails acceptInvitationUseCase, DeclineInvite declineInvitationUseCase) {
        super();

        // Kotlin null checks: each throws at once for a null argument and names the parameter,
        // instead of failing later inside a callback.
        Intrinsics.checkNotNullParameter(eventBus, "eventBus");
        Intrinsics.checkNotNullParameter(getNotificationsUseCase, "getNotificationsUseCase");
        Intrinsics.checkNotNullParameter(dismissNotificationUseCase, "dismissNotificationUseCase");
        Intrinsics.checkNotNullParameter(markAllNotificationsAsReadUseCase, "markAllNotificationsAsReadUseCase");
        Intrinsics.checkNotNullParameter(ignoreNotificationUseCase, "ignoreNotificationUseCase");
        Intrinsics.checkNotNullParameter(acceptInvitationUseCase, "acceptInvitationUseCase");
        Intrinsics.checkNotNullParameter(declineInvitationUseCase, "declineInvitationUseCase");

        this.eventBus = eventBus;
        this.getNotificationsUseCase = getNotificationsUseCase;
        this.dismissNotificationUseCase = dismissNotificationUseCase;
        this.markAllAsReadUseCase = markAllNotificationsAsReadUseCase;
        this.ignoreNotificationUseCase = ignoreNotificationUseCase;
        this.acceptInvitationUseCase = acceptInvitationUseCase;
        this.declineInvitationUseCase = declineInvitationUseCase;

        // Only initializers are stored here; no holder exists until first read, so the order of
        // these lines does not matter even where an alias lazy depends on a private one.
        this.nextToken$delegate = kotlin.LazyKt.lazy(NotificationListViewModelImpl$NextTokenProvider.INSTANCE);
        this.notifications$delegate = kotlin.LazyKt.lazy(NotificationListViewModelImpl$NotificationsProvider.INSTANCE);
        this.listItems$delegate = kotlin.LazyKt.lazy(NotificationListViewModelImpl$ListItemsProvider.INSTANCE);
        this.selectedTab$delegate = kotlin.LazyKt.lazy(NotificationListViewModelImpl$SelectedTabProvider.INSTANCE);
        this.canLoadMore$delegate = kotlin.LazyKt.lazy(NotificationListViewModelImpl$CanLoadMoreProvider.INSTANCE);
        this.emptyTitleEvent$delegate = kotlin.LazyKt.lazy(NotificationListViewModelImpl$EmptyTitleProvider.INSTANCE);
        // Inner-class suppliers keep a reference to this view model, because they reach the
        // private holder through its getter.
        this.titleEvent$delegate = kotlin.LazyKt.lazy(new TitleEventSupplier());
        this.iconResId$delegate = kotlin.LazyKt.lazy(NotificationListViewModelImpl$IconResIdProvider.INSTANCE);
        this.iconResIdEvent$delegate = kotlin.LazyKt.lazy(new IconResIdSupplier());
        this.emptyStateVisibility$delegate = kotlin.LazyKt.lazy(NotificationListViewModelImpl$EmptyStateProvider.INSTANCE);
        this.emptyStateEvent$delegate = kotlin.LazyKt.lazy(new EmptyStateSupplier());
        this.loadingFlag$delegate = kotlin.LazyKt.lazy(NotificationListViewModelImpl$LoadingFlagProvider.INSTANCE);
        this.loadingFlagEvent$delegate = kotlin.LazyKt.lazy(new LoadingFlagSupplier());
        this.listEvent$delegate = kotlin.LazyKt.lazy(NotificationListViewModelImpl$ListItemsEventProvider.INSTANCE);
        this.listItemsEvent$delegate = kotlin.LazyKt.lazy(new ListEventSupplier());
        this.resetCommand$delegate = kotlin.LazyKt.lazy(NotificationListViewModelImpl$ResetCommandProvider.INSTANCE);
        this.resetEvent$delegate = kotlin.LazyKt.lazy(new ResetCommandSupplier());
        this.itemUpdatedEvent$delegate = kotlin.LazyKt.lazy(NotificationListViewModelImpl$ItemUpdateProvider.INSTANCE);
        this.itemUpdatedLiveEvent$delegate = kotlin.LazyKt.lazy(new ItemUpdateSupplier());
        this.itemRemovedIndex$delegate = kotlin.LazyKt.lazy(NotificationListViewModelImpl$ItemRemovedIndexProvider.INSTANCE);
        this.itemRemovedIndexLive$delegate = kotlin.LazyKt.lazy(new ItemRemovedIndexSupplier());
        this.errorEvent$delegate = kotlin.LazyKt.lazy(NotificationListViewModelImpl$ErrorEventProvider.INSTANCE);
        this.errorCommand$delegate = kotlin.LazyKt.lazy(new ErrorCommandSupplier());
        this.loadingVisibility$delegate = kotlin.LazyKt.lazy(NotificationListViewModelImpl$LoadingVisibilityProvider.INSTANCE);
        this.loadingVisibilityEvent$delegate = kotlin.LazyKt.lazy(new LoadingVisibilitySupplier());
    }

    @Override
    public LiveData<ViewCommand.SetText> getErrorTexts() {
        // Same instance that onViewReady posts the loading error text to.
        return (LiveData) this.errorCommand$delegate.getValue();
    }

    @Override
    public LiveData<ViewCommand.SetVisibility> getErrorHeaderVisibility() {
        // Backed by the holder that reload sets GONE and a failed first-page load sets VISIBLE.
        return (LiveData) this.loadingVisibilityEvent$delegate.getValue();
    }

    @Override
    public LiveData<ViewCommand.UpdateItem> getEvents() {
        // Single-row updates posted by updateNotificationState, carrying the row position among
        // all rows, headers included.
        return (LiveData) this.itemUpdatedLiveEvent$delegate.getValue();
    }

    @Override
    public LiveData<ViewCommand.SetVisibility> getEmptyViewVisibility() {
        // Posted VISIBLE when there are no rows, and GONE on reload.
        return (LiveData) this.emptyStateEvent$delegate.getValue();
    }

    @Override
    public LiveData<Integer> getEmptyViewIcon() {
        return (LiveData) this.iconResIdEvent$delegate.getValue();
    }

    @Override
    public void retry() {
        // Retry is a full reload: token, lists and load-more flag are reset before the first page
        // is requested again.
        reload();
    }

    @Override
    public LiveData<Integer> getRemovedIndex() {
        // Positions posted by ignoreNotification and removeNotification before the row leaves the
        // list.
        return (LiveData) this.itemRemovedIndexLive$delegate.getValue();
    }

    @Override
    public LiveData<List<NotificationItem>> getItems() {
        // Receives the whole row list object, so later in-place edits to that list also change
        // what the view holds.
        return (LiveData) this.listItemsEvent$delegate.getValue();
    }

    @Override
    public LiveData<ViewCommand.SetText> getEmptyViewTitle() {
        return (LiveData) this.titleEvent$delegate.getValue();
    }

    @Override
    public LiveData<Boolean> isLoading() {
        return (LiveData) this.loadingFlagEvent$delegate.getValue();
    }

    @Override
    public LiveData<ViewCommand.ShowProgress> getResetCommands() {
        return (LiveData) this.resetEvent$delegate.getValue();
    }

    /**
     * The private getters each force their lazy; the casts restore the generic types that the raw
     * Lazy fields drop.
     */
    private final MutableLiveData<HomeTab> getSelectedTab() {
        return (MutableLiveData) this.selectedTab$delegate.getValue();
    }

    private final MutableLiveData<String> getNextToken() {
        return (MutableLiveData) this.nextToken$delegate.getValue();
    }

    private final MutableLiveData<List<NotificationDto>> getNotifications() {
        return (MutableLiveData) this.notifications$delegate.getValue();
    }

    private final MutableLiveData<List<NotificationItem>> getListItems() {
        return (MutableLiveData) this.listItems$delegate.getValue();
    }

    private final EventLiveData<Integer> getIconResId() {
        return (EventLiveData) this.iconResId$delegate.getValue();
    }

    private final EventLiveData<ViewCommand.SetText> getEmptyTitleEvent() {
        return (EventLiveData) this.emptyTitleEvent$delegate.getValue();
    }

    private final EventLiveData<ViewCommand.SetText> getErrorEvent() {
        return (EventLiveData) this.errorEvent$delegate.getValue();
    }

    private final MutableLiveData<Boolean> getCanLoadMore() {
        return (MutableLiveData) this.canLoadMore$delegate.getValue();
    }

    private final EventLiveData<ViewCommand.SetVisibility> getEmptyStateVisibility() {
        return (EventLiveData) this.emptyStateVisibility$delegate.getValue();
    }

    private final EventLiveData<Boolean> getLoadingFlag() {
        return (EventLiveData) this.loadingFlag$delegate.getValue();
    }

    private final EventLiveData<ViewCommand.ShowProgress> getResetCommand() {
        return (EventLiveData) this.resetCommand$delegate.getValue();
    }

    private final EventLiveData<List<NotificationItem>> getListEvent() {
        return (EventLiveData) this.listEvent$delegate.getValue();
    }

    private final EventLiveData<Integer> getItemRemovedIndex() {
        return (EventLiveData) this.itemRemovedIndex$delegate.getValue();
    }

    private final EventLiveData<ViewCommand.UpdateItem> getItemUpdatedEvent() {
        return (EventLiveData) this.itemUpdatedEvent$delegate.getValue();
    }

    private final EventLiveData<ViewCommand.SetVisibility> getLoadingVisibility() {
        return (EventLiveData) this.loadingVisibility$delegate.getValue();
    }

    @Override
    public void refresh() {
        // Refreshable.refresh only navigates to the support destination here; it requests nothing,
        // unlike reload.
        navigate(FragmentCommand.SupportDestination.INSTANCE);
    }

    /**
     * Drawable resource id shown for the selected tab
     */
    private final int computeIconResId() {
        // PET and a null tab, before selectTab runs, both fall through to the last id.
        HomeTab tab = (HomeTab) getSelectedTab().getValue();
        if (tab == HomeTab.SOCIAL) {
            return 2131231226;
        }
        if (tab == HomeTab.INFO) {
            return 2131231224;
        }
        return 2131231225;
    }

    /**
     * Load notifications if list is not already loaded
     */
    @Override
    public void onViewReady() {
        super.onViewReady();
        // These three are posted on every call, so a recreated view receives the error text, empty
        // title and icon again even when no load follows.
        getErrorEvent().postValue(new ViewCommand.SetText(com.bralator.melmeno.R.string.NOTIFICATIONS_LOADING_ERROR, null));
        getEmptyTitleEvent().postValue(buildEmptyTitleCommand());
        getIconResId().postValue(computeIconResId());

        // A null value means no non-empty page has been stored yet; a list, even an empty one left
        // by reload or by removing every row, means rows are already known and are replayed
        // instead of fetched.
        List<NotificationItem> items = (List) getListItems().getValue();
        if (items != null) {
            if (items.isEmpty()) {
                // An empty but existing list shows the empty placeholder rather than posting an
                // empty list.
                getEmptyStateVisibility().postValue(new ViewCommand.SetVisibility(View.VISIBLE));
            } else {
                getListEvent().postValue(items);
            }
        }
        // Only the null case fetches; for example, when the first load returned no notifications
        // the rows stay null, so the next onViewReady asks again.
        if (items == null) {
            loadNotifications();
        }
    }

    /**
     * Fetch notifications using the use case
     */
    private final void loadNotifications() {
        // With no selected tab no request is made and the loading state does not change.
        HomeTab tab = (HomeTab) getSelectedTab().getValue();
        if (tab != null) {
            // A null token means a first page: only that request shows the loading indicator,
            // while later pages load without it.
            if (getNextToken().getValue() == null) {
                showLoading();
            }

            NotificationStreamParams params = buildNotificationsRequest(tab);

            // Runs in the view model scope on the Default dispatcher, so the request is cancelled
            // when that scope is cleared with the view model.
            getNotificationsUseCase.execute(params, ViewModelKt.getViewModelScope(this), kotlinx.coroutines.Dispatchers.getDefault(), new LoadResultHandler());
        }
    }

    /**
     * Update ui for result from load notifications use case
     */
    final class LoadResultHandler extends Lambda implements kotlin.jvm.functions.Function1 {
        LoadResultHandler() {
            // Arity 1: invoke takes the single ApiResult.
            super(1);
        }

        public final void onResult(ApiResult<NotificationStreamDto> result) {
            Intrinsics.checkNotNullParameter(result, "result");

            // The token is read before onNotificationsLoaded stores the new one, so this still
            // reflects the request's own page: null means the first page, the only one that showed
            // the indicator.
            if (NotificationListViewModelImpl.this.getNextToken().getValue() == null) {
                NotificationListViewModelImpl.this.hideLoading();
            }

            if (result instanceof ApiResult.Success) {
                NotificationListViewModelImpl.this.onNotificationsLoaded((NotificationStreamDto) ((ApiResult.Success) result).getData());
            } else if (result instanceof ApiResult.Failure) {
                // Only a failed first page shows the error header; a failed later page reports the
                // error without it.
                if (NotificationListViewModelImpl.this.getNextToken().getValue() == null) {
                    NotificationListViewModelImpl.this.getLoadingVisibility().postValue(new ViewCommand.SetVisibility(View.VISIBLE));
                }
                NotificationListViewModelImpl.this.showNetworkError((ApiResult.Failure) result);
            }
        }

        @Override
        public Object invoke(Object o) {
            // Kotlin calls invoke with an erased argument; it is cast, forwarded, and Unit is
            // returned as Function1 requires.
            onResult((ApiResult) o);
            return Unit.INSTANCE;
        }
    }

    /**
     * Secondary action: declines an invite or ignores an introduction
     */
    @Override
    public void onPetLinkClick(String notificationId) {
        Intrinsics.checkNotNullParameter(notificationId, "notificationId");

        // Searches from the end, so with duplicate ids the last matching DTO wins; a missing id or
        // an unloaded list leaves notification null and the call does nothing.
        List<NotificationDto> notificationList = (List) getNotifications().getValue();
        NotificationDto notification = null;
        if (notificationList != null) {
            ListIterator<NotificationDto> iterator = notificationList.listIterator(notificationList.size());
            while (true) {
                if (!iterator.hasPrevious()) {
                    break;
                }
                Object previous = iterator.previous();
                if (Intrinsics.areEqual(((NotificationDto) previous).getId(), notificationId)) {
                    notification = (NotificationDto) previous;
                    break;
                }
            }
        }

        if (notification != null) {
            // Switching on an enum needs a non-null type; a null type makes the switch throw
            // NullPointerException.
            switch (notification.getType()) {
                case INFO_INTRODUCTION:
                    // For an introduction the secondary action ignores it, while the primary
                    // action in onDeleteClick opens its tutorial.
                    ignoreNotification(notificationId);
                    return;
                case PET_PARENT_INVITED:
                case GUARDIAN_INVITED: {
                    NotificationActionDto action = notification.getOnPressAction();
                    // Nothing happens unless the press action, its invite and the invite id are
                    // all present.
                    if (action != null) {
                        InviteDetailsDto invite = action.getInvite();
                        if (invite != null) {
                            String inviteId = invite.getInviteId();
                            if (inviteId != null) {
                                // Flags are (id, read, accept loading, decline loading): the read
                                // flag is kept and only the decline button shows as selected while
                                // the request runs; DeclineResultHandler clears both on failure.
                                updateNotificationState(new NotificationFlags(notificationId, notification.getDismissed(), false, true));
                                declineInvite(notification, inviteId);
                            }
                        }
                    }
                    return;
                }
                default:
                    return;
            }
        }
    }

    /**
     * Opens the post linked to the notification
     */
    @Override
    public void onDismiss(String notificationId) {
        Intrinsics.checkNotNullParameter(notificationId, "notificationId");

        // Same backward lookup by id as onPetLinkClick.
        List<NotificationDto> notificationList = (List) getNotifications().getValue();
        NotificationDto notification = null;
        if (notificationList != null) {
            ListIterator<NotificationDto> iterator = notificationList.listIterator(notificationList.size());
            while (true) {
                if (!iterator.hasPrevious()) {
                    break;
                }
                Object previous = iterator.previous();
                if (Intrinsics.areEqual(((NotificationDto) previous).getId(), notificationId)) {
                    notification = (NotificationDto) previous;
                    break;
                }
            }
        }

        if (notification != null) {
            // Only a post action navigates; any other action, or none, leaves the call without
            // effect.
            NotificationActionDto action = notification.getOnPressAction();
            if (action != null) {
                PostDetailsDto post = action.getPost();
                if (post != null) {
                    navigate(new FragmentCommand.PostDestination(post.getPostId(), post.getCommentId()));
                    return;
                }
            }
        }
    }

    /**
     * Primary action of a notification
     */
    @Override
    public void onDeleteClick(String notificationId) {
        Intrinsics.checkNotNullParameter(notificationId, "notificationId");

        // Same backward lookup by id as onPetLinkClick; unknown ids do nothing.
        List<NotificationDto> notificationList = (List) getNotifications().getValue();
        NotificationDto notification = null;
        if (notificationList != null) {
            ListIterator<NotificationDto> iterator = notificationList.listIterator(notificationList.size());
            while (true) {
                if (!iterator.hasPrevious()) {
                    break;
                }
                Object previous = iterator.previous();
                if (Intrinsics.areEqual(((NotificationDto) previous).getId(), notificationId)) {
                    notification = (NotificationDto) previous;
                    break;
                }
            }
        }

        if (notification != null) {
            // Switching on an enum needs a non-null type, or the switch throws
            // NullPointerException.
            switch (notification.getType()) {
                case PET_PARENT_INVITED:
                case GUARDIAN_INVITED: {
                    NotificationActionDto action = notification.getOnPressAction();
                    if (action != null) {
                        InviteDetailsDto invite = action.getInvite();
                        if (invite != null) {
                            String inviteId = invite.getInviteId();
                            if (inviteId != null) {
                                // Marks only the accept button as selected, keeping the read flag,
                                // before the backend call; AcceptResultHandler removes the row on
                                // success or clears both flags on failure.
                                updateNotificationState(new NotificationFlags(notificationId, notification.getDismissed(), true, false));
                                acceptInvite(notification, inviteId);
                            }
                        }
                    }
                    return;
                }
                case PREMIUM_OFFER:
                    navigate(new FragmentCommand.PremiumOfferDestination(PremiumEntrySource.NOTIFICATION_LIST));
                    return;
                case INFO_INTRODUCTION: {
                    NotificationActionDto action = notification.getOnPressAction();
                    if (action != null) {
                        TutorialDetailsDto tutorial = action.getTutorial();
                        if (tutorial != null) {
                            // For an introduction the primary action opens its tutorial; without
                            // tutorial details nothing happens.
                            navigate(new FragmentCommand.TutorialDestination(tutorial.getType()));
                            return;
                        }
                    }
                    return;
                }
                case PREMIUM_TAG_CONTACT:
                case PREMIUM_CONFIGURATION:
                case PREMIUM_BATTERY: {
                    NotificationActionDto action = notification.getOnPressAction();
                    // A battery support center action takes precedence; otherwise a help article
                    // id is looked for in the same action.
                    if (action != null && action.getType() == NavigationEvent.BATTERY_SUPPORT_CENTER) {
                        navigate(FragmentCommand.GarsaRenDestination.INSTANCE);
                        return;
                    }

                    NotificationActionDto action2 = notification.getOnPressAction();
                    if (action2 != null) {
                        ZendeskDetailsDto details = action2.getZendesk();
                        if (details != null) {
                            // Long.parseLong needs a decimal article id and throws
                            // NumberFormatException otherwise; handleNotificationPress parses the
                            // same way.
                            navigate(new FragmentCommand.BeaconTimeoutAction(Long.parseLong(details.getArticleId())));
                            return;
                        }
                    }
                    return;
                }
                case EXPORT_FAILURE:
                    navigate(FragmentCommand.BackTarget.INSTANCE);
                    return;
                case PET_SAFETY_NUMBERS: {
                    NotificationActionDto action = notification.getOnPressAction();
                    if (action != null) {
                        SmallPet pet = action.getPet();
                        if (pet != null) {
                            // Opens the pet safety number flow for the action's pet; nothing
                            // happens without a pet.
                            navigate(new FragmentCommand.ShowPetNordaTroFlow(null, pet, null));
                            return;
                        }
                    }
                    return;
                }
                default:
                    return;
            }
        }
    }

    /**
     * Update view for result of load notifications use case
     */
    private final void onNotificationsLoaded(NotificationStreamDto response) {
        // An empty page with nothing stored shows the empty state and returns before the token and
        // load-more flag are touched, so both keep their earlier values; after reload the stored
        // list is empty, so this also applies.
        if (response.getNotifications().isEmpty()) {
            Collection<NotificationDto> collection = getNotifications().getValue();
            if (collection == null || collection.isEmpty()) {
                getEmptyStateVisibility().postValue(new ViewCommand.SetVisibility(View.VISIBLE));
                return;
            }
        }

        // An empty page with rows already stored does not return above: it appends nothing,
        // reposts the list and stores the new token.
        List<NotificationDto> items = response.getNotifications();

        // Rows are built before the append, so buildItems still sees the earlier pages when
        // deciding whether this page needs a New header.
        List<NotificationItem> value = buildItems(items);
        if (getNotifications().getValue() == null) {
            // First non-empty page: a mutable copy is stored so later pages, removals and reload
            // can edit it in place.
            getNotifications().setValue(kotlin.collections.CollectionsKt.toMutableList((Collection) items));
            getListItems().setValue(value);
        } else {
            // Later pages, and every page after reload, are appended to both existing lists, so
            // the rows of each page follow those of earlier pages, each page sorted and split on
            // its own.
            List<NotificationDto> currentItems = (List) getNotifications().getValue();
            if (currentItems != null) {
                currentItems.addAll((Collection) items);
            }

            List<NotificationItem> listItems = (List) getListItems().getValue();
            if (listItems != null) {
                listItems.addAll((Collection) value);
            }
        }

        List<NotificationDto> notifications = (List) getNotifications().getValue();
        if (notifications != null) {
            kotlin.collections.CollectionsKt.reversed((Iterable) notifications);
        }

        List<NotificationItem> listItems2 = (List) getListItems().getValue();
        if (listItems2 != null) {
            kotlin.collections.CollectionsKt.reversed((Iterable) listItems2);
        }

        // The whole row list is posted, not just the new page.
        getListEvent().postValue(getListItems().getValue());
        // A null next token ends paging: canLoadMore becomes FALSE, so setTabIndex stops
        // requesting; a non-null token sets it TRUE again after setTabIndex cleared it.
        getNextToken().setValue(response.getNextToken());
        getCanLoadMore().setValue(response.getNextToken() != null);
    }

    /**
     * Remove current selected notification from ui and remove from data layer
     * @param notificationId id of notification
     */
    private final void ignoreNotification(String notificationId) {
        // Both positions are found before anything changes, and they differ once headers exist:
        // with rows [New, A, B] and DTOs [A, B], B is row 2 but DTO 1.
        List<NotificationItem> listItems = (List) getListItems().getValue();
        Integer index = null;
        if (listItems != null) {
            NotificationItem matchedItem = null;
            ListIterator<NotificationItem> iterator = listItems.listIterator(listItems.size());
            while (true) {
                if (!iterator.hasPrevious()) {
                    break;
                }
                NotificationItem candidate = iterator.previous();
                // Header rows are not Notification2, so they map to a null id and never match the
                // non-null argument.
                NotificationItem.Notification2 entry = candidate instanceof NotificationItem.Notification2 ? (NotificationItem.Notification2) candidate : null;
                if (Intrinsics.areEqual(entry != null ? entry.getId() : null, notificationId)) {
                    matchedItem = candidate;
                    break;
                }
            }
            // With no match, matchedItem stays null and indexOf gives -1.
            index = kotlin.collections.CollectionsKt.indexOf(listItems, matchedItem);
        }

        List<NotificationDto> notifications = (List) getNotifications().getValue();
        Integer index2 = null;
        if (notifications != null) {
            NotificationDto matchedNotification = null;
            ListIterator<NotificationDto> iterator = notifications.listIterator(notifications.size());
            while (true) {
                if (!iterator.hasPrevious()) {
                    break;
                }
                NotificationDto candidate = iterator.previous();
                if (Intrinsics.areEqual(candidate.getId(), notificationId)) {
                    matchedNotification = candidate;
                    break;
                }
            }
            index2 = kotlin.collections.CollectionsKt.indexOf(notifications, matchedNotification);
        }

        if (index != null) {
            // The removal position is posted at once, before the backend answers; the lists
            // themselves are only edited in RemoveAfterUpdateCallback.
            getItemRemovedIndex().postValue(index.intValue());
        }

        // The handler gets the positions captured now, so the lists must keep their order until it
        // runs or other entries would be removed at those positions.
        ignoreNotificationUseCase.execute(notificationId, ViewModelKt.getViewModelScope(this), kotlinx.coroutines.Dispatchers.getDefault(), new RemoveAfterUpdateCallback(index, index2, this));
    }

    /**
     * Move notification to ignored state in data layer and remove from list ui on success or update ui on error
     * @param itemIndex the item index
     * @param notificationIndex the notification index
     * @property viewModel reference to the view model
     */
    final class RemoveAfterUpdateCallback extends Lambda implements kotlin.jvm.functions.Function1 {
        /**
         * Positions captured by ignoreNotification; either is null only when its list had not been
         * loaded.
         */
        private final Integer itemIndex;
        private final Integer notificationIndex;

        private final NotificationListViewModelImpl viewModel;

        public final void onRemoveResult(Object o) {
            // Any value that is not a Result.Failure counts as success and removes the row and the
            // DTO at their stored positions.
            if (!(o instanceof kotlin.Result.Failure)) {
                if (itemIndex != null) {
                    int intValue = itemIndex.intValue();
                    List<NotificationItem> listItems = (List) this.viewModel.getListItems().getValue();
                    if (listItems != null) {
                        listItems.remove(intValue);
                    }
                }
                if (notificationIndex != null) {
                    int intValue2 = notificationIndex.intValue();
                    List<NotificationDto> notifications = (List) this.viewModel.getNotifications().getValue();
                    if (notifications != null) {
                        notifications.remove(intValue2);
                    }
                }
            }

            NotificationListViewModelImpl notificationListViewModelImpl = this.viewModel;
            // On failure the rows are rebuilt from the DTOs, which still include the notification,
            // and the error is shown.
            Throwable th = o instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) o).exception : null;
            if (th != null) {
                List<NotificationItem> listItems2 = (List) notificationListViewModelImpl.getListItems().getValue();
                if (listItems2 != null) {
                    listItems2.clear();
                }
                MutableLiveData<List<NotificationItem>> listItems3 = notificationListViewModelImpl.getListItems();
                List<NotificationDto> notifications2 = (List) notificationListViewModelImpl.getNotifications().getValue();
                if (notifications2 == null) {
                    notifications2 = kotlin.collections.CollectionsKt.emptyList();
                }
                listItems3.setValue(notificationListViewModelImpl.buildItems(notifications2));
                notificationListViewModelImpl.showThrowableError(th);
            }
        }

        RemoveAfterUpdateCallback(Integer itemIndex, Integer notificationIndex, NotificationListViewModelImpl viewModel) {
            // Arity 1: invoke takes the single result value.
            super(1);
            this.itemIndex = itemIndex;
            this.notificationIndex = notificationIndex;
            this.viewModel = viewModel;
        }

        @Override
        public Object invoke(Object o) {
            onRemoveResult(com.bralator.melmeno.notification.ui.ResultBoxes.unbox(o));
            return Unit.INSTANCE;
        }
    }

    /**
     * Marks the notification as read if needed and runs its press action
     */
    @Override
    public void onAcceptClick(String notificationId) {
        Intrinsics.checkNotNullParameter(notificationId, "notificationId");

        List<NotificationDto> notificationList = (List) getNotifications().getValue();
        NotificationDto notification = null;
        if (notificationList != null) {
            ListIterator<NotificationDto> iterator = notificationList.listIterator(notificationList.size());
            while (true) {
                if (!iterator.hasPrevious()) {
                    break;
                }
                Object previous = iterator.previous();
                if (Intrinsics.areEqual(((NotificationDto) previous).getId(), notificationId)) {
                    notification = (NotificationDto) previous;
                    break;
                }
            }
        }

        // Only an unread notification is marked read; the press action runs either way, and for an
        // unknown id it finds nothing and does nothing.
        if (notification != null && !notification.getDismissed()) {
            dismissNotification(notificationId);
        }

        handleNotificationPress(notificationId);
    }

    /**
     * Removes the notification that belongs to the given invite from the ui
     * @param inviteId id of invite
     */
    @Override
    public void setTitle(String inviteId) {
        Intrinsics.checkNotNullParameter(inviteId, "inviteId");

        // Matches on the invite id inside each DTO's press action, searching from the end; DTOs
        // without an invite give null and never equal the non-null argument.
        List<NotificationDto> notificationList = (List) getNotifications().getValue();
        NotificationDto notification = null;
        if (notificationList != null) {
            ListIterator<NotificationDto> iterator = notificationList.listIterator(notificationList.size());
            while (true) {
                if (!iterator.hasPrevious()) {
                    break;
                }
                Object previous = iterator.previous();
                NotificationDto dto = (NotificationDto) previous;

                NotificationActionDto action = dto.getOnPressAction();
                String inviteUuid = null;
                if (action != null) {
                    InviteDetailsDto invite = action.getInvite();
                    if (invite != null) {
                        inviteUuid = invite.getInviteId();
                    }
                }

                if (Intrinsics.areEqual(inviteUuid, inviteId)) {
                    notification = (NotificationDto) previous;
                    break;
                }
            }
        }

        if (notification != null) {
            String id = notification.getId();
            // A matching DTO with a null id is left in place.
            if (id != null) {
                removeNotification(id);
            }
        }
    }

    /**
     * Removes one notification by id from both lists, posts its row position, then rebuilds and
     * posts all rows and shows the empty state when none remain; called after an invite decision
     * succeeds and by setTitle.
     */
    private final void removeNotification(String notificationId) {
        NotificationDto notification = null;
        List<NotificationDto> notificationList = (List) getNotifications().getValue();
        if (notificationList != null) {
            ListIterator<NotificationDto> iterator = notificationList.listIterator(notificationList.size());
            while (true) {
                if (!iterator.hasPrevious()) {
                    notification = null;
                    break;
                }
                Object previous = iterator.previous();
                if (Intrinsics.areEqual(((NotificationDto) previous).getId(), notificationId)) {
                    notification = (NotificationDto) previous;
                    break;
                }
            }
        }
        // Null when the list was never loaded and -1 when the id was not found; both skip the DTO
        // removal below.
        Integer notificationIndex = notificationList != null ? kotlin.collections.CollectionsKt.indexOf(notificationList, notification) : null;

        NotificationItem item = null;
        List<NotificationItem> listItems = (List) getListItems().getValue();
        if (listItems != null) {
            ListIterator<NotificationItem> iterator = listItems.listIterator(listItems.size());
            while (true) {
                if (!iterator.hasPrevious()) {
                    break;
                }
                Object previous = iterator.previous();

                NotificationItem candidate = (NotificationItem) previous;
                // Header rows have no id and are skipped by the match below.
                NotificationItem.Notification2 entry = candidate instanceof NotificationItem.Notification2 ? (NotificationItem.Notification2) candidate : null;

                if (Intrinsics.areEqual(entry != null ? entry.getId() : null, notificationId)) {
                    item = (NotificationItem) previous;
                    break;
                }
            }
        }
        Integer index = listItems != null ? kotlin.collections.CollectionsKt.indexOf(listItems, item) : null;

        if (notificationIndex != null && notificationIndex.intValue() != -1) {
            List<NotificationDto> notificationList2 = (List) getNotifications().getValue();
            if (notificationList2 != null) {
                notificationList2.remove(notificationIndex.intValue());
            }
        }
        // The position is posted before the row is removed, the same order as in
        // ignoreNotification.
        if (index != null && index.intValue() != -1) {
            getItemRemovedIndex().postValue(index.intValue());

            List<NotificationItem> listItems2 = (List) getListItems().getValue();
            if (listItems2 != null) {
                listItems2.remove(index.intValue());
            }
        }

        // The rows are then rebuilt from the remaining DTOs and replace the edited list, so
        // section headers are recomputed; for example, removing the only read DTO leaves no Recent
        // section.
        MutableLiveData<List<NotificationItem>> listItems3 = getListItems();
        List<NotificationDto> notifications = (List) getNotifications().getValue();
        if (notifications == null) {
            notifications = kotlin.collections.CollectionsKt.emptyList();
        }
        listItems3.setValue(buildItems(notifications));
        getListEvent().postValue(getListItems().getValue());

        Collection<NotificationItem> listItems4 = (Collection) getListItems().getValue();
        // An empty or null row list shows the empty placeholder; nothing here hides it again.
        if (listItems4 == null || listItems4.isEmpty()) {
            getEmptyStateVisibility().postValue(new ViewCommand.SetVisibility(View.VISIBLE));
        }
    }

    /**
     * Update invite on backend and ui from onPress action
     * @param invite dto to confirm
     * @param inviteId id of invite
     */
    private final void acceptInvite(final NotificationDto invite, String inviteId) {
        // Local class that keeps the invite DTO, so its id and read flag are at hand when the
        // answer arrives.
        final class AcceptResultHandler extends Lambda implements kotlin.jvm.functions.Function1 {
            AcceptResultHandler() {
                super(1);
            }

            public final void onResult(ApiResult<com.bralator.melmeno.invites.dto.InviteDetailsDto> result) {
                Intrinsics.checkNotNullParameter(result, "result");

                if (result instanceof ApiResult.Success) {
                    // Success removes the row, posts a sticky RefreshBeaconsEvent on the bus, then
                    // opens the invite screen with the returned details.
                    removeNotification(invite.getId());
                    eventBus.postSticky(new RefreshBeaconsEvent());
                    navigate(new FragmentCommand.InviteDestination(null, (com.bralator.melmeno.invites.dto.InviteDetailsDto) ((ApiResult.Success) result).getData()));
                } else if (result instanceof ApiResult.Failure) {
                    showNetworkError((ApiResult.Failure) result);
                    // Failure shows the error and clears both button flags while keeping the DTO's
                    // current read flag.
                    updateNotificationState(new NotificationFlags(invite.getId(), invite.getDismissed(), false, false));
                }
            }

            @Override
            public Object invoke(Object o) {
                onResult((ApiResult) o);
                return Unit.INSTANCE;
            }
        }
        // Runs in the view model scope on the Default dispatcher, like every use case call here.
        acceptInvitationUseCase.execute(inviteId, ViewModelKt.getViewModelScope(this), kotlinx.coroutines.Dispatchers.getDefault(), new AcceptResultHandler());
    }

    /**
     * Update invite on backend and ui from onSecondary action
     * @param invite dto to reject
     * @param inviteId id of invite
     */
    private final void declineInvite(final NotificationDto invite, String inviteId) {
        // Local class that keeps the invite DTO, so its id and read flag are at hand when the
        // answer arrives.
        final class DeclineResultHandler extends Lambda implements kotlin.jvm.functions.Function1 {
            DeclineResultHandler() {
                super(1);
            }

            public final void onResult(ApiResult<com.bralator.melmeno.invites.dto.InviteDetailsDto> result) {
                Intrinsics.checkNotNullParameter(result, "result");

                if (result instanceof ApiResult.Success) {
                    // Success shows a snackbar with the rejected-invitation message, white text
                    // and a grey background shape before removing the row.
                    getResourceSnackbarEvents().post(new ViewCommand.ShowNavItemCommand(com.bralator.melmeno.R.string.INVITATION_DETAILS_REJECTED_INVITATION_GENERIC_SNACKBAR, com.bralator.melmeno.R.color.white, null, null, null, null, Integer.valueOf(com.bralator.melmeno.R.drawable.grey_snack_bar_shape)));
                    removeNotification(invite.getId());
                } else if (result instanceof ApiResult.Failure) {
                    showNetworkError((ApiResult.Failure) result);
                    // Failure shows the error and clears both button flags, undoing the decline
                    // selection set by onPetLinkClick.
                    updateNotificationState(new NotificationFlags(invite.getId(), invite.getDismissed(), false, false));
                }
            }

            @Override
            public Object invoke(Object o) {
                onResult((ApiResult) o);
                return Unit.INSTANCE;
            }
        }
        declineInvitationUseCase.execute(inviteId, ViewModelKt.getViewModelScope(this), kotlinx.coroutines.Dispatchers.getDefault(), new DeclineResultHandler());
    }

    /**
     * Opens the profile shown in the avatar of the notification
     */
    @Override
    public void onNotificationClick(String notificationId, SubjectType avatarType) {
        Intrinsics.checkNotNullParameter(notificationId, "notificationId");
        Intrinsics.checkNotNullParameter(avatarType, "avatarType");

        // Same backward lookup by id as onPetLinkClick; unknown ids do nothing.
        List<NotificationDto> notificationList = (List) getNotifications().getValue();
        NotificationDto notification = null;
        if (notificationList != null) {
            ListIterator<NotificationDto> iterator = notificationList.listIterator(notificationList.size());
            while (true) {
                if (!iterator.hasPrevious()) {
                    break;
                }
                Object previous = iterator.previous();
                if (Intrinsics.areEqual(((NotificationDto) previous).getId(), notificationId)) {
                    notification = (NotificationDto) previous;
                    break;
                }
            }
        }

        if (notification != null) {
            // Only the avatar id is null-checked; a null id does nothing.
            String id = notification.getAvatar().getId();
            if (id != null) {
                // A user profile opens with an empty name, and subject types other than USER and
                // PET are ignored.
                switch (avatarType) {
                    case USER:
                        navigate(new FragmentCommand.UserProfileDestination(id, ""));
                        return;
                    case PET:
                        navigate(new FragmentCommand.PetProfileDestination(id));
                        return;
                    default:
                        return;
                }
            }
        }
    }

    /**
     * Marks all notifications of the selected tab as read
     */
    @Override
    public void onSectionClick() {
        HomeTab tab = (HomeTab) getSelectedTab().getValue();
        // With no selected tab nothing is marked.
        if (tab != null) {
            markTabAsRead(tab);
        }
    }

    /**
     * Update data layer and ui for all notifications on a tab to read
     * @param tab tab to mark as read
     */
    private final void markTabAsRead(HomeTab tab) {
        List<NotificationItem> listItems = (List) getListItems().getValue();
        if (listItems != null) {
            // Rows are marked read and the list is posted at once, so the view changes before the
            // backend answers; the DTOs change only on success.
            for (NotificationItem item : listItems) {
                if (item instanceof NotificationItem.Notification2) {
                    ((NotificationItem.Notification2) item).setDismissed(true);
                }
            }
        }

        List<NotificationItem> listItems2 = (List) getListItems().getValue();
        if (listItems2 != null) {
            getListEvent().postValue(listItems2);
        }

        MarkAllResultHandler markAllResultHandler = new MarkAllResultHandler();

        // The use case receives the tab, while the rows marked above are all loaded rows.
        markAllAsReadUseCase.execute(tab, ViewModelKt.getViewModelScope(this), kotlinx.coroutines.Dispatchers.getDefault(), markAllResultHandler);
    }

    /**
     * Update data layer and rebuild the list on success, rebuild the list and show the error on failure
     */
    final class MarkAllResultHandler extends Lambda implements kotlin.jvm.functions.Function1 {
        public final void onResult(Object r) {
            // Success marks every stored DTO read, clears the rows and rebuilds them; with every
            // DTO read the rebuild has only a Recent section, for example [Recent, A, B].
            if (!(r instanceof kotlin.Result.Failure)) {
                List<NotificationDto> notifications = (List) NotificationListViewModelImpl.this.getNotifications().getValue();
                if (notifications != null) {
                    for (NotificationDto notification : notifications) {
                        notification.setDismissed(true);
                    }
                    List<NotificationItem> listItems = (List) NotificationListViewModelImpl.this.getListItems().getValue();
                    if (listItems != null) {
                        listItems.clear();
                    }
                    NotificationListViewModelImpl.this.getListItems().setValue(NotificationListViewModelImpl.this.buildItems(notifications));
                    List<NotificationItem> listItems2 = (List) NotificationListViewModelImpl.this.getListItems().getValue();
                    if (listItems2 != null) {
                        NotificationListViewModelImpl.this.getListEvent().postValue(listItems2);
                    }
                }
            }

            NotificationListViewModelImpl notificationListViewModelImpl = NotificationListViewModelImpl.this;
            Throwable th = r instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) r).exception : null;
            // Failure leaves the DTO read flags untouched, rebuilds the rows from them and shows
            // the error.
            if (th != null) {
                MutableLiveData<List<NotificationItem>> listItems4 = notificationListViewModelImpl.getListItems();
                List<NotificationDto> notifications2 = (List) notificationListViewModelImpl.getNotifications().getValue();
                if (notifications2 == null) {
                    notifications2 = kotlin.collections.CollectionsKt.emptyList();
                }
                listItems4.setValue(notificationListViewModelImpl.buildItems(notifications2));
                notificationListViewModelImpl.showThrowableError(th);
            }
        }

        MarkAllResultHandler() {
            // Arity 1: invoke takes the single result value.
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            onResult(com.bralator.melmeno.notification.ui.ResultBoxes.unbox(o));
            return Unit.INSTANCE;
        }
    }

    @Override
    public void openSettings() {
        navigate(FragmentCommand.ManageNotificationsAction.INSTANCE);
    }

    @Override
    public void onSeeBadges() {
        navigate(FragmentCommand.SettingsDestination.INSTANCE);
    }

    /**
     * Event from notifications header to change page
     * @param type the new tab
     */
    @Override
    public void selectTab(HomeTab type) {
        Intrinsics.checkNotNullParameter(type, "type");
        // Only stores the tab; it loads nothing, so a tab set after onViewReady takes effect on
        // the next load or reload.
        getSelectedTab().setValue(type);
    }

    /**
     * Setup request params for load notifications use case
     * @param tab the selected tab
     * @return params to retrieve the next page of notifications
     */
    private final NotificationStreamParams buildNotificationsRequest(HomeTab tab) {
        // Page size is 30; a null token asks for the first page and a stored token for the page
        // after it.
        return new NotificationStreamParams(new NotificationTokenDto(30, (String) getNextToken().getValue()), tab);
    }

    /**
     * Runs the navigation matching the DTO's press action type, found by the same backward id
     * lookup; a missing DTO, a missing action or an unhandled type does nothing.
     */
    private final void handleNotificationPress(String notificationId) {
        NotificationDto notification;
        List<NotificationDto> notificationList = (List) getNotifications().getValue();
        if (notificationList != null) {
            ListIterator<NotificationDto> iterator = notificationList.listIterator(notificationList.size());
            while (true) {
                if (!iterator.hasPrevious()) {
                    notification = null;
                    break;
                }
                Object previous = iterator.previous();
                if (Intrinsics.areEqual(((NotificationDto) previous).getId(), notificationId)) {
                    notification = (NotificationDto) previous;
                    break;
                }
            }
        } else {
            notification = null;
        }

        NavigationEvent type;
        if (notification != null) {
            NotificationActionDto onPressAction = notification.getOnPressAction();
            if (onPressAction != null) {
                type = onPressAction.getType();
            } else {
                type = null;
            }
        } else {
            type = null;
        }

        // type is set only when both the DTO and its press action were found, which the calls
        // below rely on.
        if (type != null) {
            switch (type) {
                case OPEN_POST:
                case OPEN_POST_COMMENT: {
                    PostDetailsDto post = notification.getOnPressAction().getPost();
                    if (post != null) {
                        // A post action without post details does nothing.
                        navigate(new FragmentCommand.PostDestination(post.getPostId(), post.getCommentId()));
                    }
                    return;
                }
                case OPEN_USER_PROFILE: {
                    SmallUser user = notification.getOnPressAction().getUser();
                    if (user != null) {
                        // A null user id or name is passed on as an empty string.
                        navigate(new FragmentCommand.UserProfileDestination(user.getId() != null ? user.getId() : "", user.getName() != null ? user.getName() : ""));
                        return;
                    }
                    return;
                }
                case OPEN_PET_PROFILE: {
                    SmallPet pet = notification.getOnPressAction().getPet();
                    if (pet != null) {
                        navigate(new FragmentCommand.PetProfileDestination(pet.getId()));
                    }
                    return;
                }
                case SHOW_TUTORIAL: {
                    TutorialDetailsDto tutorial = notification.getOnPressAction().getTutorial();
                    if (tutorial != null) {
                        navigate(new FragmentCommand.TutorialDestination(tutorial.getType()));
                    }
                    return;
                }
                case SHOW_BADGE_POPUP: {
                    BadgeDetailsDto badge = notification.getOnPressAction().getBadge();
                    if (badge != null) {
                        navigate(new FragmentCommand.BadgeDestination(badge));
                    }
                    return;
                }
                case SHOW_ZENDESK_ARTICLE: {
                    ZendeskDetailsDto details = notification.getOnPressAction().getZendesk();
                    if (details != null) {
                        // Long.parseLong needs a decimal article id and throws
                        // NumberFormatException otherwise.
                        navigate(new FragmentCommand.BeaconTimeoutAction(Long.parseLong(details.getArticleId())));
                    }
                    return;
                }
                case OPEN_UNLOST_PET_LOCATION: {
                    UnlostPetFoundDetailsDto found = notification.getOnPressAction().getPetFound();
                    if (found != null) {
                        navigate(new FragmentCommand.UnlostPetFoundDestination(found));
                    }
                    return;
                }
                case OPEN_HOME:
                    navigate(FragmentCommand.HomeDestination.INSTANCE);
                    return;
                case BATTERY_SUPPORT_CENTER:
                    navigate(FragmentCommand.GarsaRenDestination.INSTANCE);
                    return;
                case PREMIUM_OFFER:
                    navigate(new FragmentCommand.PremiumOfferDestination(PremiumEntrySource.NOTIFICATION_LIST));
                    return;
                case OPEN_UNLOST_PET_FOUND_REPORT: {
                    UpfReportDto upfReport = notification.getOnPressAction().getUpfReport();
                    if (upfReport != null) {
                        String reportId = upfReport.getReportId();
                        // Needs both the report and its id; otherwise nothing happens.
                        if (reportId != null) {
                            navigate(new FragmentCommand.UpfReportDestination(reportId));
                            return;
                        }
                        return;
                    }
                    return;
                }
                case BUY_NAMEPLATE:
                case BUY_BATTERY:
                case BUY_TAG: {
                    OfferDetailsDto offer = notification.getOnPressAction().getOfferDetails();
                    if (offer != null) {
                        navigate(new FragmentCommand.OfferDetailsDestination(offer));
                        return;
                    }
                    return;
                }
                case OPEN_INVITE: {
                    InviteDetailsDto invite = notification.getOnPressAction().getInvite();
                    if (invite != null) {
                        // Opens the invite screen by id alone, with no details; the accept path
                        // instead passes the details returned by the backend.
                        navigate(new FragmentCommand.InviteDestination(invite.getInviteId(), null));
                        return;
                    }
                    return;
                }
                case ENTER_PET_SAFETY_NUMBERS: {
                    SmallPet pet = notification.getOnPressAction().getPet();
                    if (pet != null) {
                        navigate(new FragmentCommand.ShowPetNordaTroFlow(null, pet, null));
                        return;
                    }
                    return;
                }
                default:
                    return;
            }
        }
    }

    /**
     * Event from list when not at the end to let us know we might want to load more
     */
    @Override
    public void setTabIndex(int index) {
        // Does nothing until rows exist; when the check passes, canLoadMore is set FALSE before
        // the request so further calls at the same position do not start a second one, and
        // onNotificationsLoaded sets it again from the token.
        List<NotificationItem> listItems = (List) getListItems().getValue();
        if (listItems != null) {
            boolean shouldLoad = shouldLoadMore(index, listItems);

            if (shouldLoad) {
                getCanLoadMore().setValue(Boolean.FALSE);
                loadNotifications();
            }
        }
    }

    /**
     * Check if we need to load more
     * @param tabIndex the index of the list
     * @param listItems items that are in list
     * @return true if we need to load more
     */
    private final boolean shouldLoadMore(int tabIndex, List<? extends NotificationItem> listItems) {
        // Triggers only at exactly ten rows before the end, headers counted: with 30 rows position
        // 20 loads and 21 does not; lists shorter than ten rows give a negative target and never
        // load.
        boolean atThreshold = tabIndex == listItems.size() - 10;
        Boolean canLoadMore = (Boolean) getCanLoadMore().getValue();
        // A null flag counts as TRUE.
        return atThreshold & (canLoadMore == null ? Boolean.TRUE : canLoadMore);
    }

    /**
     * Reset the values and load from the first page
     */
    @Override
    public void reload() {
        // A null token makes the next request a first page, so the loading flag shows and a
        // failure shows the error header.
        getNextToken().setValue(null);

        // Both lists are cleared in place rather than set to null, so the next page goes through
        // the append path and onViewReady replays instead of refetching.
        List<NotificationDto> notifications = (List) getNotifications().getValue();
        if (notifications != null) {
            notifications.clear();
        }
        List<NotificationItem> listItems = (List) getListItems().getValue();
        if (listItems != null) {
            listItems.clear();
        }

        // Paging is allowed again for the fresh list.
        getCanLoadMore().setValue(Boolean.TRUE);
        getResetCommand().setValue(ViewCommand.ShowProgress.INSTANCE);
        getLoadingVisibility().postValue(new ViewCommand.SetVisibility(View.GONE));
        // Both the error header and the empty placeholder are hidden before the new request
        // starts.
        getEmptyStateVisibility().postValue(new ViewCommand.SetVisibility(View.GONE));

        loadNotifications();
    }

    /**
     * Dismiss notification by updating data layer and ui from onDismiss
     * @param notificationId id of notification
     */
    private final void dismissNotification(final String notificationId) {
        // Marks the notification read and clears both button flags before the backend call.
        updateNotificationState(new NotificationFlags(notificationId, true, false, false));

        /**
         * Update ui from dismiss notification use case
         */
        final class DismissResultHandler extends Lambda implements kotlin.jvm.functions.Function1 {
            public final void onResult(Object r) {
                NotificationListViewModelImpl notificationListViewModelImpl = NotificationListViewModelImpl.this;
                // Only failure is handled: the read flag goes back to false, which matches its
                // earlier value because onAcceptClick dismisses only unread notifications, and the
                // error is shown.
                Throwable th = r instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) r).exception : null;
                if (th != null) {
                    notificationListViewModelImpl.updateNotificationState(new NotificationFlags(notificationId, false, false, false));
                    notificationListViewModelImpl.showThrowableError(th);
                }
            }

            DismissResultHandler() {
                // Arity 1: invoke takes the single result value.
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                onResult(com.bralator.melmeno.notification.ui.ResultBoxes.unbox(o));
                return Unit.INSTANCE;
            }
        }

        DismissResultHandler dismissResultHandler = new DismissResultHandler();

        dismissNotificationUseCase.execute(notificationId, ViewModelKt.getViewModelScope(this), kotlinx.coroutines.Dispatchers.getDefault(), dismissResultHandler);
    }

    /**
     * Replace in data layer and ui
     * @param flags the new state of the notification
     */
    private final void updateNotificationState(NotificationFlags flags) {
        // Same backward lookup by id; only the read flag is copied to the DTO.
        List<NotificationDto> notificationList = (List) getNotifications().getValue();
        if (notificationList != null) {
            NotificationDto notification;
            ListIterator<NotificationDto> iterator = notificationList.listIterator(notificationList.size());
            while (true) {
                if (!iterator.hasPrevious()) {
                    notification = null;
                    break;
                }
                Object previous = iterator.previous();
                if (Intrinsics.areEqual(((NotificationDto) previous).getId(), flags.getNotificationId())) {
                    notification = (NotificationDto) previous;
                    break;
                }
            }

            if (notification != null) {
                notification.setDismissed(flags.getDismissed());
            }
        }

        NotificationItem item = null;
        List<NotificationItem> listItems = (List) getListItems().getValue();

        if (listItems != null) {
            ListIterator<NotificationItem> iterator = listItems.listIterator(listItems.size());
            while (true) {
                if (!iterator.hasPrevious()) {
                    break;
                }
                Object previous = iterator.previous();
                NotificationItem item2 = (NotificationItem) previous;
                NotificationItem.Notification2 notification2 = item2 instanceof NotificationItem.Notification2 ? (NotificationItem.Notification2) item2 : null;

                if (Intrinsics.areEqual(notification2 != null ? notification2.getId() : null, flags.getNotificationId())) {
                    item = (NotificationItem) previous;
                    break;
                }
            }
            // The row receives all three flags: read, accept selected and decline selected.
            if (item != null) {
                NotificationItem.Notification2 entry = item instanceof NotificationItem.Notification2 ? (NotificationItem.Notification2) item : null;
                if (entry != null) {
                    entry.setDismissed(flags.getDismissed());
                    entry.setPrimaryButtonSelected(flags.getAcceptLoading());
                    entry.setSecondaryButtonSelected(flags.getDeclineLoading());
                }
            }
        }

        List<NotificationItem> listItems2 = (List) getListItems().getValue();
        // When the id is not among the rows, item is null and indexOf gives -1, but no update is
        // posted because item3 is then null.
        Integer index = listItems2 != null ? kotlin.collections.CollectionsKt.indexOf(listItems2, item) : null;

        NotificationItem.Notification2 item3 = item instanceof NotificationItem.Notification2 ? (NotificationItem.Notification2) item : null;
        if (item3 != null && index != null) {
            // Posts the row's position among all rows, headers included, together with the changed
            // row.
            getItemUpdatedEvent().postValue(new ViewCommand.UpdateItem(index.intValue(), item3));
        }
    }

    public void showLoading() {
        // LiveData's setValue must run on the main thread; hideLoading has the same rule.
        getLoadingFlag().setValue(Boolean.TRUE);
    }

    public void hideLoading() {
        getLoadingFlag().setValue(Boolean.FALSE);
    }

    private final ViewCommand.SetText buildEmptyTitleCommand() {
        HomeTab tab = (HomeTab) getSelectedTab().getValue();
        // The pet safety title is the default, kept for PET and for a null tab.
        int titleResId = com.bralator.melmeno.R.string.NOTIFICATIONS_TABS_PET_SAFETY_EMPTY_TITLE;
        if (tab != null) {
            switch (tab) {
                case SOCIAL:
                    titleResId = com.bralator.melmeno.R.string.NOTIFICATIONS_TABS_SOCIAL_EMPTY_TITLE;
                    break;
                case PET:
                    break;
                case INFO:
                    titleResId = com.bralator.melmeno.R.string.NOTIFICATIONS_TABS_INFO_EMPTY_TITLE;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
        return new ViewCommand.SetText(titleResId, null);
    }

    /**
     * Sort and add sections to list data
     * @param notifications list to add to view
     * @return the new list of list items
     */
    private final List<NotificationItem> buildItems(List<NotificationDto> notifications) {
        // Sorted newest first before splitting: DTOs with timestamps 3 read, 7 unread and 5
        // unread, with nothing stored, give rows [New, 7, 5, Recent, 3].
        notifications = kotlin.collections.CollectionsKt.sortedWith((Iterable) notifications, new NotificationListViewModelImpl$NewestFirstComparator<>());

        List<NotificationItem> newSection = buildSection(SortOrder.NEW, notifications);
        List<NotificationItem> recentSection = buildSection(SortOrder.RECENT, notifications);

        // New rows always come before Recent rows in the returned list.
        List<NotificationItem> items = new ArrayList<>();
        items.addAll((Collection) newSection);
        items.addAll((Collection) recentSection);

        return items;
    }

    /**
     * NEW: true when nothing unread is loaded yet and the given list has an unread notification.
     * RECENT: true when the given list has a read notification.
     */
    private final boolean hasSectionItems(List<NotificationDto> notifications, SortOrder order) {
        switch (order) {
            case NEW: {
                // NEW looks at the stored DTO list, not the argument: any unread stored DTO
                // suppresses the New header, so a first page [unread A] gets one, but a later page
                // [unread B] after A is stored does not.
                List<NotificationDto> notificationList = (List) getNotifications().getValue();
                NotificationDto firstUnread = null;
                if (notificationList != null) {
                    for (NotificationDto dto : notificationList) {
                        if (!dto.getDismissed()) {
                            firstUnread = dto;
                            break;
                        }
                    }
                }
                if (firstUnread != null) {
                    return false;
                }
                for (NotificationDto dto : notifications) {
                    if (!dto.getDismissed()) {
                        return true;
                    }
                }
                return false;
            }
            case RECENT: {
                NotificationDto firstRead = null;
                for (NotificationDto dto : notifications) {
                    if (dto.getDismissed()) {
                        firstRead = dto;
                        break;
                    }
                }
                // RECENT depends only on the argument: it is true when that list holds at least
                // one read DTO.
                return firstRead != null && !notifications.isEmpty();
            }
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Add section items when no position has an item yet
     * @param sortOrder the sort method
     * @param entries list to add to view
     * @return the new list of list items
     */
    private final List<NotificationItem> buildSection(SortOrder sortOrder, List<NotificationDto> entries) {
        List<NotificationItem> items = new ArrayList<>();
        // Decided once for the whole section, before any row is added.
        boolean sectionHasItems = hasSectionItems(entries, sortOrder);

        for (NotificationDto item : entries) {
            // The header goes in before the first loop entry whenever the section will have rows,
            // even if that entry belongs to the other section, and never again because items is no
            // longer empty.
            if (items.isEmpty() && sectionHasItems) {
                String header;
                switch (sortOrder) {
                    case NEW:
                        // Header texts are fixed English strings, not string resources.
                        header = "New";
                        break;
                    case RECENT:
                        header = "Recent";
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                items.add(new NotificationItem.NamedTypeItem(header, sortOrder));
            }

            NotificationItem.Notification2 notification;
            switch (sortOrder) {
                case NEW:
                    // NEW keeps unread entries and RECENT read ones, each in the sorted order of
                    // the argument.
                    notification = item.getDismissed() ? null : new NotificationItem.Notification2(item);
                    break;
                case RECENT:
                    notification = item.getDismissed() ? new NotificationItem.Notification2(item) : null;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            if (notification != null) {
                items.add(notification);
            }
        }
        return items;
    }

    /**
     * Alias initializer: returns the private empty title holder, so getEmptyViewTitle and
     * getEmptyTitleEvent share one instance.
     */
    final class TitleEventSupplier extends Lambda<EventLiveData<ViewCommand.SetText>> implements Function0<EventLiveData<ViewCommand.SetText>> {
        TitleEventSupplier() {
            super(0);
        }

        @Override
        public final EventLiveData<ViewCommand.SetText> invoke() {
            return NotificationListViewModelImpl.this.getEmptyTitleEvent();
        }
    }

    /**
     * Alias initializer: getEmptyViewIcon and getIconResId share one instance.
     */
    final class IconResIdSupplier extends Lambda<EventLiveData<Integer>> implements Function0<EventLiveData<Integer>> {
        IconResIdSupplier() {
            super(0);
        }

        @Override
        public final EventLiveData<Integer> invoke() {
            return NotificationListViewModelImpl.this.getIconResId();
        }
    }

    /**
     * Alias initializer: getEmptyViewVisibility and getEmptyStateVisibility share one instance.
     */
    final class EmptyStateSupplier extends Lambda<EventLiveData<ViewCommand.SetVisibility>> implements Function0<EventLiveData<ViewCommand.SetVisibility>> {
        EmptyStateSupplier() {
            super(0);
        }

        @Override
        public final EventLiveData<ViewCommand.SetVisibility> invoke() {
            return NotificationListViewModelImpl.this.getEmptyStateVisibility();
        }
    }

    /**
     * Alias initializer: isLoading and getLoadingFlag share one instance.
     */
    final class LoadingFlagSupplier extends Lambda<EventLiveData<Boolean>> implements Function0<EventLiveData<Boolean>> {
        LoadingFlagSupplier() {
            super(0);
        }

        @Override
        public final EventLiveData<Boolean> invoke() {
            return NotificationListViewModelImpl.this.getLoadingFlag();
        }
    }

    /**
     * Alias initializer: getItems and getListEvent share one instance.
     */
    final class ListEventSupplier extends Lambda<EventLiveData<List<NotificationItem>>> implements Function0<EventLiveData<List<NotificationItem>>> {
        ListEventSupplier() {
            super(0);
        }

        @Override
        public final EventLiveData<List<NotificationItem>> invoke() {
            return NotificationListViewModelImpl.this.getListEvent();
        }
    }

    /**
     * Alias initializer: getResetCommands and getResetCommand share one instance.
     */
    final class ResetCommandSupplier extends Lambda<EventLiveData<ViewCommand.ShowProgress>> implements Function0<EventLiveData<ViewCommand.ShowProgress>> {
        ResetCommandSupplier() {
            super(0);
        }

        @Override
        public final EventLiveData<ViewCommand.ShowProgress> invoke() {
            return NotificationListViewModelImpl.this.getResetCommand();
        }
    }

    /**
     * Alias initializer: getEvents and getItemUpdatedEvent share one instance.
     */
    final class ItemUpdateSupplier extends Lambda<EventLiveData<ViewCommand.UpdateItem>> implements Function0<EventLiveData<ViewCommand.UpdateItem>> {
        ItemUpdateSupplier() {
            super(0);
        }

        @Override
        public final EventLiveData<ViewCommand.UpdateItem> invoke() {
            return NotificationListViewModelImpl.this.getItemUpdatedEvent();
        }
    }

    /**
     * Alias initializer: getErrorTexts and getErrorEvent share one instance.
     */
    final class ErrorCommandSupplier extends Lambda<EventLiveData<ViewCommand.SetText>> implements Function0<EventLiveData<ViewCommand.SetText>> {
        ErrorCommandSupplier() {
            super(0);
        }

        @Override
        public final EventLiveData<ViewCommand.SetText> invoke() {
            return NotificationListViewModelImpl.this.getErrorEvent();
        }
    }

    /**
     * Alias initializer: getRemovedIndex and getItemRemovedIndex share one instance.
     */
    final class ItemRemovedIndexSupplier extends Lambda<EventLiveData<Integer>> implements Function0<EventLiveData<Integer>> {
        ItemRemovedIndexSupplier() {
            super(0);
        }

        @Override
        public final EventLiveData<Integer> invoke() {
            return NotificationListViewModelImpl.this.getItemRemovedIndex();
        }
    }

    /**
     * Alias initializer: getErrorHeaderVisibility and getLoadingVisibility share one instance, so
     * the error header follows the loading visibility commands.
     */
    final class LoadingVisibilitySupplier extends Lambda<EventLiveData<ViewCommand.SetVisibility>> implements Function0<EventLiveData<ViewCommand.SetVisibility>> {
        LoadingVisibilitySupplier() {
            super(0);
        }

        @Override
        public final EventLiveData<ViewCommand.SetVisibility> invoke() {
            return NotificationListViewModelImpl.this.getLoadingVisibility();
        }
    }
}
