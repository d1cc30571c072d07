/*
 * Displays a section header string and passes no listener to the base holder; a null item leaves
 * the previous title text in place.
 */
package app.search.results;

import recycler.BaseViewHolder;
import app.binding.SectionTitleViewHolderBinding;

import kotlin.jvm.internal.Intrinsics;

public final class SectionTitleViewHolder extends BaseViewHolder<String, Object> {
    private final SectionTitleViewHolderBinding binding;

    public SectionTitleViewHolder(SectionTitleViewHolderBinding binding) {
        super(binding, null);
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    @Override
    public void bind(String item, int position) {
        super.bind(item, position);
        if (item != null) {
            this.binding.titleText.setText(item);
        }
    }
}
