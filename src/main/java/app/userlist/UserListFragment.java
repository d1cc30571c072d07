/*
 * Shows a scrollable list of users with a toolbar, pull-to-refresh and per-row follow buttons.
 * Views are reached through an auto-cleared binding delegate. A UserListViewModel is created
 * lazily from the injected factory the first time getViewModel is called. onViewCreated wires
 * refresh, then subscribes to seven view model LiveData streams tied to the view lifecycle, then
 * builds the adapter. Row taps come back through UserActionListener and go to the view model,
 * whose streams drive toasts, list contents, spinner and empty-text state, and profile navigation.
 */
package app.userlist;

import app.binding.UserListBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.core2.BaseToolbarFragment;

import app.ui.helpers.ViewExtensionsKt;

import com.bralator.melmeno.R;
import com.bralator.melmeno.app.FragmentAutoClearedValueBinding;
import com.bralator.melmeno.social.dto.UserDetailsDto;
import com.bralator.melmeno.social.ui.activity.UserProfileActivity;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;
import com.bralator.melmeno.ui.Toolbar;
import com.bralator.melmeno.user_list.UserListViewModel;
import com.bralator.melmeno.user_list.UserProfileScreenOpenData;
import com.squareup.picasso.Picasso;

import java.util.List;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.greenrobot.eventbus.EventBus;

public class UserListFragment extends BaseToolbarFragment implements UserActionListener {

    /**
     * The three injected fields are filled through UserListFragmentInjector. They are read through
     * getters that throw an uninitialized-property exception while the field is still null.
     */
    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @Inject
    public Picasso picasso;

    @Inject
    public EventBus eventBus;

    /**
     * Lazy with LazyThreadSafetyMode.NONE: the view model is built on first access without any
     * locking, so access should stay on one thread.
     */
    private final Lazy viewModel$delegate;
    /**
     * Delegate made by autoClearedBinding with UserListBinder; getBinding reads the binding from
     * it, using properties[0] as the property key.
     */
    private final FragmentAutoClearedValueBinding binding$delegate;
    /**
     * Property metadata handed to the binding delegate's getValue; index 0 describes the binding
     * property.
     */
    private static final KProperty<?>[] properties = {
            Reflection.property1(new PropertyReference1Impl(UserListFragment.class,
                    "binding", "getBinding()Lcom/bralator/melmeno/databinding/UserListFragmentBinding;", 0))
    };

    /**
     * Null until setupRecycler runs; handlers that reach it through getAdapter check for null and
     * skip their work until then.
     */
    private LikedPostAdapter adapter;

    public UserListFragment() {
        // The layout id goes to the base class. Both delegates are created here, but neither
        // builds anything until it is first read.
        super(R.layout.user_list_fragment);
        this.viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer());
        this.binding$delegate = ViewExtensionsKt.autoClearedBinding(this, UserListBinder.instance);
    }

    /**
     * Pull-to-refresh target: each swipe calls the view model's showNoUsers.
     */
    private static final void refreshList(UserListFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getViewModel().showNoUsers();
    }

    /**
     * Registers one observer per view model stream, each scoped to getViewLifecycleOwner so
     * delivery follows the view's lifecycle rather than the fragment's. Each value goes through a
     * static handle method into a local handler class that casts it to the stream's type. This
     * runs before setupRecycler in onViewCreated, so a value that reaches an adapter-dependent
     * handler before the adapter exists is dropped by the null check.
     */
    private final void observeViewModel() {
        LiveData<Integer> badgeCount = getViewModel().getBadgeCount();
        LifecycleOwner badgeOwner = getViewLifecycleOwner();
        final class BadgeCountHandler extends Lambda implements Function1 {
            BadgeCountHandler() {
                super(1);
            }

            /**
             * Uses the emitted integer as an adapter position and redraws only that row; for
             * example, 3 rebinds item 3. A null value throws at the check instead of being
             * unboxed.
             */
            public final void updateBadgeCount(Integer count) {
                RecyclerView.Adapter recyclerAdapter = UserListFragment.getAdapter(UserListFragment.this);
                if (recyclerAdapter != null) {
                    Intrinsics.checkNotNull(count);
                    recyclerAdapter.notifyItemChanged(count);
                }
            }

            @Override
            public Object invoke(Object value) {
                updateBadgeCount((Integer) value);
                return Unit.INSTANCE;
            }
        }
        Function1 badgeHandler = new BadgeCountHandler();
        badgeCount.observe(badgeOwner, value -> handleBadgeCount(badgeHandler, value));

        LiveData<ViewCommand.ShowMessageCommand> toasts = getViewModel().getShowMessageCommand();
        LifecycleOwner toastOwner = getViewLifecycleOwner();
        final class ToastHandler extends Lambda implements Function1 {
            /**
             * Shows the command's message as a short toast (duration 0 is Toast.LENGTH_SHORT).
             * Nothing is shown while the fragment has no activity.
             */
            public final void showMessage(ViewCommand.ShowMessageCommand command) {
                FragmentActivity activity = UserListFragment.this.getActivity();
                if (activity != null) {
                    Toast toast = Toast.makeText(activity, command.getMessage(), 0);
                    toast.show();
                    Intrinsics.checkNotNullExpressionValue(toast, "apply(...)");
                }
            }

            ToastHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                showMessage((ViewCommand.ShowMessageCommand) value);
                return Unit.INSTANCE;
            }
        }
        Function1 toastHandler = new ToastHandler();
        toasts.observe(toastOwner, value -> handleToast(toastHandler, value));

        LiveData<ViewCommand.SetCountCommand> countCommands = getViewModel().getSetCountCommand();
        LifecycleOwner countOwner = getViewLifecycleOwner();
        final class CountHandler extends Lambda implements Function1 {
            /**
             * Same toast path as the message handler, but the text comes from the command's count.
             */
            public final void showCount(ViewCommand.SetCountCommand command) {
                FragmentActivity activity = UserListFragment.this.getActivity();
                if (activity != null) {
                    Toast toast = Toast.makeText(activity, command.getCount(), 0);
                    toast.show();
                    Intrinsics.checkNotNullExpressionValue(toast, "apply(...)");
                }
            }

            CountHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                showCount((ViewCommand.SetCountCommand) value);
                return Unit.INSTANCE;
            }
        }
        Function1 countHandler = new CountHandler();
        countCommands.observe(countOwner, value -> handleToastMessage(countHandler, value));

        LiveData<Boolean> emptyVisible = getViewModel().getEmptyVisible();
        LifecycleOwner emptyOwner = getViewLifecycleOwner();
        final class RefreshingHandler extends Lambda implements Function1 {
            RefreshingHandler() {
                super(1);
            }

            /**
             * The emptyVisible stream drives the swipe-refresh spinner, not an empty-state view. A
             * null value throws at the check below.
             */
            public final void setRefreshing(Boolean refreshing) {
                SwipeRefreshLayout refreshLayout = UserListFragment
                        .getBindingFrom(UserListFragment.this)
                        .refreshLayout;
                Intrinsics.checkNotNull(refreshing);
                refreshLayout.setRefreshing(refreshing);
            }

            @Override
            public Object invoke(Object value) {
                setRefreshing((Boolean) value);
                return Unit.INSTANCE;
            }
        }
        Function1 refreshingHandler = new RefreshingHandler();
        emptyVisible.observe(emptyOwner, value -> handleRefreshing(refreshingHandler, value));

        LiveData<List<UserDetailsDto>> users = getViewModel().getUsers();
        LifecycleOwner usersOwner = getViewLifecycleOwner();
        final class UsersHandler extends Lambda implements Function1 {
            UsersHandler() {
                super(1);
            }

            /**
             * A null list is ignored. A non-null list replaces the adapter's contents through
             * setPosts, provided the adapter exists.
             */
            public final void bindUsers(List<UserDetailsDto> users) {
                if (users != null) {
                    LikedPostAdapter adapter = UserListFragment.getAdapter(UserListFragment.this);
                    if (adapter != null) {
                        adapter.setPosts(users);
                    }
                }
            }

            @Override
            public Object invoke(Object value) {
                bindUsers((List<UserDetailsDto>) value);
                return Unit.INSTANCE;
            }
        }
        Function1 usersHandler = new UsersHandler();
        users.observe(usersOwner, value -> handleUsers(usersHandler, value));

        LiveData<Boolean> followLoading = getViewModel().getFollowLoading();
        LifecycleOwner loadingOwner = getViewLifecycleOwner();
        final class LoadingHandler extends Lambda implements Function1 {
            LoadingHandler() {
                super(1);
            }

            /**
             * The followLoading stream toggles the empty-list text. True makes it VISIBLE; false
             * makes it GONE, so it takes no layout space.
             */
            public final void setLoadingVisible(Boolean visible) {
                View emptyListTextView = UserListFragment
                        .getBindingFrom(UserListFragment.this)
                        .emptyListTextView;
                Intrinsics.checkNotNull(visible);
                emptyListTextView.setVisibility(visible.booleanValue() ? View.VISIBLE : View.GONE);
            }

            @Override
            public Object invoke(Object value) {
                setLoadingVisible((Boolean) value);
                return Unit.INSTANCE;
            }
        }
        Function1 loadingHandler = new LoadingHandler();
        followLoading.observe(loadingOwner, value -> handleLoadingVisibility(loadingHandler, value));

        LiveData<UserProfileScreenOpenData> profileOpen = getViewModel().getProfileOpenEvents();
        LifecycleOwner profileOwner = getViewLifecycleOwner();
        final class OpenProfileHandler extends Lambda implements Function1 {
            /**
             * requireActivity throws if the fragment is not attached. A null user name is passed
             * on as an empty string.
             */
            public final void navigateToProfile(UserProfileScreenOpenData data) {
                UserProfileActivity.Companion companion = UserProfileActivity.Companion;
                FragmentActivity activity = UserListFragment.this.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                String userId = data.getUserId();
                String userName = data.getUserName();
                companion.start(activity, 0, userId, userName == null ? "" : userName);
            }

            OpenProfileHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                navigateToProfile((UserProfileScreenOpenData) value);
                return Unit.INSTANCE;
            }
        }
        Function1 openProfileHandler = new OpenProfileHandler();
        profileOpen.observe(profileOwner, value -> handleOpenProfile(openProfileHandler, value));
    }

    /**
     * Each handle method below bridges a LiveData observer to its Function1 handler. It only
     * checks that the handler is non-null and passes the value through unchanged, so the value's
     * type is checked only by the cast inside the handler.
     */
    private static final void handleBadgeCount(Function1 handler, Object value) {
        Intrinsics.checkNotNullParameter(handler, "$tmp0");
        handler.invoke(value);
    }

    private static final void handleToast(Function1 handler, Object value) {
        Intrinsics.checkNotNullParameter(handler, "$tmp0");
        handler.invoke(value);
    }

    private static final void handleToastMessage(Function1 handler, Object value) {
        Intrinsics.checkNotNullParameter(handler, "$tmp0");
        handler.invoke(value);
    }

    private static final void handleRefreshing(Function1 handler, Object value) {
        Intrinsics.checkNotNullParameter(handler, "$tmp0");
        handler.invoke(value);
    }

    private static final void handleUsers(Function1 handler, Object value) {
        Intrinsics.checkNotNullParameter(handler, "$tmp0");
        handler.invoke(value);
    }

    private static final void handleLoadingVisibility(Function1 handler, Object value) {
        Intrinsics.checkNotNullParameter(handler, "$tmp0");
        handler.invoke(value);
    }

    private static final void handleOpenProfile(Function1 handler, Object value) {
        Intrinsics.checkNotNullParameter(handler, "$tmp0");
        handler.invoke(value);
    }

    /**
     * Builds the adapter with this fragment as its UserActionListener, so row taps come back to
     * onUnfollow and openProfile. Orientation 1 is vertical and not reversed, so rows run top to
     * bottom.
     */
    private final void setupRecycler() {
        LikedPostAdapter adapter = new LikedPostAdapter(this, getPicasso(), getEventBus(), true);
        // Stored in the field before it is attached, so handlers reading getAdapter see the same
        // instance the RecyclerView shows.
        this.adapter = adapter;
        UserListBinding binding = getBinding();
        RecyclerView recyclerView = binding.userList;
        recyclerView.setAdapter(this.adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));
    }

    @Override
    public void onUnfollow(String userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        getViewModel().toggleFollow(userId);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        setupRefresh();
        observeViewModel();
        setupRecycler();
    }

    @Override
    public void onLeftClicked() {
        super.onLeftClicked();
        requireActivity().onBackPressed();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.user_list_fragment, container, false);
    }

    @Override
    public void initViews() {
        UserListBinding binding = getBinding();
        Toolbar toolbar = binding.userListToolbar;

        String string = requireContext().getString(R.string.COMMON_FOLLOWERS);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        toolbar.setTitle(string);
        binding.userListToolbar.setLeftIconDrawable(R.drawable.ic_navigation_arrow_back);
        binding.userListToolbar.setTitleFontColor(R.color.grey_cool_900);
        binding.userListToolbar.setCallbackListener(this);
    }

    /**
     * Hook for subclasses to set the message in emptyListTextView, whose visibility the
     * followLoading stream controls.
     */
    protected final void setEmptyListText(String emptyListText) {
        Intrinsics.checkNotNullParameter(emptyListText, "emptyListText");
        getBinding().emptyListTextView.setText(emptyListText);
    }

    @Override
    public void openProfile(String userId, String username) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(username, "username");
        getViewModel().openUserProfile(userId, username);
    }

    /**
     * Static accessors used by the local handler classes; getAdapter returns null before
     * setupRecycler has run.
     */
    public static final LikedPostAdapter getAdapter(UserListFragment fragment) {
        return fragment.adapter;
    }

    private final UserListBinding getBinding() {
        return (UserListBinding) binding$delegate.getValue(this, properties[0]);
    }

    private final void setupRefresh() {
        // Each swipe calls refreshList with this fragment.
        UserListFragment fragment = this;
        getBinding().refreshLayout.setOnRefreshListener(() -> refreshList(fragment));
    }

    public static final UserListBinding getBindingFrom(UserListFragment fragment) {
        return fragment.getBinding();
    }

    /**
     * Returns the injected bus, or throws an UninitializedPropertyAccessException naming the
     * field; the return after the throw is not reached.
     */
    public final EventBus getEventBus() {
        EventBus eventBus = this.eventBus;
        if (eventBus != null) {
            return eventBus;
        }
        Intrinsics.throwUninitializedPropertyAccessException("eventBus");
        return null;
    }

    public final Picasso getPicasso() {
        Picasso picasso = this.picasso;
        if (picasso != null) {
            return picasso;
        }
        Intrinsics.throwUninitializedPropertyAccessException("picasso");
        return null;
    }

    /**
     * The first call runs ViewModelInitializer and later calls return the same instance. Not
     * final, so subclasses may supply a different view model.
     */
    protected UserListViewModel getViewModel() {
        return (UserListViewModel) this.viewModel$delegate.getValue();
    }

    public final ViewModelProvider.Factory getViewModelFactory() {
        ViewModelProvider.Factory factory = this.viewModelFactory;
        if (factory != null) {
            return factory;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
        return null;
    }

    /**
     * Gets the view model from a ViewModelProvider scoped to this fragment, through the injected
     * factory. It reads viewModelFactory, so it throws if injection has not happened yet.
     */
    private final class ViewModelInitializer extends Lambda<UserListViewModel> implements Function0<UserListViewModel> {
        ViewModelInitializer() {
            super(0);
        }

        @Override
        public final UserListViewModel invoke() {
            return new ViewModelProvider(UserListFragment.this, UserListFragment.this.getViewModelFactory()).get(UserListViewModel.class);
        }
    }
}
