/*
 * Extends PoiMapViewModel with LiveData streams of address, phone and opening-hours display
 * commands, plus actions to call the phone number, open a website and open a map.
 */
package app.poidetails;

import androidx.lifecycle.LiveData;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import poi.PoiMapViewModel;

public interface PoiDetailsView extends PoiMapViewModel {

    LiveData<ViewCommand.ShowTextCommand> getAddressTexts();

    LiveData<ViewCommand.ShowTextCommand> getPhoneTexts();

    LiveData<ViewCommand.ShowListCommand> getOpeningHours();

    void callPhone();

    void openWebsite();

    void openMap();
}
