/*
 * Declares the screen side of a pet-location flow. It covers the LiveData streams the screen
 * observes, the map, marker and dialog commands it carries out, and, through retrofit2's Callback,
 * the onResponse and onFailure hooks that deliver geocoding results.
 */
package location;

import android.graphics.Bitmap;

import androidx.lifecycle.LiveData;

import com.mapbox.api.geocoding.v5.models.GeocodingResponse;

import com.bralator.melmeno.backend.dto.LocationDetailsDto;
import com.bralator.melmeno.social.dto.LocationDto;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.telronia.flow.PetPostType;

import base.BaseView;

import retrofit2.Callback;

/**
 * Contract for the missing-pet location screen. As a Callback of GeocodingResponse, every
 * implementation also receives geocoding results.
 */
public interface TelroNiaLocationView extends BaseView, Callback<GeocodingResponse> {
    void addLocation(LocationDto locationDto);

    void clearMarkers();

    void dismissDialog();

    void hideProgress();

    /**
     * Takes two int values for the camera move; their meaning is left to the implementation.
     */
    void moveCamera(int x, int y);

    void onBack();

    void onRefresh();

    /**
     * The only stream that holds an Android Bitmap directly, rather than a command or DTO.
     */
    LiveData<Bitmap> observeBitmap();

    LiveData<ViewCommand.ResIdCommand> observeClose();

    LiveData<ViewCommand.ShowPopupCommand> observeError();

    LiveData<ViewCommand.ShowPopupCommand> observeLocationError();

    LiveData<LocationDto> observeLocation();

    LiveData<ViewCommand.ResIdCommand> observeMap();

    LiveData<ViewCommand.EnabledCommand> observeSnackbar();

    LiveData<ViewCommand.ResIdCommand> observeSuccess();

    LiveData<ViewCommand.TextCommand> observeUpdates();

    LiveData<ViewCommand.TextCommand> observeFound();

    LiveData<ViewCommand.ResIdCommand> observeNavigate();

    LiveData<ViewCommand.TextCommand> observeReport();

    LiveData<ViewCommand.TextCommand> observeRadius();

    LiveData<ViewCommand.ResIdCommand> observeShareLocation();

    /**
     * The title stream carries a PermissionsRequest, and the dialog stream below carries a
     * SetProgressCommand, so observers must handle those types.
     */
    LiveData<ViewCommand.PermissionsRequest> observeTitle();

    LiveData<ViewCommand.SetProgressCommand> observeDialog();

    void setLoading(boolean loading);

    void showEmptyState();

    /**
     * Receives a title, the location details and the post type together, so one method serves
     * every PetPostType.
     */
    void showLocationDetails(String title, LocationDetailsDto locationDetailsDto, PetPostType petPostType);
}
