/*
 * Fragment that lists users for a new conversation and reports check-box changes to a view model.
 * The view model is built lazily through a ViewModelProvider on the hosting activity. The same
 * object supplies the user list and the loading flag and also acts as the adapter's
 * ItemCheckListener. onViewCreated wires pull-to-refresh and the list before notifying the view
 * model. observeViewModel pushes user lists into the adapter and switches between the loader and
 * the list. picasso must be injected before the adapter is first built.
 */
package app.messaging2;

import app.binding.CreateConversationBinding;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.sydaren.JalleNorView;
import app.ui.helpers.ViewExtensionsKt;

import com.bralator.melmeno.R;
import com.bralator.melmeno.app.FragmentAutoClearedValueBinding;
import com.bralator.melmeno.direct_messaging.presentation.JalleNorViewModelImpl;
import com.squareup.picasso.Picasso;

import base.BaseFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * Screen for picking users to start a new conversation with.
 */
public final class CreateConversationFragment extends BaseFragment {
    /**
     * Built by ViewBinder from the root view and read through getBinding, which passes
     * DELEGATED_PROPERTIES[0] as the property handle.
     */
    private final FragmentAutoClearedValueBinding binding =
            ViewExtensionsKt.autoClearedBinding(this, ViewBinder.INSTANCE);
    /**
     * LazyThreadSafetyMode.NONE uses no locking, so the first read must not race between threads.
     */
    private final Lazy viewModel = LazyKt.lazy(
            LazyThreadSafetyMode.NONE,
            // Scoped to the hosting activity.
            new ViewModelInitializer()
    );
    /**
     * Uses the default synchronized lazy mode. The first read builds the adapter, which needs
     * picasso already injected and the view model reachable.
     */
    private final Lazy adapter = LazyKt.lazy(new AdapterInitializer());

    public CreateConversationFragment() {
        super(R.layout.fragment_create_new_conversation);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The refresh listener and the list are set up before onNewMessageViewCreated, and both need
        // the binding of the freshly created view.
        setupRefreshListener();
        setupRecyclerView();
        getViewModel().onNewMessageViewCreated();
    }

    @Override
    public void observeViewModel() {
        super.observeViewModel();

        // Each emitted list replaces the adapter's contents entirely through setItems; the
        // fragment itself is the lifecycle owner.
        getViewModel().observeUsers().observe(this, items -> {
            getAdapter().setItems(items);
        });

        // The loading flag drives the loading state. True shows the loader and shimmer and hides
        // the list.
        getViewModel().observeNewConversationLoading().observe(this, isLoading -> {
            setLoadingState(isLoading);
        });
    }

    private void setupRecyclerView() {
        // getActivity is null when the fragment is not attached, and then the list gets neither a
        // layout manager nor an adapter.
        final Context context = getActivity();
        if (context != null) {
            getBinding().userToStartConversationList.setLayoutManager(new LinearLayoutManager(context));
            getBinding().userToStartConversationList.setAdapter(getAdapter());
        }
    }

    private void setupRefreshListener() {
        // Pull-to-refresh stops the spinner and asks the view model
        // to reload the users.
        getBinding().createConversationRefreshLayout.setOnRefreshListener(
                () -> {
                    getBinding().createConversationRefreshLayout.setRefreshing(false);
                    getViewModel().reloadUsers();
                }
        );
    }

    private void setLoadingState(boolean isLoading) {
        final CreateConversationBinding binding = getBinding();
        // Example: true makes the loader visible, hides the list and starts the shimmer; false
        // reverses all three.
        binding.contentLoadingView.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        binding.userToStartConversationList.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        if (isLoading) {
            binding.contactListShimmerView.startShimmer();
        } else {
            binding.contactListShimmerView.stopShimmer();
        }
    }

    /**
     * The first call runs ViewModelInitializer, which uses requireActivity, so this must not run
     * before the fragment is attached.
     */
    @Override
    public JalleNorView getViewModel() {
        // The lazy value is created as JalleNorViewModelImpl. The same object also serves
        // as the adapter's ItemCheckListener.
        return (JalleNorView) viewModel.getValue();
    }

    /**
     * Throws UninitializedPropertyAccessException when injectPicasso has not run; that call always
     * throws, so the return null after it is never reached.
     */
    public Picasso getPicasso() {
        Picasso value = picasso;
        if (value != null) {
            return value;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("picasso");
            return null;
        }
    }

    private final CreateConversationBinding getBinding() {
        // Reads the binding from the delegate holder, using the stored property handle as the key.
        return (CreateConversationBinding) binding.getValue(this, DELEGATED_PROPERTIES[0]);
    }

    private final ConversationAdapter getAdapter() {
        return (ConversationAdapter) adapter.getValue();
    }

    /**
     * Holds one KProperty handle for the binding property, created once in the static block.
     */
    static final KProperty<Object>[] DELEGATED_PROPERTIES;

    /**
     * Public so that CreateConversationFragmentInjector can assign it.
     */
    public Picasso picasso;

    static {
        DELEGATED_PROPERTIES = new KProperty[] {
                Reflection.property1(
                        new PropertyReference1Impl(
                                CreateConversationFragment.class,
                                "binding",
                                "getBinding()Lcom/bralator/melmeno/databinding/CreateConversationBinding;",
                                0
                        )
                )
        };
    }

    /**
     * Uses the activity as the ViewModelStoreOwner, so later reads by this fragment or by others
     * on the same activity that ask for JalleNorViewModelImpl get the stored instance.
     */
    private final class ViewModelInitializer extends Lambda<JalleNorViewModelImpl> implements Function0<JalleNorViewModelImpl> {
        ViewModelInitializer() {
            super(0);
        }
        @Override
        public final JalleNorViewModelImpl invoke() {
            // requireActivity throws IllegalStateException when the fragment is not attached.
            final FragmentActivity activity = requireActivity();
            ViewModelProvider.Factory factory = getViewModelFactory();
            return new ViewModelProvider(activity, factory).get(JalleNorViewModelImpl.class);
        }
    }

    /**
     * Builds the adapter once and passes the view model as the ItemCheckListener, so row check
     * changes reach it. This also forces picasso and the view model to resolve.
     */
    private final class AdapterInitializer extends Lambda<ConversationAdapter> implements Function0<ConversationAdapter> {
        AdapterInitializer() {
            super(0);
        }
        @Override
        public final ConversationAdapter invoke() {
            return new ConversationAdapter(getPicasso(), getViewModel());
        }
    }
}
