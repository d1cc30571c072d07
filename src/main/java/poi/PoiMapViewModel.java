package poi;

import androidx.lifecycle.LiveData;

import com.bralator.melmeno.poi.data.PoiForMap;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import base.BaseView;

/**
 * Keeps the place's name, category and picture apart as separate LiveData streams.
 */
public interface PoiMapViewModel extends BaseView {

    LiveData<ViewCommand.ImageLoadCommand> getImageCommands();

    LiveData<ViewCommand.ShowTextCommand> getCategoryTexts();

    LiveData<ViewCommand.ShowTextCommand> getNameTexts();

    /**
     * Receives the PoiForMap chosen on the map.
     */
    void selectPoi(PoiForMap poi);
}
