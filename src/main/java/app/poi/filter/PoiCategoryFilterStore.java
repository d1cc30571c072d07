/*
 * Keeps the current poi categories in memory and stores each category's enabled flag in
 * SharedPreferences. setPoiCategories splits the incoming list into can-add and can-filter subsets
 * plus an id lookup and publishes them together as one PoiCategoryLists snapshot.
 * getFilterCategories merges the filterable subset with the stored flags, getSelectedIds reduces
 * that to enabled ids, and saveFilter writes one flag back. Flags are keyed by id, so a saved flag
 * still applies after setPoiCategories replaces the list, until clear wipes both.
 */
package app.poi.filter;

import android.content.SharedPreferences;
import android.util.SparseArray;

import com.bralator.melmeno.poi.dto.PoiCategoryInfoDto;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds poi categories in memory and persists their filter state in shared preferences.
 */
public final class PoiCategoryFilterStore {

    private final dagger.Lazy<SharedPreferences> sharedPrefs;

    /**
     * Volatile and always replaced whole, never changed in place; each method fetches the
     * reference once, so it works from a single snapshot even if setPoiCategories runs meanwhile.
     */
    private volatile PoiCategoryLists state;

    public PoiCategoryFilterStore(dagger.Lazy<SharedPreferences> filterPoiCategoriesSharedPrefs) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filterPoiCategoriesSharedPrefs, "filterPoiCategoriesSharedPrefs");

        this.sharedPrefs = filterPoiCategoriesSharedPrefs;
        this.state = new PoiCategoryLists();
    }

    /**
     * The snapshot is reset and every stored flag removed, so later reads fall back to each
     * category's default.
     */
    public void clear() {
        this.state = new PoiCategoryLists();
        SharedPreferences preferences = this.sharedPrefs.get();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(preferences, "get(...)");
        SharedPreferences.Editor editor = preferences.edit();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.clear();
        editor.apply();
    }

    public List<FilterPoiCategory> getFilterCategories() {
        SharedPreferences prefs = this.sharedPrefs.get();

        List<PoiCategoryInfoDto> categoriesStart = state.getPoiCategoriesCanBeFiltered();
        ArrayList<FilterPoiCategory> result = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(categoriesStart, 10));
        for (PoiCategoryInfoDto poiCategory : categoriesStart) {
            // The key is the id in decimal, so id 7 reads key "7"; with no saved value the
            // category's own default applies.
            boolean enabled = prefs.getBoolean(String.valueOf(poiCategory.getId()), poiCategory.getDefaultEnabled());
            result.add(new FilterPoiCategory(poiCategory, enabled));
        }
        return result;
    }

    /**
     * Ids come back in the order of the filterable list, only for categories whose merged flag is
     * enabled.
     */
    public List<Integer> getSelectedIds() {
        List<FilterPoiCategory> enabledCategories = new ArrayList<>();
        for (FilterPoiCategory category : getFilterCategories()) {
            if (category.getEnabled()) {
                enabledCategories.add(category);
            }
        }
        ArrayList<Integer> ids = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(enabledCategories, 10));
        for (FilterPoiCategory category : enabledCategories) {
            ids.add(category.getInfo().getId());
        }
        return ids;
    }

    public void setPoiCategories(List<PoiCategoryInfoDto> poiCategoryDtos) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(poiCategoryDtos, "poiCategoryDtos");

        // An empty input resets to a fresh default snapshot instead of building empty subsets.
        if (poiCategoryDtos.isEmpty()) {
            this.state = new PoiCategoryLists();
            return;
        }

        List<PoiCategoryInfoDto> poiCategoriesCanBeAdded = new ArrayList<>();
        for (PoiCategoryInfoDto category : poiCategoryDtos) {
            if (category.getCanAdd()) {
                poiCategoriesCanBeAdded.add(category);
            }
        }

        List<PoiCategoryInfoDto> poiCategoriesCanBeFiltered = new ArrayList<>();
        for (PoiCategoryInfoDto category : poiCategoryDtos) {
            if (category.getCanFilter()) {
                poiCategoriesCanBeFiltered.add(category);
            }
        }

        // Duplicate ids overwrite in the SparseArray, so the last one wins in lookups while all
        // copies stay in the lists.
        SparseArray<PoiCategoryInfoDto> poiCategoriesMap = new SparseArray<>();
        for (PoiCategoryInfoDto category : poiCategoryDtos) {
            poiCategoriesMap.put(category.getId(), category);
        }
        this.state = new PoiCategoryLists(poiCategoryDtos, poiCategoriesCanBeAdded, poiCategoriesCanBeFiltered, poiCategoriesMap);
    }

    /**
     * Writes only the flag for this id; the id need not be in the current snapshot, and the value
     * shows up on the next getFilterCategories.
     */
    public void saveFilter(FilterPoiCategory poiCategory) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(poiCategory, "poiCategory");
        SharedPreferences sharedPreferences = this.sharedPrefs.get();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(sharedPreferences, "get(...)");
        SharedPreferences.Editor editor = sharedPreferences.edit();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(editor, "editor");
        String key = String.valueOf(poiCategory.getInfo().getId());
        editor.putBoolean(key, poiCategory.getEnabled());
        editor.apply();
    }

    public List<PoiCategoryInfoDto> getCanAddCategories() {
        return state.getAllPoiCategories();
    }

    public List<PoiCategoryInfoDto> getCanFilterCategories() {
        return state.getPoiCategoriesCanBeAdded();
    }

    public PoiCategoryInfoDto getCategoryAt(int id) {
        // SparseArray.get returns null for an id that was never stored.
        return (PoiCategoryInfoDto) state.getPoiCategoriesMap().get(id);
    }
}
