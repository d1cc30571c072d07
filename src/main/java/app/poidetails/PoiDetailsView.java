package app.poidetails;

import androidx.lifecycle.LiveData;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import poi.PoiMapViewModel;

/**
 * View-model contract for the POI details screen; its command streams are exposed only as
 * read-only LiveData.
 */
public interface PoiDetailsView extends PoiMapViewModel {

    LiveData<ViewCommand.ShowTextCommand> getDialogCommands2();

    LiveData<ViewCommand.ShowTextCommand> getNavigationCommands4();

    LiveData<ViewCommand.ShowListCommand> getToastCommands();

    void close();

    void openDirections();

    void retry();
}
