/*
 * Lists the answer options of one survey, each in its own option holder, and gives every holder
 * the listener passed in at construction. The adapter owns its own list: replaceOptions clears it,
 * copies in the new entries and refreshes the whole view, so later changes to the caller's list
 * are not seen.
 */
package app.feed2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.SurveyOptionBinding;

import com.bralator.melmeno.social.dto.SurveyOptionDetailsDto;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the survey options.
 */

public final class SurveyOptionAdapter extends RecyclerView.Adapter<SurveyOptionViewHolder> {

    private final SurveyOptionViewHolder.SurveyOptionListener listener;

    private final ArrayList<SurveyOptionDetailsDto> options;

    /**
     * Constructor.
     */
    public SurveyOptionAdapter(SurveyOptionViewHolder.SurveyOptionListener listener) {
        super();
        this.listener = listener;
        this.options = new ArrayList<>();
    }

    /**
     * Replace the options.
     *
     * @param options options
     */
    public final void replaceOptions(List<SurveyOptionDetailsDto> options) {
        this.options.clear();
        this.options.addAll(options);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(SurveyOptionViewHolder holder, int position) {
        // Only one view type exists, so every position is bound the same way.
        Object obj = this.options.get(position);
        holder.bind((SurveyOptionDetailsDto) obj, position);
    }

    @Override
    public SurveyOptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SurveyOptionBinding inflate = SurveyOptionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        SurveyOptionViewHolder.SurveyOptionListener surveyOptionListener = this.listener;
        ConstraintLayout root = inflate.getRoot();
        return new SurveyOptionViewHolder(inflate, surveyOptionListener, root);
    }

    @Override
    public int getItemCount() {
        return this.options.size();
    }
}
