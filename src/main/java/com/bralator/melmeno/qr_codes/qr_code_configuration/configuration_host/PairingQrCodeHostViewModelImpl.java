/*
 * Backs the pairing QR host screen. Callers push pet details and the scanned QR state in through
 * the show methods, and the view reads toolbar title, color, icon, help icon, dismiss, QR and
 * navigation events back through the observe methods. The held pet details and QR state are read
 * again by later calls: restoreState replays them on a fresh start, and onLeftClicked and
 * dismissDialog pick their exit path and toolbar from the QR state's connected pet. Most streams
 * are built lazily on their first getter call, so the poster and the observer share one instance.
 * Leaving goes through two separate event streams, a one-step back and a full close.
 */
package com.bralator.melmeno.qr_codes.qr_code_configuration.configuration_host;

import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.breeds.PetDetailsMapper;

import app.core.EventLiveData;

import com.bralator.common.viewmodel.BaseViewModel;
import com.bralator.melmeno.MelmenoApplication;
import com.bralator.melmeno.R;
import com.bralator.melmeno.pet.dto.PetDetailsDto;
import com.bralator.melmeno.qr_codes.deeplink_qr_code_details.ScannedPetDto;
import com.bralator.melmeno.qr_codes.qr_code_configuration.model.MelmenoQrCodeDto;
import com.bralator.melmeno.qr_codes.qr_code_configuration.model.QrCodeDto;
import com.bralator.melmeno.social.ui.fragment.FragmentCommand;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.LazyKt;

import kotlin.collections.CollectionsKt;

import qrcode2.QrCodeHostView;

import qrcode.config.QrCodeType;

import kotlin.jvm.functions.Function0;

import java.util.List;

public final class PairingQrCodeHostViewModelImpl extends BaseViewModel implements QrCodeHostView {
  private final MelmenoApplication application;
  /**
   * Holds the pet last given to showPetDetails; showLoading, showPairingQrCode and restoreState
   * each skip their navigation while it is still null.
   */
  private final Lazy petDetailsState;
  /**
   * Holds the last QR state from showPairingQrCode or showQrCodeDetails; its connected pet and QR
   * type decide the exit in onLeftClicked and the toolbar in dismissDialog.
   */
  private final Lazy melmenoQrCodeState;
  /**
   * Each toolbar part has its own stream because postValue keeps only the last pending value per
   * LiveData, so posts to different parts never replace one another.
   */
  private final Lazy titleCommands;
  private final Lazy colorCommands;
  private final Lazy iconCommands;
  private final Lazy helpIconCommands;
  private final Lazy dismissCommands;
  private final Lazy qrCodeEvents;
  /** finish(): one step back (the back arrow); leaveScreen(): the whole host closes. */
  private final EventLiveData<Unit> backCommands = new EventLiveData<>();
  private final EventLiveData<Unit> closeCommands = new EventLiveData<>();

  public PairingQrCodeHostViewModelImpl(MelmenoApplication melmenoApplication) {
    super();
    application = melmenoApplication;
    // Kotlin's lazy is synchronized by default, so the first getter call from any thread creates
    // the single LiveData that every later call returns.
    petDetailsState = LazyKt.lazy(new Function0<MutableLiveData<PetDetailsDto>>() {
            @Override
            public final MutableLiveData<PetDetailsDto> invoke() {
                return new MutableLiveData<>();
            }
        });
    melmenoQrCodeState = LazyKt.lazy(new Function0<MutableLiveData<MelmenoQrCodeDto>>() {
            @Override
            public final MutableLiveData<MelmenoQrCodeDto> invoke() {
                return new MutableLiveData<>();
            }
        });
    titleCommands = LazyKt.lazy(new Function0<EventLiveData<ViewCommand.SetTitle>>() {
            @Override
            public final EventLiveData<ViewCommand.SetTitle> invoke() {
                return new EventLiveData<>();
            }
        });
    colorCommands = LazyKt.lazy(new Function0<EventLiveData<ViewCommand.SetColor>>() {
            @Override
            public final EventLiveData<ViewCommand.SetColor> invoke() {
                return new EventLiveData<>();
            }
        });
    iconCommands = LazyKt.lazy(new Function0<EventLiveData<ViewCommand.SetIcon>>() {
            @Override
            public final EventLiveData<ViewCommand.SetIcon> invoke() {
                return new EventLiveData<>();
            }
        });
    helpIconCommands = LazyKt.lazy(new Function0<EventLiveData<ViewCommand.SetIcon>>() {
            @Override
            public final EventLiveData<ViewCommand.SetIcon> invoke() {
                return new EventLiveData<>();
            }
        });
    dismissCommands = LazyKt.lazy(new Function0<EventLiveData<ViewCommand.Dismiss>>() {
            @Override
            public final EventLiveData<ViewCommand.Dismiss> invoke() {
                return new EventLiveData<>();
            }
        });
    qrCodeEvents = LazyKt.lazy(new Function0<EventLiveData<QrCodeDto>>() {
            @Override
            public final EventLiveData<QrCodeDto> invoke() {
                return new EventLiveData<>();
            }
        });
  }

  /**
   * Hands the QR code to observeQrCode's observers and closes the whole host in the same call.
   */
  @Override
  public void showQrCode(QrCodeDto nameplate) {
    // The QR code is emitted before leaveScreen runs.
    getQrCodeEvents().postValue(nameplate);
    leaveScreen();
  }

  /**
   * Navigates to the pet search target for the held pet, mapped to a pet model and passed with a
   * true flag; with no pet details it does nothing.
   */
  @Override
  public void showLoading() {
    PetDetailsDto petDetailsDto = getPetDetailsState().getValue();
    if (petDetailsDto != null) {
      navigate(new FragmentCommand.PetSearchTarget(PetDetailsMapper.toPetModel(petDetailsDto), true));
    }
  }

  /**
   * Reads no state; it always navigates to the beacon timeout action with the fixed number it
   * passes.
   */
  @Override
  public void onRightClicked() {
    navigate(new FragmentCommand.BeaconTimeoutAction(6912373286427L));
  }

  @Override
  public void onLeftClicked() {
    // A missing QR state, a missing connected pet, or a pet that is not the user's own all lead to
    // finish(); only the user's own pet triggers leaveScreen.
    MelmenoQrCodeDto melmenoQrCodeDto = getMelmenoQrCodeState().getValue();
    // Used as a 0/1 flag: it becomes 1 only when the state has a connected pet whose getMyPet is
    // true.
    int myPet = 0;
    if (melmenoQrCodeDto != null) {
      ScannedPetDto scannedPetDto = melmenoQrCodeDto.getConnectedPet();
      if (scannedPetDto != null && scannedPetDto.getMyPet()) {
        myPet = 1;
      }
    }
    if (myPet != 0) {
      leaveScreen();
    } else {
      finish();
    }
  }

  @Override
  public void showPairingQrCode(MelmenoQrCodeDto nameplateDto) {
    // Stores the state before navigating, so restoreState and dismissDialog see it even when no
    // pet is known yet; setValue must run on the main thread.
    getMelmenoQrCodeState().setValue(nameplateDto);
    PetDetailsDto petDetailsDto = getPetDetailsState().getValue();
    if (petDetailsDto != null) {
      // The nameplate event carries the QR state together with the held pet's id and name.
      navigate(new FragmentCommand.NameplateEvent(nameplateDto, petDetailsDto.getId(), petDetailsDto.getName()));
    }
  }

  @Override
  public void showQrCodeDetails(MelmenoQrCodeDto nameplateDto) {
    // Only stores the state, with no navigation; it takes effect the next time onLeftClicked,
    // dismissDialog or restoreState reads it.
    getMelmenoQrCodeState().setValue(nameplateDto);
  }

  @Override
  public void restoreState(Bundle bundle) {
    // Only a null bundle is handled; with a saved bundle nothing is replayed. A held QR state wins
    // over pet details: with both set this goes to the nameplate event, not the scanner host. With
    // neither set nothing happens, so showPetDetails must run earlier for any navigation.
    if (bundle == null) {
      MelmenoQrCodeDto melmenoQrCodeDto = getMelmenoQrCodeState().getValue();
      if (melmenoQrCodeDto != null) {
        // Sets the same value again and navigates only if pet details are also held.
        showPairingQrCode(melmenoQrCodeDto);
      } else {
        PetDetailsDto petDetailsDto = getPetDetailsState().getValue();
        if (petDetailsDto != null) {
          // no nameplate yet: the host starts with the scanner
          navigate(new FragmentCommand.PairingNameplateHost(petDetailsDto, null));
        }
      }
    }
  }

  @Override
  public void showPetDetails(PetDetailsDto petDetailsDto) {
    getPetDetailsState().setValue(petDetailsDto);
  }

  @Override
  public void showEmptyState() {
    // Sets the scanner toolbar: white close icon, a dismiss command, white color and the scan
    // title with no format arguments, each on its own stream.
    getIconCommands().postValue(new ViewCommand.SetIcon(R.drawable.ic_close_white_24dp));
    getDismissCommands().postValue(ViewCommand.Dismiss.INSTANCE);
    getColorCommands().postValue(new ViewCommand.SetColor(R.color.white));
    getTitleCommands().postValue(new ViewCommand.SetTitle(R.string.CONFIGURE_NAMEPLATES_SCAN_QR_TITLE, null, null));
  }

  @Override
  public void dismissDialog() {
    // Black is posted on every path, before the connected pet is checked.
    getColorCommands().postValue(new ViewCommand.SetColor(R.color.black));
    MelmenoQrCodeDto melmenoQrCodeDto = getMelmenoQrCodeState().getValue();
    boolean isConnectedPet = false;
    // Only a connected pet that is the user's own gets the details toolbar; a missing state, a
    // missing connected pet or another user's pet falls through to the back-arrow toolbar below.
    if ((melmenoQrCodeDto != null ? melmenoQrCodeDto.getConnectedPet() : null) != null) {
      MelmenoQrCodeDto currentQrCodeDto = getMelmenoQrCodeState().getValue();
      if (currentQrCodeDto != null) {
        ScannedPetDto currentConnectedPet = currentQrCodeDto.getConnectedPet();
        if (currentConnectedPet != null && currentConnectedPet.getMyPet()) {
          isConnectedPet = true;
        }
      }
      if (isConnectedPet) {
        MutableLiveData<ViewCommand.SetTitle> titleEvent = getTitleCommands();
        MelmenoQrCodeDto value = getMelmenoQrCodeState().getValue();
        ScannedPetDto connectedPet = value != null ? value.getConnectedPet() : null;
        String name = connectedPet != null ? connectedPet.getName() : null;
        // A connected pet with no name uses the fallback text as the single format argument, so a
        // null name gives the list ["Your Pet's"].
        if (name == null) {
          name = "Your Pet's";
        }
        List<String> listOf = CollectionsKt.listOf(name);
        titleEvent.postValue(new ViewCommand.SetTitle(R.string.MY_PETS_MELMENO_QR_QR_DETAILS_TITLE, listOf, null));
        getIconCommands().postValue(new ViewCommand.SetIcon(R.drawable.ic_close_grey_cool_600));
        getDismissCommands().postValue(ViewCommand.Dismiss.INSTANCE);
        // Returning here keeps the back arrow and help icon below from replacing this toolbar.
        return;
      }
    }
    // Without a QR state or QR code, only the color, back arrow and help icon are posted and the
    // title stays as it was.
    getIconCommands().postValue(new ViewCommand.SetIcon(R.drawable.ic_navigation_arrow_back));
    getHelpIconCommands().postValue(new ViewCommand.SetIcon(R.drawable.ic_toolbar_help));
    MelmenoQrCodeDto scannedQrCodeDto = getMelmenoQrCodeState().getValue();
    if (scannedQrCodeDto != null) {
      QrCodeDto qrCode = scannedQrCodeDto.getQrCode();
      if (qrCode != null) {
        // Any type other than NAMEPLATE gets the Melmeno QR title.
        int title = qrCode.getType() == QrCodeType.NAMEPLATE
                ? R.string.CONFIGURE_NAMEPLATES_SCAN_QR_NAMEPLATE_SCANNED_TITLE
                : R.string.CONFIGURE_QRCODE_SCAN_QR_PAWSCOUTQR_SCANNED_TITLE;
        getTitleCommands().postValue(new ViewCommand.SetTitle(title, null, null));
      }
    }
  }

  /**
   * Each getter casts the lazy value to its stream type; the first call creates the stream.
   */
  private final EventLiveData<QrCodeDto> getQrCodeEvents() {
    return (EventLiveData) qrCodeEvents.getValue();
  }

  private final MutableLiveData<MelmenoQrCodeDto> getMelmenoQrCodeState() {
    return (MutableLiveData) melmenoQrCodeState.getValue();
  }

  private final MutableLiveData<PetDetailsDto> getPetDetailsState() {
    return (MutableLiveData) petDetailsState.getValue();
  }

  private final EventLiveData<ViewCommand.Dismiss> getDismissCommands() {
    return (EventLiveData) dismissCommands.getValue();
  }

  private final EventLiveData<ViewCommand.SetTitle> getTitleCommands() {
    return (EventLiveData) titleCommands.getValue();
  }

  private final EventLiveData<ViewCommand.SetColor> getColorCommands() {
    return (EventLiveData) colorCommands.getValue();
  }

  private final EventLiveData<ViewCommand.SetIcon> getIconCommands() {
    return (EventLiveData) iconCommands.getValue();
  }

  private final EventLiveData<ViewCommand.SetIcon> getHelpIconCommands() {
    return (EventLiveData) helpIconCommands.getValue();
  }

  /**
   * Hands out the icon stream, which both showEmptyState and dismissDialog post to, as read-only
   * LiveData.
   */
  @Override
  public LiveData<ViewCommand.SetIcon> observeQrCodeState() {
    return getIconCommands();
  }

  /**
   * Returns the title stream fed by showEmptyState and dismissDialog.
   */
  @Override
  public LiveData<ViewCommand.SetTitle> observeCommands() {
    return getTitleCommands();
  }

  /**
   * Ending the loading closes the whole host, as showError does.
   */
  @Override
  public void hideLoading() {
    leaveScreen();
  }

  /**
   * Returns the color stream: white from showEmptyState, black from dismissDialog.
   */
  @Override
  public LiveData<ViewCommand.SetColor> observeErrors() {
    return getColorCommands();
  }

  /**
   * Returns the help icon stream, posted only on dismissDialog's back-arrow path.
   */
  @Override
  public LiveData<ViewCommand.SetIcon> observeNavigation() {
    return getHelpIconCommands();
  }

  /**
   * Returns the QR event stream, fed only by showQrCode.
   */
  @Override
  public LiveData<QrCodeDto> observeQrCode() {
    return getQrCodeEvents();
  }

  @Override
  public void showError() {
    leaveScreen();
  }

  /**
   * Returns the dismiss stream, posted by showEmptyState and by the own-pet path of dismissDialog.
   */
  @Override
  public LiveData<ViewCommand.Dismiss> observeViewCommands() {
    return getDismissCommands();
  }

  /**
   * Returns BaseViewModel's navigate-command stream.
   */
  @Override
  public LiveData<ViewCommand.NavigateCommand> observeScreenCommands() {
    return getNavigateCommands();
  }

  @Override
  public void finish() {
    // Observers see this through observeBackNavigation.
    backCommands.post(Unit.INSTANCE);
  }

  @Override
  public void leaveScreen() {
    // Observers see this through observeDismiss; showQrCode, onLeftClicked, hideLoading and
    // showError all end here.
    closeCommands.post(Unit.INSTANCE);
  }

  @Override
  public LiveData<Unit> observeBackNavigation() {
    return backCommands;
  }

  @Override
  public LiveData<Unit> observeDismiss() {
    return closeCommands;
  }
}
