/*
 * Shows a survey post in the feed: an author header with avatar, a clickable bold name and the
 * creation time, then the message text, then the answer options in a nested grid. The holder is
 * the selection listener for its own option adapter. A tapped option's value comes back through
 * onValueSelected and is passed, with the survey's id, to the feed listener's onCommentEdited.
 * Each holder creates one option adapter and reuses it, replacing its options on each bind.
 */
package app.feed2;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.SurveyHolderBinding;
import app.location2.TimeFormatter;

import com.bralator.melmeno.social.dto.MessageContentDetailsDto;
import com.bralator.melmeno.social.dto.SurveyDetailsDto;
import com.bralator.melmeno.social.dto.SurveyOptionDetailsDto;
import com.squareup.picasso.Picasso;

import java.util.List;

import recycler.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

/**
 * Survey view holder to display survey options.
 */

public final class SurveyViewHolder extends BaseViewHolder<SurveyDetailsDto, FeedEventListener> implements SurveyOptionViewHolder.SurveyOptionListener {

    private final SurveyHolderBinding binding;
    private final Picasso picasso;
    private final EventBus eventBus;
    private final View containerView;

    private final SurveyOptionAdapter adapter;

    /**
     * Constructor
     */
    public SurveyViewHolder(
            SurveyHolderBinding binding,
            FeedEventListener listener,
            Picasso picasso,
            EventBus eventBus,
            View containerView) {

        super(binding, listener);
        this.binding = binding;
        this.picasso = picasso;
        this.eventBus = eventBus;
        this.containerView = containerView;

        // Passing this makes the holder the option adapter's listener; the adapter lives as long
        // as the holder.
        adapter = new SurveyOptionAdapter(this);
    }

    private void setupGrid(int spanCount) {
        RecyclerView optionsList = binding.recyclerViewOptions;
        // A fresh grid layout manager is set on each bind so the span count matches the current
        // survey.
        optionsList.setLayoutManager(new GridLayoutManager(optionsList.getContext(), spanCount));
        optionsList.setAdapter(adapter);
    }

    /**
     * Binds the user data.
     */
    private void bindUser() {
        SurveyHolderBinding binding = this.binding;

        binding.header.avatarComponent.bindUserDetails(
                item.getUser(),
                eventBus,
                picasso,
                32.0F,
                12.0F);

        linkUserName(this.item.getUser().getName());

        binding.header.headerInfoText.setText(TimeFormatter.formatIso(this.item.getCreatedTimestamp()));

        // The more button is hidden for every survey header.
        binding.header.moreButton.setVisibility(View.GONE);
    }

    /**
     * Creates a clickable username. Calls listener.onAccountSelected.
     */
    private void linkUserName(String username) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        SpannableString spannableString = new SpannableString(username);

        spannableString.setSpan(
                new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // The span reads item at tap time, so it reports the user of the survey
                        // currently bound.
                        listener.onAccountSelected(item.getUser().getId(), item.getUser().getName());
                    }

                    @Override
                    public void updateDrawState(TextPaint paint) {
                        // Turning off the underline keeps the link looking like a plain bold name.
                        paint.setUnderlineText(false);
                    }
                },
                0,
                username.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, username.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(spannableString);

        TextView usernameOnlyView = binding.header.userNameText;
        // LinkMovementMethod is needed for the ClickableSpan to receive taps; without it the name
        // would only be styled.
        usernameOnlyView.setMovementMethod(LinkMovementMethod.getInstance());
        usernameOnlyView.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
    }

    /**
     * Binds [SurveyOptionDetailsDto]s.
     */
    private void bindOptions() {
        List<SurveyOptionDetailsDto> list = this.item.getOptions();
        if (list != null) {
            // The span count equals the number of options, so all options share one row. Math.max
            // keeps it at least 1 for an empty list, which GridLayoutManager requires. A null list
            // skips the update and leaves the previous options in the adapter.
            setupGrid(Math.max(1, list.size()));
            adapter.replaceOptions(list);
        }
    }

    @Override
    public void bind(SurveyDetailsDto item, int position) {
        super.bind(item, position);

        // The helpers read the inherited item field rather than the parameter, so super.bind comes
        // first.
        bindUser();
        bindMessage();
        bindOptions();
    }

    @Override
    public void onValueSelected(String value) {
        listener.onCommentEdited(item.getId(), value);
    }

    /**
     * Binds the message text.
     */
    private void bindMessage() {
        TextView messageText = binding.textViewMessage;
        MessageContentDetailsDto message = item.getMessage();
        messageText.setText(message != null ? message.getMessage() : null);
    }

}
