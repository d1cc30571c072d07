/*
 * Shows a month section header: the month name and a visit-count line. getSectionTitle picks a
 * singular string when the count is 1. Any other count, zero included, uses the multi-visit string
 * formatted with the count. It has no click listener.
 */
package app.recordlist;

import android.content.Context;

import app.binding.MedicalRecordSectionBinding;

import com.bralator.melmeno.R;

import recycler.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

import ui.medical_records.MonthHeader;

/**
 * Visit item section view holder
 */
public final class SectionViewHolder extends BaseViewHolder<MonthHeader, Object> {
    private final MedicalRecordSectionBinding binding;

    /**
     * @param binding visuals
     */
    public SectionViewHolder(MedicalRecordSectionBinding binding) {
        // Sections take no listener, so null is passed to the base holder.
        super(binding, null);
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    /**
     * Builds the section subtitle for the given number of visits
     *
     * @param sectionNumber number of visits in the section
     * @return generated section title
     */
    private String getSectionTitle(int sectionNumber){
        String string;

        // Only a count of exactly 1 uses the singular string, which has no format argument. For
        // example, 3 gives the multi-visit string formatted with 3, and 0 also takes that plural
        // branch.
        if (sectionNumber == 1){
            string = this.itemView.getContext().getString(
                    R.string.MEDICAL_DOCUMENTS_LIST_SECTION_WHEN_VISITS);
            Intrinsics.checkNotNull(string);
        } else {
            Context context = this.itemView.getContext();
            int i = R.string.MEDICAL_DOCUMENTS_LIST_SECTION_WHEN_MULTI_VISITS;
            int count = sectionNumber;
            string = context.getString(i, count);

        }

        return string;
    }

    @Override
    public void bind(MonthHeader entity, int position) {
        super.bind(entity, position);
        // A null header leaves both text views as they were.
        if (entity != null) {
            binding.sectionTitleTextView.setText(entity.getMonthName());
            binding.visitNumberTextView.setText(
                    getSectionTitle(entity.getCount())
            );
        }
    }
}
