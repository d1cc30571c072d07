/*
 * Backs a change log screen: a caller supplies a ChangeLogDto through setChangeLog, and onStart
 * turns it into separate observable streams for title, header, description, features, button style
 * and text, and scroll position. It then passes the change log id to the injected use case. Each
 * stream is created on first access by a singleton factory and exposed as read-only LiveData.
 * Clicks and dismissals route through navigate and closeScreen from BaseViewModel. setChangeLog
 * has to run before onStart, or nothing is published and the use case is not called.
 */
package com.bralator.melmeno.config.presentation;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.bralator.common.viewmodel.BaseViewModel;
import com.bralator.melmeno.R;
import com.bralator.melmeno.config.dto.ChangeLogButtonDto;
import com.bralator.melmeno.config.dto.ChangeLogDto;
import com.bralator.melmeno.config.dto.NewFeatureDto;
import com.bralator.melmeno.social.ui.fragment.FragmentCommand;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import changelog.ChangeLogViewModel;
import app.config.usecase.ConfigByKeyUseCase;
import app.core.EventLiveData;
import app.premium.PremiumEntrySource;
import app.support.SupportAction;
import app.support.SupportActionParser;
import app.usecase.BackendUseCase;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.List;

public final class ChangeLogViewModelImpl extends BaseViewModel implements ChangeLogViewModel {

    /**
     * These Lazy holders create no LiveData until a getter first asks for one; the raw Lazy type
     * is why each private getter casts.
     */
    private final Lazy changeLogLiveData;
    private final Lazy featuresLiveData;
    private final Lazy headerLiveData;
    /**
     * Run from onStart with the change log id and the view model's coroutine scope.
     */
    private final ConfigByKeyUseCase markChangeLogSeenUseCase;
    private final Lazy buttonStyleLiveData = LazyKt.lazy(ButtonStyleLiveDataFactory.INSTANCE);
    private final Lazy buttonTextLiveData = LazyKt.lazy(ButtonTextLiveDataFactory.INSTANCE);
    private final Lazy titleLiveData = LazyKt.lazy(TitleLiveDataFactory.INSTANCE);
    private final Lazy descriptionLiveData = LazyKt.lazy(DescriptionLiveDataFactory.INSTANCE);
    private final Lazy scrollCommandLiveData = LazyKt.lazy(ScrollCommandLiveDataFactory.INSTANCE);

    public ChangeLogViewModelImpl(ConfigByKeyUseCase markChangeLogSeenUseCase) {
        this.markChangeLogSeenUseCase = markChangeLogSeenUseCase;
        this.changeLogLiveData = LazyKt.lazy(ChangeLogLiveDataFactory.INSTANCE);
        this.headerLiveData = LazyKt.lazy(HeaderLiveDataFactory.INSTANCE);
        this.featuresLiveData = LazyKt.lazy(FeaturesLiveDataFactory.INSTANCE);
    }

    private final MutableLiveData<ChangeLogDto> getChangeLogLiveData() {
        return (MutableLiveData) this.changeLogLiveData.getValue();
    }

    private final EventLiveData<ViewCommand.ShowTextCommand> getHeaderData() {
        return (EventLiveData) this.headerLiveData.getValue();
    }

    private final EventLiveData<ViewCommand.ShowTextCommand> getTitleData() {
        return (EventLiveData) this.titleLiveData.getValue();
    }

    private final EventLiveData<ViewCommand.ShowTextCommand> getDescriptionData() {
        return (EventLiveData) this.descriptionLiveData.getValue();
    }

    private final EventLiveData<ViewCommand.ResIdCommand> getScrollCommandData() {
        return (EventLiveData) this.scrollCommandLiveData.getValue();
    }

    private final EventLiveData<ViewCommand.ShowTextCommand> getButtonTextData() {
        return (EventLiveData) this.buttonTextLiveData.getValue();
    }

    private final EventLiveData<ViewCommand.SetProgressCommand> getButtonStyleData() {
        return (EventLiveData) this.buttonStyleLiveData.getValue();
    }

    private final EventLiveData<List<NewFeatureDto>> getFeaturesData() {
        return (EventLiveData) this.featuresLiveData.getValue();
    }

    @Override
    public LiveData<ViewCommand.ShowTextCommand> getButtonText() {
        return getButtonTextData();
    }

    @Override
    public LiveData<List<NewFeatureDto>> getFeatures() {
        return getFeaturesData();
    }

    @Override
    public LiveData<ViewCommand.ResIdCommand> getScrollCommand() {
        return getScrollCommandData();
    }

    @Override
    public LiveData<ViewCommand.SetProgressCommand> getButtonStyle() {
        return getButtonStyleData();
    }

    @Override
    public LiveData<ViewCommand.ShowTextCommand> getTitle() {
        return getTitleData();
    }

    @Override
    public LiveData<ViewCommand.ShowTextCommand> getHeader() {
        return getHeaderData();
    }

    @Override
    public LiveData<ViewCommand.ShowTextCommand> getDescription() {
        return getDescriptionData();
    }

    @Override
    public void setChangeLog(ChangeLogDto data) {
        // setValue updates the holder synchronously, so a following onStart or click sees the new
        // change log; LiveData requires this call on the main thread.
        getChangeLogLiveData().setValue(data);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Publishing first and then reading the holder again means both steps see the same change
        // log; a change log whose id is null is still shown but is not passed to the use case.
        publishContent();
        ChangeLogDto changeLogDto = (ChangeLogDto) getChangeLogLiveData().getValue();
        if (changeLogDto != null) {
            String id = changeLogDto.getId();
            if (id != null) {
                this.markChangeLogSeenUseCase.execute(id, ViewModelKt.getViewModelScope(this));
            }
        }
    }

    /**
     * Does nothing until a change log has been set. Button style and text are skipped when there is no button.
     */
    private final void publishContent() {
        ChangeLogDto changeLogDto = (ChangeLogDto) getChangeLogLiveData().getValue();
        if (changeLogDto != null) {
            // postValue hands each value to the main thread, so observers receive it after this
            // method returns rather than during it.
            getTitleData().postValue(new ViewCommand.ShowTextCommand(changeLogDto.getTitle()));
            getHeaderData().postValue(new ViewCommand.ShowTextCommand(changeLogDto.getHeader()));
            getDescriptionData().postValue(new ViewCommand.ShowTextCommand(changeLogDto.getDescription()));
            getFeaturesData().postValue(changeLogDto.getFeature());
            ChangeLogButtonDto button = changeLogDto.getButton();
            if (button != null) {
                // Only BUY_PRO gets the purple background; every other parsed type gets the green
                // one.
                getButtonStyleData().postValue(new ViewCommand.SetProgressCommand(SupportActionParser.parse(button.getType()) != SupportAction.BUY_PRO
                        ? R.drawable.button_big_green_background
                        : R.drawable.button_purple_background));
                getButtonTextData().postValue(new ViewCommand.ShowTextCommand(button.getText()));
            }
            // Posted with 0 whenever a change log is present, whether or not it has a button.
            getScrollCommandData().postValue(new ViewCommand.ResIdCommand(0));
        }
    }

    @Override
    public void onDetached() {
    }

    @Override
    public void onButtonClicked() {
        ChangeLogButtonDto button;
        ChangeLogDto changeLogDto = (ChangeLogDto) getChangeLogLiveData().getValue();
        // Without a change log or a button, the click falls through to closeScreen.
        if (changeLogDto != null && (button = changeLogDto.getButton()) != null) {
            SupportAction action = SupportActionParser.parse(button.getType());
            switch (action) {
                case ZENDESK_ARTICLE: {
                    // An article button with no article id skips navigation but still closes the
                    // screen.
                    Number number = button.getZendeskArticleId();
                    if (number != null) {
                        navigate(new FragmentCommand.BeaconTimeoutAction(number.longValue()));
                    }
                    break;
                }
                case BUY_PRO:
                    // Opens premium with CHANGE_LOG as the entry source, then the break leads to
                    // closeScreen as well.
                    navigate(new FragmentCommand.OpenPremium(PremiumEntrySource.CHANGE_LOG));
                    break;
                default:
                    // Other button types leave the screen open
                    return;
            }
        }
        closeScreen();
    }

    /** The toolbar's close button dismisses, as a swipe does. */
    @Override
    public void onLeftClicked() {
        onDismiss();
    }

    @Override
    public void onRightClicked() {
    }

    @Override
    public void onDismiss() {
        // Shares closeScreen with onButtonClicked, so a dismiss closes without navigating or
        // running any button logic.
        closeScreen();
    }
}
