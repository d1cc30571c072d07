/*
 * Drives the QR info host sheet. Callers store a pet and an edit flag, then initialize publishes
 * the title and close icon and navigates to the first page, while back, left and right handlers
 * turn into navigation or one-shot refresh and finish events. Every stream is built lazily by a
 * shared factory and then kept for the view model's life. The getters expose the mutable streams
 * typed as read-only LiveData.
 */
package com.bralator.melmeno.qr_codes.melmeno_qr.melmeno_qr_info.host;

import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.core.EventLiveData;

import com.bralator.common.viewmodel.BaseViewModel;
import com.bralator.melmeno.MelmenoApplication;
import com.bralator.melmeno.R;
import com.bralator.melmeno.models.PetInfo;
import com.bralator.melmeno.social.ui.fragment.FragmentCommand;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.LazyKt;

import kotlin.collections.CollectionsKt;

import qr.info.sheet.MelmenoQrInfoHostViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class MelmenoQrInfoHostViewModelImpl extends BaseViewModel implements MelmenoQrInfoHostViewModel {
    private final MelmenoApplication application;
    /**
     * Each Lazy keeps its factory until the matching getter first runs, then holds the one
     * LiveData it built; the getters cast it back to its concrete type.
     */
    private final Lazy editModeLiveData;
    private final Lazy petInfoLiveData;
    private final Lazy closeIconCommands;
    private final Lazy detailsCommands;
    private final Lazy backIconCommands;
    private final Lazy extraCommands;
    /** One step back in the sheet (or closing it from its first page), and closing it. */
    private final EventLiveData<Unit> refreshCommands = new EventLiveData<>();
    private final EventLiveData<Unit> finishCommands = new EventLiveData<>();

    /**
     * Only the lazy holders are set here; no LiveData exists until a getter asks for it.
     */
    public MelmenoQrInfoHostViewModelImpl(MelmenoApplication melmenoApplication) {
        Intrinsics.checkNotNullParameter(melmenoApplication, "melmenoApplication");
        this.application = melmenoApplication;
        this.petInfoLiveData = LazyKt.lazy(PetInfoLiveDataFactory.INSTANCE);
        this.editModeLiveData = LazyKt.lazy(BooleanLiveDataFactory.INSTANCE);
        this.detailsCommands = LazyKt.lazy(DetailsCommandsFactory.INSTANCE);
        this.closeIconCommands = LazyKt.lazy(CloseIconCommandsFactory.INSTANCE);
        this.backIconCommands = LazyKt.lazy(BackIconCommandsFactory.INSTANCE);
        this.extraCommands = LazyKt.lazy(ExtraCommandsFactory.INSTANCE);
    }

    private final MutableLiveData<PetInfo> getPetInfoLiveData() {
        return (MutableLiveData) this.petInfoLiveData.getValue();
    }

    private final EventLiveData<ViewCommand.SetProgressCommand> getBackIconCommands() {
        return (EventLiveData) this.backIconCommands.getValue();
    }

    private final EventLiveData<ViewCommand.SetProgressCommand> getCloseIconCommands() {
        return (EventLiveData) this.closeIconCommands.getValue();
    }

    private final EventLiveData<ViewCommand.DismissAll> getExtraCommands() {
        return (EventLiveData) this.extraCommands.getValue();
    }

    private final MutableLiveData<Boolean> getEditModeLiveData() {
        return (MutableLiveData) this.editModeLiveData.getValue();
    }

    private final EventLiveData<ViewCommand.ShowListCommand> getDetailsCommands() {
        return (EventLiveData) this.detailsCommands.getValue();
    }

    @Override
    public void onBackPressed() {
        PetInfo petInfo = getPetInfoLiveData().getValue();
        // With no pet stored the back press is ignored; otherwise the close icon is switched to
        // the back-arrow drawable before navigating to the search target.
        if (petInfo != null) {
            getCloseIconCommands().postValue(new ViewCommand.SetProgressCommand(R.drawable.ic_navigation_arrow_back));
            navigate(new FragmentCommand.PetSearchTarget(petInfo, false));
        }
    }

    /**
     * Does nothing unless setPetInfo has already stored a pet; the edit flag must also be set
     * first for it to pick the search target.
     */
    @Override
    public void initialize(Bundle bundle) {
        PetInfo petInfo;
        // Skipped when restoring from a saved state
        if (bundle == null && (petInfo = getPetInfoLiveData().getValue()) != null) {
            getCloseIconCommands().postValue(new ViewCommand.SetProgressCommand(R.drawable.ic_close_grey_cool_600));
            // The list holds exactly one entry, the pet's name, so a pet named Rex yields the
            // title with the one-item list [Rex].
            getDetailsCommands().postValue(new ViewCommand.ShowListCommand(R.string.MY_PETS_MELMENO_QR_QR_DETAILS_TITLE, CollectionsKt.listOf(petInfo.getName())));
            // Only an exact TRUE counts as edit mode: TRUE opens the search target, while FALSE or
            // a never-set null flag opens the info page.
            navigate(Intrinsics.areEqual(getEditModeLiveData().getValue(), Boolean.TRUE) ? new FragmentCommand.PetSearchTarget(petInfo, false) : new FragmentCommand.PetInfoTarget(petInfo));
        }
    }

    @Override
    public void onContactClicked() {
        // Contact and learn-more clicks both navigate to the same action with the same constant.
        navigate(new FragmentCommand.BeaconTimeoutAction(6912373286427L));
    }

    @Override
    public void onLearnMoreClicked() {
        navigate(new FragmentCommand.BeaconTimeoutAction(6912373286427L));
    }

    @Override
    public void setEditMode(boolean editMode) {
        // setValue must run on the main thread; initialize and onEditToggled read this value
        // later.
        getEditModeLiveData().setValue(Boolean.valueOf(editMode));
    }

    @Override
    public void setPetInfo(PetInfo petInfo) {
        // Null is rejected by throwing before anything is stored; storing alone posts no command.
        Intrinsics.checkNotNullParameter(petInfo, "petInfo");
        getPetInfoLiveData().setValue(petInfo);
    }

    @Override
    public LiveData<ViewCommand.ShowListCommand> getDetailsEvents() {
        return getDetailsCommands();
    }

    @Override
    public LiveData<ViewCommand.SetProgressCommand> getBackIconEvents() {
        return getBackIconCommands();
    }

    @Override
    public LiveData<ViewCommand.SetProgressCommand> getCloseIconEvents() {
        return getCloseIconCommands();
    }

    @Override
    public LiveData<ViewCommand.DismissAll> getExtraEvents() {
        return getExtraCommands();
    }

    @Override
    public void onEditToggled() {
        // TRUE emits a refresh event through leaveScreen; FALSE or an unset flag emits a finish
        // event instead.
        if (Intrinsics.areEqual(getEditModeLiveData().getValue(), Boolean.TRUE)) {
            leaveScreen();
        } else {
            finish();
        }
    }

    @Override
    public LiveData<Unit> getRefreshEvents() {
        return refreshCommands;
    }

    @Override
    public LiveData<Unit> getFinishEvents() {
        return finishCommands;
    }

    @Override
    public void leaveScreen() {
        refreshCommands.post(Unit.INSTANCE);
    }

    @Override
    public void finish() {
        finishCommands.post(Unit.INSTANCE);
    }

    /** The left icon closes the sheet's first page or steps back from the overview to it. */
    @Override
    public void onLeftClicked() {
        // Posts the close drawable before the refresh event, replacing the back arrow that
        // onBackPressed may have set.
        getCloseIconCommands().postValue(new ViewCommand.SetProgressCommand(R.drawable.ic_close_grey_cool_600));
        leaveScreen();
    }

    @Override
    public void onRightClicked() {
        // Shares onEditToggled's branch, so a right click follows the edit flag.
        onEditToggled();
    }
}
