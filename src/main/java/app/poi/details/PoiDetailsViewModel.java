/*
 * Contract for the POI details screen. LiveData streams carry visibility, text and voter-name
 * commands, the report menu and removed POI ids for the view to observe. The void methods pass
 * user actions back to the view model.
 */
package app.poi.details;

import androidx.lifecycle.LiveData;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import org.jetbrains.annotations.NotNull;

import poi.PoiMapViewModel;

public interface PoiDetailsViewModel extends PoiMapViewModel {
    @NotNull
    LiveData<ViewCommand.ResIdCommand> getRemoveVisibility();

    @NotNull
    LiveData<ViewCommand.ShowListCommand> getDownVoteNames();

    /**
     * Nothing here bounds the menu item id; the implementation decides the valid range.
     */
    void selectReportOption(int itemId);

    void dismissDialog();

    @NotNull
    LiveData<String> getRemovedPoiIds();

    @NotNull
    LiveData<ViewCommand.ViewIdRef> getReportMenus();

    @NotNull
    LiveData<ViewCommand.ResIdCommand> getUpVoteVisibility();

    @NotNull
    LiveData<ViewCommand.ResIdCommand> getDownVoteVisibility();

    @NotNull
    LiveData<ViewCommand.ShowTextCommand> getDescriptionTexts();

    @NotNull
    LiveData<ViewCommand.ShowListCommand> getUpVoteNames();

    @NotNull
    LiveData<ViewCommand.ResIdCommand> getDescriptionVisibility();

    @NotNull
    LiveData<ViewCommand.ResIdCommand> getReportVisibility();

    void upVote();

    void downVote();

    /**
     * Asks for the report menu; the option chosen from it comes back through selectReportOption.
     */
    void showReportMenu();
}
