package app.feed2;

import android.view.View;

import app.binding.SurveyOptionBinding;

import com.bralator.melmeno.social.dto.SurveyOptionDetailsDto;

import recycler.BaseViewHolder;

/**
 * Survey option view holder to display survey option.
 *
 * @property containerView The view.
 * @property listener      The [SurveyOptionListener].
 */

public final class SurveyOptionViewHolder extends BaseViewHolder<SurveyOptionDetailsDto, SurveyOptionViewHolder.SurveyOptionListener> {

    private final SurveyOptionBinding binding;

    private final View containerView;

    /**
     * Constructor
     */
    public SurveyOptionViewHolder(
            SurveyOptionBinding binding,
            SurveyOptionListener listener,
            View containerView) {
        super(binding, listener);
        this.binding = binding;
        this.containerView = containerView;
        // Set once per holder; the handler reads item when tapped, so a recycled holder reports
        // the option bound at that moment.
        binding.optionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SurveyOptionViewHolder.onItemClicked(listener, SurveyOptionViewHolder.this, view);
            }
        });
    }

    private static final void onItemClicked(SurveyOptionListener surveyOptionListener, SurveyOptionViewHolder surveyOptionViewHolder, View view) {
        // Sends the option's value, while bind shows its key as the button label.
        surveyOptionListener.onValueSelected(surveyOptionViewHolder.item.getValue());
    }

    /**
     * Binds the [SurveyOptionDetailsDto] data.
     */
    @Override
    public void bind(SurveyOptionDetailsDto item, int position) {
        super.bind(item, position);

        // The key is the visible label; the value is what reaches the listener on click.
        binding.optionButton.setText(item.getKey());
    }

    /**
     * [SurveyOptionViewHolder.SurveyOptionListener]
     */
    public interface SurveyOptionListener {

        /**
         * Called when a [SurveyOptionDetailsDto] is clicked.
         *
         * @param value The value of the clicked option.
         */
        void onValueSelected(String value);
    }

}
