/*
 * Shows the last screen of a firmware update. When the view is created, it tints the status bar,
 * wires the done button and logs a completion event. Each resume also logs the success screen to
 * analytics. Pressing done sets the hosting activity's result to RESULT_OK and finishes it, so
 * whoever started that activity is told of success. The view binding lives in an auto-cleared
 * delegate, which builds it through the nested factory and is read through getBinding().
 */
package app.firmware2;

import app.binding.ProgressDoneBinding;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import analytics.AnalyticsScreen;
import analytics.AnalyticsTracker;

import app.ui.helpers.ViewExtensionsKt;

import com.bralator.melmeno.R;
import com.bralator.melmeno.app.FragmentAutoClearedValueBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class FirmwareUpdateDoneFragment extends Fragment {
  /**
   * Single-entry property metadata that getBinding() hands to the delegate on every read, always
   * at index 0.
   */
  static final KProperty<?>[] bindingProperties = {Reflection.property1(new PropertyReference1Impl(FirmwareUpdateDoneFragment.class, "binding", "getBinding()Lcom/bralator/melmeno/databinding/FragmentFirmwareUpdateDoneBinding;", 0))};
  private final FragmentAutoClearedValueBinding bindingDelegate = ViewExtensionsKt.autoClearedBinding(this, DoneBindingFactory.INSTANCE);

  public FirmwareUpdateDoneFragment() {
    super(R.layout.fragment_firmware_update_done);
  }

  /**
   * Uses the activity captured in onViewCreated instead of looking it up on each click. The
   * clicked view is ignored.
   */
  private static final void finishWithResult(FragmentActivity activity, View it) {
    activity.setResult(Activity.RESULT_OK);
    activity.finish();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    final FragmentActivity activity = requireActivity();
    activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.melmeno_green_dark));
    getBinding().doneButton.setOnClickListener(it -> finishWithResult(activity, it));
    // Runs on every view creation, so the event is logged again whenever the view is recreated.
    logUpdateCompleted();
  }

  @Override
  public void onResume() {
    super.onResume();
    AnalyticsTracker analyticsTracker = AnalyticsTracker.instance;
    FragmentActivity requireActivity = requireActivity();
    // Logged on every resume, while the completion event is tied to view creation.
    analyticsTracker.logScreen(requireActivity, AnalyticsScreen.FIRMWARE_UPDATE_SUCCESS.getScreenName());
  }

  private final ProgressDoneBinding getBinding() {
    return (ProgressDoneBinding) this.bindingDelegate.getValue(this, bindingProperties[0]);
  }

  private final void logUpdateCompleted() {
    AnalyticsTracker.instance.logEvent("FIRMARE_UPDATE_COMPLETED_UPDATE", null);
  }

  static final class DoneBindingFactory implements Function1<View, ProgressDoneBinding> {
    public static final DoneBindingFactory INSTANCE = new DoneBindingFactory();

    DoneBindingFactory() {
    }

    @Override
    public final ProgressDoneBinding invoke(View view) {
      return ProgressDoneBinding.bind(view);
    }
  }
}
