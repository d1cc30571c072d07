/*
 * Base screen for a scrolling social feed: it wires a RecyclerView, pull-to-refresh, a shimmer
 * placeholder and an empty view to a lazily created view model, then turns each command the view
 * model emits into a UI action. onViewCreated builds the adapter and layout manager, installs the
 * refresh and scroll listeners, registers one LiveData observer per command stream against the
 * view lifecycle, attaches the view model to the fragment lifecycle and calls onViewReady.
 * Observers either change the adapter's rows, toggle views, show toasts, dialogs and popup menus,
 * or hand a FragmentCommand to handleDestination, which starts the matching screen. User choices
 * in dialogs and menus go back to the view model through reportAbuse, selectTab, reloadFeed and
 * releaseFeed. The eventBus, picasso and viewModelFactory fields must be assigned before the view
 * is created, because their getters throw while they are unset.
 */
package social;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import analytics.AnalyticsScreen;
import analytics.AnalyticsTracker;

import app.core2.BaseToolbarFragment;
import app.feed2.FeedItemAdapter;
import app.likedposts.UserLikedPostListFragment;
import app.location2.DimensionUtils;
import app.player.VideoPlayer2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.bralator.melmeno.R;
import com.bralator.melmeno.missing_pet.TelroNiaFlowActivity;
import com.bralator.melmeno.missing_pet.end_search.RalbeViaEndSearchActivity;
import com.bralator.melmeno.shop.ShoppingActivity;
import com.bralator.melmeno.social.dto.AbuseTicket;
import com.bralator.melmeno.social.dto.FeedItemDto;
import com.bralator.melmeno.social.dto.PostDetailsDto;
import com.bralator.melmeno.social.ui.activity.AddPostActivity;
import com.bralator.melmeno.social.ui.activity.GalleryActivity;
import com.bralator.melmeno.social.ui.activity.HashTagActivity;
import com.bralator.melmeno.social.ui.activity.RalbeViaPostActivity;
import com.bralator.melmeno.social.ui.activity.PetProfileActivity;
import com.bralator.melmeno.social.ui.activity.PostActivity;
import com.bralator.melmeno.social.ui.activity.UserProfileActivity;
import com.bralator.melmeno.social.ui.fragment.FragmentCommand;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;
import com.bralator.melmeno.social.ui.fragment.base_social_list.SocialListViewModelImpl;
import com.squareup.picasso.Picasso;

import dialog.ContactOwnerDialog;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.Reference;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import shop.products.ProductType;

/**
 * A subclass supplies its layout id through the constructor and its four views through the
 * abstract getters, and may override setupRefreshListener, observeViewModel or handleDestination;
 * an override of observeViewModel that does not call super loses every observer registered here,
 * including all adapter updates.
 */
public abstract class BaseSocialListFragment extends BaseToolbarFragment {

    /**
     * Read only through getEventBus, which throws while this is null, so it has to be assigned
     * before onViewCreated runs setupRecycler.
     */
    protected EventBus eventBus;

    /**
     * Null until setupRecycler runs; every observer that touches rows checks it for null and drops
     * the update otherwise, and nothing replays a dropped update.
     */
    private FeedItemAdapter adapter;

    /**
     * Each view getter may return null for a layout without that view; every use in this class
     * null-checks the result and skips the step, so a subclass can leave out the refresh layout,
     * shimmer or empty view.
     */
    public abstract RecyclerView getRecyclerView();
    public abstract SwipeRefreshLayout getSwipeRefreshLayout();
    public abstract TextView getEmptyView();
    public abstract ShimmerFrameLayout getShimmerLayout();


    /**
     * Image loader handed to the adapter; like eventBus it must be assigned before the view is
     * created, because getPicasso throws on null.
     */
    public Picasso picasso;

    /**
     * Used once, on the first getViewModel call, to build the view model; it must be assigned by
     * then or getViewModelFactory throws.
     */
    public ViewModelProvider.Factory viewModelFactory;

    /**
     * Created only when getRecyclerView returns a view; otherwise it stays null, and the scroll
     * listener and getLayoutManager callers must allow for that.
     */
    private LinearLayoutManager layoutManager;

    /**
     * The view model is built on first access rather than at construction, since injected fields
     * such as the factory are not yet assigned while field initialisers run; the NONE mode skips
     * locking, so the first access has to come from a single thread, here the main thread inside
     * onViewCreated.
     */
    private final Lazy viewModel = LazyKt.lazy(
            LazyThreadSafetyMode.NONE,
            new Function0<SocialListViewModelImpl>() {
                @Override
                public SocialListViewModelImpl invoke() {
                    // With this fragment as the ViewModelStoreOwner the instance lives in the
                    // fragment's store, so a new view for the same fragment instance gets the same
                    // view model and its state.
                    return new ViewModelProvider(BaseSocialListFragment.this, getViewModelFactory()).get(SocialListViewModelImpl.class);
                }
            }
    );

    /**
     * The layout id goes to the base toolbar fragment; the abstract getters then return views from
     * that layout.
     */
    public BaseSocialListFragment(int layoutId) {
        super(layoutId);
    }

    /**
     * Left empty because views are set up in onViewCreated here; subclasses may still override it.
     */
    @Override
    public void initViews() {
    }

    /**
     * No action for the toolbar's right button unless a subclass overrides this.
     */
    @Override
    public void onRightClicked() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the shared video player when the list view goes away, so playback does not outlive
        // the rows that started it; the fragment is still attached during onDestroyView, so
        // requireContext does not throw here.
        VideoPlayer2.Factory.get(requireContext()).stop();
    }

    /**
     * Order matters: setupRecycler creates the adapter that most observers write into, the refresh
     * colour and listener need the refresh layout, and the observers are registered before
     * onViewReady so they are in place whatever that call emits.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // Fails at once when the view is null instead of later inside the setup calls.
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        setupRecycler();
        setupRefreshColors();
        setupRefreshListener();
        observeViewModel();
        // The view model follows this screen's lifecycle: its onResume loads the feed.
        getLifecycle().addObserver((androidx.lifecycle.LifecycleObserver) getViewModel());

        // Runs on every onViewCreated, so a fragment that gets a new view, for example when it
        // comes back from the back stack, calls onViewReady again.
        getViewModel().onViewReady();

    }

    /**
     * The adapter is built even when there is no RecyclerView, so getAdapter is non-null after
     * this call and observers still update its item list.
     */
    private void setupRecycler() {

        Picasso imageLoader = getPicasso();
        SocialView socialViewModel = getViewModel();
        EventBus bus = getEventBus();
        // The adapter receives the view model as its SocialView, so row actions go straight to the
        // view model, which answers through the streams observed below; getPicasso and getEventBus
        // throw here if injection has not happened yet.
        FeedItemAdapter feedItemAdapter = new FeedItemAdapter(socialViewModel, imageLoader, bus);
        adapter = feedItemAdapter;

        RecyclerView recyclerView = getRecyclerView();
        if (recyclerView != null) {
            // A vertical, non-reversed list: position 0 is at the top and dy in the scroll
            // listener is positive while the user moves down the feed.
            layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(feedItemAdapter);
            // The listener attached is the single field instance declared below.
            recyclerView.addOnScrollListener(scrollListener);
        }
    }

    /**
     * Created once with the fragment and reused for each RecyclerView setupRecycler attaches it
     * to; it reads the layout manager field at scroll time, so it always works with the current
     * one.
     */
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
            super.onScrolled(recyclerView, dx, dy);

            // Null only when setup found no RecyclerView, in which case the listener is never
            // attached, so this check guards a case that does not arise through setupRecycler.
            LinearLayoutManager lm = getLayoutManager();
            if (lm != null) {
                // Adapter position of the last row on screen, or RecyclerView.NO_POSITION (-1)
                // when none is laid out; with rows 4 to 9 visible this gives 9.
                int firstVisible = lm.findLastVisibleItemPosition();
                // Called on every scroll step: dy is the pixel change since the last callback, for
                // example 24 while scrolling down and -24 while scrolling up, sent together with
                // that position.
                getViewModel().updateCounts(dy, firstVisible);
            }
        }
    };

    /**
     * Protected so a subclass can replace pull-to-refresh handling; without a refresh layout no
     * listener is set and the gesture has no effect.
     */
    protected void setupRefreshListener() {

        SwipeRefreshLayout swipeRefreshLayout = getSwipeRefreshLayout();
        if (swipeRefreshLayout != null) {

            BaseSocialListFragment targetFragment = BaseSocialListFragment.this;
            // The lambda captures the fragment and forwards to the static helper, which looks up
            // the refresh layout again when the pull happens.
            swipeRefreshLayout.setOnRefreshListener(() -> onRefreshRequested(targetFragment));
        }
    }

    private void setupRefreshColors() {

        SwipeRefreshLayout swipeRefreshLayout = getSwipeRefreshLayout();
        if (swipeRefreshLayout != null) {

            Context ctx = requireContext();
            // A single spinner colour, resolved through ContextCompat so the lookup works on all
            // supported API levels.
            swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(ctx, R.color.melmeno_green));
        }
    }

    /**
     * Handles a pull: nothing in this class switches the spinner off later, so it is stopped here
     * right away, before releaseFeed is called on the view model.
     */
    private static final void onRefreshRequested(BaseSocialListFragment fragment) {

        Intrinsics.checkNotNullParameter(fragment, "this$0");

        SwipeRefreshLayout refreshLayout = fragment.getSwipeRefreshLayout();
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }

        fragment.getViewModel().releaseFeed();
    }

    /**
     * Every caller goes through this getter; the first call creates the view model through the
     * lazy field, and the cast throws ClassCastException if the created class does not implement
     * SocialView.
     */
    protected SocialView getViewModel() {
        return (SocialView) viewModel.getValue();
    }

    /**
     * Registers one observer per view-model stream, all bound to the view lifecycle owner: they
     * receive values only while the view is at least started and are removed when the view is
     * destroyed, so the next onViewCreated registers fresh ones without duplicates.
     */
    protected void observeViewModel() {

        LiveData<ViewCommand.NavigateCommand> navigationLiveData = getViewModel().getNavigationCommand();
        // Every stream below uses the same shape: a local Function1 class whose invoke casts the
        // raw value, calls the typed handle and returns Unit, plus an Observer lambda that passes
        // the value through a static forwarding helper; a value of the wrong type fails with
        // ClassCastException inside invoke.
        final class NavigateCallback extends Lambda implements Function1 {
            NavigateCallback() {
                super(1);
            }

            public final void handle(ViewCommand.NavigateCommand command) {
                // Navigation goes through a protected method, so subclasses can override
                // handleDestination to add or replace targets.
                BaseSocialListFragment.this.handleDestination(command.getDestination());
            }

            @Override
            public Object invoke(Object value) {
                handle((ViewCommand.NavigateCommand) value);
                return Unit.INSTANCE;
            }
        }
        Function1 navigateCallback = new NavigateCallback();
        navigationLiveData.observe(getViewLifecycleOwner(), value -> observeDestinations(navigateCallback, value));

        // Failed dislikes arrive as post ids; the adapter refreshes the row for that id with index
        // -1, unlike the post-select stream below, which passes a real index.
        LiveData<String> popupLiveData = getViewModel().observeFailedDislikes();
        final class RemovedPostCallback extends Lambda implements Function1 {
            RemovedPostCallback() {
                super(1);
            }

            public final void handle(String postId) {
                FeedItemAdapter feedItemAdapter = BaseSocialListFragment.this.getAdapter();
                if (feedItemAdapter != null) {
                    feedItemAdapter.refreshItem(postId, -1);
                }
            }

            @Override
            public Object invoke(Object value) {
                handle((String) value);
                return Unit.INSTANCE;
            }
        }
        Function1 removedPostCallback = new RemovedPostCallback();
        popupLiveData.observe(getViewLifecycleOwner(), value -> observeUserQuery(removedPostCallback, value));

        // Failed likes are handled exactly like failed dislikes above: one row refresh by post id
        // with index -1.
        LiveData<String> likeLiveData = getViewModel().observeFailedLikes();
        final class RefreshedPostCallback extends Lambda implements Function1 {
            RefreshedPostCallback() {
                super(1);
            }

            public final void handle(String postId) {
                FeedItemAdapter feedItemAdapter = BaseSocialListFragment.this.getAdapter();
                if (feedItemAdapter != null) {
                    feedItemAdapter.refreshItem(postId, -1);
                }
            }

            @Override
            public Object invoke(Object value) {
                handle((String) value);
                return Unit.INSTANCE;
            }
        }
        Function1 refreshedPostCallback = new RefreshedPostCallback();
        likeLiveData.observe(getViewLifecycleOwner(), value -> observeHashTag(refreshedPostCallback, value));

        // Here the command carries both a post id and an index, and both are passed to
        // refreshItem.
        LiveData<ViewCommand.PostSelectCommand> scrollLiveData = getViewModel().observeRefreshedItems();
        final class PostSelectCallback extends Lambda implements Function1 {
            public final void handle(ViewCommand.PostSelectCommand command) {
                FeedItemAdapter feedItemAdapter = BaseSocialListFragment.this.getAdapter();
                if (feedItemAdapter != null) {
                    feedItemAdapter.refreshItem(command.getPostId(), command.getIndex());
                }
            }

            PostSelectCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                handle((ViewCommand.PostSelectCommand) value);
                return Unit.INSTANCE;
            }
        }
        Function1 postSelectCallback = new PostSelectCallback();
        scrollLiveData.observe(getViewLifecycleOwner(), value -> observeScrollRequest(postSelectCallback, value));

        // The command's item id names the row the adapter removes.
        LiveData<ViewCommand.ItemSelectedCommand> itemLiveData = getViewModel().observeRemovedItems();
        final class ItemSelectedCallback extends Lambda implements Function1 {
            ItemSelectedCallback() {
                super(1);
            }

            public final void handle(ViewCommand.ItemSelectedCommand command) {
                FeedItemAdapter feedItemAdapter = BaseSocialListFragment.this.getAdapter();
                if (feedItemAdapter != null) {
                    feedItemAdapter.removeItem(command.getItemId());
                }
            }

            @Override
            public Object invoke(Object value) {
                handle((ViewCommand.ItemSelectedCommand) value);
                return Unit.INSTANCE;
            }
        }
        Function1 itemSelectedCallback = new ItemSelectedCallback();
        itemLiveData.observe(getViewLifecycleOwner(), value -> observeItemUpdate(itemSelectedCallback, value));

        // The command carries a menu resource id and a reference to the view to anchor on;
        // choosing a menu item sends its id to selectTab.
        LiveData<ViewCommand.ViewIdRef> menuLiveData = getViewModel().observePopupMenuCommand();
        final class PopupMenuCallback extends Lambda implements Function1 {
            /**
             * Returning true tells PopupMenu the click is consumed, so no other listener handles
             * it.
             */
            private static final boolean onMenuItemClicked(BaseSocialListFragment fragment, MenuItem item) {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getViewModel().selectTab(item.getItemId());
                return true;
            }

            // Shows the popup menu anchored to the referenced view, if it is still known
            public final void handle(ViewCommand.ViewIdRef command) {
                Reference reference = command.getViewRef();
                // The reference can be cleared after the command was posted, for example when the
                // row view is gone; then no menu is shown.
                if (reference != null && reference.get() != null) {
                    BaseSocialListFragment fragment = BaseSocialListFragment.this;
                    PopupMenu menu = new PopupMenu(fragment.requireContext(), (View) reference.get());
                    // The command id is inflated as a menu resource, so it must name a menu file;
                    // inflate throws for any other id.
                    menu.inflate(command.getId());
                    menu.setOnMenuItemClickListener(item -> onMenuItemClicked(fragment, item));
                    menu.show();
                }
            }

            PopupMenuCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                handle((ViewCommand.ViewIdRef) value);
                return Unit.INSTANCE;
            }
        }
        Function1 popupMenuCallback = new PopupMenuCallback();
        menuLiveData.observe(getViewLifecycleOwner(), value -> observePopupMenu(popupMenuCallback, value));

        // An abuse ticket opens the reason picker; the same ticket object is filled in there and
        // sent back through reportAbuse.
        LiveData<AbuseTicket> ticketLiveData = getViewModel().observeAbuseTicket();
        final class AbuseTicketCallback extends Lambda implements Function1 {
            AbuseTicketCallback() {
                super(1);
            }

            public final void handle(AbuseTicket ticket) {
                BaseSocialListFragment fragment = BaseSocialListFragment.this;
                BaseSocialListFragment.openReportDialog(fragment, ticket);
            }

            @Override
            public Object invoke(Object value) {
                handle((AbuseTicket) value);
                return Unit.INSTANCE;
            }
        }
        Function1 abuseTicketCallback = new AbuseTicketCallback();
        ticketLiveData.observe(getViewLifecycleOwner(), value -> observeAbuseReport(abuseTicketCallback, value));

        // The command's content is not read; its arrival alone opens the delete confirmation.
        LiveData<ViewCommand.ScrollCommand> emptyLiveData = getViewModel().observeDeleteConfirmation();
        final class DeleteConfirmCallback extends Lambda implements Function1 {
            DeleteConfirmCallback() {
                super(1);
            }

            public final void handle(ViewCommand.ScrollCommand command) {
                BaseSocialListFragment.requestDelete(BaseSocialListFragment.this);
            }

            @Override
            public Object invoke(Object value) {
                handle((ViewCommand.ScrollCommand) value);
                return Unit.INSTANCE;
            }
        }
        Function1 deleteConfirmCallback = new DeleteConfirmCallback();
        emptyLiveData.observe(getViewLifecycleOwner(), value -> observeDeleteRequest(deleteConfirmCallback, value));

        // A full feed list replaces the adapter's items; the second argument is false on this
        // call.
        LiveData<List<FeedItemDto>> feedLiveData = getViewModel().observeFeedList();
        final class FeedItemsCallback extends Lambda implements Function1 {
            public final void handle(List<FeedItemDto> items) {
                FeedItemAdapter feedItemAdapter = BaseSocialListFragment.this.getAdapter();
                if (feedItemAdapter != null) {
                    feedItemAdapter.setItems(items, false);
                }
            }

            FeedItemsCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                handle((List) value);
                return Unit.INSTANCE;
            }
        }
        Function1 feedItemsCallback = new FeedItemsCallback();
        feedLiveData.observe(getViewLifecycleOwner(), value -> observeFeedItems(feedItemsCallback, value));

        // Inserted items carry an id together with the FeedItemDto, and both are handed to
        // insertItem.
        LiveData<ViewCommand.IdentifiedValue<FeedItemDto>> addLiveData = getViewModel().observeInsertedItems();
        final class AddedItemCallback extends Lambda implements Function1 {
            AddedItemCallback() {
                super(1);
            }

            public final void handle(ViewCommand.IdentifiedValue<FeedItemDto> command) {
                FeedItemAdapter feedItemAdapter = BaseSocialListFragment.this.getAdapter();
                if (feedItemAdapter != null) {
                    feedItemAdapter.insertItem(command.getId(), command.getValue());
                }
            }

            @Override
            public Object invoke(Object value) {
                handle((ViewCommand.IdentifiedValue) value);
                return Unit.INSTANCE;
            }
        }
        Function1 addedItemCallback = new AddedItemCallback();
        addLiveData.observe(getViewLifecycleOwner(), value -> observeFeedUpdates(addedItemCallback, value));

        // An updated PostDetailsDto is passed whole to the adapter's updatePost.
        LiveData<PostDetailsDto> postLiveData = getViewModel().observePostDetails();
        final class UpdatedPostCallback extends Lambda implements Function1 {
            UpdatedPostCallback() {
                super(1);
            }

            public final void handle(PostDetailsDto post) {
                FeedItemAdapter feedItemAdapter = BaseSocialListFragment.this.getAdapter();
                if (feedItemAdapter != null) {
                    feedItemAdapter.updatePost(post);
                }
            }

            @Override
            public Object invoke(Object value) {
                handle((PostDetailsDto) value);
                return Unit.INSTANCE;
            }
        }
        Function1 updatedPostCallback = new UpdatedPostCallback();
        postLiveData.observe(getViewLifecycleOwner(), value -> observePostDetails(updatedPostCallback, value));

        // A toast needs a context, so a message arriving while the fragment has no activity is
        // dropped.
        LiveData<ViewCommand.ShowMessageCommand> toastLiveData = getViewModel().getMessageCommand();
        final class MessageCallback extends Lambda implements Function1 {
            public final void handle(ViewCommand.ShowMessageCommand command) {
                FragmentActivity activity = BaseSocialListFragment.this.getActivity();
                if (activity != null) {
                    Toast toast = Toast.makeText(activity, command.getMessage(), Toast.LENGTH_SHORT);
                    toast.show();
                }
            }

            MessageCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                handle((ViewCommand.ShowMessageCommand) value);
                return Unit.INSTANCE;
            }
        }
        Function1 messageCallback = new MessageCallback();
        toastLiveData.observe(getViewLifecycleOwner(), value -> observeToastMessage(messageCallback, value));

        // Same toast path as above, with the text argument taken from the command's getCount;
        // which Toast.makeText overload applies follows from that value's type.
        LiveData<ViewCommand.SetCountCommand> indexLiveData = getViewModel().getCountMessageCommand();
        final class CountMessageCallback extends Lambda implements Function1 {
            public final void handle(ViewCommand.SetCountCommand command) {
                FragmentActivity activity = BaseSocialListFragment.this.getActivity();
                if (activity != null) {
                    Toast toast = Toast.makeText(activity, command.getCount(), Toast.LENGTH_SHORT);
                    toast.show();
                }
            }

            CountMessageCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                handle((ViewCommand.SetCountCommand) value);
                return Unit.INSTANCE;
            }
        }
        Function1 countMessageCallback = new CountMessageCallback();
        indexLiveData.observe(getViewLifecycleOwner(), value -> observeErrorToast(countMessageCallback, value));

        // A post id on this stream opens the liked-users dialog for that post.
        LiveData<String> likedPostLiveData = getViewModel().observeLikedUsersRequests();
        final class LikedPostCallback extends Lambda implements Function1 {
            LikedPostCallback() {
                super(1);
            }

            public final void handle(String postId) {
                BaseSocialListFragment fragment = BaseSocialListFragment.this;
                BaseSocialListFragment.openLikedUsers(fragment, postId);
            }

            @Override
            public Object invoke(Object value) {
                handle((String) value);
                return Unit.INSTANCE;
            }
        }
        Function1 likedPostCallback = new LikedPostCallback();
        likedPostLiveData.observe(getViewLifecycleOwner(), value -> observeLikedPostTag(likedPostCallback, value));

        // The command's content is not read; its arrival starts the shimmer placeholder.
        LiveData<ViewCommand.ScrollToTop> shimmerShowLiveData = getViewModel().observeShimmerShowing();
        final class ShowShimmerCallback extends Lambda implements Function1 {
            ShowShimmerCallback() {
                super(1);
            }

            public final void handle(ViewCommand.ScrollToTop command) {
                BaseSocialListFragment.onShowShimmer(BaseSocialListFragment.this);
            }

            @Override
            public Object invoke(Object value) {
                handle((ViewCommand.ScrollToTop) value);
                return Unit.INSTANCE;
            }
        }
        Function1 showShimmerCallback = new ShowShimmerCallback();
        shimmerShowLiveData.observe(getViewLifecycleOwner(), value -> observeShimmerShow(showShimmerCallback, value));

        // Same signal-only handling for hiding; stopShimmer runs through the static entry.
        LiveData<ViewCommand.HideKeyboard> shimmerHideLiveData = getViewModel().observeShimmerHiding();
        final class HideShimmerCallback extends Lambda implements Function1 {
            HideShimmerCallback() {
                super(1);
            }

            public final void handle(ViewCommand.HideKeyboard command) {
                BaseSocialListFragment.onHideShimmer(BaseSocialListFragment.this);
            }

            @Override
            public Object invoke(Object value) {
                handle((ViewCommand.HideKeyboard) value);
                return Unit.INSTANCE;
            }
        }
        Function1 hideShimmerCallback = new HideShimmerCallback();
        shimmerHideLiveData.observe(getViewLifecycleOwner(), value -> observeShimmerHide(hideShimmerCallback, value));

        // Each command on the show-loading stream is answered with showBlock on this fragment.
        LiveData<ViewCommand.ScrollToTop> refreshDoneLiveData = getViewModel().getShowLoadingCommand();
        final class ShowLoadingCallback extends Lambda implements Function1 {
            ShowLoadingCallback() {
                super(1);
            }

            public final void handle(ViewCommand.ScrollToTop command) {
                BaseSocialListFragment.this.showBlock();
            }

            @Override
            public Object invoke(Object value) {
                handle((ViewCommand.ScrollToTop) value);
                return Unit.INSTANCE;
            }
        }
        Function1 showLoadingCallback = new ShowLoadingCallback();
        refreshDoneLiveData.observe(getViewLifecycleOwner(), value -> observeRefreshDone(showLoadingCallback, value));

        // Each command on the hide-loading stream is answered with openGallery on this fragment.
        LiveData<ViewCommand.HideKeyboard> reloadLiveData = getViewModel().getHideLoadingCommand();
        final class HideLoadingCallback extends Lambda implements Function1 {
            HideLoadingCallback() {
                super(1);
            }

            public final void handle(ViewCommand.HideKeyboard command) {
                BaseSocialListFragment.this.openGallery();
            }

            @Override
            public Object invoke(Object value) {
                handle((ViewCommand.HideKeyboard) value);
                return Unit.INSTANCE;
            }
        }
        Function1 hideLoadingCallback = new HideLoadingCallback();
        reloadLiveData.observe(getViewLifecycleOwner(), value -> observeReload(hideLoadingCallback, value));

        // Stops the shared video player using the activity as context; the call is skipped while
        // the fragment is detached.
        LiveData<ViewCommand.DismissAll> stopLiveData = getViewModel().getStopPlayerCommand();
        final class StopPlayerCallback extends Lambda implements Function1 {
            StopPlayerCallback() {
                super(1);
            }

            public final void handle(ViewCommand.DismissAll command) {
                FragmentActivity activity = BaseSocialListFragment.this.getActivity();
                if (activity != null) {
                    VideoPlayer2.Factory.get(activity).stop();
                }
            }

            @Override
            public Object invoke(Object value) {
                handle((ViewCommand.DismissAll) value);
                return Unit.INSTANCE;
            }
        }
        Function1 stopPlayerCallback = new StopPlayerCallback();
        stopLiveData.observe(getViewLifecycleOwner(), value -> observeStopPlayer(stopPlayerCallback, value));

        // The command's value is passed straight to setVisibility, so it has to be View.VISIBLE,
        // View.INVISIBLE or View.GONE.
        LiveData<ViewCommand.ResIdCommand> visibilityLiveData = getViewModel().observeEmptyVisibilityCommand();
        final class EmptyVisibilityCallback extends Lambda implements Function1 {
            EmptyVisibilityCallback() {
                super(1);
            }

            public final void handle(ViewCommand.ResIdCommand command) {
                View view = BaseSocialListFragment.this.getEmptyView();
                if (view != null) {
                    view.setVisibility(command.getResId());
                }
            }

            @Override
            public Object invoke(Object value) {
                handle((ViewCommand.ResIdCommand) value);
                return Unit.INSTANCE;
            }
        }
        Function1 emptyVisibilityCallback = new EmptyVisibilityCallback();
        visibilityLiveData.observe(getViewLifecycleOwner(), value -> observeEmptyVisibility(emptyVisibilityCallback, value));

        // Same visibility handling for the RecyclerView; this stream and the empty-view stream are
        // independent, so the view model decides what each one shows.
        LiveData<ViewCommand.ResIdCommand> recyclerVisibilityLiveData = getViewModel().observeListVisibilityCommand();
        final class ListVisibilityCallback extends Lambda implements Function1 {
            ListVisibilityCallback() {
                super(1);
            }

            public final void handle(ViewCommand.ResIdCommand command) {
                View view = BaseSocialListFragment.this.getRecyclerView();
                if (view != null) {
                    view.setVisibility(command.getResId());
                }
            }

            @Override
            public Object invoke(Object value) {
                handle((ViewCommand.ResIdCommand) value);
                return Unit.INSTANCE;
            }
        }
        Function1 listVisibilityCallback = new ListVisibilityCallback();
        recyclerVisibilityLiveData.observe(getViewLifecycleOwner(), value -> observeListVisibility(listVisibilityCallback, value));

        // Clears every row from the adapter; the command's content is not read.
        LiveData<ViewCommand.ScrollCommand> clearLiveData = getViewModel().observeClearCommand();
        final class ClearCallback extends Lambda implements Function1 {
            ClearCallback() {
                super(1);
            }

            public final void handle(ViewCommand.ScrollCommand command) {
                FeedItemAdapter feedItemAdapter = BaseSocialListFragment.this.getAdapter();
                if (feedItemAdapter != null) {
                    feedItemAdapter.clearItems();
                }
            }

            @Override
            public Object invoke(Object value) {
                handle((ViewCommand.ScrollCommand) value);
                return Unit.INSTANCE;
            }
        }
        Function1 clearCallback = new ClearCallback();
        clearLiveData.observe(getViewLifecycleOwner(), value -> observeScrollReset(clearCallback, value));

    }

    /**
     * Every forwarding helper has this shape: the check throws when the function is null, then the
     * value, which may itself be null, goes to invoke and from there to the typed handle.
     */
    private static final void observeDestinations(Function1 function1, Object obj) {

        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    /**
     * Forwards failed-dislike post ids in the same way.
     */
    private static final void observeUserQuery(Function1 function1, Object obj) {

        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    /**
     * Each branch tests one FragmentCommand subtype with instanceof and the first match wins; a
     * null destination or one that matches no branch does nothing. Branches that need an activity
     * call requireActivity, and those that need only a context call requireContext; both throw if
     * the fragment is detached.
     */
    protected void handleDestination(FragmentCommand destination) {

        if (destination instanceof FragmentCommand.PostFlagTarget) {

            FragmentCommand.PostFlagTarget target = (FragmentCommand.PostFlagTarget) destination;

            PostActivity.Companion companion = PostActivity.Companion;
            FragmentActivity activity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");

            // Starts the post screen with request code 2, the post, and the target's required
            // flag.
            companion.startForResult(
                    activity,
                    target.getPost(),
                    2,
                    target.getRequired()
            );

        } else if (destination instanceof FragmentCommand.RalbeViaPostTarget) {

            FragmentCommand.RalbeViaPostTarget target = (FragmentCommand.RalbeViaPostTarget) destination;

            PostDetailsDto post = target.getPost();
            // A target without a post is ignored instead of opening the screen with nothing to
            // show.
            if (post != null) {

                RalbeViaPostActivity.Companion companion = RalbeViaPostActivity.Companion;
                FragmentActivity activity = requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");

                // Request code 5 here, with the enabled flag taken from the target.
                companion.startForResult(
                        activity,
                        post,
                        5,
                        target.getEnabled()
                );
            }

        } else if (destination instanceof FragmentCommand.ShopTarget.ProductTarget.NameplateTarget) {

            ShoppingActivity.Companion companion = ShoppingActivity.Companion;
            Context ctx = requireContext();
            Intrinsics.checkNotNullExpressionValue(ctx, "requireContext(...)");

            // Opens the shop on the nameplate product; the two remaining arguments are passed as
            // null.
            companion.start(ctx, ProductType.NAMEPLATE, null, null);

        } else if (destination instanceof FragmentCommand.ImagesTarget) {

            GalleryActivity.GalleryLauncher launcher = GalleryActivity.GalleryLauncher;
            Context ctx = requireContext();
            Intrinsics.checkNotNullExpressionValue(ctx, "requireContext(...)");

            FragmentCommand.ImagesTarget target = (FragmentCommand.ImagesTarget) destination;
            // ImagesTarget and ImagesEvent below both open the gallery with a list of images and a
            // start position; they differ only in the getters read.
            launcher.launch(ctx, target.getImages(), target.getPosition());

        } else if (destination instanceof FragmentCommand.ImagesEvent) {

            FragmentCommand.ImagesEvent event = (FragmentCommand.ImagesEvent) destination;
            GalleryActivity.GalleryLauncher.launch(requireContext(), event.getImagesUrls(), event.getPosition());

        } else if (destination instanceof FragmentCommand.LocationEvent) {

            FragmentCommand.LocationEvent event = (FragmentCommand.LocationEvent) destination;
            // LocationEvent passes a name as the label and LocationTarget below passes an address,
            // with the same latitude and longitude call.
            DimensionUtils.openLocation(requireContext(), event.getLatitude(), event.getLongitude(), event.getName());

        } else if (destination instanceof FragmentCommand.LocationTarget) {

            Context ctx = requireContext();

            FragmentCommand.LocationTarget target = (FragmentCommand.LocationTarget) destination;
            DimensionUtils.openLocation(ctx, target.getLatitude(), target.getLongitude(), target.getAddress());

        } else if (destination instanceof FragmentCommand.Transition) {

            AddPostActivity.AddPostLauncher launcher = AddPostActivity.AddPostLauncher;
            FragmentActivity activity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");

            // Request 3: the main screen shows the added post in the feed (ActivityResultMapper).
            launcher.launchWithPostId(activity, 3, null);

        } else if (destination instanceof FragmentCommand.EditPostTarget) {

            AddPostActivity.AddPostLauncher launcher = AddPostActivity.AddPostLauncher;
            FragmentActivity activity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");

            FragmentCommand.EditPostTarget target = (FragmentCommand.EditPostTarget) destination;
            // Editing uses the request code carried by the target, unlike the fixed code 3 for a
            // new post above, and passes the id of the post to edit.
            launcher.launchWithPostId(activity, target.getRequestCode(), target.getPostId());

        } else if (destination instanceof FragmentCommand.TelroNiaPostTarget) {

            TelroNiaFlowActivity.Companion launcher = TelroNiaFlowActivity.Companion;
            FragmentActivity activity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");

            // Opens the TelroNia flow in edit mode with the target's post.
            launcher.startForEdit(activity, ((FragmentCommand.TelroNiaPostTarget) destination).getPost());

        } else if (destination instanceof FragmentCommand.RalbeViaSearchTarget) {

            RalbeViaEndSearchActivity.Companion companion = RalbeViaEndSearchActivity.Companion;
            FragmentActivity activity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");

            // RalbeViaSearchTarget opens the end-search screen through launchEdit;
            // RalbeViaSearchIdTarget below opens it through launchWithPost with request code 6.
            companion.launchEdit(activity, ((FragmentCommand.RalbeViaSearchTarget) destination).getPost());

        } else if (destination instanceof FragmentCommand.UserNameTarget) {

            UserProfileActivity.Companion companion = UserProfileActivity.Companion;
            FragmentActivity activity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");

            FragmentCommand.UserNameTarget target = (FragmentCommand.UserNameTarget) destination;
            // User profile with request code 1, the user id and the user name.
            companion.start(activity, 1, target.getUserId(), target.getUserName());

        } else if (destination instanceof FragmentCommand.PetIdTarget) {

            PetProfileActivity.Companion companion = PetProfileActivity.Companion;
            Context ctx = requireContext();
            Intrinsics.checkNotNullExpressionValue(ctx, "requireContext(...)");

            // The pet profile needs only a context and the pet id.
            companion.startWithPetId(ctx, ((FragmentCommand.PetIdTarget) destination).getPetId());

        } else if (destination instanceof FragmentCommand.RalbeViaSearchIdTarget) {

            RalbeViaEndSearchActivity.Companion companion = RalbeViaEndSearchActivity.Companion;
            FragmentActivity activity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");

            companion.launchWithPost(activity, 6, ((FragmentCommand.RalbeViaSearchIdTarget) destination).getPost());

        } else if (destination instanceof FragmentCommand.UriTarget) {

            // Only the URI, converted to a string, comes from the target; the other arguments are
            // fixed.
            DimensionUtils.openLink(
                    requireActivity(),
                    0,
                    "",
                    ((FragmentCommand.UriTarget) destination).getUri().toString(),
                    ""
            );

        } else if (destination instanceof FragmentCommand.UserTarget) {

            // The contact dialog goes on the activity's fragment manager rather than this
            // fragment's child manager, so its lifetime is tied to the activity.
            FragmentManager fm = requireActivity().getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fm, "getSupportFragmentManager(...)");
            ContactOwnerDialog.Companion factory = ContactOwnerDialog.Companion;

            FragmentCommand.UserTarget target = (FragmentCommand.UserTarget) destination;
            ContactOwnerDialog dialog = factory.newInstance(
                    target.getUserId(),
                    target.getUsername(),
                    target.getUserDetails()
            );

            // Tagged with the dialog's simple class name, so it can be found again by that tag.
            dialog.show(fm, ContactOwnerDialog.class.getSimpleName());

        } else if (destination instanceof FragmentCommand.HashtagTarget) {

            HashTagActivity.Launcher launcher = HashTagActivity.Launcher;
            FragmentActivity activity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");

            // Opens the hashtag screen for the target's tag.
            launcher.start(activity, ((FragmentCommand.HashtagTarget) destination).getHashtag());

        } else if (destination instanceof FragmentCommand.UrlTarget) {

            // Opens the target's URL with a context only.
            DimensionUtils.openUrl(
                    requireContext(),
                    ((FragmentCommand.UrlTarget) destination).getUrl()
            );
        }
    }

    /**
     * Called when a reason row is tapped: which is the row index, and the text is read back from
     * the same array the dialog lists, so index and text always match; tapping the third entry
     * gives which 2 and array element 2.
     */
    private static final void onReasonSelected(
            AbuseTicket abuseTicket,
            BaseSocialListFragment fragment,
            DialogInterface dialog,
            int which
    ) {

        Intrinsics.checkNotNullParameter(abuseTicket, "$abuseTicket");
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        String selectedReason = fragment.getResources().getStringArray(
                R.array.report_abuse_reasons
        )[which];

        // The ticket is changed in place before it is sent, so the view model receives the same
        // object the observer delivered, now with its reason set.
        abuseTicket.setReason(selectedReason);
        fragment.getViewModel().reportAbuse(abuseTicket);

        // Tapping a single-choice item does not close an AlertDialog on its own, so the dialog is
        // dismissed here after the report is sent.
        dialog.dismiss();
    }

    /**
     * No item is preselected (checked index -1), so the first tap both picks and sends a reason;
     * there is no confirm button.
     */
    private final void showReportDialog(AbuseTicket abuseTicket) {

        BaseSocialListFragment fragment = this;

        AlertDialog dialog = new AlertDialog.Builder(requireActivity())
                .setSingleChoiceItems(
                        R.array.report_abuse_reasons,
                        -1,
                        (dlg, which) -> onReasonSelected(abuseTicket, fragment, dlg, which)
                )
                .create();

        int titleInt = R.string.POST_MORE_OPTIONS_REPORT;
        // Title and cancel button are set on the created dialog rather than on the builder, which
        // takes effect because both are applied before show.
        dialog.setTitle(titleInt);

        int cancelLabel = R.string.COMMON_CANCEL;
        // Cancel only closes the dialog; the ticket is not sent.
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(cancelLabel), (dlg, which) -> onCancelClick(dlg, which));

        dialog.show();
    }

    /**
     * Static entry used by the abuse-ticket observer; it forwards to the private instance method.
     */
    public static final void openReportDialog(BaseSocialListFragment fragment, AbuseTicket abuseTicket) {

        fragment.showReportDialog(abuseTicket);
    }

    private static final void onCancelClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Forwards popup-menu commands.
     */
    private static final void observePopupMenu(Function1 function1, Object obj) {

        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    /**
     * Forwards abuse tickets.
     */
    private static final void observeAbuseReport(Function1 function1, Object obj) {

        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    /**
     * Forwards delete-confirmation commands.
     */
    private static final void observeDeleteRequest(Function1 function1, Object obj) {

        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    /**
     * Forwards full feed lists.
     */
    private static final void observeFeedItems(Function1 function1, Object obj) {

        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    /**
     * Forwards inserted items.
     */
    private static final void observeFeedUpdates(Function1 function1, Object obj) {

        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    /**
     * Forwards updated post details.
     */
    private static final void observePostDetails(Function1 function1, Object obj) {

        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    /**
     * Forwards post-select commands with their index.
     */
    private static final void observeScrollRequest(Function1 function1, Object obj) {

        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    /**
     * Forwards removed-item commands.
     */
    private static final void observeItemUpdate(Function1 function1, Object obj) {

        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    /**
     * Forwards failed-like post ids.
     */
    private static final void observeHashTag(Function1 function1, Object obj) {

        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    /**
     * Forwards clear commands.
     */
    private static final void observeScrollReset(Function1 function1, Object obj) {

        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    /**
     * Forwards list visibility values.
     */
    private static final void observeListVisibility(Function1 function1, Object obj) {

        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    /**
     * Forwards empty-view visibility values.
     */
    private static final void observeEmptyVisibility(Function1 function1, Object obj) {

        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    /**
     * Forwards message commands.
     */
    private static final void observeToastMessage(Function1 function1, Object obj) {

        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    /**
     * Forwards count-message commands.
     */
    private static final void observeErrorToast(Function1 function1, Object obj) {

        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    /**
     * Forwards liked-users post ids.
     */
    private static final void observeLikedPostTag(Function1 function1, Object obj) {

        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    // Reuses an already shown liked-users dialog instead of creating a second one
    private final void showLikedUsers(String postId) {

        // getChildFragmentManager throws when the fragment is not attached, so a request arriving
        // after detaching is dropped here.
        if (!isAdded()) {
            return;
        }

        // Looks for a dialog already shown under the shared tag, so repeated requests do not stack
        // several dialogs.
        Fragment likedFragment = getChildFragmentManager().findFragmentByTag("USER_LIKED_POST_TAG");

        DialogFragment dialog = null;
        if (likedFragment instanceof UserLikedPostListFragment) {
            dialog = (UserLikedPostListFragment) likedFragment;
        }

        if (dialog == null) {
            // postId is used only when no dialog exists; a dialog found by tag keeps the post it
            // was created for.
            dialog = UserLikedPostListFragment.Companion.newInstance(postId);
        }

        // A found dialog that is already added is not shown a second time.
        if (!dialog.isAdded()) {
            dialog.show(getChildFragmentManager(), "USER_LIKED_POST_TAG");
        }
    }

    /**
     * Static entry used by the liked-users observer.
     */
    public static final void openLikedUsers(BaseSocialListFragment fragment, String postId) {

        fragment.showLikedUsers(postId);
    }

    /**
     * Forwards show-shimmer commands.
     */
    private static final void observeShimmerShow(Function1 function1, Object obj) {

        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    /**
     * Forwards hide-shimmer commands.
     */
    private static final void observeShimmerHide(Function1 function1, Object obj) {

        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    /**
     * Starts the animation first and then makes the placeholder visible; the view is fetched twice
     * and each use is null-checked, so a layout without a shimmer skips both steps.
     */
    private final void startShimmer() {

        ShimmerFrameLayout shimmerLayout = getShimmerLayout();
        if (shimmerLayout != null) {
            shimmerLayout.startShimmer();
        }

        View shimmerHost = getShimmerLayout();
        if (shimmerHost != null) {
            shimmerHost.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Static entry for the show-shimmer observer.
     */
    public static final void onShowShimmer(BaseSocialListFragment fragment) {

        fragment.startShimmer();
    }

    /**
     * Mirror of startShimmer: the animation stops before the view is hidden.
     */
    private final void stopShimmer() {

        ShimmerFrameLayout shimmerLayout = getShimmerLayout();
        if (shimmerLayout != null) {
            shimmerLayout.stopShimmer();
        }

        View shimmerHost = getShimmerLayout();
        if (shimmerHost != null) {
            // The placeholder also stops taking space in the layout.
            shimmerHost.setVisibility(View.GONE);
        }
    }

    /**
     * Static entry for the hide-shimmer observer.
     */
    public static final void onHideShimmer(BaseSocialListFragment fragment) {

        fragment.stopShimmer();
    }

    /**
     * Forwards show-loading commands.
     */
    private static final void observeRefreshDone(Function1 function1, Object obj) {

        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    /**
     * Forwards hide-loading commands.
     */
    private static final void observeReload(Function1 function1, Object obj) {

        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    /**
     * Forwards stop-player commands.
     */
    private static final void observeStopPlayer(Function1 function1, Object obj) {

        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    /**
     * Returns the bus, or throws an uninitialized-property exception naming eventBus; the trailing
     * return null is never reached because that call always throws.
     */
    protected final EventBus getEventBus() {

        EventBus bus = eventBus;
        if (bus != null) {
            return bus;
        }

        Intrinsics.throwUninitializedPropertyAccessException("eventBus");
        return null;
    }

    /**
     * Null before setupRecycler has run.
     */
    protected final FeedItemAdapter getAdapter() {
        return adapter;
    }

    /**
     * Same throwing contract as getEventBus, for the picasso field.
     */
    public final Picasso getPicasso() {

        Picasso p = picasso;
        if (p != null) {
            return p;
        }

        Intrinsics.throwUninitializedPropertyAccessException("picasso");
        return null;
    }

    /**
     * Null when the subclass had no RecyclerView at setup.
     */
    protected final LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    /**
     * Same throwing contract; in this class it is called only from the lazy view-model
     * initialiser.
     */
    public final ViewModelProvider.Factory getViewModelFactory() {

        ViewModelProvider.Factory factory = viewModelFactory;

        if (factory != null) {
            return factory;
        }

        Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
        return null;
    }

    /**
     * Logs the feed screen to analytics on every resume, for every subclass that does not override
     * this.
     */
    @Override
    public void onResume() {

        super.onResume();

        AnalyticsTracker tracker = AnalyticsTracker.instance;
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");

        tracker.logScreen(activity, AnalyticsScreen.FEED.getScreenName());
    }

    /**
     * Static entry used by the delete-confirmation observer.
     */
    public static final void requestDelete(BaseSocialListFragment fragment) {

        fragment.showDeleteConfirmation();
    }

    /**
     * Asks before acting: the positive button calls onDeleteConfirmed and the negative one does
     * nothing; either button closes the dialog, because AlertDialog buttons set on the builder
     * dismiss it by default.
     */
    private final void showDeleteConfirmation() {

        BaseSocialListFragment fragment = this;

        new AlertDialog.Builder(requireContext())
                .setTitle(R.string.COMMON_ARE_YOU_SURE)
                .setMessage(R.string.POST_MORE_OPTIONS_DELETE_CONFIRMATION_DESCRIPTION)
                .setPositiveButton(
                        R.string.POST_MORE_OPTIONS_DELETE_CONFIRMATION_CONFIRM_BUTTON,
                        (dialog, which) -> onDeleteConfirmed(fragment, dialog, which)
                )
                .setNegativeButton(
                        R.string.POST_MORE_OPTIONS_DELETE_CONFIRMATION_NO_BUTTON,
                        (dialog, which) -> onDeleteCancelled(dialog, which)
                )
                .show();
    }

    /**
     * On confirmation only reloadFeed is called on the view model; the dialog and button index are
     * not used.
     */
    private static final void onDeleteConfirmed(
            BaseSocialListFragment fragment,
            DialogInterface dialog,
            int which
    ) {

        Intrinsics.checkNotNullParameter(fragment, "this$0");

        fragment.getViewModel().reloadFeed();
    }

    /**
     * Cancelling leaves the feed unchanged; the dialog closes by itself after the button click.
     */
    private static final void onDeleteCancelled(DialogInterface dialog, int which) {
    }
}
