/*
 * Holds the notification home screen's state in lazily created live data and turns screen events
 * into updates of it. Starting, showing or searching runs the notification status use case on the
 * view-model scope with the default dispatcher. NotificationStatusCallback then reads the returned
 * flags, writes the index of a flagged category tab that is not selected into the badge holder,
 * and posts a toolbar command that picks the chat icon. setSelectedTab stores the index that both
 * the badge check and onScreenClosed read, so tab selection has to reach this class before those
 * run to give them a current value. Toolbar clicks track an event and navigate, and refresh and
 * hideBackButton switch the loading flag.
 */
package com.bralator.melmeno.notification.ui.home;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import analytics.AnalyticsTracker;
import app.core.EventLiveData;
import app.notification2.HomeTab;
import app.notification.NotificationStatusUseCase;

import com.bralator.common.viewmodel.BaseViewModel;
import com.bralator.melmeno.R;
import com.bralator.melmeno.notification.data.model.remote.NotificationsStatusDto;
import com.bralator.melmeno.social.ui.fragment.FragmentCommand;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;
import com.bralator.melmeno.ui.Toolbar;

import kotlin.Result;

import home.HomeView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NotificationsViewModelImpl extends BaseViewModel
        implements HomeView, Toolbar.ToolbarCallback {

    private final NotificationStatusUseCase checkNewNotificationsUseCase;

    /**
     * Each holder is built by its factory on first access and starts empty, so a getter returns a
     * holder whose value is null until something writes it.
     */
    private final Lazy loadingLazy = LazyKt.lazy(BooleanStateFactory.instance);

    private final Lazy tabIndexLazy = LazyKt.lazy(TabIndexFactory.instance);

    private final Lazy tabCommandLazy = LazyKt.lazy(TabCommandFactory.instance);

    private final Lazy unreadTotalLazy = LazyKt.lazy(UnreadTotalFactory.instance);

    private final Lazy toolbarCommandsLazy = LazyKt.lazy(CommandEventFactory.instance);

    private final Lazy selectedTabLazy = LazyKt.lazy(SelectedTabFactory.instance);

    private final Lazy badgeCountLazy = LazyKt.lazy(BadgeCountFactory.instance);

    /**
     * The exposed holders resolve to the same objects as the private getters, so badge observers
     * see the values the status callback writes. observeUnreadCount resolves to the tab index
     * holder, which setSelectedTab writes.
     */
    private final Lazy toolbarCommandsExposedLazy = LazyKt.lazy(new ToolbarCommandsProvider());

    private final Lazy badgeCountExposedLazy = LazyKt.lazy(new BadgeCountProvider());

    private final Lazy unreadCountExposedLazy = LazyKt.lazy(new UnreadCountProvider());

    /**
     * The use case is the only dependency, and no request runs until onStart, onScreenShown or
     * openSearch is called.
     */
    public NotificationsViewModelImpl(NotificationStatusUseCase checkNewNotificationsUseCase) {
        this.checkNewNotificationsUseCase = checkNewNotificationsUseCase;
    }

    /**
     * The factories hold no state, so one shared instance of each serves every view model.
     * super(0) declares a lambda that takes no arguments.
     */
    private static final class BooleanStateFactory extends Lambda implements Function0 {

        public static final BooleanStateFactory instance = new BooleanStateFactory();

        BooleanStateFactory() {
            super(0);
        }

        @Override
        public final EventLiveData invoke() {
            return new EventLiveData();
        }
    }

    private static final class TabIndexFactory extends Lambda implements Function0 {

        public static final TabIndexFactory instance = new TabIndexFactory();

        TabIndexFactory() {
            super(0);
        }

        @Override
        public final EventLiveData invoke() {
            return new EventLiveData();
        }
    }

    private static final class TabCommandFactory extends Lambda implements Function0 {

        public static final TabCommandFactory instance = new TabCommandFactory();

        TabCommandFactory() {
            super(0);
        }

        @Override
        public final EventLiveData invoke() {
            return new EventLiveData();
        }
    }

    private static final class UnreadTotalFactory extends Lambda implements Function0 {

        public static final UnreadTotalFactory instance = new UnreadTotalFactory();

        UnreadTotalFactory() {
            super(0);
        }

        @Override
        public final EventLiveData invoke() {
            return new EventLiveData();
        }
    }

    private static final class CommandEventFactory extends Lambda implements Function0 {

        public static final CommandEventFactory instance = new CommandEventFactory();

        CommandEventFactory() {
            super(0);
        }

        @Override
        public final EventLiveData invoke() {
            return new EventLiveData();
        }
    }

    private static final class SelectedTabFactory extends Lambda implements Function0 {

        public static final SelectedTabFactory instance = new SelectedTabFactory();

        SelectedTabFactory() {
            super(0);
        }

        @Override
        public final MutableLiveData invoke() {
            return new MutableLiveData();
        }
    }

    private static final class BadgeCountFactory extends Lambda implements Function0 {

        public static final BadgeCountFactory instance = new BadgeCountFactory();

        BadgeCountFactory() {
            super(0);
        }

        @Override
        public final EventLiveData invoke() {
            return new EventLiveData();
        }
    }

    /**
     * Unlike the static factories, these providers need the enclosing instance so they can return
     * the same holder that the matching private getter creates.
     */
    private final class BadgeCountProvider extends Lambda implements Function0 {
        BadgeCountProvider() {
            super(0);
        }

        @Override
        public final EventLiveData invoke() {
            return NotificationsViewModelImpl.this.getBadgeCount();
        }
    }

    private final class ToolbarCommandsProvider extends Lambda implements Function0 {
        ToolbarCommandsProvider() {
            super(0);
        }

        @Override
        public final EventLiveData invoke() {
            return NotificationsViewModelImpl.this.getToolbarCommands();
        }
    }

    private final class UnreadCountProvider extends Lambda implements Function0 {
        UnreadCountProvider() {
            super(0);
        }

        @Override
        public final EventLiveData invoke() {
            return NotificationsViewModelImpl.this.getTabIndex();
        }
    }

    /**
     * Receives the use case outcome as a Kotlin Result. invoke unboxes it, hands it to
     * handleResult and always returns Unit.
     */
    private final class NotificationStatusCallback extends Lambda implements Function1 {

        /**
         * On success the value is cast to NotificationsStatusDto. On failure no state changes and
         * the exception goes to showThrowableError. The checks run in the order social, pet, info,
         * each with setValue, so when several categories qualify the last one wins: with social
         * and pet flagged and tab 2 selected the badge becomes 0 and then 1.
         */
        public final void handleResult(Object result) {
            NotificationsViewModelImpl viewModel = NotificationsViewModelImpl.this;
            if (!(result instanceof kotlin.Result.Failure)) {
                NotificationsStatusDto dto = (NotificationsStatusDto) result;
                // A tab is badged only while it is not the selected one.
                if (Intrinsics.areEqual(dto.getSocial(), Boolean.TRUE)) {
                    MutableLiveData selectedTab = viewModel.getSelectedTab();
                    boolean isSocialTabSelected = false;
                    Object value = selectedTab.getValue();
                    // A null selection means no tab has been chosen yet, so the category counts as
                    // unselected and is badged.
                    if (value != null) {
                        isSocialTabSelected = ((Number) value).intValue() == 0;
                    }
                    if (!isSocialTabSelected) {
                        // The value written is the tab index of the flagged category, not a count
                        // of items.
                        viewModel.getBadgeCount().setValue(0);
                    }
                }
                if (Intrinsics.areEqual(dto.getPet(), Boolean.TRUE)) {
                    MutableLiveData selectedTab2 = viewModel.getSelectedTab();
                    boolean isPetTabSelected = false;
                    Object value2 = selectedTab2.getValue();
                    if (value2 != null) {
                        isPetTabSelected = ((Number) value2).intValue() == 1;
                    }
                    if (!isPetTabSelected) {
                        viewModel.getBadgeCount().setValue(1);
                    }
                }
                if (Intrinsics.areEqual(dto.getInfo(), Boolean.TRUE)) {
                    MutableLiveData selectedTab3 = viewModel.getSelectedTab();
                    boolean isInfoTabSelected = false;
                    Object value3 = selectedTab3.getValue();
                    if (value3 != null) {
                        isInfoTabSelected = ((Number) value3).intValue() == 2;
                    }
                    if (!isInfoTabSelected) {
                        viewModel.getBadgeCount().setValue(2);
                    }
                }
                EventLiveData toolbarCommands = viewModel.getToolbarCommands();
                // postValue delivers the command on the main thread whatever thread runs this
                // callback. A missing or false chat flag selects the plain icon.
                toolbarCommands.postValue(new ViewCommand.SetProgressCommand(
                        Intrinsics.areEqual(dto.getChat(), Boolean.TRUE)
                                ? R.drawable.ic_messages_new
                                : R.drawable.ic_messages));
            }
            NotificationsViewModelImpl viewModel2 = NotificationsViewModelImpl.this;
            // A success value is never a Failure, so error is null then and only failures reach
            // the error display.
            Throwable error = result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
            if (error != null) {
                viewModel2.showThrowableError(error);
            }
        }

        NotificationStatusCallback() {
            super(1);
        }

        @Override
        public Object invoke(Object p1) {
            // handleResult separates failure from success only by checking for Result.Failure, so
            // the unboxed value must be either that or the DTO.
            handleResult(com.bralator.melmeno.notification.ui.ResultBoxes.unbox(p1));
            return Unit.INSTANCE;
        }
    }

    // Asks which notification categories have new items and updates the tab badge and chat icon.
    private final void checkNewNotifications() {
        // The status request takes no input, hence Unit. Running it in the view-model scope ties
        // the request to this view model's lifetime.
        checkNewNotificationsUseCase.execute(Unit.INSTANCE,
                ViewModelKt.getViewModelScope(this), kotlinx.coroutines.Dispatchers.getDefault(), new NotificationStatusCallback());
    }

    @Override
    public void setSelectedTab(int position) {
        // selectedTab keeps the current index for later reads by the badge check and
        // onScreenClosed, while tabIndex sends the same index to its observers as an event.
        getSelectedTab().setValue(position);
        getTabIndex().setValue(position);
    }

    @Override
    public void onScreenClosed() {
        // Only indices 0, 1 and 2 map to a HomeTab. A null or any other index posts nothing.
        Integer selected = getSelectedTab().getValue();
        if (selected != null && selected.intValue() == 0) {
            getTabCommand().postValue(HomeTab.SOCIAL);
        } else if (selected != null && selected.intValue() == 1) {
            getTabCommand().postValue(HomeTab.PET);
        } else if (selected != null && selected.intValue() == 2) {
            getTabCommand().postValue(HomeTab.INFO);
        }
    }

    /** The notifications screen is shown: badges and chat icon are checked again. */
    @Override
    public void onScreenShown() {
        checkNewNotifications();
    }

    @Override
    public void onStart() {
        // The parent's onStart runs first, and then a fresh status check refreshes the badge and
        // chat icon each time the screen starts.
        super.onStart();
        checkNewNotifications();
    }

    @Override
    public void onRightClicked() {
        // The direct messaging event is tracked before navigation to the direct messages screen,
        // which gets a null argument.
        trackEvent("OPENED_FROM_NOTIFICATION_CENTER", "DIRECT_MESSAGING", null);
        navigate(new FragmentCommand.DirectMessages(null));
    }

    /**
     * Each getter casts the lazy value back to its typed holder, and the first call creates that
     * holder.
     */
    private final EventLiveData<Boolean> getLoading() {
        return (EventLiveData) loadingLazy.getValue();
    }

    private final EventLiveData<Integer> getTabIndex() {
        return (EventLiveData) tabIndexLazy.getValue();
    }

    private final EventLiveData<HomeTab> getTabCommand() {
        return (EventLiveData) tabCommandLazy.getValue();
    }

    private final EventLiveData<Integer> getUnreadTotal() {
        return (EventLiveData) unreadTotalLazy.getValue();
    }

    private final MutableLiveData<Integer> getSelectedTab() {
        return (MutableLiveData) selectedTabLazy.getValue();
    }

    private final EventLiveData<ViewCommand.SetProgressCommand> getToolbarCommands() {
        return (EventLiveData) toolbarCommandsLazy.getValue();
    }

    private final EventLiveData<Integer> getBadgeCount() {
        return (EventLiveData) badgeCountLazy.getValue();
    }

    @Override
    public LiveData<Integer> observeBadgeCount() {
        return (LiveData) badgeCountExposedLazy.getValue();
    }

    @Override
    public LiveData<HomeTab> observeSelectedTab() {
        // Observers of the selected tab get the HomeTab events that onScreenClosed posts, not the
        // raw indices from setSelectedTab.
        return getTabCommand();
    }

    @Override
    public void onLeftClicked() {}

    @Override
    public LiveData<ViewCommand.SetProgressCommand> observeToolbarCommands() {
        return (LiveData) toolbarCommandsExposedLazy.getValue();
    }

    @Override
    public void openSearch() {
        // Opening search only reruns the status check, so the badge and chat icon are refreshed.
        checkNewNotifications();
    }

    @Override
    public LiveData<Integer> observeUnreadCount() {
        return (LiveData) unreadCountExposedLazy.getValue();
    }

    @Override
    public void hideBackButton() {
        // postValue lets this be called off the main thread. Observers of observeLoading then
        // receive false, which undoes the true that refresh posts.
        getLoading().postValue(Boolean.FALSE);
    }

    @Override
    public LiveData<Boolean> observeLoading() {
        return getLoading();
    }

    @Override
    public void refresh() {
        // Only the loading flag is set here, and hideBackButton is what clears it again.
        getLoading().postValue(Boolean.TRUE);
    }

    @Override
    public LiveData<Integer> observeNotificationCount() {
        return getUnreadTotal();
    }

}
