package app.di2;

import app.ui.view.WalkSummaryBottomSheet;

/**
 * Targets WalkSummaryBottomSheet; keep the Base type argument identical to the interface's.
 */
public interface WalkSummaryBottomSheetInjector extends ww.b_2<WalkSummaryBottomSheet> {
    abstract class Base extends ww.b_2.a_2<WalkSummaryBottomSheet> {
    }
}
