/*
 * Shows a section title row that takes no click listener. bind sets the title from the
 * SectionHeader and clears the text when the header is null, so a recycled row keeps no old title.
 */
package welriria;

import app.binding.WelriRiaSectionBinding;

import kotlin.jvm.internal.Intrinsics;

import app.walk.model.SectionHeader;

import recycler.BaseViewHolder;

public final class HeaderViewHolder extends BaseViewHolder<SectionHeader, Object> {
    private final WelriRiaSectionBinding binding;

    public HeaderViewHolder(WelriRiaSectionBinding welriRiaSectionBinding) {
        super(welriRiaSectionBinding, null);
        Intrinsics.checkNotNullParameter(welriRiaSectionBinding, "binding");
        this.binding = welriRiaSectionBinding;
    }

    @Override
    public void bind(SectionHeader sectionHeader, int position) {
        super.bind(sectionHeader, position);
        this.binding.sectionTitleText.setText(sectionHeader != null ? sectionHeader.getSectionName() : null);
    }
}
