/*
 * Lists walk summaries grouped under section headers. onViewCreated wires pull-to-refresh and the
 * scroll listener, then asks the view model to load data. observeViewModel subscribes to three
 * LiveData streams: one creates the adapter, one feeds it items and one sets the empty-state view.
 * The view model is scoped to the activity. Picasso must be injected before the first adapter is
 * built, and showLoading and hideLoading swap the list for a shimmer placeholder.
 */
package welriria;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralator.melmeno.R;
import com.bralator.melmeno.app.FragmentAutoClearedValueBinding;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;
import com.bralator.melmeno.walk.walk_diary.WelriRiaViewModel;
import com.squareup.picasso.Picasso;

import app.binding.WelriRiaBinding;

import app.ui.helpers.ViewExtensionsKt;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import app.walk.model.ListItem;

import base.BaseFragment;

import app.welriria.WelriRiaView;

public final class WelriRiaFragment extends BaseFragment {
    /**
     * Property metadata handed to the auto-cleared binding delegate; getBinding reads it at index
     * 0.
     */
    static final KProperty<Object>[] delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(WelriRiaFragment.class, "binding", "getBinding()Lcom/bralator/melmeno/databinding/FragmentWelriRiaListBinding;", 0))};
    /**
     * The delegate uses BindingFunction to bind the fragment's inflated view.
     */
    private final FragmentAutoClearedValueBinding binding = ViewExtensionsKt.autoClearedBinding(this, BindingFunction.INSTANCE);
    /**
     * Adapter and layoutManager stay null until a CloseScreen command arrives, so the scroll and
     * items observers check them for null.
     */
    private WelriRiaAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Set from outside through WelriRiaFragmentInjector.setPicasso and read through getPicasso.
     */
    public Picasso picasso;
    private final Lazy viewModel$delegate;

    public WelriRiaFragment() {
        super(R.layout.fragment_walk_diary_list);
        // NONE skips locking, so the first read must happen on a single thread. requireActivity
        // makes that read throw if the fragment is not attached. Using the activity as the store
        // shares one view model with anything else that asks the activity's ViewModelProvider for
        // the same class.
        this.viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> {
            FragmentActivity activity = WelriRiaFragment.this.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
            return new ViewModelProvider(activity, WelriRiaFragment.this.getViewModelFactory()).get(WelriRiaViewModel.class);
        });
    }

    /**
     * Passes the LiveData value to a Kotlin function; the three invoke helpers do exactly the same
     * thing.
     */
    private static final void invokeItemsObserver(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    private static final void invokeLoadingObserver(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    private final void setupListeners() {
        // A refresh hides the swipe spinner at once and leaves the progress display to the view
        // model.
        getBinding().refreshLayout.setOnRefreshListener(() -> WelriRiaFragment.onRefresh(WelriRiaFragment.this));
        getBinding().welriRiaRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                Integer num;
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls are checked. Example: with 20 items, clearSelection fires
                // when the last visible position equals 18.
                if (dy > 0) {
                    LinearLayoutManager manager = WelriRiaFragment.this.layoutManager;
                    if (manager != null) {
                        num = Integer.valueOf(manager.findLastVisibleItemPosition());
                    } else {
                        num = null;
                    }
                    WelriRiaAdapter listAdapter = WelriRiaFragment.this.adapter;
                    // Reached the second-to-last item while scrolling down
                    if (Intrinsics.areEqual(num, listAdapter != null ? Integer.valueOf(listAdapter.getItemCount() - 2) : null)) {
                        WelriRiaFragment.this.getViewModel().clearSelection();
                    }
                }
            }
        });
    }

    private static final void onRefresh(WelriRiaFragment welriRiaFragment) {
        Intrinsics.checkNotNullParameter(welriRiaFragment, "this$0");
        welriRiaFragment.getBinding().refreshLayout.setRefreshing(false);
        welriRiaFragment.getViewModel().showProgress();
    }

    private static final void invokeCommandObserver(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        setupListeners();
        getViewModel().loadData();
    }

    @Override
    public void hideLoading() {
        WelriRiaBinding currentBinding = getBinding();
        // Reverses showLoading: the list becomes visible, and the shimmer is removed from the
        // layout and its animation stopped.
        currentBinding.welriRiaRecyclerView.setVisibility(View.VISIBLE);
        currentBinding.shimmerView.setVisibility(View.GONE);
        currentBinding.shimmerView.stopShimmer();
    }

    @Override
    public void observeViewModel() {
        super.observeViewModel();
        LiveData observeLoading = getViewModel().observeLoading();
        // Each CloseScreen builds a fresh adapter and layout manager. The new adapter starts empty
        // until playbackStates emits again, and the view model also serves as the entry click
        // listener.
        final Function1<ViewCommand.CloseScreen, Unit> commandObserver = command -> {
            FragmentActivity activity = WelriRiaFragment.this.getActivity();
            if (activity != null) {
                WelriRiaFragment.this.adapter = new WelriRiaAdapter(WelriRiaFragment.this.getPicasso(), WelriRiaFragment.this.getViewModel());
                WelriRiaFragment.this.layoutManager = new LinearLayoutManager(activity, 1, false);
                WelriRiaFragment.this.getBinding().welriRiaRecyclerView.setLayoutManager(WelriRiaFragment.this.layoutManager);
                WelriRiaFragment.this.getBinding().welriRiaRecyclerView.setAdapter(WelriRiaFragment.this.adapter);
            }
            return Unit.INSTANCE;
        };
        // This stream's handler creates the adapter and layout manager that the scroll listener
        // and items observer depend on.
        observeLoading.observe(this, obj -> WelriRiaFragment.invokeCommandObserver(commandObserver, obj));

        LiveData playbackStates = getViewModel().getPlaybackStates();
        // Items are dropped while no adapter exists yet. A null list is submitted as empty, so the
        // list is cleared.
        final Function1<List<? extends ListItem>, Unit> itemsObserver = list -> {
            WelriRiaAdapter listAdapter = WelriRiaFragment.this.adapter;
            if (listAdapter != null) {
                listAdapter.submitItems(list == null ? CollectionsKt.<ListItem>emptyList() : list);
            }
            return Unit.INSTANCE;
        };
        playbackStates.observe(this, obj -> WelriRiaFragment.invokeItemsObserver(itemsObserver, obj));

        LiveData observeEmpty = getViewModel().observeEmpty();
        final Function1<ViewCommand.ResIdCommand, Unit> emptyObserver = command -> {
            WelriRiaFragment.this.getBinding().emptyDiaryView.getRoot().setVisibility(command.getResId());
            return Unit.INSTANCE;
        };
        observeEmpty.observe(this, obj -> WelriRiaFragment.invokeLoadingObserver(emptyObserver, obj));
    }

    @Override
    public void showLoading() {
        WelriRiaBinding currentBinding = getBinding();
        // INVISIBLE hides the list but keeps its space in the layout, unlike the GONE that
        // hideLoading uses for the shimmer.
        currentBinding.welriRiaRecyclerView.setVisibility(View.INVISIBLE);
        currentBinding.shimmerView.setVisibility(View.VISIBLE);
        currentBinding.shimmerView.startShimmer();
    }

    private final WelriRiaBinding getBinding() {
        return (WelriRiaBinding) this.binding.getValue(this, delegatedProperties[0]);
    }

    public final Picasso getPicasso() {
        // Throws UninitializedPropertyAccessException if setPicasso was never called, so the first
        // CloseScreen handling fails when injection has not happened.
        Picasso picasso2 = this.picasso;
        if (picasso2 != null) {
            return picasso2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("picasso");
        return null;
    }

    @Override
    public WelriRiaView getViewModel() {
        // The first call resolves the lazy delegate; later calls return that same instance.
        return (WelriRiaView) this.viewModel$delegate.getValue();
    }
}
