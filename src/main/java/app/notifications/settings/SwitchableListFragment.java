/*
 * Screen that shows a refreshable, toggleable settings list backed by a SwitchableListViewModel.
 * onViewCreated attaches LiveData observers to the view model, wires the toolbar and
 * pull-to-refresh to it, and then calls loadSettings. The items stream builds a new adapter, while
 * the filtered stream only swaps that adapter's list. The command streams set the toolbar title,
 * show toasts, finish the activity, or call showBlock and openGallery. The view model is created
 * lazily through the injected viewModelFactory, so that field must be set before the view is
 * created.
 */
package app.notifications.settings;

import com.bralator.melmeno.databinding.SwitchableItemListFragmentBinding;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.core2.BaseActionFragment;
import app.ui.helpers.ViewExtensionsKt;

import com.bralator.melmeno.R;
import com.bralator.melmeno.app.FragmentAutoClearedValueBinding;
import com.bralator.melmeno.manage_notifications.base.SwitchableListItem;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;
import com.bralator.melmeno.ui.Toolbar;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public class SwitchableListFragment extends BaseActionFragment {

    /**
     * Property descriptor passed to the binding delegate on each getBinding call; index 0 is its
     * only entry.
     */
    static final KProperty<Object>[] propertyDelegates =
            new KProperty[] { Reflection.property1(
                    new PropertyReference1Impl(SwitchableListFragment.class, "binding",
                            "getBinding()Lcom/bralator/melmeno/databinding/SwitchableItemListFragmentBinding;", 0)) };
    /**
     * Binding delegate made by autoClearedBinding, with FragmentBinder turning the view into the
     * binding. getBinding reads it through propertyDelegates[0].
     */
    private final FragmentAutoClearedValueBinding bindingDelegate = ViewExtensionsKt.autoClearedBinding(this, FragmentBinder.INSTANCE);

    /**
     * Null until the first items emission; while it is null, the filtered items observer does
     * nothing.
     */
    private SwitchableListAdapter adapter;

    /**
     * Public so that FragmentInjector can assign it. It is read only inside the lazy view model
     * initializer.
     */
    public ViewModelProvider.Factory viewModelFactory;

    private final Lazy<SwitchableItemListViewModel> viewModelLazy;

    public SwitchableListFragment() {
        super(R.layout.switchable_item_list_fragment);
        // NONE mode skips locking, so the first getViewModel call must come from a single thread.
        // get(viewModelClass()) returns the view model of that class already stored for this
        // fragment, or creates one with the factory.
        this.viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<SwitchableItemListViewModel>() {
            @Override
            public final SwitchableItemListViewModel invoke() {
                return new ViewModelProvider(SwitchableListFragment.this, SwitchableListFragment.this.getViewModelFactory()).get(viewModelClass());
            }
        });
    }

    /** The list's view model: the notification settings; the caretaking alerts screen lists its own. */
    protected Class<? extends SwitchableItemListViewModel> viewModelClass() {
        return SwitchableItemListViewModel.class;
    }

    private final void observeViewModel() {
        // Every observer uses the view lifecycle owner, so it stops when the view is destroyed and
        // the binding calls inside it do not run without a view.
        LiveData<List<SwitchableListItem>> items = getViewModel().getItems();
        LifecycleOwner itemsOwner = getViewLifecycleOwner();
        Function1 itemsObserver = new Function1() {

            public final void update(List<SwitchableListItem> list) {
                // Without an activity the emission is dropped, and no adapter is created.
                Activity activity = getActivity();
                if (activity != null) {
                    // Each items emission sets a fresh layout manager and a new adapter over the
                    // list, with the view model as the toggle callback, so the list is rebuilt
                    // from scratch and any filtered list shown before is replaced.
                    getBindingOf(SwitchableListFragment.this).recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                    Intrinsics.checkNotNull(list);
                    setAdapter(SwitchableListFragment.this, new SwitchableListAdapter(list, getViewModel()));
                    getBindingOf(SwitchableListFragment.this).recyclerView.setAdapter(getAdapter(SwitchableListFragment.this));
                }
            }

            @Override
            public Object invoke(Object obj) {
                update((List<SwitchableListItem>) obj);
                return Unit.INSTANCE;
            }
        };
        items.observe(itemsOwner, o -> observeItems(itemsObserver, o));

        LiveData<List<SwitchableListItem>> filteredItems = getViewModel().getFilteredItems();
        LifecycleOwner filteredItemsOwner = getViewLifecycleOwner();
        Function1 filteredItemsObserver = new Function1() {
            public final void update(List<SwitchableListItem> list) {
                // Emissions that arrive before the first items value are dropped because no
                // adapter exists yet; after that, the adapter's list is replaced in place.
                SwitchableListAdapter adapter = getAdapter(SwitchableListFragment.this);
                if (adapter != null) {
                    Intrinsics.checkNotNull(list);
                    adapter.setItems(list);
                }
            }

            @Override
            public Object invoke(Object obj) {
                update((List<SwitchableListItem>) obj);
                return Unit.INSTANCE;
            }
        };
        filteredItems.observe(filteredItemsOwner, o -> observeFilteredItems(filteredItemsObserver, o));

        LiveData<ViewCommand.ScrollToTop> showLoading = getViewModel().getShowLoadingCommands();
        LifecycleOwner showLoadingOwner = getViewLifecycleOwner();
        Function1 showLoadingObserver = new Function1() {
            public final void update(ViewCommand.ScrollToTop scrollToTop) {
                // Each ScrollToTop value from getShowLoadingCommands calls showBlock; the value
                // itself is not read.
                showBlock();
            }

            @Override
            public Object invoke(Object obj) {
                update((ViewCommand.ScrollToTop) obj);
                return Unit.INSTANCE;
            }
        };
        showLoading.observe(showLoadingOwner, o -> observeShowLoading(showLoadingObserver, o));

        LiveData<ViewCommand.HideKeyboard> hideLoading = getViewModel().getHideLoadingCommands();
        LifecycleOwner hideLoadingOwner = getViewLifecycleOwner();
        Function1 hideLoadingObserver = new Function1() {
            public final void update(ViewCommand.HideKeyboard hideKeyboard) {
                // Likewise, each HideKeyboard value from getHideLoadingCommands calls openGallery
                // and ignores the value.
                openGallery();
            }

            @Override
            public Object invoke(Object obj) {
                update((ViewCommand.HideKeyboard) obj);
                return Unit.INSTANCE;
            }
        };
        hideLoading.observe(hideLoadingOwner, o -> observeHideLoading(hideLoadingObserver, o));

        LiveData<ViewCommand.ShowListCommand> title = getViewModel().getTitleCommand();
        LifecycleOwner titleOwner = getViewLifecycleOwner();
        Function1 titleObserver = new Function1() {
            public final void update(ViewCommand.ShowListCommand showListCommand) {
                Toolbar toolbar = getBindingOf(SwitchableListFragment.this).toolbar;
                // getId is used as a string resource id and resolved with getString, so it must
                // name a string resource.
                String title = getString(showListCommand.getId());
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                toolbar.setTitle(title);
            }

            @Override
            public Object invoke(Object obj) {
                update((ViewCommand.ShowListCommand) obj);
                return Unit.INSTANCE;
            }
        };
        title.observe(titleOwner, o -> observeTitle(titleObserver, o));

        LiveData<ViewCommand.ShowTextCommand> toast = getViewModel().getToastCommand();
        LifecycleOwner toastOwner = getViewLifecycleOwner();
        Function1 toastObserver = new Function1() {
            public final void update(ViewCommand.ShowTextCommand showTextCommand) {
                Activity activity = getActivity();
                if (activity != null) {
                    // 0 is Toast.LENGTH_SHORT.
                    Toast toast = Toast.makeText(activity, showTextCommand.getText(), 0);
                    toast.show();
                    Intrinsics.checkNotNullExpressionValue(toast, "apply(...)");
                }
            }

            @Override
            public Object invoke(Object obj) {
                update((ViewCommand.ShowTextCommand) obj);
                return Unit.INSTANCE;
            }
        };
        toast.observe(toastOwner, o -> observeToast(toastObserver, o));

        LiveData<ViewCommand.NavigateBack> finish = getViewModel().getFinishCommand();
        LifecycleOwner finishOwner = getViewLifecycleOwner();
        Function1 finishObserver = new Function1() {
            public final void update(ViewCommand.NavigateBack navigateBack) {
                Activity activity = getActivity();
                // Finishes the whole host activity, not only this fragment; this is skipped when
                // the fragment is detached.
                if (activity != null) activity.finish();
            }

            @Override
            public Object invoke(Object obj) {
                update((ViewCommand.NavigateBack) obj);
                return Unit.INSTANCE;
            }
        };
        finish.observe(finishOwner, o -> observeFinish(finishObserver, o));
    }

    /**
     * These seven helpers forward each LiveData value to the matching Function1. The null check
     * covers the function, not the value. A null list that reaches the items or filtered observers
     * fails their checkNotNull.
     */
    private static final void observeItems(Function1 function1, Object p) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(p);
    }

    private static final void observeFilteredItems(Function1 function1, Object p) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(p);
    }

    private static final void observeShowLoading(Function1 function1, Object p) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(p);
    }

    private static final void observeHideLoading(Function1 function1, Object p) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(p);
    }

    private static final void observeTitle(Function1 function1, Object p) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(p);
    }

    private static final void observeToast(Function1 function1, Object p) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(p);
    }

    private static final void observeFinish(Function1 function1, Object p) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(p);
    }

    private final void setupListeners() {
        // The view model receives toolbar callbacks directly, so toolbar actions do not pass
        // through the fragment.
        getBinding().toolbar.setCallbackListener(getViewModel());
        getBinding().refreshLayout.setOnRefreshListener(() -> refreshContent(this));
    }

    private static final void refreshContent(SwitchableListFragment swtchblLstFragment) {
        Intrinsics.checkNotNullParameter(swtchblLstFragment, "this$0");
        // The swipe spinner is stopped at once, before refresh runs, not when new data arrives.
        swtchblLstFragment.getBinding().refreshLayout.setRefreshing(false);
        swtchblLstFragment.getViewModel().refresh();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Observers are attached first, then listeners, then loadSettings. The first getViewModel
        // call here creates the view model, so viewModelFactory must already be set.
        observeViewModel();
        setupListeners();
        getViewModel().loadSettings();
    }

    /**
     * These static accessors let the anonymous observers reach the private adapter and binding.
     */
    public static final void setAdapter(SwitchableListFragment $this, SwitchableListAdapter switchableListAdapter) {
        $this.adapter = switchableListAdapter;
    }

    private final SwitchableItemListFragmentBinding getBinding() {
        return (SwitchableItemListFragmentBinding) bindingDelegate.getValue(this, propertyDelegates[0]);
    }

    public static final SwitchableListAdapter getAdapter(SwitchableListFragment $this) {
        return $this.adapter;
    }

    public static final SwitchableItemListFragmentBinding getBindingOf(SwitchableListFragment $this) {
        return $this.getBinding();
    }

    protected SwitchableListViewModel getViewModel() {
        // The cast requires the class returned by viewModelClass to also implement
        // SwitchableListViewModel; otherwise the first call throws ClassCastException.
        return (SwitchableListViewModel) viewModelLazy.getValue();
    }

    public final ViewModelProvider.Factory getViewModelFactory() {
        ViewModelProvider.Factory factory = viewModelFactory;
        if (factory != null) return factory;
        // Throws UninitializedPropertyAccessException when nothing has assigned the factory, so
        // the null return below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
        return null;
    }

}
