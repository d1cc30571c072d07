/*
 * Shows a conversation's images in a three-column grid and opens a full-screen viewer when asked,
 * driven by a view model shared with the host activity. onViewCreated sets up pull-to-refresh and
 * the grid, then tells the view model that the view is ready. subscribeObservers sends the image
 * list to the adapter, the loading flag to a shimmer view, the empty-state value to a visibility,
 * and the gallery command to StfalconImageViewer. Grid clicks go back to the view model, which is
 * the adapter's listener. The picasso field must be set, for example by PicassoInjector, before
 * the adapter or viewer is first built.
 */
package app.conversation.images;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import app.binding.ConversationImagesBinding;
import app.sydaren.JalleNorView;
import base.BaseFragment;
import app.ui.helpers.ViewExtensionsKt;

import com.bralator.melmeno.R;
import com.bralator.melmeno.app.FragmentAutoClearedValueBinding;
import com.bralator.melmeno.direct_messaging.presentation.JalleNorViewModelImpl;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;
import com.squareup.picasso.Picasso;
import com.stfalcon.imageviewer.StfalconImageViewer;
import com.stfalcon.imageviewer.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/** @noinspection NullableProblems */
public final class ConversationImagesFragment extends BaseFragment {

    public ConversationImagesFragment() {
        super(R.layout.conversation_images_fragment);
    }

    public Picasso picasso;

    /**
     * Holds the view binding produced by BindingFunction, and getBinding reads it through
     * delegatedProperties[0].
     */
    private final FragmentAutoClearedValueBinding binding = ViewExtensionsKt
            .autoClearedBinding(this, BindingFunction.INSTANCE);

    /**
     * Scoped to requireActivity, so it returns the same instance as other callers using that
     * activity and class. NONE adds no locking, so the first read must happen on one thread.
     */
    private final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<JalleNorViewModelImpl>() {
        @Override
        public JalleNorViewModelImpl invoke() {
            return new ViewModelProvider(requireActivity(), getViewModelFactory())
                    .get(JalleNorViewModelImpl.class);
        }
    });

    /**
     * Built on first use, which calls getPicasso, so it throws if picasso has not been set by
     * then.
     */
    private final Lazy adapter = LazyKt.lazy(new Function0<ConversationImageAdapter>() {
        @Override
        public ConversationImageAdapter invoke() {
            return new ConversationImageAdapter(getViewModel(), getPicasso());
        }
    });

    /**
     * The viewer builder is created once with this list object, and applyCommand refills that same
     * object instead of replacing it.
     */
    private final List<String> images = new ArrayList<>();

    /**
     * The result is cached, including a null returned by a first call made when there was no
     * activity, so later calls also get null. The loader scales each photo to fit its view with a
     * center crop.
     */
    private final Lazy imageLoaderAdapter = LazyKt.lazy(new Function0<StfalconImageViewer.Builder<String>>() {
        @Override
        public StfalconImageViewer.Builder<String> invoke() {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                ImageLoader<String> loader = (view, p) -> getPicasso().load(p)
                        .fit().centerCrop().into(view);
                return new StfalconImageViewer.Builder<>(activity, images, loader);
            } else {
                return null;
            }
        }
    });

    @SuppressWarnings("unchecked")
    private StfalconImageViewer.Builder<String> getImageLoaderAdapter() {
        return (StfalconImageViewer.Builder<String>) imageLoaderAdapter.getValue();
    }

    // Throws if the field has not been injected yet.
    public final Picasso getPicasso() {
        Picasso picasso = this.picasso;
        if (picasso != null) {
            return picasso;
        }
        Intrinsics.throwUninitializedPropertyAccessException("picasso");
        return null;
    }

    @NonNull
    @Override
    public JalleNorView getViewModel() {
        return (JalleNorView) viewModel.getValue();
    }

    private ConversationImageAdapter getAdapter() {
        return (ConversationImageAdapter) adapter.getValue();
    }

    private ConversationImagesBinding getBinding() {
        // delegatedProperties[0] describes the binding property that the delegate expects here.
        return (ConversationImagesBinding) binding.getValue(this, delegatedProperties[0]);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The refresh handler and grid are set up before onImagesViewCreated.
        setupRefresh();
        setupRecycler();
        getViewModel().onImagesViewCreated();
    }

    private void setupRefresh() {
        // Pull-to-refresh stops the spinner and reloads the images.
        getBinding().conversationImagesSwipeRefreshLayout.setOnRefreshListener(() -> {
            getBinding().conversationImagesSwipeRefreshLayout.setRefreshing(false);
            getViewModel().reloadConversationImages();
        });
    }

    private void setupRecycler() {
        // If the fragment has no activity, the grid gets no layout manager, decoration or adapter.
        Context context = getActivity();
        if (context != null) {
            // The same column count, 3, goes to the grid and to the spacing decoration, along with
            // the divider width in pixels.
            getBinding().conversationImagesRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            getBinding().conversationImagesRecyclerView.addItemDecoration(new GridSpacingItemDecoration(
                    context.getResources().getDimensionPixelSize(R.dimen.conversation_image_divider_width), 3));
            getBinding().conversationImagesRecyclerView.setAdapter(getAdapter());
        }
    }

    @Override
    public void subscribeObservers() {
        super.subscribeObservers();
        // Each emitted list replaces the adapter's whole contents.
        getViewModel().observeConversationImages().observe(this, new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> list) {
                getAdapter().setImages(list);
            }
        });
        getViewModel().observeImagesLoading().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean loading) {
                // The Boolean is unboxed here, so this LiveData must not emit null.
                if (loading) {
                    // Visibility and shimmer are switched together, so the placeholder animates
                    // only while it is shown.
                    getBinding().conversationImageListLoadingView.setVisibility(View.VISIBLE);
                    getBinding().conversationImageListLoadingView.startShimmer();
                } else {
                    getBinding().conversationImageListLoadingView.setVisibility(View.GONE);
                    getBinding().conversationImageListLoadingView.stopShimmer();
                }

            }
        });
        getViewModel().observeImageGallery().observe(this, new Observer<ViewCommand.ShowPhotoGalleryCommand>() {
            @Override
            public void onChanged(ViewCommand.ShowPhotoGalleryCommand command) {
                applyCommand(command);
            }
        });
        getViewModel().observeImagesEmpty().observe(this, new Observer<ViewCommand.ResIdCommand>() {
            @Override
            public void onChanged(ViewCommand.ResIdCommand command) {
                // The command's resId goes straight to setVisibility, so the view model must emit
                // a visibility constant such as View.GONE here, not a resource id.
                getBinding().emptyImageListView.setVisibility(command.getResId());
            }
        });
    }

    private void applyCommand(ViewCommand.ShowPhotoGalleryCommand command) {
        // The list is refilled before the builder is fetched, so a builder created on this first
        // call already holds the new photos.
        images.clear();
        images.addAll(command.getPhotos());
        StfalconImageViewer.Builder<String> loaderAdapter = getImageLoaderAdapter();
        if (loaderAdapter != null) {
            // Opens at the tapped photo's index and animates from the view held in the weak
            // reference. If no builder could be made, nothing is shown.
            loaderAdapter
                    .withStartPosition(command.getPosition())
                    .withTransitionFrom((ImageView) command.getViewRef().get())
                    .show();

        }
    }

    /**
     * Property metadata passed to the binding delegate's getValue. Entry 0 is the binding
     * property.
     */
    static final KProperty<Object>[] delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(
            ConversationImagesFragment.class, "binding",
            "getBinding()Lcom/bralator/melmeno/databinding/ConversationImagesFragmentBinding;", 0))};

}
