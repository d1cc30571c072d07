/*
 * Holds the found pet chosen for the take-action screen and turns it into one-shot view events.
 * showPetDetails stores the pet. initialize then posts a description naming the pet and a
 * visibility value taken from the pet's active-contact flag. onContactClicked logs an analytics
 * event and re-emits the stored details. The three outgoing channels are lazily built
 * EventLiveData instances exposed as read-only LiveData, so showPetDetails must run before
 * initialize for the name and visibility to reflect the pet.
 */
package com.bralator.melmeno.missing_pet.take_action;

import android.view.View;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.contact.ContactAction;
import app.core.EventLiveData;
import app.pet.data.PetRepository;

import com.bralator.common.viewmodel.BaseViewModel;
import com.bralator.melmeno.lost.data.UnRalbeViaDetails;
import com.bralator.melmeno.missing_pet.take_action.analytics.ClickActionDto;
import com.bralator.melmeno.pet.dto.UnRalbeViaFoundDto;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import kotlin.Lazy;

import kotlin.LazyKt;

import kotlin.collections.CollectionsKt;

import ralbevia.UnRalbeViaView;

import kotlin.jvm.internal.Intrinsics;

public final class TakeActionWithRecognizedFoundPetViewModelImpl extends BaseViewModel implements UnRalbeViaView {
    private final PetRepository petRepository;
    /**
     * Only showPetDetails writes this, and initialize and onContactClicked read it back
     * synchronously. setValue stores the value at once on the main thread, so later reads in the
     * same flow see the new pet.
     */
    private final MutableLiveData<UnRalbeViaDetails> selectedPetDetails = new MutableLiveData<>();
    private final Lazy detailsChannel$delegate = LazyKt.lazy(DetailsChannelFactory.INSTANCE);
    private final Lazy visibilityChannel$delegate = LazyKt.lazy(VisibilityChannelFactory.INSTANCE);
    private final Lazy descriptionChannel$delegate = LazyKt.lazy(DescriptionChannelFactory.INSTANCE);

    @Override
    public LiveData<UnRalbeViaDetails> observePetDetails() {
        return getDetailsChannel();
    }

    @Override
    public LiveData<ViewCommand.ResIdCommand> observeCloseCommand() {
        return getVisibilityChannel();
    }

    @Override
    public LiveData<ViewCommand.ShowListCommand> observeOpenCommand() {
        return getDescriptionChannel();
    }

    @Override
    public void showPetDetails(UnRalbeViaDetails petDetails) {
        Intrinsics.checkNotNullParameter(petDetails, "petDetails");
        this.selectedPetDetails.setValue(petDetails);
    }

    @Override
    public void initialize() {
        super.initialize();
        UnRalbeViaDetails details = this.selectedPetDetails.getValue();
        UnRalbeViaFoundDto petData;
        String petName;
        // Any missing link (no pet stored, no pet data, no name) falls back to the literal "this
        // Pet", so the description always gets exactly one format argument.
        if (details == null || (petData = details.getPetData()) == null || (petName = petData.getPetName()) == null) {
            petName = "this Pet";
        }
        // postValue delivers later on the main thread. For example, a pet named Rex yields the
        // initial-description string resource with the argument list ["Rex"].
        getDescriptionChannel().postValue(new ViewCommand.ShowListCommand(com.bralator.melmeno.R.string.FOUND_PET_REPORT_TAKE_ACTION_INITIAL_DESCRIPTION, CollectionsKt.listOf(petName)));
        UnRalbeViaDetails contactDetails = this.selectedPetDetails.getValue();
        // Defaults to hidden: without stored details or pet data, activeContact stays false and
        // GONE is posted.
        boolean activeContact = false;
        if (contactDetails != null) {
            UnRalbeViaFoundDto contactPetData = contactDetails.getPetData();
            if (contactPetData != null) {
                activeContact = contactPetData.getActiveContact();
            }
        }
        getVisibilityChannel().postValue(new ViewCommand.ResIdCommand(activeContact ? View.VISIBLE : View.GONE));
    }

    @Override
    public void onContactClicked() {
        UnRalbeViaDetails details = this.selectedPetDetails.getValue();
        if (details != null) {
            // With no stored pet the click is ignored. Otherwise the log carries the pet id and
            // the lost-post id, and then the same details object goes to the details channel.
            logEvent("TAKE_AN_ACTION", "LOST_PET", new ClickActionDto(ContactAction.CONTACT_PET_PARENT, details.getPetData().getPetId(), details.getPetData().getLostPostId()));
            getDetailsChannel().postValue(details);
        }
    }

    /**
     * Each getter casts the lazily built channel back to its typed EventLiveData; the first call
     * creates it and later calls return that same instance.
     */
    private final EventLiveData<UnRalbeViaDetails> getDetailsChannel() {
        return (EventLiveData) this.detailsChannel$delegate.getValue();
    }

    private final EventLiveData<ViewCommand.ResIdCommand> getVisibilityChannel() {
        return (EventLiveData) this.visibilityChannel$delegate.getValue();
    }

    private final EventLiveData<ViewCommand.ShowListCommand> getDescriptionChannel() {
        return (EventLiveData) this.descriptionChannel$delegate.getValue();
    }

    public TakeActionWithRecognizedFoundPetViewModelImpl(PetRepository petRepository) {
        Intrinsics.checkNotNullParameter(petRepository, "petRepository");
        this.petRepository = petRepository;
    }
}
