/*
 * Shows home, mixed and outside choices for where a pet prefers to stay, and highlights the chosen
 * one. A tap stores the matching PreferredStay and calls notifyStayChanged, which redraws all six
 * image and text views and then tells the listener. setPreferredStay redraws through the same
 * updateStayViews path but never calls the listener.
 */
package com.bralator.melmeno.pet.add_flow.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.PetPreferredStayBinding;
import app.ui.helpers.ViewExtensionsKt;
import com.bralator.melmeno.pet.dto.PreferredStay;

public final class PetStayPreferredView extends ConstraintLayout {

    private PetPreferredStayBinding binding;
    /**
     * Null means no stay has been chosen. This field is the only state the click handlers, the
     * setter and the redraw share.
     */
    private PreferredStay stay;
    /**
     * This may be null. Taps made before it is set still update the views, but nobody is told
     * about them.
     */
    private StayListener callbackListener;

    public PetStayPreferredView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with attachToParent set to true makes the layout a child of this view, so the
        // containers exist before listeners and alpha effects are applied.
        binding = PetPreferredStayBinding.inflate(LayoutInflater.from(context), this, true);

        bindClickListeners();
        // The first draw happens here while stay is still null, so it shows the reset look.
        initContainers();
    }

    private void notifyStayChanged() {
        updateStayViews();

        // This fires on every tap, including a repeat of the current choice, because no earlier
        // value is compared.
        if (stay != null && callbackListener != null) {
            callbackListener.onStayPreferenceSelected(stay);
        }
    }

    private void updateStayViews() {
        // The null check must come before the switch, because switching on a null enum throws
        // NullPointerException.
        if (stay == null) {
            resetHighlights();
        } else {
            // Each case sets all three pairs. For example, HOME puts the home image and text at 1
            // and the mixed and outside pairs at 0.3.
            switch (stay) {
                case HOME:
                    highlightHome();
                    dimMixed();
                    dimOutside();
                    break;
                case MIXED:
                    dimHome();
                    highlightMixed();
                    dimOutside();
                    break;
                case OUTSIDE:
                    dimHome();
                    dimMixed();
                    highlightOutside();
                    break;
            }
        }
    }

    private void bindClickListeners() {
        binding.petPreferredStayHomeContainer.setOnClickListener(view -> {
            stay = PreferredStay.HOME;
            notifyStayChanged();
        });

        binding.petPreferredStayMixedContainer.setOnClickListener(view -> {
            stay = PreferredStay.MIXED;
            notifyStayChanged();
        });

        binding.petPreferredStayOutsideContainer.setOnClickListener(view -> {
            stay = PreferredStay.OUTSIDE;
            notifyStayChanged();
        });
    }

    private void initContainers() {
        ViewExtensionsKt.setPressAlphaEffect(binding.petPreferredStayHomeContainer);
        ViewExtensionsKt.setPressAlphaEffect(binding.petPreferredStayMixedContainer);
        ViewExtensionsKt.setPressAlphaEffect(binding.petPreferredStayOutsideContainer);

        updateStayViews();
    }

    private void highlightHome() {
        binding.petPreferredStayHomeImageView.setAlpha(1f);
        binding.petPreferredStayHomeTextView.setAlpha(1f);
    }

    private void highlightMixed() {
        binding.petPreferredStayMixedImageView.setAlpha(1f);
        binding.petPreferredStayMixedTextView.setAlpha(1f);
    }

    private void highlightOutside() {
        binding.petPreferredStayOutsideImageView.setAlpha(1f);
        binding.petPreferredStayOutsideTextView.setAlpha(1f);
    }

    /**
     * The labels stay at 1 here, unlike in the dim helpers, so when nothing is chosen only the
     * images look faded.
     */
    private void resetHighlights() {
        binding.petPreferredStayHomeImageView.setAlpha(0.3f);
        binding.petPreferredStayHomeTextView.setAlpha(1f);
        binding.petPreferredStayMixedImageView.setAlpha(0.3f);
        binding.petPreferredStayMixedTextView.setAlpha(1f);
        binding.petPreferredStayOutsideImageView.setAlpha(0.3f);
        binding.petPreferredStayOutsideTextView.setAlpha(1f);
    }

    private void dimHome() {
        binding.petPreferredStayHomeImageView.setAlpha(0.3f);
        binding.petPreferredStayHomeTextView.setAlpha(0.3f);
    }

    private void dimMixed() {
        binding.petPreferredStayMixedImageView.setAlpha(0.3f);
        binding.petPreferredStayMixedTextView.setAlpha(0.3f);
    }

    private void dimOutside() {
        binding.petPreferredStayOutsideImageView.setAlpha(0.3f);
        binding.petPreferredStayOutsideTextView.setAlpha(0.3f);
    }

    public void setCallbackListener(StayListener callbackListener) {
        this.callbackListener = callbackListener;
    }

    /**
     * This does not notify the listener, so restoring a saved preference is not reported back as a
     * new choice. Null returns the view to the reset look.
     */
    public void setPreferredStay(PreferredStay stay) {
        this.stay = stay;
        updateStayViews();
    }

    public interface StayListener {
        void onStayPreferenceSelected(PreferredStay stay);
    }
}
