package com.bralator.melmeno.pairing.resetting;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class TimerFinishedHandler extends Lambda implements Function0 {

      final TagResettingViewModelImpl viewModel;

      @Override
      public Object invoke() {
            this.onFinished();
            return Unit.INSTANCE;
      }

      /**
       * Hides the spinner (8 equals View.GONE), puts the text back to the full "0:20", and then
       * shows the error view (0 equals View.VISIBLE).
       */
      public final void onFinished() {
            TagResettingViewModelImpl.getSpinnerSourceOf(viewModel).setValue(new ViewCommand.ResIdCommand(8));
            TagResettingViewModelImpl.getTimerTextSourceOf(viewModel).setValue(new ViewCommand.ShowTextCommand("0:20"));

            TagResettingViewModelImpl.getVisibilitySourceOf(viewModel).setValue(new ViewCommand.ResIdCommand(0));
      }

      TimerFinishedHandler(TagResettingViewModelImpl viewModel) {
            super(0);
            this.viewModel = viewModel;
      }


}
