/*
 * Shows one walk's details screen: a Mapbox map locked against gestures, text views for the walk's
 * figures, an editable note and two buttons, all fed by a view model scoped to the activity.
 * onViewCreated starts the map view, wires the note and button listeners and asks the view model
 * for details, while observeViewModel subscribes one small observer per LiveData stream, each
 * writing its value into a single view or into the map. The map itself is fetched only when the
 * close-command stream emits; setupMap stores it, loads the style, and the view model's loadRoute
 * is called once that style is ready. The route source, line layer, camera and snapshot observers
 * then act through the stored mapboxMap field and do nothing while it is null. User edits travel
 * back through setNoteText, setNoteHighlighted, onSaveNotesClicked and refresh, and each fragment
 * lifecycle step is forwarded to the embedded MapView.
 */
package altafen;

import app.binding.WalkDetailsFragmentBinding;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.maps.UiSettings;
import com.bralator.melmeno.app.FragmentAutoClearedValueBinding;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;
import com.bralator.melmeno.ui.InfoActionExtraData;
import com.bralator.melmeno.walk.walk_diary.WelriRiaViewModel;

import app.core2.BaseActionFragment;
import com.squareup.picasso.Picasso;
import app.provider.BoundsHolder;
import app.provider.Dimensions;
import app.provider.LayerHolder;
import app.provider.SourceHolder;
import app.ui.helpers.ViewExtensionsKt;
import app.welriria.WelriRiaView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.util.Collection;

import base.BaseFragment;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Fragment for walk_details_fragment that keeps the MapboxMap in a field once it arrives, so the
 * observers created in observeViewModel can reach it; a null field means the map is not ready yet.
 */
public final class AltaFenFragment extends BaseFragment {
    /**
     * Holds the single property reference for the binding delegate; getBinding passes element 0 to
     * the delegate's getValue as its property argument.
     */
    static final KProperty<?>[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(AltaFenFragment.class, "binding",
            "getBinding()Lcom/bralator/melmeno/databinding/WalkDetailsFragmentBinding;", 0))};
    /**
     * Binding created from the fragment's root view through ViewBindingFactory; read it only
     * through getBinding, and only while a view exists, which is why onSaveInstanceState checks
     * getView() first.
     */
    private final FragmentAutoClearedValueBinding binding = ViewExtensionsKt.autoClearedBinding(this, ViewBindingFactory.INSTANCE);
    /**
     * Assigned by setupMap when getMapAsync delivers a map; stays null until the close-command
     * stream has triggered that request.
     */
    private MapboxMap mapboxMap;
    /**
     * Lazy holder for the activity-scoped view model; its initializer is built in the constructor
     * and runs on the first getViewModel call.
     */
    private final Lazy viewModel$delegate;
    /**
     * Image loader for the pet avatar; getPicasso throws while this is still null, so it has to be
     * assigned before the first summary command is delivered.
     */
    public Picasso picasso;

    /**
     * Adapts a Kotlin function to a LiveData observer lambda: it rejects a null function and
     * passes the emitted value on unchanged. Each of the observe helpers below does the same for
     * its own stream.
     */
    private static final void observePetImage(Function1 function, Object obj) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }

    private static final void observeTitle(Function1 function, Object obj) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }

    private static final void observeSubtitle(Function1 function, Object obj) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }

    private static final void observeMapLoad(Function1 function, Object obj) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }

    private static final void observeRouteSource(Function1 function, Object obj) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }

    private static final void observePolylineLayer(Function1 function, Object obj) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }

    private static final void observeCameraBounds(Function1 function, Object obj) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }

    private static final void observeDate(Function1 function, Object obj) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }

    private static final void observeStartTime(Function1 function, Object obj) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }

    private static final void observeDistance(Function1 function, Object obj) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }

    private static final void observeDuration(Function1 function, Object obj) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }

    private static final void observeBackground(Function1 function, Object obj) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }

    private static final void observeNote(Function1 function, Object obj) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }

    private static final void observeDialog(Function1 function, Object obj) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }

    private static final void observeBitmap(Function1 function, Object obj) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }

    private static final void observePetVisibility(Function1 function, Object obj) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }

    private static final void observeOwnerVisibility(Function1 function, Object obj) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }

    private static final void observeCardVisibility(Function1 function, Object obj) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }

    private static final void observeLabelVisibility(Function1 function, Object obj) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }

    private static final void observeInfoDialog(Function1 function, Object obj) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }

    private static final void observeHideMap(Function1 function, Object obj) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }

    private static final void observeShowMap(Function1 function, Object obj) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }

    /**
     * Reads the binding through the auto-cleared delegate, passing this fragment and the stored
     * property reference.
     */
    private final WalkDetailsFragmentBinding getBinding() {
        return (WalkDetailsFragmentBinding) binding.getValue(this, $$delegatedProperties[0]);
    }

    /**
     * Returns the loader if set; otherwise Kotlin's uninitialized-property exception is thrown, so
     * the trailing return null is never reached.
     */
    public final Picasso getPicasso() {
        Picasso value = picasso;
        if (value != null) {
            return value;
        }
        Intrinsics.throwUninitializedPropertyAccessException("picasso");
        return null;
    }

    /**
     * Resolves the lazy delegate: the first call runs ViewModelInitializer, later calls return
     * that same instance.
     */
    @Override
    public WelriRiaView getViewModel() {
        return (WelriRiaView) this.viewModel$delegate.getValue();
    }

    /**
     * Passes the layout id to the base class and only sets up a lazy view model holder; nothing
     * here touches the activity, which may not be attached yet.
     */
    public AltaFenFragment() {
        super(com.bralator.melmeno.R.layout.walk_details_fragment);
        // Creates the view model with the activity as ViewModelStoreOwner, so fragments of the
        // same activity that ask this store for WelriRiaViewModel receive one shared instance.
        final class ViewModelInitializer extends Lambda<WelriRiaViewModel> implements Function0<WelriRiaViewModel> {
            ViewModelInitializer() {
                super(0);
            }

            @Override
            public final WelriRiaViewModel invoke() {
                // requireActivity() throws IllegalStateException when the fragment is not
                // attached, so the first getViewModel call must happen while it is attached.
                FragmentActivity activity = AltaFenFragment.this.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                // The factory comes from the base class; ViewModelProvider only uses it when the
                // activity's store does not yet hold a WelriRiaViewModel.
                ViewModelProvider.Factory factory = AltaFenFragment.this.getViewModelFactory();
                return new ViewModelProvider(activity, factory).get(WelriRiaViewModel.class);
            }
        }
        // LazyThreadSafetyMode.NONE takes no lock, so two threads racing on the first getViewModel
        // call could each run the initializer; making that first call on the main thread keeps a
        // single initialization.
        this.viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer());
    }

    /**
     * Stores the map before the null check so the other observers always see the latest value; a
     * non-null map then gets the app's style URL, and setup continues in onStyleLoaded.
     */
    private final void setupMap(MapboxMap map) {
        this.mapboxMap = map;
        if (map != null) {
            AltaFenFragment fragment = this;
            // setStyle loads asynchronously and onStyleLoaded runs once the style is ready; until
            // then map.getStyle() can return null, which makes the source and layer observers drop
            // their values.
            map.setStyle(getString(com.bralator.melmeno.R.string.mapbox_style_url), style -> onStyleLoaded(map, fragment, style));
        }
    }

    /**
     * Turns the map into a static preview: compass, tilt, rotate, scroll, zoom and double-tap are
     * switched off, the logo moves to the bottom-start corner and attribution is hidden. The route
     * is requested last, so route data is only asked for once this style is in place.
     */
    private static final void onStyleLoaded(MapboxMap mapboxMap, AltaFenFragment altaFenFragment, Style style) {
        Intrinsics.checkNotNullParameter(mapboxMap, "$mapboxMap");
        Intrinsics.checkNotNullParameter(altaFenFragment, "this$0");
        Intrinsics.checkNotNullParameter(style, "it");
        UiSettings uiSettings = mapboxMap.getUiSettings();
        uiSettings.setCompassEnabled(false);
        uiSettings.setTiltGesturesEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setScrollGesturesEnabled(false);
        uiSettings.setZoomGesturesEnabled(false);
        uiSettings.setDoubleTapGesturesEnabled(false);
        uiSettings.setLogoGravity(Gravity.BOTTOM);
        // Adds START to the BOTTOM value just stored; 0x50 and 0x800003 share no bits, so the sum
        // 0x800053 equals BOTTOM | START.
        uiSettings.setLogoGravity(uiSettings.getLogoGravity() + Gravity.START);
        uiSettings.setAttributionEnabled(false);
        // Called only from the style callback; requesting the route earlier could deliver the
        // source and layer while getStyle() is still null, and those values would be lost.
        altaFenFragment.getViewModel().loadRoute();
    }

    /**
     * Connects user input to the view model; onViewCreated calls it for each new view, so a
     * recreated view gets its own listeners.
     */
    private final void bindListeners() {
        WalkDetailsFragmentBinding viewBinding = getBinding();
        TextView textView = viewBinding.walkNotesEditText;
        Intrinsics.checkNotNullExpressionValue(textView, "walkNotesEditText");
        // Only afterTextChanged does work, sending the whole current text on every change, whether
        // the user typed it or NoteObserver set it.
        textView.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // A null Editable is skipped, so setNoteText never receives null from here.
                if (editable != null) {
                    AltaFenFragment.this.getViewModel().setNoteText(editable.toString());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
        AltaFenFragment fragment = this;
        // Gaining focus sends true and losing it sends false to setNoteHighlighted.
        viewBinding.walkNotesEditText.setOnFocusChangeListener((view, hasFocus) -> onNoteFocusChanged(fragment, view, hasFocus));
        viewBinding.saveChangesButton.setOnClickListener(view -> onSaveChangesClicked(fragment, view));
        // The upload button is wired to the view model's refresh(), while the save button goes to
        // onSaveNotesClicked.
        viewBinding.uploadWalkButton.setOnClickListener(view -> onUploadClicked(fragment, view));
        // Each time the map view finishes rendering, progress is hidden; onMapLoaded ignores the
        // loaded flag, so it does this for both true and false.
        viewBinding.walkMap.mapView.addOnDidFinishRenderingMapListener(loaded -> onMapLoaded(fragment, loaded));
    }

    private static final void onNoteFocusChanged(AltaFenFragment altaFenFragment, View view, boolean hasFocus) {
        Intrinsics.checkNotNullParameter(altaFenFragment, "this$0");
        altaFenFragment.getViewModel().setNoteHighlighted(hasFocus);
    }

    private static final void onSaveChangesClicked(AltaFenFragment altaFenFragment, View view) {
        Intrinsics.checkNotNullParameter(altaFenFragment, "this$0");
        altaFenFragment.getViewModel().onSaveNotesClicked();
    }

    private static final void onUploadClicked(AltaFenFragment altaFenFragment, View view) {
        Intrinsics.checkNotNullParameter(altaFenFragment, "this$0");
        altaFenFragment.getViewModel().refresh();
    }

    private static final void onMapLoaded(AltaFenFragment altaFenFragment, boolean loaded) {
        Intrinsics.checkNotNullParameter(altaFenFragment, "this$0");
        altaFenFragment.getViewModel().hideProgress();
    }

    /**
     * MapView has to receive each host lifecycle step; this override and the ones below forward
     * each step to it after the fragment's own handling.
     */
    @Override
    public void onPause() {
        super.onPause();
        getBinding().walkMap.mapView.onPause();
    }

    /**
     * State can be saved after the view is gone; a null getView() skips the map so getBinding is
     * never reached without a view.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        if (getView() != null) {
            getBinding().walkMap.mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        getBinding().walkMap.mapView.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        getBinding().walkMap.mapView.onStop();
    }

    /**
     * The map view gets onCreate first, with the saved bundle so it can restore what
     * onSaveInstanceState stored (null on first creation); listeners are attached next, and
     * refreshDetails then asks the view model for the walk's data.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        getBinding().walkMap.mapView.onCreate(bundle);
        bindListeners();
        getViewModel().refreshDetails();
    }

    @Override
    public void onResume() {
        super.onResume();
        getBinding().walkMap.mapView.onResume();
    }

    /**
     * The map view is destroyed with the fragment's view rather than the fragment, pairing with
     * its onCreate in onViewCreated.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getBinding().walkMap.mapView.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        getBinding().walkMap.mapView.onLowMemory();
    }

    /**
     * Each stream is observed with this fragment as lifecycle owner, so values arrive only while
     * the fragment is at least started. Every observer casts the value to the command type it
     * expects; a stream carrying any other type would throw ClassCastException in invoke.
     */
    @Override
    public void observeViewModel() {
        super.observeViewModel();
        // Summary stream: each ImageLoadCommand's picture URL is loaded into the petImage view as
        // an avatar through Picasso.
        LiveData summaryCommand = getViewModel().getSummaryCommand();
        final class PetImageObserver extends Lambda implements Function1 {
            PetImageObserver() {
                super(1);
            }

            public final void bindPetImage(ViewCommand.ImageLoadCommand command) {
                ImageView imageView = getBinding().walkMap.petImage;
                Intrinsics.checkNotNullExpressionValue(imageView, "petImage");
                // getPicasso throws if the picasso field was never assigned, so a summary command
                // arriving before that would crash here.
                ViewExtensionsKt.loadAvatar(imageView, command.getPictureUrl(), 40.0f, AltaFenFragment.this.getPicasso());
            }

            @Override
            public Object invoke(Object obj) {
                bindPetImage((ViewCommand.ImageLoadCommand) obj);
                return Unit.INSTANCE;
            }
        }
        Function1 petImageObserver = new PetImageObserver();
        summaryCommand.observe(this, obj -> observePetImage(petImageObserver, obj));
        LiveData titleCommand = getViewModel().getTitleCommand();
        final class TitleObserver extends Lambda implements Function1 {
            TitleObserver() {
                super(1);
            }

            /**
             * Title text is written into the petName view.
             */
            public final void bindTitle(ViewCommand.ShowTextCommand command) {
                getBinding().walkMap.petName.setText(command.getText());
            }

            @Override
            public Object invoke(Object obj) {
                bindTitle((ViewCommand.ShowTextCommand) obj);
                return Unit.INSTANCE;
            }
        }
        Function1 titleObserver = new TitleObserver();
        titleCommand.observe(this, obj -> observeTitle(titleObserver, obj));
        LiveData subtitleCommand = getViewModel().getSubtitleCommand();
        final class SubtitleObserver extends Lambda implements Function1 {
            SubtitleObserver() {
                super(1);
            }

            /**
             * Subtitle text is written into the walkDate view.
             */
            public final void bindSubtitle(ViewCommand.ShowTextCommand command) {
                getBinding().walkMap.walkDate.setText(command.getText());
            }

            @Override
            public Object invoke(Object obj) {
                bindSubtitle((ViewCommand.ShowTextCommand) obj);
                return Unit.INSTANCE;
            }
        }
        Function1 subtitleObserver = new SubtitleObserver();
        subtitleCommand.observe(this, obj -> observeSubtitle(subtitleObserver, obj));
        // The close-command stream is what starts the map: each ClearFeed value leads to
        // getMapAsync, and no other code here requests the map.
        LiveData closeCommand = getViewModel().getCloseCommand();
        final class MapLoadObserver extends Lambda implements Function1 {
            private static final void loadMap(AltaFenFragment altaFenFragment) {
                Intrinsics.checkNotNullParameter(altaFenFragment, "this$0");
                // getMapAsync calls back once the map is ready; every further ClearFeed repeats
                // setupMap, which reloads the style and calls loadRoute again.
                altaFenFragment.getBinding().walkMap.mapView.getMapAsync(map -> onMapReady(altaFenFragment, map));
            }

            private static final void onMapReady(AltaFenFragment altaFenFragment, MapboxMap map) {
                Intrinsics.checkNotNullParameter(altaFenFragment, "this$0");
                Intrinsics.checkNotNullParameter(map, "it");
                altaFenFragment.setupMap(map);
            }

            MapLoadObserver() {
                super(1);
            }

            public final void onMapLoad(ViewCommand.ClearFeed command) {
                // The map is requested on the UI thread. When getActivity() yields null, the request is
                // skipped and this value never leads to a map.
                Activity activity = AltaFenFragment.this.getActivity();
                if (activity != null) {
                    AltaFenFragment altaFenFragment = AltaFenFragment.this;
                    activity.runOnUiThread(() -> loadMap(altaFenFragment));
                }
            }

            @Override
            public Object invoke(Object obj) {
                onMapLoad((ViewCommand.ClearFeed) obj);
                return Unit.INSTANCE;
            }
        }
        Function1 mapLoadObserver = new MapLoadObserver();
        closeCommand.observe(this, obj -> observeMapLoad(mapLoadObserver, obj));
        // Route source and line layer are applied only when mapboxMap and its loaded style both
        // exist; otherwise the value is dropped, not kept, so these streams have to emit after
        // onStyleLoaded has requested the route.
        LiveData routeSource = getViewModel().getRouteSource();
        final class RouteSourceObserver extends Lambda implements Function1 {
            RouteSourceObserver() {
                super(1);
            }

            public final void addRouteSource(SourceHolder sourceHolder) {
                MapboxMap map = AltaFenFragment.this.mapboxMap;
                if (map != null) {
                    Style style = map.getStyle();
                    if (style != null) {
                        // addSource registers the holder's source on the current style only.
                        style.addSource(sourceHolder.getSource());
                    }
                }
            }

            @Override
            public Object invoke(Object obj) {
                addRouteSource((SourceHolder) obj);
                return Unit.INSTANCE;
            }
        }
        Function1 routeSourceObserver = new RouteSourceObserver();
        routeSource.observe(this, obj -> observeRouteSource(routeSourceObserver, obj));
        LiveData polylineLayer = getViewModel().getPolylineLayer();
        final class PolylineLayerObserver extends Lambda implements Function1 {
            PolylineLayerObserver() {
                super(1);
            }

            /**
             * Same guards as the route source: no map or no loaded style means the layer value is
             * dropped.
             */
            public final void addPolylineLayer(LayerHolder layerHolder) {
                MapboxMap map = AltaFenFragment.this.mapboxMap;
                if (map != null) {
                    Style style = map.getStyle();
                    if (style != null) {
                        style.addLayer(layerHolder.getLayer());
                    }
                }
            }

            @Override
            public Object invoke(Object obj) {
                addPolylineLayer((LayerHolder) obj);
                return Unit.INSTANCE;
            }
        }
        Function1 polylineLayerObserver = new PolylineLayerObserver();
        polylineLayer.observe(this, obj -> observePolylineLayer(polylineLayerObserver, obj));
        LiveData cameraBounds = getViewModel().getCameraBounds();
        final class CameraBoundsObserver extends Lambda implements Function1 {
            /**
             * Fits the camera to the holder's bounds with its padding, then hides progress whether
             * or not a map exists, so the loading indicator clears even before the map is set up.
             */
            public final void bindCamera(BoundsHolder boundsHolder) {
                MapboxMap map = AltaFenFragment.this.mapboxMap;
                if (map != null) {
                    // moveCamera jumps without animation; newLatLngBounds picks the center and
                    // zoom that make the bounds fit the view inside the given padding.
                    map.moveCamera(CameraUpdateFactory.newLatLngBounds(boundsHolder.getBounds(), boundsHolder.getPadding()));
                }
                AltaFenFragment.this.getViewModel().hideProgress();
            }

            CameraBoundsObserver() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                bindCamera((BoundsHolder) obj);
                return Unit.INSTANCE;
            }
        }
        Function1 cameraBoundsObserver = new CameraBoundsObserver();
        cameraBounds.observe(this, obj -> observeCameraBounds(cameraBoundsObserver, obj));
        LiveData dateCommand = getViewModel().getDateCommand();
        final class DateObserver extends Lambda implements Function1 {
            DateObserver() {
                super(1);
            }

            /**
             * Date text is written into the walkDistance view.
             */
            public final void bindDate(ViewCommand.ShowTextCommand command) {
                getBinding().walkMap.walkDistance.setText(command.getText());
            }

            @Override
            public Object invoke(Object obj) {
                bindDate((ViewCommand.ShowTextCommand) obj);
                return Unit.INSTANCE;
            }
        }
        Function1 dateObserver = new DateObserver();
        dateCommand.observe(this, obj -> observeDate(dateObserver, obj));
        LiveData startTimeCommand = getViewModel().getStartTimeCommand();
        final class StartTimeObserver extends Lambda implements Function1 {
            StartTimeObserver() {
                super(1);
            }

            /**
             * Start-time text is written into the walkDuration view.
             */
            public final void bindStartTime(ViewCommand.ShowTextCommand command) {
                getBinding().walkMap.walkDuration.setText(command.getText());
            }

            @Override
            public Object invoke(Object obj) {
                bindStartTime((ViewCommand.ShowTextCommand) obj);
                return Unit.INSTANCE;
            }
        }
        Function1 startTimeObserver = new StartTimeObserver();
        startTimeCommand.observe(this, obj -> observeStartTime(startTimeObserver, obj));
        LiveData distanceCommand = getViewModel().getDistanceCommand();
        final class DistanceObserver extends Lambda implements Function1 {
            DistanceObserver() {
                super(1);
            }

            /**
             * Distance text is written into the walkPoo view.
             */
            public final void bindDistance(ViewCommand.ShowTextCommand command) {
                getBinding().walkMap.walkPoo.setText(command.getText());
            }

            @Override
            public Object invoke(Object obj) {
                bindDistance((ViewCommand.ShowTextCommand) obj);
                return Unit.INSTANCE;
            }
        }
        Function1 distanceObserver = new DistanceObserver();
        distanceCommand.observe(this, obj -> observeDistance(distanceObserver, obj));
        LiveData durationCommand = getViewModel().getDurationCommand();
        final class DurationObserver extends Lambda implements Function1 {
            DurationObserver() {
                super(1);
            }

            /**
             * Duration text is written into the walkPee view.
             */
            public final void bindDuration(ViewCommand.ShowTextCommand command) {
                getBinding().walkMap.walkPee.setText(command.getText());
            }

            @Override
            public Object invoke(Object obj) {
                bindDuration((ViewCommand.ShowTextCommand) obj);
                return Unit.INSTANCE;
            }
        }
        Function1 durationObserver = new DurationObserver();
        durationCommand.observe(this, obj -> observeDuration(durationObserver, obj));
        LiveData noteBackground = getViewModel().getNoteBackground();
        final class NoteBackgroundObserver extends Lambda implements Function1 {
            /**
             * The command's progress value is passed to ContextCompat.e together with the
             * activity. When getActivity() yields null, the background is left unchanged.
             */
            public final void bindBackground(ViewCommand.SetProgressCommand command) {
                // The command's progress value is used as a drawable resource id and resolved
                // against the activity before it replaces the note field's background.
                FragmentActivity activity = AltaFenFragment.this.getActivity();
                if (activity != null) {
                    getBinding().walkNotesEditText.setBackground(ContextCompat.getDrawable(activity, command.getProgress()));
                }
            }

            NoteBackgroundObserver() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                bindBackground((ViewCommand.SetProgressCommand) obj);
                return Unit.INSTANCE;
            }
        }
        Function1 noteBackgroundObserver = new NoteBackgroundObserver();
        noteBackground.observe(this, obj -> observeBackground(noteBackgroundObserver, obj));
        LiveData noteCommand = getViewModel().getNoteCommand();
        final class NoteObserver extends Lambda implements Function1 {
            NoteObserver() {
                super(1);
            }

            /**
             * setText fires the TextWatcher from bindListeners, so the same text is sent straight
             * back to the view model through setNoteText.
             */
            public final void bindNote(ViewCommand.ShowTextCommand command) {
                getBinding().walkNotesEditText.setText(command.getText());
            }

            @Override
            public Object invoke(Object obj) {
                bindNote((ViewCommand.ShowTextCommand) obj);
                return Unit.INSTANCE;
            }
        }
        Function1 noteObserver = new NoteObserver();
        noteCommand.observe(this, obj -> observeNote(noteObserver, obj));
        LiveData observeRoute = getViewModel().observeRoute();
        final class DialogObserver extends Lambda implements Function1 {
            public final void showDialog(ViewCommand.ShowPopupCommand command) {
                // The route-observe stream opens a confirm dialog from the command's data, with
                // the view model passed to the dialog alongside it.
                BaseActionFragment.showConfirmActionDialog$default(AltaFenFragment.this, command.getData(), AltaFenFragment.this.getViewModel(), null, null, 12, null);
            }

            DialogObserver() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                showDialog((ViewCommand.ShowPopupCommand) obj);
                return Unit.INSTANCE;
            }
        }
        Function1 dialogObserver = new DialogObserver();
        observeRoute.observe(this, obj -> observeDialog(dialogObserver, obj));
        LiveData snapshotSize = getViewModel().getSnapshotSize();
        final class SnapshotObserver extends Lambda implements Function1 {
            private static final void onSnapshotReady(AltaFenFragment altaFenFragment, Bitmap bitmap) {
                Intrinsics.checkNotNullParameter(altaFenFragment, "this$0");
                Intrinsics.checkNotNullParameter(bitmap, "it");
                altaFenFragment.getViewModel().onSnapshotObtained(bitmap);
            }

            SnapshotObserver() {
                super(1);
            }

            /**
             * With a map present, map.snapshot renders it to a bitmap asynchronously and
             * onSnapshotReady hands that bitmap to onSnapshotObtained; with no map the request is
             * dropped and onSnapshotObtained is never called for it.
             */
            public final void onSnapshotRequest(Dimensions dimensions) {
                MapboxMap map = AltaFenFragment.this.mapboxMap;
                if (map != null) {
                    AltaFenFragment altaFenFragment = AltaFenFragment.this;
                    map.snapshot(bitmap -> onSnapshotReady(altaFenFragment, bitmap));
                }
            }

            @Override
            public Object invoke(Object obj) {
                onSnapshotRequest((Dimensions) obj);
                return Unit.INSTANCE;
            }
        }
        Function1 snapshotObserver = new SnapshotObserver();
        snapshotSize.observe(this, obj -> observeBitmap(snapshotObserver, obj));
        LiveData observeError = getViewModel().observeError();
        final class PetVisibilityObserver extends Lambda implements Function1 {
            PetVisibilityObserver() {
                super(1);
            }

            public final void bindPetVisibility(ViewCommand.ResIdCommand command) {
                // The error stream sets the save button's visibility; setVisibility accepts only
                // View.VISIBLE, INVISIBLE or GONE, so the command's resId must carry one of those.
                getBinding().saveChangesButton.setVisibility(command.getResId());
            }

            @Override
            public Object invoke(Object obj) {
                bindPetVisibility((ViewCommand.ResIdCommand) obj);
                return Unit.INSTANCE;
            }
        }
        Function1 petVisibilityObserver = new PetVisibilityObserver();
        observeError.observe(this, obj -> observePetVisibility(petVisibilityObserver, obj));
        LiveData observeDeleted = getViewModel().observeDeleted();
        final class OwnerVisibilityObserver extends Lambda implements Function1 {
            OwnerVisibilityObserver() {
                super(1);
            }

            public final void bindOwnerVisibility(ViewCommand.ResIdCommand command) {
                // The deleted stream sets the visibility of uploadWalkContainer, with the same
                // value rule as above.
                getBinding().uploadWalkContainer.setVisibility(command.getResId());
            }

            @Override
            public Object invoke(Object obj) {
                bindOwnerVisibility((ViewCommand.ResIdCommand) obj);
                return Unit.INSTANCE;
            }
        }
        Function1 ownerVisibilityObserver = new OwnerVisibilityObserver();
        observeDeleted.observe(this, obj -> observeOwnerVisibility(ownerVisibilityObserver, obj));
        LiveData observeNavigation = getViewModel().observeNavigation();
        final class CardVisibilityObserver extends Lambda implements Function1 {
            CardVisibilityObserver() {
                super(1);
            }

            public final void bindCardVisibility(ViewCommand.ResIdCommand command) {
                // The navigation stream sets the upload button's visibility.
                getBinding().uploadWalkButton.setVisibility(command.getResId());
            }

            @Override
            public Object invoke(Object obj) {
                bindCardVisibility((ViewCommand.ResIdCommand) obj);
                return Unit.INSTANCE;
            }
        }
        Function1 cardVisibilityObserver = new CardVisibilityObserver();
        observeNavigation.observe(this, obj -> observeCardVisibility(cardVisibilityObserver, obj));
        LiveData observeSaved = getViewModel().observeSaved();
        final class LabelVisibilityObserver extends Lambda implements Function1 {
            LabelVisibilityObserver() {
                super(1);
            }

            public final void bindLabelVisibility(ViewCommand.ResIdCommand command) {
                // The saved stream sets the loading view's visibility.
                getBinding().loadingView.setVisibility(command.getResId());
            }

            @Override
            public Object invoke(Object obj) {
                bindLabelVisibility((ViewCommand.ResIdCommand) obj);
                return Unit.INSTANCE;
            }
        }
        Function1 labelVisibilityObserver = new LabelVisibilityObserver();
        observeSaved.observe(this, obj -> observeLabelVisibility(labelVisibilityObserver, obj));
        LiveData popupCommand = getViewModel().getPopupCommand();
        final class InfoDialogObserver extends Lambda implements Function1 {
            /**
             * String ids from the command data are resolved here; the message is formatted with
             * the first argument, or with an empty string when the list is empty, so arguments [a,
             * b] give getString(messageTextId, a) and b is not used.
             */
            public final void showInfoDialog(ViewCommand.ShowPopupCommand command) {
                AltaFenFragment fragment = AltaFenFragment.this;
                InfoActionExtraData data = new InfoActionExtraData("", command.getData().getType());
                String title = AltaFenFragment.this.getString(command.getData().getTitleTextId());
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                String message = AltaFenFragment.this.getString(command.getData().getMessageTextId(),
                        !((Collection) command.getData().getArguments()).isEmpty() ? (String) CollectionsKt.first(command.getData().getArguments()) : "");
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                String confirmText = AltaFenFragment.this.getString(command.getData().getConfirmButtonTextId());
                Intrinsics.checkNotNullExpressionValue(confirmText, "getString(...)");
                String cancelText = AltaFenFragment.this.getString(command.getData().getCancelButtonTextId());
                Intrinsics.checkNotNullExpressionValue(cancelText, "getString(...)");
                // The resolved title, message and button texts go to the info dialog together with
                // the extra data and the view model.
                BaseActionFragment.showInfoActionDialog$default(fragment, data, title, message, confirmText, cancelText, AltaFenFragment.this.getViewModel(), null, 64, null);
            }

            InfoDialogObserver() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                showInfoDialog((ViewCommand.ShowPopupCommand) obj);
                return Unit.INSTANCE;
            }
        }
        Function1 infoDialogObserver = new InfoDialogObserver();
        popupCommand.observe(this, obj -> observeInfoDialog(infoDialogObserver, obj));
        LiveData observeWalkStatus = getViewModel().observeWalkStatus();
        final class HideMapObserver extends Lambda implements Function1 {
            HideMapObserver() {
                super(1);
            }

            /**
             * Each DismissAll on the walk-status stream hides the map; no code in this class makes
             * it visible again.
             */
            public final void bindHideMap(ViewCommand.DismissAll command) {
                // View.GONE removes the map view from layout. The placeholder is
                // handled by a separate observer.
                getBinding().walkMap.mapView.setVisibility(View.GONE);
            }

            @Override
            public Object invoke(Object obj) {
                bindHideMap((ViewCommand.DismissAll) obj);
                return Unit.INSTANCE;
            }
        }
        Function1 hideMapObserver = new HideMapObserver();
        observeWalkStatus.observe(this, obj -> observeHideMap(hideMapObserver, obj));
        LiveData observeToast = getViewModel().observeToast();
        final class ShowMapObserver extends Lambda implements Function1 {
            ShowMapObserver() {
                super(1);
            }

            /**
             * Each DismissAll on the toast stream reveals the no-map placeholder; no code in this
             * class hides it again.
             */
            public final void bindShowMap(ViewCommand.DismissAll command) {
                // Only the placeholder changes here; the map view's visibility
                // is left to the observer above.
                getBinding().walkMap.noMapImageView.setVisibility(View.VISIBLE);
            }

            @Override
            public Object invoke(Object obj) {
                bindShowMap((ViewCommand.DismissAll) obj);
                return Unit.INSTANCE;
            }
        }
        Function1 showMapObserver = new ShowMapObserver();
        observeToast.observe(this, obj -> observeShowMap(showMapObserver, obj));
    }
}
