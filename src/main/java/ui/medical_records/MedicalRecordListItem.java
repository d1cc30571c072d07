/*
 * Holds one medical record as a list row. The first constructor takes finished values. The second
 * builds them from a MedicalRecordDto through the private helpers and ThumbnailIconMapper, filling
 * in defaults for a missing name or timestamp. equals, hashCode and toString cover all seven
 * fields.
 */
package ui.medical_records;

import com.bralator.melmeno.medical_documentation.domain.model.MedicalRecordCategoryDto;
import com.bralator.melmeno.medical_documentation.domain.model.MedicalRecordDto;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MedicalRecordListItem {
    /**
     * One colour per category, in the categories' iteration order; the constructor stores the
     * given list as is.
     */
    private final List<String> categoriesColors;
    /**
     * Epoch milliseconds, as read by Calendar.setTimeInMillis elsewhere; see dateOf for the
     * fallback when the DTO has none.
     */
    private final long date;
    private boolean export;
    private final int iconResId;
    private final String id;
    private final String name;
    private boolean selected;

    public MedicalRecordListItem(String id, String name, long date, int iconResId, List<String> categoriesColors, boolean export, boolean selected) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(categoriesColors, "categoriesColors");
        this.id = id;
        this.name = name;
        this.date = date;
        this.iconResId = iconResId;
        this.categoriesColors = categoriesColors;
        this.export = export;
        this.selected = selected;
    }

    // Arguments are evaluated in order, so the null check in idOf runs before any other access.
    public MedicalRecordListItem(MedicalRecordDto recordDto, boolean export, boolean selected) {
        // getAttachments must not return null, because getThumbnailResId rejects a null list with
        // a null-parameter exception.
        this(idOf(recordDto), nameOf(recordDto), dateOf(recordDto), ThumbnailIconMapper.getThumbnailResId(recordDto.getAttachments()), categoryColorsOf(recordDto), export, selected);
    }

    private static String idOf(MedicalRecordDto recordDto) {
        Intrinsics.checkNotNullParameter(recordDto, "recordDto");
        return recordDto.getId();
    }

    private static String nameOf(MedicalRecordDto recordDto) {
        String name = recordDto.getName();
        // A record without a name is shown with the fixed label "Record".
        return name == null ? "Record" : name;
    }

    private static long dateOf(MedicalRecordDto recordDto) {
        Long timestampMs = recordDto.getTimestampMs();
        // Without a timestamp the current time is used, so two items built at different moments
        // from the same timestamp-less DTO differ in date and are not equal.
        return timestampMs != null ? timestampMs.longValue() : System.currentTimeMillis();
    }

    private static List<String> categoryColorsOf(MedicalRecordDto recordDto) {
        Iterable<MedicalRecordCategoryDto> categories = recordDto.getCategories();
        // collectionSizeOrDefault sizes the list to the number of categories when the iterable is
        // a Collection, otherwise to 10.
        ArrayList<String> colors = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(categories, 10));
        for (MedicalRecordCategoryDto category : categories) {
            colors.add(category.getColor());
        }
        return colors;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final long getDate() {
        return this.date;
    }

    public final int getIconResId() {
        return this.iconResId;
    }

    public final List<String> getCategoriesColors() {
        return this.categoriesColors;
    }

    public final boolean getExport() {
        return this.export;
    }

    public final boolean getSelected() {
        return this.selected;
    }

    /**
     * selected is the only field with a setter, and equals and hashCode read it. Flipping it on an
     * item held in a HashSet or used as a HashMap key leaves the item under its old hash, so
     * remove it from the collection first and add it back afterwards.
     */
    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int hashCode() {
        // Combines all seven fields with the usual 31 multiplier, in the same fields that equals
        // compares, so equal items give equal hashes.
        return (((((((((((this.id.hashCode() * 31) + this.name.hashCode()) * 31) + Long.hashCode(this.date)) * 31) + this.iconResId) * 31) + this.categoriesColors.hashCode()) * 31) + Boolean.hashCode(this.export)) * 31) + Boolean.hashCode(this.selected);
    }

    @Override
    public String toString() {
        return "MedicalRecordListItemDisplayable(id=" + this.id + ", name=" + this.name + ", date=" + this.date + ", iconResId=" + this.iconResId + ", categoriesColors=" + this.categoriesColors + ", export=" + this.export + ", selected=" + this.selected + ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MedicalRecordListItem)) {
            return false;
        }
        MedicalRecordListItem medicalRecordListItem = (MedicalRecordListItem) other;
        // categoriesColors is compared as a list, so the same colours in a different order make
        // the items unequal.
        return Intrinsics.areEqual(this.id, medicalRecordListItem.id) && Intrinsics.areEqual(this.name, medicalRecordListItem.name) && this.date == medicalRecordListItem.date && this.iconResId == medicalRecordListItem.iconResId && Intrinsics.areEqual(this.categoriesColors, medicalRecordListItem.categoriesColors) && this.export == medicalRecordListItem.export && this.selected == medicalRecordListItem.selected;
    }
}
