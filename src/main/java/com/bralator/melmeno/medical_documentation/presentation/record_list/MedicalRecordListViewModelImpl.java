/*
 * Backs the medical record list screen. It loads a pet's records and the record categories, turns
 * the records into month-grouped list items, and tracks category filters and a multi-select mode
 * for sharing. Data flows from the two use cases into the records and categories holders, then
 * through buildRecordItems, where most changes end, into the item list and the events the view
 * observes. A pet must be set with openPetDetails before loading, because loadRecords2 needs its
 * id. The records list and the selected-id list are shared mutable state changed in place by
 * several methods; setValue updates at once on the main thread, while values sent with postValue
 * are readable only later.
 */
package com.bralator.melmeno.medical_documentation.presentation.record_list;

import android.view.View;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.actions2.Action;

import app.usecase.BackendUseCase;

import medicalrecord.category.MedicalRecordCategoryDisplayable;

import com.bralator.common.viewmodel.BaseViewModel;
import com.bralator.melmeno.R;
import com.bralator.melmeno.backend.dto.ListOfDtos;
import com.bralator.melmeno.medical_documentation.domain.model.MedicalRecordCategoryDto;
import com.bralator.melmeno.medical_documentation.domain.model.MedicalRecordDto;
import com.bralator.melmeno.pet.dto.PetDetailsDto;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import medicalrecord2.MedicalRecordListView;

import app.core.ApiResult;
import app.core.EventLiveData;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Dispatchers;

import ui.medical_records.ListItemType;
import ui.medical_records.MedicalRecordListItem;
import ui.medical_records.MonthHeader;
import ui.medical_records.TypedBinding;

import app.event.EventType;
import app.event.FeatureStore;

import medical.usecase.GetMedicalRecordTypesUseCase;
import medical.usecase.GetMedicalRecordsUseCase;

public final class MedicalRecordListViewModelImpl extends BaseViewModel implements MedicalRecordListView {

    /**
     * Called with Unit, so the category request takes no input.
     */
    private final GetMedicalRecordTypesUseCase getCategories;
    private final GetMedicalRecordsUseCase getRecordListUseCase;
    /**
     * Its isEnabled answer for PetDocumentAdd picks the add-button backgrounds in onStart and
     * retry.
     */
    private final FeatureStore premiumFeatureManager;

    /**
     * State holders, each created on first access through its getter below. The records and
     * selected-id lists inside them are changed in place, not replaced.
     */
    private final Lazy petLiveData = LazyKt.lazy(LazyPetLiveData.INSTANCE);
    private final Lazy recordsLiveData = LazyKt.lazy(LazyRecordsLiveData.INSTANCE);
    private final Lazy categoryDtosLiveData = LazyKt.lazy(LazyCategoriesLiveData.INSTANCE);
    private final Lazy categoryItemsLiveData = LazyKt.lazy(LazyCategoryItemsLiveData.INSTANCE);
    private final Lazy recordItemsLiveData = LazyKt.lazy(LazyRecordItemsLiveData.INSTANCE);
    private final Lazy selectedIdsLiveData = LazyKt.lazy(LazySelectedIdsLiveData.INSTANCE);
    private final Lazy selectionModeLiveData = LazyKt.lazy(LazySelectionModeLiveData.INSTANCE);

    /**
     * One-shot events the view observes through the observe methods. This class only posts to them
     * and never reads them back.
     */
    private final Lazy categoryItemsEvent = LazyKt.lazy(LazySectionItemsCommand.INSTANCE);
    private final Lazy categorySelectionEvent = LazyKt.lazy(LazyCategorySelectionCommand.INSTANCE);
    private final Lazy recordItemsEvent = LazyKt.lazy(LazySectionItemsLiveData.INSTANCE);
    private final Lazy recordSelectionEvent = LazyKt.lazy(LazyRecordSelectionCommand.INSTANCE);
    private final Lazy headerEvent = LazyKt.lazy(LazyHeaderCommand.INSTANCE);
    private final Lazy showEmptyEvent = LazyKt.lazy(LazyVisibilityCommand.INSTANCE);
    private final Lazy hideEvent = LazyKt.lazy(LazyEmptyStateCommand.INSTANCE);
    private final Lazy progressEvent = LazyKt.lazy(LazyVisibilityCommandAlt.INSTANCE);
    private final Lazy enabledCommands = LazyKt.lazy(LazyToggleCommand.INSTANCE);
    private final Lazy textCommands = LazyKt.lazy(LazyMessageCommand.INSTANCE);
    private final Lazy emptyFlagEvent = LazyKt.lazy(LazyEmptyFlagCommand.INSTANCE);
    private final Lazy navigationCommand = LazyKt.lazy(LazyNavigationCommand.INSTANCE);
    private final Lazy errorEvent = LazyKt.lazy(LazyVisibilityCommandBeta.INSTANCE);

    /**
     * Events for an opened record, the ids to share, and the two add-button backgrounds.
     */
    private final Lazy recordCommand = LazyKt.lazy(LazyRecordCommand.INSTANCE);
    private final Lazy selectedIdsCommand = LazyKt.lazy(LazySelectedIdsCommand.INSTANCE);
    private final Lazy primaryButtonBackgroundEvent = LazyKt.lazy(LazyRecordItemsCommandLiveData.INSTANCE);
    private final Lazy secondaryButtonBackgroundEvent = LazyKt.lazy(LazyRecordItemsCommandLiveDataAlt.INSTANCE);

    /**
     * Only stores the dependencies. No loading starts until onStart, loadRecords or showEmptyState
     * runs.
     */
    public MedicalRecordListViewModelImpl(GetMedicalRecordTypesUseCase getCategories, GetMedicalRecordsUseCase getRecordListUseCase, FeatureStore premiumFeatureManager) {
        this.getCategories = getCategories;
        this.getRecordListUseCase = getRecordListUseCase;
        this.premiumFeatureManager = premiumFeatureManager;
    }

    /**
     * Wraps each category as unselected, so every call drops any filter chosen before. It stores
     * the list with setValue and reads it straight back, which works because setValue updates
     * synchronously, then posts the list to the view.
     */
    private final void showCategories(List<MedicalRecordCategoryDto> categories) {
        MutableLiveData<List<MedicalRecordCategoryDisplayable>> categoryLiveData = getCategoryItemsLiveData();
        Iterable<MedicalRecordCategoryDto> iterable = (Iterable) categories;
        // Sized to the category count when the input is a Collection, with 10 as the fallback for
        // other iterables.
        Collection collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        
        for (MedicalRecordCategoryDto dto : iterable) {
            collection.add(new MedicalRecordCategoryDisplayable(dto, false));
        }
        
        categoryLiveData.setValue(CollectionsKt.toMutableList(collection));
        List<MedicalRecordCategoryDisplayable> displayables = (List<MedicalRecordCategoryDisplayable>) getCategoryItemsLiveData().getValue();
        
        if (displayables != null) {
            getCategoryItemsEvent().postValue(displayables);
        }
    }

    /**
     * The same full reload as showEmptyState: progress, categories and records.
     */
    @Override
    public void loadRecords() {
        loadAll();
    }

    /**
     * Posts a mutable copy because searchRecords and upsertRecord later remove, replace and add in
     * place. The empty flag and the items are both built from the incoming list, since the posted
     * value may not be readable yet.
     */
    private final void showRecords(List<MedicalRecordDto> records) {
        getRecordsLiveData().postValue(CollectionsKt.toMutableList((Collection) records));
        getEmptyFlagEvent().postValue(records.isEmpty());
        buildRecordItems(records, false);
    }

    /**
     * Inserts or replaces the record by id and rebuilds the list, the same as shareRecord.
     */
    @Override
    public void showRecordDetails(MedicalRecordDto record) {
        upsertRecord(record);
    }

    /**
     * ShareAllAction marks every loaded record as selected and posts those ids for sharing.
     * ChooseRecordsAction enters selection mode, rebuilds so each item is built in that mode, and
     * swaps the two visibility events. Other actions are ignored.
     */
    @Override
    public void openSortOptions(Action action) {
        if (action instanceof Action.ShareAllAction) {
            syncSelectedIds();
            List<String> selectedIds = (List<String>) getSelectedIdsLiveData().getValue();
            
            if (selectedIds != null) {
                getSelectedIdsCommand().postValue(selectedIds);
            }
        } else if (action instanceof Action.ChooseRecordsAction) {
            // Set synchronously before the rebuild, which reads this flag for every item.
            getSelectionModeLiveData().setValue(Boolean.valueOf(true));
            List<MedicalRecordDto> records = (List<MedicalRecordDto>) getRecordsLiveData().getValue();
            
            if (records != null) {
                buildRecordItems(records, false);
            }
            
            // GONE (8) goes to the event behind observeAddButtonVisibility, and VISIBLE (0) goes
            // to the one behind observeShareButtonVisibility; dismissSheet reverses both.
            getHideEvent().postValue(new ViewCommand.ResIdCommand(View.GONE));
            getProgressEvent().postValue(new ViewCommand.ResIdCommand(View.VISIBLE));
        }
    }

    /**
     * Adds or removes the id from the selection, refreshes the share button's enabled state and
     * label, sets the matching item's selected flag, then posts the binding at position so the
     * view redraws it.
     */
    @Override
    public void onRecordChecked(String recordId, boolean isChecked, final int position) {
        // Created here on first use, so the first check has a list to add to.
        if (getSelectedIdsLiveData().getValue() == null) {
            getSelectedIdsLiveData().setValue(new ArrayList<>());
        }

        if (isChecked) {
            List<String> selectedIdList = (List<String>) getSelectedIdsLiveData().getValue();
            
            if (selectedIdList != null) {
                selectedIdList.add(recordId);
            }
        } else {
            List<String> selectedIdList = (List<String>) getSelectedIdsLiveData().getValue();
            
            if (selectedIdList != null) {
                selectedIdList.remove(recordId);
            }
        }

        // Enabled exactly when the selection exists and is not empty.
        getEnabledCommands().postValue(new ViewCommand.SetEnabledCommand(true ^ (((Collection<?>) getSelectedIdsLiveData().getValue()) == null || ((Collection<?>) getSelectedIdsLiveData().getValue()).isEmpty())));
        List<String> selectedIds = (List<String>) getSelectedIdsLiveData().getValue();
        // count is 0 when something is selected, which picks the selected label. For example, with
        // two ids selected count is 0 and the label gets the argument "2"; with none, count is 1
        // and the not-selected label gets "0".
        int count = (selectedIds != null && !selectedIds.isEmpty()) ? 0 : 1;
        getTextCommands().postValue(new ViewCommand.ShowListCommand(count != 0 ? R.string.MEDICAL_DOCUMENTS_EXPORT_CHOOSE_DOCUMENTS_NOT_SELECTED_SHARE_CHOSEN_BUTTON : R.string.MEDICAL_DOCUMENTS_EXPORT_CHOOSE_DOCUMENTS_SELECTED_SHARE_CHOSEN_BUTTON, CollectionsKt.listOf(String.valueOf(((List<String>) getSelectedIdsLiveData().getValue()) != null ? ((List<String>) getSelectedIdsLiveData().getValue()).size() : 0))));
        List<TypedBinding> items = (List<TypedBinding>) getRecordItemsLiveData().getValue();
        
        // Changes the item object in place; the list itself is not replaced or posted again.
        if (items != null) {
            // searched from the end, so the last matching item wins
            ListIterator<TypedBinding> iterator = items.listIterator(items.size());
            TypedBinding binding;
            
            while (true) {
                if (!iterator.hasPrevious()) {
                    binding = null;
                    break;
                }
                
                binding = iterator.previous();
                
                MedicalRecordListItem item = binding.getHandler();
                if (item != null && Intrinsics.areEqual(item.getId(), recordId)) {
                    break;
                }
            }

            TypedBinding binding2 = binding;

            if (binding2 != null) {
                MedicalRecordListItem item = binding2.getHandler();
                if (item != null) {
                    item.setSelected(isChecked);
                }
            }
        }

        // position indexes the item list, headers included, and get throws when it is out of
        // range.
        List<TypedBinding> updatedItems = (List<TypedBinding>) getRecordItemsLiveData().getValue();
        if (updatedItems != null) {
            TypedBinding binding = updatedItems.get(position);
            if (binding != null) {
                getRecordSelectionEvent().postValue(new ViewCommand.ObjectUpdate(position, binding));
            }
        }
    }

    /**
     * Deletes the matching record from the shared list in place, rebuilds unfiltered and posts
     * whether any records remain. With no records loaded it does nothing.
     */
    @Override
    public void searchRecords(String recordId) {
        List<MedicalRecordDto> records = (List<MedicalRecordDto>) getRecordsLiveData().getValue();
        if (records != null) {
            // searched from the end, so the last matching record wins
            ListIterator<MedicalRecordDto> iterator = records.listIterator(records.size());
            MedicalRecordDto dto;
            while (true) {
                if (!iterator.hasPrevious()) {
                    dto = null;
                    break;
                }
                dto = iterator.previous();
                if (Intrinsics.areEqual(dto.getId(), recordId)) {
                    break;
                }
            }

            // An unknown id removes nothing, but the list is still rebuilt and the flag still
            // posted.
            if (dto != null) {
                records.remove(dto);
            }

            buildRecordItems(records, false);
            getEmptyFlagEvent().postValue(records.isEmpty());
        }
    }

    /**
     * Clears the selection, resets the share button to disabled with the not-selected label, and
     * rebuilds so every item shows unchecked. Selection mode is left as it is, and nothing happens
     * before records load.
     */
    @Override
    public void showLoading() {
        List<MedicalRecordDto> records = (List<MedicalRecordDto>) getRecordsLiveData().getValue();
        if (records != null) {
            List<String> selectedIds = (List<String>) getSelectedIdsLiveData().getValue();
            if (selectedIds != null) {
                // Cleared in place, so the next check starts from an empty list.
                selectedIds.clear();
            }
            getEnabledCommands().postValue(new ViewCommand.SetEnabledCommand(false));
            // The null argument list gives the label no count.
            getTextCommands().postValue(new ViewCommand.ShowListCommand(R.string.MEDICAL_DOCUMENTS_EXPORT_CHOOSE_DOCUMENTS_NOT_SELECTED_SHARE_CHOSEN_BUTTON, null));
            buildRecordItems(records, false);
        }
    }

    /**
     * Posts the selected ids, even when the list is empty. Nothing is posted if no list was ever
     * created.
     */
    @Override
    public void shareSelectedRecords() {
        List<String> ids = (List<String>) getSelectedIdsLiveData().getValue();
        if (ids != null) {
            getSelectedIdsCommand().postValue(ids);
        }
    }

    /**
     * Leaves selection mode and resets the share controls. The rebuild runs before the ids are
     * cleared, so each item is built with selection mode off but with its earlier selected flag.
     */
    @Override
    public void dismissSheet() {
        getSelectionModeLiveData().setValue(Boolean.valueOf(false));
        List<MedicalRecordDto> records = (List<MedicalRecordDto>) getRecordsLiveData().getValue();
        if (records != null) {
            buildRecordItems(records, false);
        }
        List<String> selectedIds = (List<String>) getSelectedIdsLiveData().getValue();
        if (selectedIds != null) {
            selectedIds.clear();
        }
        // Reverses the two visibility posts made when selection mode was entered.
        getHideEvent().postValue(new ViewCommand.ResIdCommand(View.VISIBLE));
        getEnabledCommands().postValue(new ViewCommand.SetEnabledCommand(false));
        getTextCommands().postValue(new ViewCommand.ShowListCommand(R.string.MEDICAL_DOCUMENTS_EXPORT_CHOOSE_DOCUMENTS_NOT_SELECTED_SHARE_CHOSEN_BUTTON, null));
        getProgressEvent().postValue(new ViewCommand.ResIdCommand(View.GONE));
    }

    /**
     * The same upsert as showRecordDetails: the record is replaced by id or added, and the list is
     * sorted again newest first.
     */
    @Override
    public void shareRecord(MedicalRecordDto recordToRestore) {
        upsertRecord(recordToRestore);
    }

    /**
     * Must run before loading, because loadRecords2 and onStart read the pet from here. setValue
     * needs the main thread.
     */
    @Override
    public void openPetDetails(PetDetailsDto pet) {
        getPetLiveData().setValue(pet);
    }

    /**
     * Selects every loaded record, enables the share button and rebuilds so all items show
     * checked. The share label is not updated here.
     */
    @Override
    public void refreshRecords() {
        List<MedicalRecordDto> records = (List<MedicalRecordDto>) getRecordsLiveData().getValue();
        if (records != null) {
            syncSelectedIds();
            getEnabledCommands().postValue(new ViewCommand.SetEnabledCommand(true));
            buildRecordItems(records, false);
        }
    }

    /**
     * Toggles the category with the given id, posts its position for a redraw, then filters the
     * records by every selected category. With no category selected it hides the no-results event
     * and shows the full list unfiltered.
     */
    @Override
    public void onResult(int position, String categoryId) {
        List<MedicalRecordCategoryDisplayable> categories = (List<MedicalRecordCategoryDisplayable>) getCategoryItemsLiveData().getValue();
        if (categories != null) {
            Iterator iterator = categories.iterator();
            MedicalRecordCategoryDisplayable categoryDisplayable;
            while (true) {
                if (!iterator.hasNext()) {
                    categoryDisplayable = null;
                    break;
                }
                categoryDisplayable = (MedicalRecordCategoryDisplayable) iterator.next();
                if (Intrinsics.areEqual(categoryDisplayable.getId(), categoryId)) {
                    break;
                }
            }

            // An unknown id toggles nothing, but the filtering below still runs on the current
            // selection.
            if (categoryDisplayable != null) {
                categoryDisplayable.setSelected(!categoryDisplayable.getSelected());
                getCategorySelectionEvent().postValue(new ViewCommand.ObjectUpdate(position, categoryDisplayable));
            }
        }

        // Collected again from all categories, so the filter always matches the current flags and
        // not only the toggled one.
        ArrayList selectedIds = new ArrayList();
        List<MedicalRecordCategoryDisplayable> currentCategories = (List<MedicalRecordCategoryDisplayable>) getCategoryItemsLiveData().getValue();
        if (currentCategories != null) {
            for (MedicalRecordCategoryDisplayable dto : currentCategories) {
                if (dto.getSelected()) {
                    selectedIds.add(dto.getId());
                }
            }
        }

        if (selectedIds.isEmpty()) {
            getErrorEvent().postValue(new ViewCommand.ResIdCommand(View.GONE));
            List<MedicalRecordDto> records = (List<MedicalRecordDto>) getRecordsLiveData().getValue();
            if (records != null) {
                buildRecordItems(records, false);
            }
            return;
        }

        // A record is kept when any of its categories is selected, and the contains check adds it
        // only once even when several match. For example, with categories A and B selected, a
        // record tagged A and B appears once and a record tagged only C is left out.
        List<MedicalRecordDto> filtered = new ArrayList();
        List<MedicalRecordDto> records = (List<MedicalRecordDto>) getRecordsLiveData().getValue();
        if (records != null) {
            for (MedicalRecordDto dto : records) {
                for (MedicalRecordCategoryDto categoryDto : dto.getCategories()) {
                    if (selectedIds.contains(categoryDto.getId()) && !filtered.contains(dto)) {
                        filtered.add(dto);
                    }
                }
            }
        }

        // Always true here, so an empty result drives the no-results event rather than the
        // empty-list one.
        buildRecordItems(filtered, !selectedIds.isEmpty());
    }

    /**
     * Posts the header with the pet's name and the add-button backgrounds. It then either starts
     * the first load or, when categories were loaded before, shows the cached categories and
     * records again.
     */
    @Override
    public void onStart() {
        super.onStart();
        PetDetailsDto pet = (PetDetailsDto) getPetLiveData().getValue();
        if (pet != null) {
            String petName = pet.getName();
            if (petName != null) {
                getHeaderEvent().postValue(new ViewCommand.ShowListCommand(R.string.MEDICAL_DOCUMENTS_LIST_EMPTY_HEADER, CollectionsKt.listOf(petName)));
            }
        }

        // Green when the add feature is enabled, violet otherwise. The secondary expression
        // negates both the condition and the branch order, so it picks the same drawable.
        getPrimaryButtonBackgroundEvent().postValue(new ViewCommand.SetProgressCommand(this.premiumFeatureManager.isEnabled(EventType.PetDocumentAdd.INSTANCE) ? R.drawable.button_big_green_background : R.drawable.button_big_violet_background));
        getSecondaryButtonBackgroundEvent().postValue(new ViewCommand.SetProgressCommand(!this.premiumFeatureManager.isEnabled(EventType.PetDocumentAdd.INSTANCE) ? R.drawable.button_big_violet_background : R.drawable.button_big_green_background));

        // Category DTOs are set only after a successful category load, so a failed or unfinished
        // load makes the next onStart load again.
        if (getCategoryDtosLiveData().getValue() == null) {
            loadAll();
            return;
        }

        // showCategories resets every category to unselected and the rebuild below is unfiltered,
        // so any filter chosen earlier is dropped.
        List<MedicalRecordCategoryDto> categories = (List<MedicalRecordCategoryDto>) getCategoryDtosLiveData().getValue();
        if (categories != null) {
            showCategories(categories);
        }

        List<MedicalRecordDto> records = (List<MedicalRecordDto>) getRecordsLiveData().getValue();
        if (records != null) {
            buildRecordItems(records, false);
        }
    }

    /**
     * Posts the two add-button backgrounds again and loads nothing.
     */
    @Override
    public void retry() {
        getPrimaryButtonBackgroundEvent().postValue(new ViewCommand.SetProgressCommand(this.premiumFeatureManager.isEnabled(EventType.PetDocumentAdd.INSTANCE) ? R.drawable.button_big_green_background : R.drawable.button_big_violet_background));
        getSecondaryButtonBackgroundEvent().postValue(new ViewCommand.SetProgressCommand(!this.premiumFeatureManager.isEnabled(EventType.PetDocumentAdd.INSTANCE) ? R.drawable.button_big_violet_background : R.drawable.button_big_green_background));
    }

    /**
     * Posts the clicked record for opening when its list item's export flag is false. Items are
     * matched from the front, unlike the backward searches elsewhere. An unknown id, or a click
     * before items are built, posts nothing.
     */
    @Override
    public void onRecordClicked(String recordId) {
        List<TypedBinding> items = (List<TypedBinding>) getRecordItemsLiveData().getValue();
        
        boolean isSelectable = false;
        if (items != null) {
            Iterator iterator = items.iterator();
            TypedBinding binding = null;
            while (iterator.hasNext()) {
                TypedBinding current = (TypedBinding) iterator.next();
                MedicalRecordListItem item = current.getHandler();
                // The null check skips bindings that have no handler.
                if (Intrinsics.areEqual(item != null ? item.getId() : null, recordId)) {
                    binding = current;
                    break;
                }
            }
            if (binding != null) {
                MedicalRecordListItem item = binding.getHandler();
                if (item != null) {
                    isSelectable = !item.getExport();
                }
            }
        }

        if (isSelectable) {
            List<MedicalRecordDto> records = (List<MedicalRecordDto>) getRecordsLiveData().getValue();
            if (records != null) {
                MedicalRecordDto selectedRecord = null;
                Iterator iterator = records.iterator();
                while (iterator.hasNext()) {
                    MedicalRecordDto dto = (MedicalRecordDto) iterator.next();
                    if (Intrinsics.areEqual(dto.getId(), recordId)) {
                        selectedRecord = (MedicalRecordDto) dto;
                        break;
                    }
                }

                if (selectedRecord != null) {
                    getRecordCommand().postValue(selectedRecord);
                }
            }
        }
    }

    /**
     * Each call also posts DismissAll after the base handling, including calls for a failed
     * category load.
     */
    @Override
    protected void showNetworkError(ApiResult.Failure failureResult) {
        super.showNetworkError(failureResult);
        getNavigationCommand().postValue(ViewCommand.DismissAll.INSTANCE);
    }

    /**
     * Rebuilds the whole item list from the records in the given order, inserting a month header
     * before each record whose month or year differs from the previous record item's. Each month
     * gets one header only when the records arrive grouped by month. It reads the selection mode
     * and selected ids for each item, stores the list for onRecordChecked and onRecordClicked to
     * search, and posts it to the view.
     */
    private final void buildRecordItems(List<MedicalRecordDto> records, boolean isFiltered) {
        // Unfiltered rebuilds drive the empty-list event and filtered ones drive the no-results
        // event. For example, a filter that matches no records posts VISIBLE (0) to the no-results
        // event.
        if (!isFiltered) {
            getShowEmptyEvent().postValue(new ViewCommand.ResIdCommand(records.isEmpty() ? View.VISIBLE : View.GONE));
        } else {
            getErrorEvent().postValue(new ViewCommand.ResIdCommand(records.isEmpty() ? View.VISIBLE : View.GONE));
        }

        ArrayList items = new ArrayList();
        Calendar calendar = Calendar.getInstance();

        for (MedicalRecordDto dto : records) {
            
            Long timestamp = (Long) dto.getTimestampMs();
            // A record without a timestamp is placed at the current time.
            calendar.setTimeInMillis(timestamp != null ? timestamp.longValue() : System.currentTimeMillis());

            // For example, two records from one month followed by one from the month before give
            // header, record, record, header, record.
            if (isSameMonthAsPrevious(items, calendar)) {
                items.add(new TypedBinding(ListItemType.SECTION, null, new MonthHeader(new WeakReference<>(calendar), records)));
            }

            // A null selection mode counts as off.
            boolean isSelectionMode = ((Boolean) getSelectionModeLiveData().getValue() != null) ? ((Boolean) getSelectionModeLiveData().getValue()).booleanValue() : false;
            
            List<String> selectedIds = (List<String>) getSelectedIdsLiveData().getValue();
            // An item counts as selected whenever its id is in the selection, even outside
            // selection mode.
            boolean isSelected = selectedIds != null && selectedIds.contains(dto.getId());

            MedicalRecordListItem listItem = new MedicalRecordListItem(dto, isSelectionMode, isSelected);
            items.add(new TypedBinding(ListItemType.RECORD, listItem, null));
        }

        // setValue runs before the post, so the stored list is current as soon as this method
        // returns.
        getRecordItemsLiveData().setValue(items);
        getRecordItemsEvent().postValue(items);
    }

    // Returns true when a month section header must precede the record at the given date.
    private final boolean isSameMonthAsPrevious(List<TypedBinding> items, Calendar calendar) {
        // The first record always gets a header.
        if (items.isEmpty()) {
            return true;
        }

        Calendar previousCalendar = Calendar.getInstance();
        // The last item is always a record binding here, since each header is added just before
        // its record.
        MedicalRecordListItem previousItem = (MedicalRecordListItem) CollectionsKt.last(items).getHandler();
        previousCalendar.setTimeInMillis(previousItem != null ? previousItem.getDate() : System.currentTimeMillis());

        // Fields 2 and 1 are Calendar.MONTH and Calendar.YEAR. Both must match, so the same month
        // in a different year still gets a header.
        int previousMonth = previousCalendar.get(2);
        int previousYear = previousCalendar.get(1);

        return items.isEmpty() || previousMonth != calendar.get(2) || previousYear != calendar.get(1);
    }

    /**
     * Makes the selection exactly the ids of all loaded records, in list order, and reuses the
     * existing list object when there is one. With no records loaded the selection is left
     * untouched.
     */
    private final void syncSelectedIds() {
        List<MedicalRecordDto> records = (List<MedicalRecordDto>) getRecordsLiveData().getValue();
        if (records != null) {
            if (getSelectedIdsLiveData().getValue() == null) {
                getSelectedIdsLiveData().setValue(new ArrayList<String>());
            } else {
                List<String> selectedIds = (List<String>) getSelectedIdsLiveData().getValue();
                if (selectedIds != null) {
                    selectedIds.clear();
                }
            }

            // Reads the holder on each pass, and since setValue above is synchronous the list is
            // already present.
            for (MedicalRecordDto record : records) {
                List<String> selectedIds = (List<String>) getSelectedIdsLiveData().getValue();
                if (selectedIds != null) {
                    selectedIds.add(record.getId());
                }
            }
        }
    }

    /**
     * Hides the no-results event, shows progress and starts both requests at once. They can finish
     * in either order, and only the records result hides the progress.
     */
    private final void loadAll() {
        getErrorEvent().postValue(new ViewCommand.ResIdCommand(View.GONE));
        showRequestProgress();
        loadCategories();
        // Sends no request when no pet or pet id is set, so openPetDetails must come first.
        loadRecords2();
    }

    /**
     * Replaces the record with the same id or appends it, sorts newest first and rebuilds
     * unfiltered, whatever filter is selected. The shared list is changed in place and not posted
     * again, and nothing happens before records load.
     */
    private final void upsertRecord(MedicalRecordDto newRecord) {
        List<MedicalRecordDto> records = (List<MedicalRecordDto>) getRecordsLiveData().getValue();
        if (records != null) {
            // searched from the end, so the last matching record is replaced
            ListIterator<MedicalRecordDto> iterator = records.listIterator(records.size());
            MedicalRecordDto existingRecord;
            
            while (true) {
                if (!iterator.hasPrevious()) {
                    existingRecord = null;
                    break;
                }
                existingRecord = iterator.previous();
                if (Intrinsics.areEqual(existingRecord.getId(), newRecord.getId())) {
                    break;
                }
            }

            MedicalRecordDto existing = existingRecord;

            if (existing != null) {
                // Replacing keeps the record's slot, but the sort below may move it.
                records.set(records.indexOf(existing), newRecord);
            } else {
                // A new id is appended, then moved into date order by the sort.
                records.add(newRecord);
            }

            // A single record needs no sort.
            if (records.size() > 1) {
                CollectionsKt.sortWith(records, new RecordTimestampComparator<>());
            }

            buildRecordItems(records, false);
        }
    }

    /**
     * Requests the pet's records on the view model scope with the default dispatcher. The callback
     * shows either the data or the error.
     */
    private final void loadRecords2() {
        PetDetailsDto pet = (PetDetailsDto) getPetLiveData().getValue();
        if (pet != null) {
            String petId = pet.getId();
            if (petId != null) {
                // Local callback class. invoke casts the raw argument and returns Unit, as
                // Function1 requires.
                final class LoadRecordsCallback extends Lambda implements Function1 {
                    LoadRecordsCallback() {
                        super(1);
                    }

                    @Override
                    public Object invoke(Object obj) {
                        handleResult((ApiResult<ListOfDtos<MedicalRecordDto>>) obj);
                        return Unit.INSTANCE;
                    }

                    public final void handleResult(ApiResult<ListOfDtos<MedicalRecordDto>> result) {
                        // Both branches hide the progress that loadAll showed, and other result
                        // types are ignored.
                        if (result instanceof ApiResult.Success) {
                            MedicalRecordListViewModelImpl.this.hideRequestProgress();
                            MedicalRecordListViewModelImpl.this.showRecords(((ListOfDtos) ((ApiResult.Success) result).getValue()).getData());
                        } else if (result instanceof ApiResult.Failure) {
                            MedicalRecordListViewModelImpl.this.hideRequestProgress();
                            MedicalRecordListViewModelImpl.this.showNetworkError((ApiResult.Failure) result);
                        }
                    }
                }
                this.getRecordListUseCase.execute(petId, ViewModelKt.getViewModelScope(this), Dispatchers.getDefault(), new LoadRecordsCallback());
            }
        }
    }

    /**
     * Requests the category list. On success it stores the list, which marks categories as loaded
     * for onStart, and then shows it. This callback does not touch the progress.
     */
    private final void loadCategories() {
        final class LoadCategoriesCallback extends Lambda implements Function1 {
            LoadCategoriesCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                handleResult((ApiResult<ListOfDtos<MedicalRecordCategoryDto>>) obj);
                return Unit.INSTANCE;
            }

            public final void handleResult(ApiResult<ListOfDtos<MedicalRecordCategoryDto>> result) {
                if (result instanceof ApiResult.Success) {
                    MutableLiveData categoryDtos = MedicalRecordListViewModelImpl.this.getCategoryDtosLiveData();
                    // Stored before showing, so later onStart calls skip the reload.
                    categoryDtos.setValue(((ListOfDtos) ((ApiResult.Success) result).getValue()).getData());
                    MedicalRecordListViewModelImpl.this.showCategories(((ListOfDtos) ((ApiResult.Success) result).getValue()).getData());
                } else if (result instanceof ApiResult.Failure) {
                    MedicalRecordListViewModelImpl.this.showNetworkError((ApiResult.Failure) result);
                }
            }
        }
        // Unit stands in for the empty request, with the same scope and dispatcher as the records
        // request.
        this.getCategories.execute(Unit.INSTANCE, ViewModelKt.getViewModelScope(this), Dispatchers.getDefault(), new LoadCategoriesCallback());
    }

    /**
     * Each getter returns its lazily created holder and builds it on the first call. The cast
     * matches the type the factory produces.
     */
    private final MutableLiveData<List<String>> getSelectedIdsLiveData() {
        return (MutableLiveData<List<String>>) this.selectedIdsLiveData.getValue();
    }

    private final EventLiveData<ViewCommand.ShowListCommand> getHeaderEvent() {
        return (EventLiveData<ViewCommand.ShowListCommand>) this.headerEvent.getValue();
    }

    private final EventLiveData<ViewCommand.ObjectUpdate> getCategorySelectionEvent() {
        return (EventLiveData<ViewCommand.ObjectUpdate>) this.categorySelectionEvent.getValue();
    }

    private final EventLiveData<List<MedicalRecordCategoryDisplayable>> getCategoryItemsEvent() {
        return (EventLiveData<List<MedicalRecordCategoryDisplayable>>) this.categoryItemsEvent.getValue();
    }

    private final EventLiveData<List<TypedBinding>> getRecordItemsEvent() {
        return (EventLiveData<List<TypedBinding>>) this.recordItemsEvent.getValue();
    }

    private final EventLiveData<ViewCommand.ObjectUpdate> getRecordSelectionEvent() {
        return (EventLiveData<ViewCommand.ObjectUpdate>) this.recordSelectionEvent.getValue();
    }

    private final MutableLiveData<List<MedicalRecordCategoryDto>> getCategoryDtosLiveData() {
        return (MutableLiveData<List<MedicalRecordCategoryDto>>) this.categoryDtosLiveData.getValue();
    }

    private final EventLiveData<ViewCommand.SetProgressCommand> getPrimaryButtonBackgroundEvent() {
        return (EventLiveData<ViewCommand.SetProgressCommand>) this.primaryButtonBackgroundEvent.getValue();
    }

    private final EventLiveData<ViewCommand.SetProgressCommand> getSecondaryButtonBackgroundEvent() {
        return (EventLiveData<ViewCommand.SetProgressCommand>) this.secondaryButtonBackgroundEvent.getValue();
    }

    private final MutableLiveData<List<MedicalRecordCategoryDisplayable>> getCategoryItemsLiveData() {
        return (MutableLiveData<List<MedicalRecordCategoryDisplayable>>) this.categoryItemsLiveData.getValue();
    }

    private final MutableLiveData<Boolean> getSelectionModeLiveData() {
        return (MutableLiveData<Boolean>) this.selectionModeLiveData.getValue();
    }

    private final EventLiveData<ViewCommand.DismissAll> getNavigationCommand() {
        return (EventLiveData<ViewCommand.DismissAll>) this.navigationCommand.getValue();
    }

    private final EventLiveData<List<String>> getSelectedIdsCommand() {
        return (EventLiveData<List<String>>) this.selectedIdsCommand.getValue();
    }

    private final MutableLiveData<List<TypedBinding>> getRecordItemsLiveData() {
        return (MutableLiveData<List<TypedBinding>>) this.recordItemsLiveData.getValue();
    }

    private final MutableLiveData<PetDetailsDto> getPetLiveData() {
        return (MutableLiveData<PetDetailsDto>) this.petLiveData.getValue();
    }

    private final EventLiveData<MedicalRecordDto> getRecordCommand() {
        return (EventLiveData<MedicalRecordDto>) this.recordCommand.getValue();
    }

    private final MutableLiveData<List<MedicalRecordDto>> getRecordsLiveData() {
        return (MutableLiveData<List<MedicalRecordDto>>) this.recordsLiveData.getValue();
    }

    private final EventLiveData<Boolean> getEmptyFlagEvent() {
        return (EventLiveData<Boolean>) this.emptyFlagEvent.getValue();
    }

    private final EventLiveData<ViewCommand.ResIdCommand> getHideEvent() {
        return (EventLiveData<ViewCommand.ResIdCommand>) this.hideEvent.getValue();
    }

    private final EventLiveData<ViewCommand.ResIdCommand> getShowEmptyEvent() {
        return (EventLiveData<ViewCommand.ResIdCommand>) this.showEmptyEvent.getValue();
    }

    private final EventLiveData<ViewCommand.SetEnabledCommand> getEnabledCommands() {
        return (EventLiveData<ViewCommand.SetEnabledCommand>) this.enabledCommands.getValue();
    }

    private final EventLiveData<ViewCommand.ShowListCommand> getTextCommands() {
        return (EventLiveData<ViewCommand.ShowListCommand>) this.textCommands.getValue();
    }

    private final EventLiveData<ViewCommand.ResIdCommand> getProgressEvent() {
        return (EventLiveData<ViewCommand.ResIdCommand>) this.progressEvent.getValue();
    }

    private final EventLiveData<ViewCommand.ResIdCommand> getErrorEvent() {
        return (EventLiveData<ViewCommand.ResIdCommand>) this.errorEvent.getValue();
    }

    @Override
    public LiveData<ViewCommand.ObjectUpdate> observeRecordSelection() {
        return getRecordSelectionEvent();
    }

    /**
     * Exposes the empty-list flag that showRecords and searchRecords post.
     */
    @Override
    public LiveData<Boolean> isLoading() {
        return getEmptyFlagEvent();
    }

    @Override
    public LiveData<MedicalRecordDto> observeRecord() {
        return getRecordCommand();
    }

    @Override
    public LiveData<ViewCommand.ResIdCommand> observeNoResultsVisibility() {
        return getErrorEvent();
    }

    @Override
    public LiveData<ViewCommand.DismissAll> observeNetworkFailure() {
        return getNavigationCommand();
    }

    /**
     * Exposes the ids to share, posted by shareSelectedRecords and the share-all action.
     */
    @Override
    public LiveData<List<String>> observeRecordTitles() {
        return getSelectedIdsCommand();
    }

    @Override
    public LiveData<ViewCommand.ResIdCommand> observeAddButtonVisibility() {
        return getHideEvent();
    }

    @Override
    public LiveData<ViewCommand.SetProgressCommand> observeAddButtonBackground() {
        return getPrimaryButtonBackgroundEvent();
    }

    /**
     * Full reload, the same as loadRecords.
     */
    @Override
    public void showEmptyState() {
        loadAll();
    }

    @Override
    public LiveData<List<TypedBinding>> observeRecordItems() {
        return getRecordItemsEvent();
    }

    @Override
    public LiveData<ViewCommand.ObjectUpdate> observeCategorySelection() {
        return getCategorySelectionEvent();
    }

    @Override
    public LiveData<ViewCommand.ShowListCommand> observeShareButtonText() {
        return getTextCommands();
    }

    @Override
    public LiveData<ViewCommand.ResIdCommand> observeEmptyListVisibility() {
        return getShowEmptyEvent();
    }

    @Override
    public LiveData<ViewCommand.ResIdCommand> observeShareButtonVisibility() {
        return getProgressEvent();
    }

    @Override
    public LiveData<ViewCommand.SetEnabledCommand> observeShareButtonEnabled() {
        return getEnabledCommands();
    }

    @Override
    public LiveData<ViewCommand.ShowListCommand> observeEmptyListText() {
        return getHeaderEvent();
    }

    @Override
    public LiveData<List<MedicalRecordCategoryDisplayable>> observeFilters() {
        return getCategoryItemsEvent();
    }

    @Override
    public LiveData<ViewCommand.SetProgressCommand> observeAddFirstButtonBackground() {
        return getSecondaryButtonBackgroundEvent();
    }
}
