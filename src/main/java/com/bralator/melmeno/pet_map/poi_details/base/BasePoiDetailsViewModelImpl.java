package com.bralator.melmeno.pet_map.poi_details.base;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bralator.common.viewmodel.BaseViewModel;
import com.bralator.melmeno.poi.data.PoiForMap;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.core.EventLiveData;

import poi.PoiMapViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Default implementation of the poi details view model.
 */
public class BasePoiDetailsViewModelImpl extends BaseViewModel implements PoiMapViewModel {
    
    private final MutableLiveData<PoiForMap> poiForMapData = new MutableLiveData<>();
    /**
     * Each command stream is created on first access and then reused, so observers of an earlier
     * getter result still see later events.
     */
    private final Lazy<EventLiveData<ViewCommand.ShowTextCommand>> defaultCommands =
            LazyKt.lazy(DefaultCommandsFactory.INSTANCE);
    private final Lazy<EventLiveData<ViewCommand.ShowTextCommand>> primaryCommands =
            LazyKt.lazy(PrimaryCommandsFactory.INSTANCE);
    private final Lazy<EventLiveData<ViewCommand.ImageLoadCommand>> secondaryCommands =
            LazyKt.lazy(SecondaryCommandsFactory.INSTANCE);
    
    /**
     * Handles selection of map markers by their data.
     *
     * @param poiForMap the POI selected by the user.
     */
    @Override
    public void selectPoi(@NonNull PoiForMap poiForMap) {
        Intrinsics.checkNotNullParameter(poiForMap, "poiForMap");
        // Goes through the overridable getter rather than the field, so a subclass supplying its
        // own holder receives the selection.
        getPoiForMapLiveData().setValue(poiForMap);
    }
    
    /**
     * The place's category is served from the category stream.
     */
    @Override
    public LiveData<ViewCommand.ShowTextCommand> getCategoryTexts() {
        return getCategoryEvents();
    }
    
    /**
     * The place's picture is served from the image stream.
     */
    @Override
    public LiveData<ViewCommand.ImageLoadCommand> getImageCommands() {
        return getImageEvents();
    }
    
    protected MutableLiveData<PoiForMap> getPoiForMapLiveData() {
        return poiForMapData;
    }
    
    protected final EventLiveData<ViewCommand.ShowTextCommand> getCategoryEvents() {
        return primaryCommands.getValue();
    }
    
    protected final EventLiveData<ViewCommand.ImageLoadCommand> getImageEvents() {
        return secondaryCommands.getValue();
    }
    
    protected final EventLiveData<ViewCommand.ShowTextCommand> getNameEvents() {
        return defaultCommands.getValue();
    }
    
    /**
     * The place's name is served from the name stream.
     */
    @Override
    public LiveData<ViewCommand.ShowTextCommand> getNameTexts() {
        return getNameEvents();
    }
}
