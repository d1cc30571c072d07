/*
 * Adapts the countdown's finish callback to a Kotlin Function0. Its invoke writes the end state of
 * the resetting screen into three separate sources of TagResettingViewModelImpl.
 */
package com.bralator.melmeno.pairing.resetting;

import android.view.View;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class TimerFinishedHandler extends Lambda implements Function0 {

      /**
       * This is the view model whose sources are written. It is set once in the constructor.
       */
      final TagResettingViewModelImpl viewModel;

      @Override
      public Object invoke() {
            this.onFinished();
            // Returns Unit to satisfy Function0's Object result.
            return Unit.INSTANCE;
      }

      /**
       * Hides the spinner, puts the text back to the full "0:20", and then
       * shows the error view.
       */
      public final void onFinished() {
            TagResettingViewModelImpl.getSpinnerSourceOf(viewModel).setValue(new ViewCommand.ResIdCommand(View.GONE));
            // The literal "0:20" matches the 20-second span the view model gives the timer. Both
            // must change together.
            TagResettingViewModelImpl.getTimerTextSourceOf(viewModel).setValue(new ViewCommand.ShowTextCommand("0:20"));

            TagResettingViewModelImpl.getVisibilitySourceOf(viewModel).setValue(new ViewCommand.ResIdCommand(View.VISIBLE));
      }

      TimerFinishedHandler(TagResettingViewModelImpl viewModel) {
            // The 0 is this lambda's arity, matching Function0.
            super(0);
            this.viewModel = viewModel;
      }


}
