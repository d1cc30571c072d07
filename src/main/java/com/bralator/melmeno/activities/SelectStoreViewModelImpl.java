/*
 * Runs a pick-a-country-then-a-store screen and saves the choice for a pet. Country names come
 * from one use case into countryListHolder. Selecting a country by index either reuses its cached
 * stores from countryStoresHolder or fetches them with a second use case and appends them, and
 * selecting a store by index fills storeHolder. savePetStore sends both names, the two pet indices
 * and the QR id to a third use case, then navigates to the stored pet details. Holder fields keep
 * state across calls, while EventLiveData sources carry updates the view reads through the live*
 * methods.
 */
package com.bralator.melmeno.activities;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.core.ApiResult;
import app.core.EventLiveData;
import app.injection.ConfigLoadUseCase;
import app.injection.PetTagUseCase;
import app.injection.SaveStoreData;
import app.injection.TagLookupUseCase;
import app.logging.Logger;
import app.usecase.BackendUseCase;

import com.bralator.common.viewmodel.BaseViewModel;
import com.bralator.melmeno.R;
import com.bralator.melmeno.backend.dto.ListOfDtos;
import com.bralator.melmeno.pet.dto.PetDetailsDto;
import com.bralator.melmeno.pet.dto.TagStoreDto;
import com.bralator.melmeno.social.ui.fragment.FragmentCommand;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;
import com.bralator.melmeno.special_offer.data.GenerateDiscountCodeDto;
import com.bralator.melmeno.special_offer.data.TagNameplateDto;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import discounts.DiscountType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class SelectStoreViewModelImpl extends BaseViewModel {

    /**
     * Run only by loadCountries with Unit as input; a successful ListOfDtos result becomes the
     * country name list.
     */
    private final ConfigLoadUseCase countryListUseCase;
    /**
     * Run by loadStoresForCountry with the country name as input; its ListOfDtos result is that
     * country's store names.
     */
    private final TagLookupUseCase countryStoreListUseCase;
    /**
     * Run by savePetStore with a SaveStoreData; only whether its Unit result is a Success or a
     * Failure matters.
     */
    private final PetTagUseCase saveStoreInformationUseCase;

    /**
     * Every holder and source below is created by its factory on the first call to its getter, and
     * the same instance is returned afterwards; lazy without a mode guards that first creation
     * with a lock.
     */
    private final Lazy petDetailsHolder = LazyKt.lazy(PetDetailsHolderFactory.INSTANCE);
    private final Lazy firstIndexHolder = LazyKt.lazy(FirstIndexHolderFactory.INSTANCE);
    private final Lazy secondIndexHolder = LazyKt.lazy(SecondIndexHolderFactory.INSTANCE);
    private final Lazy qrIdHolder = LazyKt.lazy(QrIdHolderFactory.INSTANCE);
    private final Lazy countryHolder = LazyKt.lazy(CountryHolderFactory.INSTANCE);
    private final Lazy storeHolder = LazyKt.lazy(StoreHolderFactory.INSTANCE);
    private final Lazy countryListHolder = LazyKt.lazy(CountryListHolderFactory.INSTANCE);
    private final Lazy countryStoresHolder = LazyKt.lazy(CountryStoresHolderFactory.INSTANCE);
    private final Lazy titleCommandSource =
            LazyKt.lazy(TitleCommandSourceFactory.INSTANCE);
    private final Lazy bodyCommandSource =
            LazyKt.lazy(BodyCommandSourceFactory.INSTANCE);
    private final Lazy loadedStoreNamesSource =
            LazyKt.lazy(LoadedStoreNamesSourceFactory.INSTANCE);
    private final Lazy selectedStoreListSource =
            LazyKt.lazy(SelectedStoreListSourceFactory.INSTANCE);
    private final Lazy clearCommandSource =
            LazyKt.lazy(ClearCommandSourceFactory.INSTANCE);
    private final Lazy navigationCommandSource =
            LazyKt.lazy(NavigationCommandSourceFactory.INSTANCE);
    private final Lazy shopCommandSource =
            LazyKt.lazy(ShopCommandSourceFactory.INSTANCE);
    private final Lazy countryStoreNamesSource =
            LazyKt.lazy(CountryStoreNamesSourceFactory.INSTANCE);
    private final Lazy filteredStoreNamesSource =
            LazyKt.lazy(FilteredStoreNamesSourceFactory.INSTANCE);
    private final Lazy buttonEnabledSource =
            LazyKt.lazy(ButtonEnabledSourceFactory.INSTANCE);
    private final Lazy loadingSource =
            LazyKt.lazy(LoadingSourceFactory.INSTANCE);
    private final Lazy nextButtonCommandSource =
            LazyKt.lazy(NextButtonSourceFactory.INSTANCE);

    /**
     * Null arguments are rejected with an exception here, before any field is set.
     */
    public SelectStoreViewModelImpl(
            ConfigLoadUseCase getCountryListUseCase,
            TagLookupUseCase getCountryStoreListUseCase,
            PetTagUseCase saveStoreInformationUseCase) {
        Intrinsics.checkNotNullParameter(getCountryListUseCase, "getCountryListUseCase");
        Intrinsics.checkNotNullParameter(getCountryStoreListUseCase, "getCountryStoreListUseCase");
        Intrinsics.checkNotNullParameter(saveStoreInformationUseCase, "saveStoreInformationUseCase");
        this.countryListUseCase = getCountryListUseCase;
        this.countryStoreListUseCase = getCountryStoreListUseCase;
        this.saveStoreInformationUseCase = saveStoreInformationUseCase;
    }

    /**
     * The Lazy fields are untyped, so each getter casts the value back to the LiveData type its
     * factory builds.
     */
    private final MutableLiveData<PetDetailsDto> getPetDetailsHolder() {
        return (MutableLiveData<PetDetailsDto>) this.petDetailsHolder.getValue();
    }

    private final MutableLiveData<Integer> getFirstIndexHolder() {
        return (MutableLiveData<Integer>) this.firstIndexHolder.getValue();
    }

    private final MutableLiveData<Integer> getSecondIndexHolder() {
        return (MutableLiveData<Integer>) this.secondIndexHolder.getValue();
    }

    private final MutableLiveData<String> getQrIdHolder() {
        return (MutableLiveData<String>) this.qrIdHolder.getValue();
    }

    private final MutableLiveData<String> getCountryHolder() {
        return (MutableLiveData<String>) this.countryHolder.getValue();
    }

    private final MutableLiveData<String> getStoreHolder() {
        return (MutableLiveData<String>) this.storeHolder.getValue();
    }

    private final MutableLiveData<List<String>> getCountryListHolder() {
        return (MutableLiveData<List<String>>) this.countryListHolder.getValue();
    }

    private final MutableLiveData<List<Pair<String, List<String>>>> getCountryStoresHolder() {
        return (MutableLiveData<List<Pair<String, List<String>>>>) this.countryStoresHolder.getValue();
    }

    private final EventLiveData<ViewCommand.ShowListCommand> getTitleCommandSource() {
        return (EventLiveData<ViewCommand.ShowListCommand>) this.titleCommandSource.getValue();
    }

    private final EventLiveData<ViewCommand.ShowListCommand> getBodyCommandSource() {
        return (EventLiveData<ViewCommand.ShowListCommand>) this.bodyCommandSource.getValue();
    }

    private final EventLiveData<List<String>> getLoadedStoreNamesSource() {
        return (EventLiveData<List<String>>) this.loadedStoreNamesSource.getValue();
    }

    private final EventLiveData<List<String>> getSelectedStoreListSource() {
        return (EventLiveData<List<String>>) this.selectedStoreListSource.getValue();
    }

    private final EventLiveData<ViewCommand.DismissAll> getClearCommandSource() {
        return (EventLiveData<ViewCommand.DismissAll>) this.clearCommandSource.getValue();
    }

    private final EventLiveData<ViewCommand.ShowTextCommand> getNavigationCommandSource() {
        return (EventLiveData<ViewCommand.ShowTextCommand>) this.navigationCommandSource.getValue();
    }

    private final EventLiveData<ViewCommand.ShowTextCommand> getShopCommandSource() {
        return (EventLiveData<ViewCommand.ShowTextCommand>) this.shopCommandSource.getValue();
    }

    private final EventLiveData<List<String>> getFilteredStoreNamesSource() {
        return (EventLiveData<List<String>>) this.filteredStoreNamesSource.getValue();
    }

    /**
     * Reads the countryStoreNamesSource field; showCountries posts country names through it.
     */
    private final EventLiveData<List<String>> getCountryListSource() {
        return (EventLiveData<List<String>>) this.countryStoreNamesSource.getValue();
    }

    private final EventLiveData<Boolean> getButtonEnabledSource() {
        return (EventLiveData<Boolean>) this.buttonEnabledSource.getValue();
    }

    private final EventLiveData<Boolean> getLoadingSource() {
        return (EventLiveData<Boolean>) this.loadingSource.getValue();
    }

    private final EventLiveData<ViewCommand.SetEnabledCommand> getNextButtonCommandSource() {
        return (EventLiveData<ViewCommand.SetEnabledCommand>) this.nextButtonCommandSource.getValue();
    }

    /**
     * Handles the country request result: the list becomes countryListHolder, which
     * onCountrySelected indexes and showCountries reposts, and it is also posted to the
     * loaded-names source with the button source set true.
     */
    private final void showStores(List<String> storeNames) {
        getButtonEnabledSource().postValue(Boolean.TRUE);
        getCountryListHolder().setValue(storeNames);
        getLoadedStoreNamesSource().postValue(storeNames);
    }

    /**
     * Caches a fetched store list under its country and shows it only if that country is still
     * selected. For example, if stores for A arrive after the user switched to B, A's pair is
     * still appended but nothing is posted, and a later switch back to A finds it in the cache
     * without a request. It also posts true to the loading source.
     */
    private final void appendCountryStores(String countryName, List<String> storeNames) {
        getLoadingSource().postValue(Boolean.TRUE);
        // The cache starts null, so the first append creates the ArrayList that later appends and
        // lookups share.
        if (getCountryStoresHolder().getValue() == null) {
            getCountryStoresHolder().setValue(new ArrayList<>());
        }
        List<Pair<String, List<String>>> countryStores = getCountryStoresHolder().getValue();
        if (countryStores != null) {
            // toMutableList copies the names, so the cached list is not the list object from the
            // result. Appending never replaces an existing pair; lookups stop at the first pair
            // with a matching name.
            countryStores.add(new Pair<>(countryName, CollectionsKt.toMutableList(storeNames)));
        }
        if (Intrinsics.areEqual(getCountryHolder().getValue(), countryName)) {
            getSelectedStoreListSource().postValue(storeNames);
        }
    }

    /**
     * Enabled only when both names are set: country A with store null posts false, A with store S
     * posts true.
     */
    private final void updateNextButton() {
        getNextButtonCommandSource().postValue(new ViewCommand.SetEnabledCommand(
                getCountryHolder().getValue() != null && getStoreHolder().getValue() != null));
    }

    /**
     * Called from onStart; the callback runs when the use case finishes and ends the loading state
     * before handling the outcome.
     */
    private final void loadCountries() {
        showLoading();
        ConfigLoadUseCase configLoadUseCase = this.countryListUseCase;
        Unit unit = Unit.INSTANCE;
        Function1<ApiResult<ListOfDtos<String>>, Unit> callback = result -> {
            Intrinsics.checkNotNullParameter(result, "result");
            hideLoading();
            // Success passes the data list to showStores; Failure goes to showNetworkError; any
            // other ApiResult kind only hides loading.
            if (result instanceof ApiResult.Success) {
                showStores(((ListOfDtos) ((ApiResult.Success) result).getValue()).getData());
            } else if (result instanceof ApiResult.Failure) {
                showNetworkError((ApiResult.Failure) result);
            }
            return Unit.INSTANCE;
        };
        // 4 and null: default-argument mask and marker of the use case call
        configLoadUseCase.execute(unit, ViewModelKt.getViewModelScope(this), kotlinx.coroutines.Dispatchers.getDefault(), (Function1) callback);
    }

    /**
     * Nulls the previous store and posts DismissAll and a false loading value before requesting,
     * so no store from the old country stays selected while the request runs.
     */
    private final void loadStoresForCountry(String countryName) {
        getStoreHolder().setValue(null);
        getClearCommandSource().postValue(ViewCommand.DismissAll.INSTANCE);
        getLoadingSource().postValue(Boolean.FALSE);
        showLoading();
        TagLookupUseCase useCase = this.countryStoreListUseCase;
        Function1<ApiResult<ListOfDtos<String>>, Unit> callback = result -> {
            Intrinsics.checkNotNullParameter(result, "result");
            hideLoading();
            if (result instanceof ApiResult.Success) {
                // countryName is captured from the call, so the result is filed under the
                // requested country even if the selection changed meanwhile.
                appendCountryStores(countryName, ((ListOfDtos) ((ApiResult.Success) result).getValue()).getData());
            } else if (result instanceof ApiResult.Failure) {
                showNetworkError((ApiResult.Failure) result);
            }
            return Unit.INSTANCE;
        };
        useCase.execute(countryName, ViewModelKt.getViewModelScope(this), kotlinx.coroutines.Dispatchers.getDefault(), (Function1) callback);
    }

    /**
     * After the base handling, both country and store become the fixed value OTHER and that text
     * is posted to both the shop and navigation sources, so updateNextButton sees two non-null
     * names and posts enabled true.
     */
    @Override
    protected void showNetworkError(ApiResult.Failure failure) {
        super.showNetworkError(failure);
        getCountryHolder().setValue("OTHER");
        getStoreHolder().setValue("OTHER");
        getShopCommandSource().postValue(new ViewCommand.ShowTextCommand("OTHER"));
        getNavigationCommandSource().postValue(new ViewCommand.ShowTextCommand("OTHER"));
        updateNextButton();
    }

    /**
     * Stored only; onStart reads it to choose title and body, and savePetStore sends it in the
     * request.
     */
    public void setQrId(String qrId) {
        Intrinsics.checkNotNullParameter(qrId, "qrId");
        getQrIdHolder().setValue(qrId);
    }

    /**
     * A pair of zeros is ignored and leaves any earlier indices in place: (0, 0) changes nothing,
     * while (0, 3) stores 0 and 3.
     */
    public void setPetIndices(int firstIndex, int secondIndex) {
        if (firstIndex != 0 || secondIndex != 0) {
            getFirstIndexHolder().setValue(firstIndex);
            getSecondIndexHolder().setValue(secondIndex);
        }
    }

    /**
     * Stored for savePetStore, which navigates to these details after a successful save, and for
     * handleActivityResult, which takes the pet id from them.
     */
    public void setPetDetails(PetDetailsDto pet) {
        Intrinsics.checkNotNullParameter(pet, "pet");
        getPetDetailsHolder().setValue(pet);
    }

    /**
     * Reposts the country names cached by showStores; before the country request has succeeded the
     * holder is null and nothing is posted.
     */
    public void showCountries() {
        List<String> countryNames = getCountryListHolder().getValue();
        if (countryNames != null) {
            getCountryListSource().postValue(countryNames);
        }
    }

    /**
     * Posts the cached stores of the selected country to the filtered source; nothing is posted
     * when no country is selected, the cache is null, or no pair has that name.
     */
    public void pickStoreClicked() {
        Logger.debug("SelectStoreViewModelImpl", "pickStoreClicked");
        String selectedCountry = getCountryHolder().getValue();
        if (selectedCountry != null) {
            Logger.debug("SelectStoreViewModelImpl", "pickStoreClicked selected country = " + selectedCountry);
            List<Pair<String, List<String>>> countries = getCountryStoresHolder().getValue();
            if (countries != null) {
                Iterator<Pair<String, List<String>>> it = countries.iterator();
                Pair<String, List<String>> found = null;
                while (it.hasNext()) {
                    Pair<String, List<String>> next = it.next();
                    if (Intrinsics.areEqual(next.getFirst(), selectedCountry)) {
                        found = next;
                        break;
                    }
                }
                Pair<String, List<String>> pair = found;
                if (pair != null) {
                    List<String> storeNames = pair.getSecond();
                    if (storeNames != null) {
                        Logger.debug("SelectStoreViewModelImpl", "pickStoreClicked stores for country " + selectedCountry + " = " + storeNames);
                        getFilteredStoreNamesSource().postValue(storeNames);
                    }
                }
            }
        }
    }

    /**
     * Without both a country and a store it posts result 0 and sends nothing; otherwise it shows
     * loading and starts the save request.
     */
    public void savePetStore() {
        String selectedCountry = getCountryHolder().getValue();
        String selectedShop = getStoreHolder().getValue();
        if (selectedCountry == null || selectedShop == null) {
            postResult(0);
        } else {
            showLoading();
            PetTagUseCase petTagUseCase = this.saveStoreInformationUseCase;
            // The indices and QR id go in as read, so they are null if their setters were never
            // called or setPetIndices only received zeros.
            SaveStoreData pendingSave = new SaveStoreData(
                    new TagStoreDto(selectedCountry, selectedShop),
                    getFirstIndexHolder().getValue(),
                    getSecondIndexHolder().getValue(),
                    getQrIdHolder().getValue()
            );
            Function1<ApiResult<Unit>, Unit> callback = result -> {
                Intrinsics.checkNotNullParameter(result, "result");
                hideLoading();
                if (result instanceof ApiResult.Success) {
                    // On success it navigates to the stored pet details; with no pet stored it
                    // posts result -1 instead. The navigated value only records which of the two
                    // happened.
                    PetDetailsDto pet = getPetDetailsHolder().getValue();
                    Unit navigated;
                    if (pet != null) {
                        navigate(new FragmentCommand.ShowPetDetails(pet));
                        navigated = Unit.INSTANCE;
                    } else {
                        navigated = null;
                    }
                    if (navigated == null) {
                        postResult(-1);
                    }
                } else if (result instanceof ApiResult.Failure) {
                    showNetworkError((ApiResult.Failure) result);
                }
                return Unit.INSTANCE;
            };
            petTagUseCase.execute(pendingSave, ViewModelKt.getViewModelScope(this), kotlinx.coroutines.Dispatchers.getDefault(), (Function1) callback);
        }
    }

    /**
     * Selects the store at index within the selected country's cached list, shows its name on the
     * navigation source and refreshes the next button. Nothing happens without a selected country
     * or a cache.
     */
    public void selectStoreAt(int index) {
        String selectedCountry = getCountryHolder().getValue();
        if (selectedCountry != null) {
            List<Pair<String, List<String>>> countries = getCountryStoresHolder().getValue();
            if (countries != null) {
                Iterator<Pair<String, List<String>>> it = countries.iterator();
                Pair<String, List<String>> found;
                // Unlike the other lookups, a cache lacking the selected country throws
                // NoSuchElementException here instead of returning quietly.
                do {
                    if (!it.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    found = it.next();
                } while (!Intrinsics.areEqual(found.getFirst(), selectedCountry));
                Pair<String, List<String>> result = found;
                if (result != null) {
                    List<String> storeNames = result.getSecond();
                    if (storeNames != null) {
                        // The index must lie within the cached list for this country; the same
                        // name is read twice, for the holder and for the command.
                        getStoreHolder().setValue(storeNames.get(index));
                        getNavigationCommandSource().postValue(new ViewCommand.ShowTextCommand(storeNames.get(index)));
                        updateNextButton();
                    }
                }
            }
        }
    }

    /**
     * Only request code 1000 is handled; other codes do nothing. With result code 9090 it first
     * navigates to a discount code when a pet with an id is stored, and in every case of code 1000
     * it then leaves the screen.
     */
    public void handleActivityResult(int requestCode, int resultCode) {
        if (requestCode == 1000) {
            if (resultCode == 9090) {
                PetDetailsDto pet = getPetDetailsHolder().getValue();
                if (pet != null) {
                    String petId = pet.getId();
                    if (petId != null) {
                        DiscountType code = DiscountType.TAG_NAMEPLATE;
                        Integer firstIndex = getFirstIndexHolder().getValue();
                        Integer secondIndex = getSecondIndexHolder().getValue();
                        // Joins the two indices with a dot, e.g. 2 and 5 give 2.5; an unset index
                        // is concatenated as null.
                        String tagLocation = firstIndex + "." + secondIndex;
                        TagNameplateDto discount = new TagNameplateDto(tagLocation, petId);
                        GenerateDiscountCodeDto data = new GenerateDiscountCodeDto(code, discount);
                        navigate(new FragmentCommand.ShowDiscountCode(data));
                    }
                }
                leaveScreen();
            } else {
                leaveScreen();
            }
        }
    }

    /**
     * Selects the country at index in countryListHolder. Re-selecting the current country only
     * reposts its name; a new country clears the store and either shows the cached stores or
     * fetches them.
     */
    public void onCountrySelected(int index) {
        List<String> countries = getCountryListHolder().getValue();
        if (countries != null) {
            String selected = countries.get(index);
            if (selected != null) {
                // Posted before the equality check, so the country text is refreshed even when
                // nothing else changes.
                getShopCommandSource().postValue(new ViewCommand.ShowTextCommand(selected));
                if (Intrinsics.areEqual(getCountryHolder().getValue(), selected)) {
                    return;
                }
                getCountryHolder().setValue(selected);
                List<Pair<String, List<String>>> countryStores = getCountryStoresHolder().getValue();
                // stays null when the stores of the country are not cached yet
                Unit unit = null;
                if (countryStores != null) {
                    Iterator<Pair<String, List<String>>> it = countryStores.iterator();
                    Pair<String, List<String>> pair = null;
                    while (it.hasNext()) {
                        Pair<String, List<String>> next = it.next();
                        if (Intrinsics.areEqual(next.getFirst(), selected)) {
                            pair = next;
                            break;
                        }
                    }
                    Pair<String, List<String>> pair2 = pair;
                    // A cached pair with a non-null list is shown directly; a pair whose list is
                    // null falls back to a fetch here.
                    if (pair2 != null) {
                        List<String> storeNames = pair2.getSecond();
                        if (storeNames != null) {
                            getStoreHolder().setValue(null);
                            getClearCommandSource().postValue(ViewCommand.DismissAll.INSTANCE);
                            getSelectedStoreListSource().postValue(storeNames);
                            unit = Unit.INSTANCE;
                        }
                        if (unit == null) {
                            loadStoresForCountry(selected);
                        }
                        // Marks the country as handled whether it was shown or fetched, so the
                        // check below does not fetch it a second time.
                        unit = Unit.INSTANCE;
                    }
                }
                // Reached with unit still null when the cache is null or holds no pair for this
                // country.
                if (unit == null) {
                    loadStoresForCountry(selected);
                }
                // Both paths have set the store to null by now, so a country change always ends by
                // posting enabled false.
                updateNextButton();
            }
        }
    }

    /**
     * Title and body are re-posted on every start; data is loaded only when the store cache is
     * null or empty.
     */
    @Override
    public void onStart() {
        super.onStart();
        MutableLiveData<ViewCommand.ShowListCommand> titleSource = getTitleCommandSource();
        // A non-null QR id selects the first resource of each pair for title and body, otherwise
        // the second; both are posted with an empty list.
        int title = (getQrIdHolder().getValue() != null)
                ? R.string.ADD_PET_CHOOSE_SHOP_PAWSCOUTQR_TITLE
                : R.string.ADD_PET_CHOOSE_SHOP_ONE_FINAL_STEP_TITLE;
        titleSource.postValue(new ViewCommand.ShowListCommand(title, CollectionsKt.emptyList()));

        MutableLiveData<ViewCommand.ShowListCommand> bodySource = getBodyCommandSource();
        int body = (getQrIdHolder().getValue() != null)
                ? R.string.ADD_PET_CHOOSE_SHOP_PAWSCOUTQR_BODY
                : R.string.ADD_PET_CHOOSE_SHOP_ONE_FINAL_STEP_BODY;
        bodySource.postValue(new ViewCommand.ShowListCommand(body, CollectionsKt.emptyList()));

        Collection<Pair<String, List<String>>> countryStores = getCountryStoresHolder().getValue();
        // The check is on the store cache, not the country list, so countries are requested again
        // on each start until at least one country's stores have been appended.
        if (countryStores == null || countryStores.isEmpty()) {
            getButtonEnabledSource().postValue(Boolean.FALSE);
            getLoadingSource().postValue(Boolean.FALSE);
            loadCountries();
        }
    }

    /**
     * The live* methods expose the sources as read-only LiveData for the view to observe; each
     * returns the same lazily created instance every time.
     */
    public LiveData<List<String>> liveSelectedStores() {
        return getSelectedStoreListSource();
    }

    public LiveData<ViewCommand.ShowTextCommand> liveNavigationCommands() {
        return getNavigationCommandSource();
    }

    public LiveData<Boolean> liveLoadingState() {
        return getLoadingSource();
    }

    /**
     * Carries the list posted by showCountries, not the list from showStores.
     */
    public LiveData<List<String>> liveCountryList() {
        return getCountryListSource();
    }

    public LiveData<List<String>> liveFilteredStoreNames() {
        return getFilteredStoreNamesSource();
    }

    public LiveData<ViewCommand.ShowListCommand> liveBodyCommands() {
        return getBodyCommandSource();
    }

    public LiveData<ViewCommand.ShowTextCommand> liveShopCommands() {
        return getShopCommandSource();
    }

    public LiveData<ViewCommand.ShowListCommand> liveTitleCommands() {
        return getTitleCommandSource();
    }

    public LiveData<ViewCommand.SetEnabledCommand> liveNextButtonCommands() {
        return getNextButtonCommandSource();
    }

    public LiveData<ViewCommand.DismissAll> liveClearCommands() {
        return getClearCommandSource();
    }

    public LiveData<List<String>> liveLoadedStoreNames() {
        return getLoadedStoreNamesSource();
    }

    public LiveData<Boolean> liveButtonEnabled() {
        return getButtonEnabledSource();
    }
}
