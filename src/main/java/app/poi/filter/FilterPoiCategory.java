/*
 * Immutable pairing of a poi category with its enabled flag. Equality and hashing cover both
 * fields, so two values with the same info but different flags are unequal. copy builds a new
 * value from explicit arguments, and copyDefault fills chosen arguments from an existing value
 * before calling copy.
 */
package app.poi.filter;

import com.bralator.melmeno.poi.dto.PoiCategoryInfoDto;

/**
 * Poi category together with its filter state.
 *
 * @param info    poi category
 * @param enabled Whether category is enabled
 */
public final class FilterPoiCategory {

    private final PoiCategoryInfoDto info;

    private final boolean enabled;

    public FilterPoiCategory(PoiCategoryInfoDto info, boolean enabled) {
        // Rejecting a null info here keeps hashCode and equals from failing on it.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(info, "info");
        this.info = info;
        this.enabled = enabled;
    }

    public final FilterPoiCategory copy(PoiCategoryInfoDto info, boolean enabled) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(info, "info");
        return new FilterPoiCategory(info, enabled);
    }

    /** Calls {@link #copy}, taking each field whose bit is set in {@code mask} from {@code filterPoiCategory}. */
    public static FilterPoiCategory copyDefault(FilterPoiCategory filterPoiCategory, PoiCategoryInfoDto poiCategoryInfoDto, boolean enabled, int mask, Object marker) {
        // Bit 1 keeps the source's info, bit 2 its flag. For example, mask 2 with newInfo and
        // false gives FilterPoiCategory(newInfo, source.enabled); mask 3 gives a value equal to
        // the source.
        if ((mask & 1) != 0) {
            poiCategoryInfoDto = filterPoiCategory.info;
        }
        if ((mask & 2) != 0) {
            enabled = filterPoiCategory.enabled;
        }
        return filterPoiCategory.copy(poiCategoryInfoDto, enabled);
    }

    @Override
    public String toString() {
        return "FilterPoiCategory(info=" + this.info + ", enabled=" + this.enabled + ")";
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the enabled and disabled
        // forms of one category differ in hash by 6.
        int result = this.info.hashCode();
        return (result * 31) + Boolean.hashCode(this.enabled);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A null argument fails the instanceof test and returns false.
        if (!(obj instanceof FilterPoiCategory)) {
            return false;
        }
        FilterPoiCategory other = (FilterPoiCategory) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.info, other.info)) {
            return false;
        }
        return this.enabled == other.enabled;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    public final PoiCategoryInfoDto getInfo() {
        return this.info;
    }
}
