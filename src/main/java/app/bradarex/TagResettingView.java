/*
 * Contract for a view that exposes three LiveData streams: the timer text, the timer visibility
 * and the banner visibility.
 */
package app.bradarex;

import androidx.lifecycle.LiveData;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import base.BaseView;

public interface TagResettingView extends BaseView {
    LiveData<ViewCommand.ShowTextCommand> observeTimerText();

    LiveData<ViewCommand.ResIdCommand> observeTimerVisibility();

    LiveData<ViewCommand.ResIdCommand> observeBannerVisibility();
}
