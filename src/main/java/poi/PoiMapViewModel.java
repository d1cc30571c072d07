package poi;

import androidx.lifecycle.LiveData;

import com.bralator.melmeno.poi.data.PoiForMap;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import base.BaseView;

/**
 * Keeps image, navigation and dialog commands apart as separate LiveData streams.
 */
public interface PoiMapViewModel extends BaseView {

    LiveData<ViewCommand.ImageLoadCommand> getImageCommands();

    LiveData<ViewCommand.ShowTextCommand> getNavigationCommands();

    LiveData<ViewCommand.ShowTextCommand> getDialogCommands();

    /**
     * Receives the PoiForMap chosen on the map.
     */
    void selectPoi(PoiForMap poi);
}
