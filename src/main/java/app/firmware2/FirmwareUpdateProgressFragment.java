/*
 * Shows a firmware update in progress: a spinner turned endlessly by a lazily built animator, a
 * circular progress bar, an HTML interruption warning, and a description that follows the update
 * state. onViewCreated fetches the activity-scoped FirmwareUpdateViewModel and observes its state
 * events and progress, with the view lifecycle as owner. The animator starts in onStart and is
 * cancelled in onStop, so it only spins between those two calls. The binding comes from an
 * auto-cleared delegate built by the nested factory.
 */
package app.firmware2;

import com.bralator.melmeno.databinding.FragmentFirmwareUpdateProgressBinding;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.text.Spanned;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.core.EventLiveData;
import app.firmware.FirmwareUpdater;
import app.ui.helpers.ViewExtensionsKt;

import com.bralator.melmeno.R;
import com.bralator.melmeno.app.FragmentAutoClearedValueBinding;
import com.bralator.melmeno.bluetooth.beacon.firmware.ui.FirmwareUpdateViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import se.kmdev.circularprogressbar.CircularProgressBar;

public final class FirmwareUpdateProgressFragment extends Fragment {
  static final KProperty<?>[] bindingProperties = {Reflection.property1(new PropertyReference1Impl(FirmwareUpdateProgressFragment.class, "binding", "getBinding()Lcom/bralator/melmeno/databinding/FragmentFirmwareUpdateProgressBinding;", 0))};
  private final FragmentAutoClearedValueBinding bindingDelegate = ViewExtensionsKt.autoClearedBinding(this, ProgressBindingFactory.INSTANCE);
  /**
   * Built on the first getAnimator() call with LazyThreadSafetyMode.NONE, so it has no locking and
   * is only touched from the lifecycle callbacks here.
   */
  private final Lazy<ObjectAnimator> animatorDelegate;

  /**
   * These two adapters let the Kotlin function objects be called from the Java lambdas registered
   * as LiveData observers; each only forwards the emitted value.
   */
  private static final void invokeStateObserver(Function1 function1, Object value) {
    function1.invoke(value);
  }

  private static final void invokeProgressObserver(Function1 function1, Object value) {
    function1.invoke(value);
  }

  // Spins the indicator view endlessly while the update runs.
  private static final class AnimatorFactory extends Lambda<ObjectAnimator> implements Function0<ObjectAnimator> {
    final FirmwareUpdateProgressFragment fragment;

    AnimatorFactory(FirmwareUpdateProgressFragment fragment) {
      super(0);
      this.fragment = fragment;
    }

    @Override
    public final ObjectAnimator invoke() {
      // Targets the spinner of whatever view exists on first use. The animator outlives any single
      // view, which is why onStart sets the target again.
      ObjectAnimator animator = ObjectAnimator.ofFloat(fragment.getBinding().spinnerView, "rotation", new float[]{0.0F, 360.0F});
      // One 0 to 360 degree turn every 5000 ms (72 degrees per second). The linear interpolator
      // keeps the speed constant, and since 360 equals 0 the repeat seam does not show.
      animator.setDuration(5000L);
      animator.setRepeatCount(ValueAnimator.INFINITE);
      animator.setInterpolator(new LinearInterpolator());
      return animator;
    }
  }

  private final FragmentFirmwareUpdateProgressBinding getBinding() {
    return (FragmentFirmwareUpdateProgressBinding) this.bindingDelegate.getValue(this, bindingProperties[0]);
  }

  public FirmwareUpdateProgressFragment() {
    super(R.layout.fragment_firmware_update_progress);
    animatorDelegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new AnimatorFactory(this));
  }

  @Override
  public void onStart() {
    super.onStart();
    // Re-points the animator at the current view's spinner; otherwise, after the view is
    // recreated, it would keep rotating the spinner of the earlier view.
    getAnimator().setTarget(getBinding().spinnerView);
    getAnimator().start();
  }

  @Override
  public void onStop() {
    super.onStop();
    // Stops the infinite repeat. The next onStart starts again from 0 degrees because the
    // animator's values run from 0 to 360.
    getAnimator().cancel();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    FragmentActivity activity = requireActivity();
    FragmentFirmwareUpdateProgressBinding binding = getBinding();
    TextView textView = binding.footerTextView;
    String warning = getString(R.string.FIRMWARE_UPDATE_INTERRUPT_WARNING);
    // Flags 0 is the legacy HTML mode, and with no image getter or tag handler only the markup in
    // the string resource becomes spans.
    Spanned fromHtml = HtmlCompat.fromHtml(warning, 0, null, null);
    textView.setText(fromHtml);
    binding.progressBar.setProgressColor(ContextCompat.getColor(activity, R.color.melmeno_green));
    // The dimension resource is converted to whole pixels for the current screen density.
    binding.progressBar.setProgressWidth(getResources().getDimensionPixelSize(R.dimen.firmware_update_progress_width));
    // The percentage text is hidden, so only the arc shows progress.
    binding.progressBar.showProgressText(false);
    // Scoped to the activity rather than the fragment, so this returns the same instance the
    // activity and its other fragments get.
    FirmwareUpdateViewModel viewModel = new ViewModelProvider(activity).get(FirmwareUpdateViewModel.class);
    final EventLiveData<FirmwareUpdater.FirmwareUpdateState> stateEvents = viewModel.getStateEvents();
    // The description is refreshed from the current value rather than the emitted one.
    final Function1<FirmwareUpdater.FirmwareUpdateState, Unit> stateObserver = state -> {
      updateDescription(stateEvents.getValue());
      return Unit.INSTANCE;
    };
    // The owner is the fragment's view, so this observer is removed when the view is
    // destroyed.
    stateEvents.observe(getViewLifecycleOwner(), obj -> invokeStateObserver(stateObserver, obj));
    // Sets the description at once from the current value, without waiting for a new emission.
    updateDescription(stateEvents.getValue());
    LiveData<Integer> progress = viewModel.getProgress();
    LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
    // Each emitted value goes straight to setProgress, and the binding is looked up afresh on each
    // call.
    final Function1<Integer, Unit> progressObserver = value -> {
      CircularProgressBar progressBar = getBinding().progressBar;
      progressBar.setProgress(value);
      return Unit.INSTANCE;
    };
    progress.observe(viewLifecycleOwner, obj -> invokeProgressObserver(progressObserver, obj));
  }

  /**
   * Maps the state to a string resource. Null and any state not listed clear the text; for
   * example, SWITCHING_IMAGE shows the connecting description and
   * UPLOADING_TO_SERVER_FIRMWARE_VERSION shows the common saving text.
   */
  private final void updateDescription(FirmwareUpdater.FirmwareUpdateState state) {
    FragmentFirmwareUpdateProgressBinding binding = getBinding();
    // Checked first because a switch on a null enum value throws NullPointerException.
    if (state == null) {
      binding.progressDescriptionTextView.setText("");
      return;
    }
    switch (state) {
      case UPLOADING_TO_SERVER_DEFAULT_FIRMWARE_VERSION:
        binding.progressDescriptionTextView.setText(R.string.FIRMWARE_INIT_UPDATE);
        return;
      case UPLOADING_IMAGE:
        binding.progressDescriptionTextView.setText(R.string.FIRMWARE_UPDATE_STATE_UPDATING_DESCRIPTION);
        return;
      case SWITCHING_IMAGE:
        binding.progressDescriptionTextView.setText(R.string.FIRMWARE_UPDATE_STATE_CONNECTING_DESCRIPTION);
        return;
      case UPLOADING_TO_SERVER_FIRMWARE_VERSION:
        binding.progressDescriptionTextView.setText(R.string.COMMON_SAVING);
        return;
      default:
        binding.progressDescriptionTextView.setText("");
        return;
    }
  }

  /**
   * The first call builds the animator, which reads getBinding(), so it must not run before the
   * view exists.
   */
  private final ObjectAnimator getAnimator() {
    return (ObjectAnimator) this.animatorDelegate.getValue();
  }

  /**
   * Turns the fragment's root view into its binding for the auto-cleared delegate.
   */
  static final class ProgressBindingFactory implements Function1<View, FragmentFirmwareUpdateProgressBinding> {
    public static final ProgressBindingFactory INSTANCE = new ProgressBindingFactory();

    ProgressBindingFactory() {
    }

    @Override
    public final FragmentFirmwareUpdateProgressBinding invoke(View view) {
      return FragmentFirmwareUpdateProgressBinding.bind(view);
    }
  }
}
