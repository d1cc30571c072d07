package qr.info.sheet;

import android.os.Bundle;

import androidx.lifecycle.LiveData;

import com.bralator.melmeno.models.PetInfo;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import base.BaseView;

/**
 * The QR tag info sheet's host view model, as the sheet, its info page and the overview call it:
 * the pet it shows, edit mode, the toolbar icons and the sheet's actions.
 */
public interface MelmenoQrInfoHostViewModel extends BaseView {
    void initialize(Bundle savedInstanceState);

    void setPetInfo(PetInfo petInfo);

    void setEditMode(boolean editMode);

    void onEditToggled();

    void onBackPressed();

    void onContactClicked();

    void onLearnMoreClicked();

    LiveData<ViewCommand.ShowListCommand> getDetailsEvents();

    LiveData<ViewCommand.SetProgressCommand> getBackIconEvents();

    LiveData<ViewCommand.SetProgressCommand> getCloseIconEvents();

    LiveData<ViewCommand.DismissAll> getExtraEvents();
}
