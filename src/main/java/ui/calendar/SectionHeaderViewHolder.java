package ui.calendar;

import app.binding.SectionListViewHolderBinding;

import recycler.BaseViewHolder;

/**
 * A list's section title row (the contacts header of the new-conversation list): shows the string
 * resource it is bound with.
 */
public final class SectionHeaderViewHolder extends BaseViewHolder<Integer, Object> {
    private final SectionListViewHolderBinding binding;

    public SectionHeaderViewHolder(SectionListViewHolderBinding binding) {
        super(binding, null);
        this.binding = binding;
    }

    @Override
    public void bind(Integer titleRes, int position) {
        super.bind(titleRes, position);
        if (titleRes != null) {
            binding.titleView.setText(titleRes);
        }
    }
}
