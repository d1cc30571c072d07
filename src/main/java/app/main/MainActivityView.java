/*
 * Declares what the main screen must offer, in two groups. Getters expose LiveData streams for the
 * screen to observe, such as the toolbar title, selected pages, walk updates and loading state.
 * Void methods are commands or callbacks the screen must carry out, such as opening features,
 * showing dialogs or handling invites. Because the interface also extends both bottom-navigation
 * listener interfaces, any implementer must handle item selection and reselection itself.
 */
package app.main;

import android.content.Intent;

import androidx.lifecycle.LiveData;

import app.chat.ConversationHolder;
import app.chat2.Conversation;
import app.core.EmptyHolder;
import app.invite.model.PetRelation;
import app.pet3.PetContext;
import app.premium.PremiumDefaults;
import app.safety.sheet.BeaconHolder;
import app.safety.sheet.PetTagHolder;
import app.tag.type.PetTagType;
import app.walk.model.PetWalkItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.bralator.melmeno.invites.dto.InviteDetailsDto;
import com.bralator.melmeno.models.PetInfo;
import com.bralator.melmeno.qr_codes.qr_code_configuration.model.MelmenoQrCodeDto;
import com.bralator.melmeno.social.ui.fragment.FragmentCommand;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;
import com.bralator.melmeno.special_offer.ShowSpecialOfferScreenEvent;
import com.bralator.melmeno.ui.home.PickedPetInfoEvent;
import com.bralator.melmeno.ui.main.MainActivityEffect;
import com.bralator.melmeno.walk.dto.AltaFenDto;
import com.bralator.melmeno.zendesk.events.ShowArticleScreenEvent;

import java.util.List;

import base.BaseView;

import offers.OfferDetailsEvent;

/**
 * Interface that declares actions that can be made by view.
 */
public interface MainActivityView extends BaseView, BottomNavigationView.OnNavigationItemSelectedListener, BottomNavigationView.OnNavigationItemReselectedListener {

    void onInviteRejected(String inviteId);

    /**
     * Each LiveData getter hands out a stream that delivers values to lifecycle-aware observers.
     * When and how values are posted is left to the implementer.
     */
    LiveData<String> getToolbarTitle();

    LiveData<Conversation> getMessageNotifications();

    void startIntent(Intent intent);

    LiveData<ViewCommand.SetPageCommand> getSelectedPages();

    LiveData<MainActivityEffect> getTabSelection();

    LiveData<ViewCommand.SetProgressCommand> getActiveWalksVisibility();

    LiveData<ViewCommand.IdFlag> getTabChecks();

    LiveData<ViewCommand.IconCommand> getNotificationsIcon();

    /**
     * @return commands for walk fragment
     */
    LiveData<ViewCommand.DismissAll> getWalkCommands();

    LiveData<Integer> getEndedWalkIndexes();

    LiveData<Boolean> getLeashServiceStarts();

    LiveData<Boolean> getLoadingState();

    LiveData<PickedPetInfoEvent> getPickedPetEvents();

    LiveData<String> getHandledInvites();

    LiveData<String> getSuggestionEvents();

    LiveData<ViewCommand.DismissAll> getStockTagDismissals();

    void navigateBack();

    void selectTab(String tabTag);

    void onLocationProvidersChanged();

    void openBluetoothPairFeature();

    void updateFavorite(PetInfo petInfo, boolean forceRefresh);

    /**
     * Takes only the invite id, as onInviteRejected does; getHandledInvites likewise emits plain
     * id strings.
     */
    void onInviteHandled(String inviteId);

    void configureDetectedDevice(PetTagType petTagType);

    void dismissStockTag(BeaconHolder event);

    /**
     * These three streams each carry a single walk or QR-code value, while getActiveWalks supplies
     * a whole list of walks.
     */
    LiveData<PetWalkItem> getStartedWalks();
    LiveData<ViewCommand.SetWalkUpdate> getWalkUpdates();
    LiveData<MelmenoQrCodeDto> getQrCodeWithPet();

    /**
     * Has the same signature as Activity.onActivityResult, which is protected there. An Activity
     * implementing this interface must therefore override it as public.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    void showPaywall(PremiumDefaults event);

    void openQrNewAccountFeature();

    void onPetPicked(PickedPetInfoEvent event);

    void configurePetDevice(PetContext petWithDeviceContext);

    void openQrPetAddFeature();

    void showGivingUpSnackbar(PetRelation event);

    void dismissDialog();

    void updateBeacons(PetTagHolder event);

    void showOfferDetails(OfferDetailsEvent offerDetailsEvent);

    LiveData<List<PetWalkItem>> getActiveWalks();

    void showFragment(FragmentCommand fragmentCommand);

    void openArticle(ShowArticleScreenEvent event);

    void openSpecialOffer(ShowSpecialOfferScreenEvent event);

    void showActiveWalk(PetWalkItem activeWalk);

    void openAltaFen(AltaFenDto dto);

    void refreshNotificationsIcon(EmptyHolder emptyHolder);

    void showInvite(String dynamicLink, InviteDetailsDto inviteDetails);

    void onNewMessage(ConversationHolder event);

    void refreshFeed();

}
