/*
 * Backs a bottom sheet where the user picks a pet for a scanned tag or code. The PetListView
 * callbacks store a device type and a pet list, and the screen observes LiveData streams derived
 * from them. showDetails and showPets must run before onViewCreated, which turns the stored device
 * type into a titled list command and the stored pets into SmallPet items. A pet click pairs the
 * chosen pet with the device type into a PetContext, and hideLoading re-emits the device type;
 * both close the dialog first. Each holder is created lazily, on first access, through a singleton
 * factory.
 */
package com.bralator.melmeno.ui.pet_list_bottom_sheet;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.core.EventLiveData;
import app.pet3.PetContext;
import app.petlist2.PetListView;
import app.tag.type.PetTagType;

import com.bralator.common.models.SmallPet;
import com.bralator.common.viewmodel.BaseViewModel;
import com.bralator.melmeno.MelmenoApplication;
import com.bralator.melmeno.R;
import com.bralator.melmeno.pet.dto.PetDetailsDto;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class PetListBottomSheetDialogViewModelImpl extends BaseViewModel implements PetListView {

    /**
     * Each Lazy wraps a factory singleton, so no LiveData is allocated until its getter first
     * runs; the private getters below cast the Lazy value back to its type.
     */
    public PetListBottomSheetDialogViewModelImpl(MelmenoApplication application) {
        super();
        this.application = application;
        this.petListLiveData = LazyKt.lazy(PetListLiveDataFactory.INSTANCE);
        this.deviceContextLiveData = LazyKt.lazy(DeviceContextLiveDataFactory.INSTANCE);
        this.smallPetListEvent = LazyKt.lazy(SmallPetListEventFactory.INSTANCE);
        this.petActionEvent = LazyKt.lazy(PetActionEventFactory.INSTANCE);
        this.deviceEvent = LazyKt.lazy(DeviceContextEventFactory.INSTANCE);
        this.viewCommandEvent = LazyKt.lazy(ViewCommandEventFactory.INSTANCE);
    }

    private final MelmenoApplication application;
    private final Lazy petListLiveData;
    private final Lazy deviceContextLiveData;
    private final Lazy smallPetListEvent;
    private final Lazy petActionEvent;
    private final Lazy deviceEvent;
    private final Lazy viewCommandEvent;

    @Override
    public void showDetails(final PetTagType deviceContext) {
        // setValue stores the value at once, so a later getValue in hideLoading, onViewCreated or
        // onPetClicked sees it; LiveData requires this call on the main thread.
        getDeviceContextData().setValue(deviceContext);
    }

    @Override
    public void showPets(final List<PetDetailsDto> petList) {
        // Kept unconverted; onPetClicked indexes click positions into this same list.
        getPetListData().setValue(petList);
    }

    @Override
    public void hideLoading() {
        // The dialog is dismissed even when no device type was stored, in which case nothing is
        // posted.
        dismissDialog();
        PetTagType deviceContext = getDeviceContextData().getValue();

        if (deviceContext != null) {
            // postValue hands the value to getSelectedPet observers on the main thread later, not
            // during this call.
            getDeviceEvent().postValue(deviceContext);
        }
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();
        final PetTagType deviceContext = getDeviceContextData().getValue();

        // With no device type stored, no title command is posted, but the pet list below is still
        // converted.
        if (deviceContext != null) {
            final MutableLiveData<ViewCommand.ShowListCommand> viewCommandEvent = getViewCommandEvent();

            final int titleRes;
            // Only BLUETOOTH_TAG and MELMENO_QR_CODE have a title. Any other PetTagType throws
            // NoWhenBranchMatchedException, so a new tag type needs a case here.
            switch (deviceContext) {
                case BLUETOOTH_TAG:
                    titleRes = R.string.PAIR_TAG_DISCOVERED_TAG_MODAL_CHOOSE_PET_TITLE;
                    break;
                case MELMENO_QR_CODE:
                    titleRes = R.string.WEB_SCANNED_QRCODE_NOT_CONFIGURED_READY_TO_CONFIGURE_MY_PETS_MODAL_HEADER;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            ;

            viewCommandEvent.postValue(new ViewCommand.ShowListCommand(
                    titleRes,
                    null
            ));
        }

        // A null list posts nothing; an empty list posts an empty SmallPet list.
        final List<PetDetailsDto> list = getPetListData().getValue();
        if (list != null) {
            final MutableLiveData<List<SmallPet>> smallPets = getSmallPetListEvent();
            final Iterable iterable = (Iterable)list;
            // Presizes the ArrayList: a Collection gives its own size, so 3 pets give capacity 3;
            // any other Iterable falls back to 10.
            final int size = CollectionsKt.collectionSizeOrDefault(iterable, 10);

            final Collection collection = new ArrayList(size);

            final Iterator iterator = iterable.iterator();
            while (iterator.hasNext()) {
                final Object next = iterator.next();
                final PetDetailsDto petDetails = (PetDetailsDto) next;

                collection.add(new SmallPet(petDetails));
            }

            smallPets.postValue((List) collection);
        }
    }

    @Override
    public void onPetClicked(final int position) {
        final List<PetDetailsDto> pets = getPetListData().getValue();
        if (pets != null) {
            // A position outside 0..size-1 throws IndexOutOfBoundsException; a null entry is
            // ignored.
            final PetDetailsDto element = pets.get(position);

            if (element != null) {
                final PetTagType deviceContext = getDeviceContextData().getValue();
                // Both a pet and a device type are required; only then is the dialog closed and
                // the pairing posted to getState observers.
                if (deviceContext != null) {
                    dismissDialog();
                    getPetActionEvent().postValue(new PetContext(element, deviceContext));
                }
            }
        }
    }

    private final EventLiveData<PetTagType> getDeviceEvent() {
        return (EventLiveData<PetTagType>) deviceEvent.getValue();
    }

    private final MutableLiveData<PetTagType> getDeviceContextData() {
        return (MutableLiveData<PetTagType>) deviceContextLiveData.getValue();
    }

    private final MutableLiveData<List<PetDetailsDto>> getPetListData() {
        return (MutableLiveData<List<PetDetailsDto>>) petListLiveData.getValue();
    }

    private final EventLiveData<PetContext> getPetActionEvent() {
        return (EventLiveData<PetContext>) petActionEvent.getValue();
    }

    private final EventLiveData<ViewCommand.ShowListCommand> getViewCommandEvent() {
        return (EventLiveData<ViewCommand.ShowListCommand>) viewCommandEvent.getValue();
    }

    private final EventLiveData<List<SmallPet>> getSmallPetListEvent() {
        return (EventLiveData<List<SmallPet>>) smallPetListEvent.getValue();
    }

    /**
     * Emits the PetContext built in onPetClicked.
     */
    @Override
    public LiveData<PetContext> getState() {
        return (LiveData<PetContext>) getPetActionEvent();
    }

    /**
     * Emits the PetTagType posted by hideLoading.
     */
    @Override
    public LiveData<PetTagType> getSelectedPet() {
        return (LiveData<PetTagType>)getDeviceEvent();
    }

    @Override
    public LiveData<ViewCommand.ShowListCommand> getCommands() {
        return (LiveData<ViewCommand.ShowListCommand>)getViewCommandEvent();
    }

    @Override
    public LiveData<List<SmallPet>> getSmallPets() {
        return (LiveData<List<SmallPet>>) getSmallPetListEvent();
    }

}
