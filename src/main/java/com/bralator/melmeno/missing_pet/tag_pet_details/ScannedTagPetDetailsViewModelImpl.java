/*
 * Turns one set of scanned-pet details into view commands for a pet card screen. showPetDetails
 * stores the details in petDetails, and onStart, refresh and dismissProgress read that stored
 * value and do nothing while it is null, so showPetDetails must run first. Each output is an
 * EventLiveData built lazily from a singleton Init object and returned by a private getter. The
 * interface getters expose those same instances, so observers receive what the render methods
 * post. onStart fills in the name, colors, banner, owner and image, then delegates the MilaRo
 * sections to renderRequirements, renderMedicalConditions and renderMedications.
 */
package com.bralator.melmeno.missing_pet.tag_pet_details;

import android.view.View;
import androidx.lifecycle.LiveData;
import transform.DefaultTransformation;
import androidx.lifecycle.MutableLiveData;

import com.bralator.common.viewmodel.BaseViewModel;
import com.bralator.melmeno.R;
import com.bralator.melmeno.backend.dto.ImageDetailsDto;
import com.bralator.melmeno.lost.data.UnRalbeViaDetails;
import com.bralator.melmeno.pet.dto.MilaRoDto;
import com.bralator.melmeno.pet.dto.PetDiseaseDto;
import com.bralator.melmeno.pet.dto.PetMedicationDto;
import com.bralator.melmeno.pet.dto.UnRalbeViaFoundDto;
import com.bralator.melmeno.social.ui.fragment.ActionPopupData;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.core.EventLiveData;

import kotlin.collections.CollectionsKt;

import app.ixvovo.RalbeViaViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.dialog.PendingAction;

import app.pet.data.PetRepository;

public final class ScannedTagPetDetailsViewModelImpl extends BaseViewModel implements RalbeViaViewModel {
    private final PetRepository petRepository;
    /**
     * Holds the details passed to showPetDetails and is the only input that onStart, refresh and
     * dismissProgress read.
     */
    private final MutableLiveData<UnRalbeViaDetails> petDetails;
    /**
     * Each Lazy below wraps a singleton Init function. Kotlin's lazy runs that function on the
     * first getValue and returns the same EventLiveData from then on, so every getter call and
     * every observer share one stream.
     */
    private final Lazy imageUrlCommand;
    private final Lazy unusedImageSource;
    private final Lazy petNameCommand;
    private final Lazy ownerTextCommand;
    private final Lazy imageCommand;
    private final Lazy bannerCommand;
    private final Lazy backgroundCommand;
    private final Lazy colorCommand;
    private final Lazy popupCommand;
    private final Lazy milaRoVisibility;
    private final Lazy medicationsTextCommand;
    private final Lazy medicationsVisibility;
    private final Lazy conditionsTextCommand;
    private final Lazy conditionsVisibility;
    private final Lazy requirementsTextCommand;
    private final Lazy requirementsVisibility;
    private final Lazy unusedTextSource;

    public ScannedTagPetDetailsViewModelImpl(PetRepository petRepository) {
        this.petRepository = petRepository;
        this.petDetails = new MutableLiveData<>();
        // No EventLiveData exists yet at this point; each one is made when its getter is first
        // called, either by a render method or by an interface getter.
        this.imageUrlCommand = LazyKt.lazy(ImageUrlCommandInit.INSTANCE);
        this.unusedImageSource = LazyKt.lazy(UnusedImageSourceInit.INSTANCE);
        this.petNameCommand = LazyKt.lazy(PetNameTextInit.INSTANCE);
        this.ownerTextCommand = LazyKt.lazy(OwnerTextInit.INSTANCE);
        this.imageCommand = LazyKt.lazy(ImageCommandInit.INSTANCE);
        this.bannerCommand = LazyKt.lazy(BannerTextInit.INSTANCE);
        this.backgroundCommand = LazyKt.lazy(BackgroundCommandInit.INSTANCE);
        this.colorCommand = LazyKt.lazy(ColorCommandInit.INSTANCE);
        this.popupCommand = LazyKt.lazy(PopupCommandInit.INSTANCE);
        this.milaRoVisibility = LazyKt.lazy(MilaRoVisibilityInit.INSTANCE);
        this.medicationsTextCommand = LazyKt.lazy(MedicationsTextInit.INSTANCE);
        this.medicationsVisibility = LazyKt.lazy(MedicationsVisibilityInit.INSTANCE);
        this.conditionsTextCommand = LazyKt.lazy(ConditionsTextInit.INSTANCE);
        this.conditionsVisibility = LazyKt.lazy(ConditionsVisibilityInit.INSTANCE);
        this.requirementsTextCommand = LazyKt.lazy(RequirementsTextInit.INSTANCE);
        this.requirementsVisibility = LazyKt.lazy(RequirementsVisibilityInit.INSTANCE);
        this.unusedTextSource = LazyKt.lazy(UnusedTextSourceInit.INSTANCE);
    }

    /**
     * Shows or hides the medical conditions section and posts the disease names as one text. A
     * null list posts View.GONE and skips the rest. An empty list posts View.GONE, posts View.GONE
     * again below, and joins nothing into an empty text.
     */
    private final void renderMedicalConditions(MilaRoDto milaRoDto) {
        Collection medicalConditions = milaRoDto.getMedicalConditions();
        if (medicalConditions == null || medicalConditions.isEmpty()) {
            getConditionsVisibility().postValue(new ViewCommand.ResIdCommand(View.GONE));
        }
        List medicalConditions2 = milaRoDto.getMedicalConditions();
        if (medicalConditions2 != null) {
            getConditionsVisibility().postValue(new ViewCommand.ResIdCommand(medicalConditions2.isEmpty() ? View.GONE : View.VISIBLE));
            // Collects getName of each element in list order, casting every element to
            // PetDiseaseDto.
            ArrayList arrayList = new ArrayList();
            Iterator iterator = medicalConditions2.iterator();
            while (iterator.hasNext()) {
                arrayList.add(((PetDiseaseDto) iterator.next()).getName());
            }
            EventLiveData<ViewCommand.ShowTextCommand> conditionsTextCommand = getConditionsTextCommand();
            // A single name is shown as is, several are joined with commas
            String names = arrayList.size() == 1 ? (String) CollectionsKt.first(arrayList) : CollectionsKt.joinToString(arrayList, ", ", "", "", -1, "...", null);
            // For the names Asthma and Diabetes, joinToString with separator ", " and limit -1 (no
            // limit, so the "..." marker is never added) yields "Asthma, Diabetes".
            conditionsTextCommand.postValue(new ViewCommand.ShowTextCommand(names));
        }
    }

    /**
     * Hides the requirements section and returns when the string is null or has length 0.
     * Otherwise it posts View.VISIBLE and the full text, so "Keep on leash" is posted as a
     * ShowTextCommand of "Keep on leash".
     */
    private final void renderRequirements(MilaRoDto milaRoDto) {
        CharSequence requirements = milaRoDto.getRequirements();
        if (requirements == null || requirements.length() == 0) {
            getRequirementsVisibility().postValue(new ViewCommand.ResIdCommand(View.GONE));
            return;
        }
        String requirements2 = milaRoDto.getRequirements();
        if (requirements2 != null) {
            getRequirementsVisibility().postValue(new ViewCommand.ResIdCommand(View.VISIBLE));
            getRequirementsTextCommand().postValue(new ViewCommand.ShowTextCommand(requirements2));
        }
    }

    /**
     * Follows the same flow as renderMedicalConditions but for PetMedicationDto names, except that
     * a null or empty list returns right after posting View.GONE, so no text is posted in either
     * case.
     */
    private final void renderMedications(MilaRoDto milaRoDto) {
        Collection medications = milaRoDto.getMedications();
        if (medications == null || medications.isEmpty()) {
            getMedicationsVisibility().postValue(new ViewCommand.ResIdCommand(View.GONE));
            return;
        }
        List medications2 = milaRoDto.getMedications();
        if (medications2 != null) {
            getMedicationsVisibility().postValue(new ViewCommand.ResIdCommand(medications2.isEmpty() ? View.GONE : View.VISIBLE));
            ArrayList arrayList = new ArrayList();
            Iterator iterator = medications2.iterator();
            while (iterator.hasNext()) {
                arrayList.add(((PetMedicationDto) iterator.next()).getName());
            }
            EventLiveData<ViewCommand.ShowTextCommand> medicationsTextCommand = getMedicationsTextCommand();
            // A single name is shown as is, several are joined with commas
            String names = arrayList.size() == 1 ? (String) CollectionsKt.first(arrayList) : CollectionsKt.joinToString(arrayList, ", ", "", "", -1, "...", null);
            // A single medication such as Insulin posts "Insulin"; three names are posted
            // separated by ", " in list order.
            medicationsTextCommand.postValue(new ViewCommand.ShowTextCommand(names));
        }
    }

    /**
     * setValue updates petDetails at once on the calling thread, so a following onStart, refresh
     * or dismissProgress sees the new details. LiveData requires this call to run on the main
     * thread.
     */
    @Override
    public void showPetDetails(UnRalbeViaDetails unRalbeViaDetails) {
        this.petDetails.setValue(unRalbeViaDetails);
    }

    /**
     * Every popup argument switches on the same test. With no QR code it uses the multiple-pets
     * title and description, COMMON_RETRY, CONTACT_SUPPORT and PendingAction.NOT_THIS_PET_TAG.
     * With a QR code it uses the WEB_SCANNED header and body, CONTACT_SUPPORT, COMMON_CANCEL and
     * NOT_THIS_PET_QR. Nothing is posted until details are stored.
     */
    @Override
    public void dismissProgress() {
        UnRalbeViaDetails unRalbeViaDetails = (UnRalbeViaDetails) this.petDetails.getValue();
        if (unRalbeViaDetails != null) {
            getActionPopupCommand().postValue(new ViewCommand.ShowPopupCommand(new ActionPopupData(unRalbeViaDetails.getQrCode() == null ? R.string.UNIDENTIFIED_PET_DETAILS_MULTIPLE_PETS_TITLE : R.string.WEB_SCANNED_NAMEPLATE_OTHER_PET_FOUND_PET_POST_PET_CARD_POP_UP_HEADER, unRalbeViaDetails.getQrCode() == null ? R.string.UNIDENTIFIED_PET_DETAILS_MULTIPLE_PETS_DESCRIPTION : R.string.WEB_SCANNED_QRCODE_OTHER_PET_FOUND_PET_POST_PET_CARD_POP_UP_BODY, unRalbeViaDetails.getQrCode() == null ? R.string.COMMON_RETRY : R.string.CONTACT_SUPPORT, unRalbeViaDetails.getQrCode() == null ? R.string.CONTACT_SUPPORT : R.string.COMMON_CANCEL, unRalbeViaDetails.getQrCode() == null ? PendingAction.NOT_THIS_PET_TAG : PendingAction.NOT_THIS_PET_QR, CollectionsKt.emptyList(), null, null)));
        }
    }

    /**
     * Renders the stored details when the view starts and does nothing if petDetails or its pet
     * data is null.
     */
    @Override
    public void onStart() {
        super.onStart();
        MutableLiveData<UnRalbeViaDetails> mutableLiveData = this.petDetails;
        UnRalbeViaDetails unRalbeViaDetails = (UnRalbeViaDetails) mutableLiveData.getValue();
        if (unRalbeViaDetails != null) {
            UnRalbeViaFoundDto petData = unRalbeViaDetails.getPetData();
            if (petData != null) {
                getPetNameCommand().postValue(new ViewCommand.ShowTextCommand(petData.getPetName()));
                // The lost flag drives three outputs together. A lost pet gets the red background,
                // white color and lost banner; otherwise the pet gets the grey background,
                // grey_cool_900 color and unlost banner.
                getBackgroundCommand().postValue(new ViewCommand.SetProgressCommand(petData.getLost() ? R.drawable.red_12dp_radius_shape : R.drawable.grey_cool_200_12dp_radius_background_shape));
                getColorCommand().postValue(Integer.valueOf(petData.getLost() ? R.color.white : R.color.grey_cool_900));
                // The banner resource receives the pet name as its one format argument, in a
                // single-element list.
                getBannerCommand().postValue(new ViewCommand.ShowListCommand(petData.getLost() ? R.string.UNIDENTIFIED_PET_DETAILS_LOST_PET_BANNER : R.string.UNIDENTIFIED_PET_DETAILS_UNLOST_PET_BANNER, CollectionsKt.listOf(petData.getPetName())));
                // A null owner name is replaced by an empty string before it becomes the format
                // argument.
                getOwnerTextCommand().postValue(new ViewCommand.ShowListCommand(R.string.UNIDENTIFIED_PET_DETAILS_OWNER, CollectionsKt.listOf(petData.getPetOwner().getName() == null ? "" : petData.getPetOwner().getName())));
                ImageDetailsDto petImage = petData.getPetImage();
                // When the pet has no image, no ImageLoadCommand is posted at all.
                if (petImage != null) {
                    getImageCommand().postValue(new ViewCommand.ImageLoadCommand(petImage.getUrl(), 0, 0, 0.0f, 0.0f, 14.0f, new DefaultTransformation(), R.drawable.ic_thumbnail_placeholder));
                }
                // Visibility is posted before the null check below, so a missing MilaRo block
                // still hides the whole section.
                getMilaRoVisibility().postValue(new ViewCommand.ResIdCommand(petData.getMilaRoDetails() == null ? View.GONE : View.VISIBLE));
                MilaRoDto milaRoDetails = petData.getMilaRoDetails();
                if (milaRoDetails != null) {
                    // The sections render in a fixed order (requirements, conditions,
                    // medications), and each posts its own visibility and text.
                    renderRequirements(milaRoDetails);
                    renderMedicalConditions(milaRoDetails);
                    renderMedications(milaRoDetails);
                }
            }
        }
    }

    /**
     * Republishes the pet image URL to imageUrlCommand. Nothing is posted if the details, pet
     * data, image or URL is null.
     */
    @Override
    public void refresh() {
        MutableLiveData<UnRalbeViaDetails> mutableLiveData = this.petDetails;
        // str starts as null and stays null unless an image exists, so the single check below
        // covers both a missing image and a missing URL.
        String str = null;
        UnRalbeViaDetails unRalbeViaDetails = (UnRalbeViaDetails) mutableLiveData.getValue();
        if (unRalbeViaDetails != null) {
            UnRalbeViaFoundDto petData = unRalbeViaDetails.getPetData();
            if (petData != null) {
                ImageDetailsDto petImage = petData.getPetImage();
                if (petImage != null) {
                    str = petImage.getUrl();
                }
                if (str != null) {
                    getImageUrlCommand().postValue(str);
                }
            }
        }
    }

    /**
     * Each private getter forces its Lazy and casts the result to the typed EventLiveData; the
     * first call creates the stream.
     */
    private final EventLiveData<ViewCommand.ResIdCommand> getConditionsVisibility() {
        return (EventLiveData) this.conditionsVisibility.getValue();
    }

    private final EventLiveData<ViewCommand.ResIdCommand> getRequirementsVisibility() {
        return (EventLiveData) this.requirementsVisibility.getValue();
    }

    private final EventLiveData<ViewCommand.ResIdCommand> getMilaRoVisibility() {
        return (EventLiveData) this.milaRoVisibility.getValue();
    }

    private final EventLiveData<ViewCommand.ResIdCommand> getMedicationsVisibility() {
        return (EventLiveData) this.medicationsVisibility.getValue();
    }

    private final EventLiveData<ViewCommand.ImageLoadCommand> getImageCommand() {
        return (EventLiveData) this.imageCommand.getValue();
    }

    private final EventLiveData<ViewCommand.ShowTextCommand> getConditionsTextCommand() {
        return (EventLiveData) this.conditionsTextCommand.getValue();
    }

    private final EventLiveData<ViewCommand.ShowTextCommand> getRequirementsTextCommand() {
        return (EventLiveData) this.requirementsTextCommand.getValue();
    }

    private final EventLiveData<ViewCommand.ShowTextCommand> getMedicationsTextCommand() {
        return (EventLiveData) this.medicationsTextCommand.getValue();
    }

    private final EventLiveData<ViewCommand.ShowTextCommand> getPetNameCommand() {
        return (EventLiveData) this.petNameCommand.getValue();
    }

    private final EventLiveData<ViewCommand.ShowListCommand> getOwnerTextCommand() {
        return (EventLiveData) this.ownerTextCommand.getValue();
    }

    private final EventLiveData<Integer> getColorCommand() {
        return (EventLiveData) this.colorCommand.getValue();
    }

    private final EventLiveData<ViewCommand.ShowListCommand> getBannerCommand() {
        return (EventLiveData) this.bannerCommand.getValue();
    }

    private final EventLiveData<ViewCommand.SetProgressCommand> getBackgroundCommand() {
        return (EventLiveData) this.backgroundCommand.getValue();
    }

    private final EventLiveData<ViewCommand.ShowPopupCommand> getActionPopupCommand() {
        return (EventLiveData) this.popupCommand.getValue();
    }

    private final EventLiveData<String> getImageUrlCommand() {
        return (EventLiveData) this.imageUrlCommand.getValue();
    }

    /**
     * The interface getters below hand out the same lazily created streams under the interface's
     * names. This one returns the requirements visibility.
     */
    @Override
    public LiveData<ViewCommand.ResIdCommand> getNavigationCommands() {
        return getRequirementsVisibility();
    }

    /**
     * Returns the conditions text, as joined by renderMedicalConditions.
     */
    @Override
    public LiveData<ViewCommand.ShowTextCommand> getDialogCommands() {
        return getConditionsTextCommand();
    }

    /**
     * Returns the medications visibility posted by renderMedications.
     */
    @Override
    public LiveData<ViewCommand.ResIdCommand> getToastCommands() {
        return getMedicationsVisibility();
    }

    /**
     * Returns the image load requests posted by onStart.
     */
    @Override
    public LiveData<ViewCommand.ImageLoadCommand> getConfirmCommands() {
        return getImageCommand();
    }

    /**
     * Returns the owner line together with its name argument.
     */
    @Override
    public LiveData<ViewCommand.ShowListCommand> getLoadingCommands() {
        return getOwnerTextCommand();
    }

    /**
     * Returns the MilaRo section visibility.
     */
    @Override
    public LiveData<ViewCommand.ResIdCommand> getMessageCommands() {
        return getMilaRoVisibility();
    }

    /**
     * Returns the medications text.
     */
    @Override
    public LiveData<ViewCommand.ShowTextCommand> getAlertCommands() {
        return getMedicationsTextCommand();
    }

    /**
     * Returns the requirements text.
     */
    @Override
    public LiveData<ViewCommand.ShowTextCommand> getRefreshCommands() {
        return getRequirementsTextCommand();
    }

    /**
     * Returns the image URL string that refresh posts.
     */
    @Override
    public LiveData<String> getTitle() {
        return getImageUrlCommand();
    }

    /**
     * Returns the conditions section visibility.
     */
    @Override
    public LiveData<ViewCommand.ResIdCommand> getSnackbarCommands() {
        return getConditionsVisibility();
    }

    /**
     * Returns the pet name text posted by onStart.
     */
    @Override
    public LiveData<ViewCommand.ShowTextCommand> getErrorCommands() {
        return getPetNameCommand();
    }

    /**
     * Returns the color resource id chosen by the lost flag.
     */
    @Override
    public LiveData<Integer> getCount() {
        return getColorCommand();
    }

    /**
     * Returns the popup posted by dismissProgress.
     */
    @Override
    public LiveData<ViewCommand.ShowPopupCommand> getPopupCommands() {
        return getActionPopupCommand();
    }

    /**
     * Returns the background drawable from onStart, wrapped in a SetProgressCommand.
     */
    @Override
    public LiveData<ViewCommand.SetProgressCommand> getRouteCommands() {
        return getBackgroundCommand();
    }

    /**
     * Returns the lost or unlost banner.
     */
    @Override
    public LiveData<ViewCommand.ShowListCommand> getStateCommands() {
        return getBannerCommand();
    }
}
