package location;

import android.graphics.Bitmap;

import androidx.lifecycle.LiveData;

import geocoding.GeocodingResponse;

import com.bralator.melmeno.backend.dto.LocationDetailsDto;
import com.bralator.melmeno.social.dto.LocationDto;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.telronia.flow.PetPostType;

import base.BaseView;

import api.ApiCallback;

/**
 * Contract for the missing-pet location screen. As an ApiCallback of GeocodingResponse, every
 * implementation also receives geocoding results.
 */
public interface TelroNiaLocationView extends BaseView, ApiCallback<GeocodingResponse> {
    void addLocation(LocationDto locationDto);

    void clearMarkers();

    void dismissDialog();

    void hideProgress();

    /**
     * The camera position is given as two ints.
     */
    void moveCamera(int x, int y);

    void onBack();

    void onRefresh();

    /**
     * Each observe method returns a LiveData the screen subscribes to. The payload is the
     * ViewCommand type shown, so handlers must go by that type.
     */
    LiveData<Bitmap> observeBitmap();

    LiveData<ViewCommand.ResIdCommand> observeClose();

    LiveData<ViewCommand.ShowPopupCommand> observeError();

    LiveData<ViewCommand.ShowPopupCommand> observeLocationError();

    LiveData<LocationDto> observeLocation();

    LiveData<ViewCommand.ShowListCommand> observeMap();

    LiveData<ViewCommand.SetEnabledCommand> observeSnackbar();

    LiveData<ViewCommand.ResIdCommand> observeSuccess();

    LiveData<ViewCommand.ShowListCommand> observeUpdates();

    LiveData<ViewCommand.ResIdCommand> observeFound();

    LiveData<ViewCommand.ResIdCommand> observeNavigate();

    LiveData<ViewCommand.ResIdCommand> observeReport();

    LiveData<ViewCommand.PermissionsRequest> observeRadius();

    LiveData<ViewCommand.ShowListCommand> observeShareLocation();

    LiveData<ViewCommand.SetProgressCommand> observeTitle();

    LiveData<ViewCommand.ShowListCommand> observeDialog();

    void setLoading(boolean loading);

    void showEmptyState();

    /**
     * The title is passed separately from the details object, together with the post type.
     */
    void showLocationDetails(String title, LocationDetailsDto locationDetailsDto, PetPostType petPostType);
}
