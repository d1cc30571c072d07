/*
 * Dagger.android injector for WalkSummaryBottomSheet; the nested Base builder must name that type.
 */
package app.di2;

import app.ui.view.WalkSummaryBottomSheet;

public interface WalkSummaryBottomSheetInjector extends dagger.android.AndroidInjector<WalkSummaryBottomSheet> {
    abstract class Base extends dagger.android.AndroidInjector.Builder<WalkSummaryBottomSheet> {
    }
}
