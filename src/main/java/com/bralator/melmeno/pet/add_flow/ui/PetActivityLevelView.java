/*
 * Shows three tappable activity-level choices and keeps one of them highlighted. A tap stores the
 * matching ActivityLevel, redraws every image and label through updateLevelViews, and then reports
 * the choice to the registered listener. setActivityLevel takes the same redraw path but does not
 * report. The activityLevel field is the only state the click handlers, the setter and the redraw
 * share, and null in it means nothing has been chosen.
 */
package com.bralator.melmeno.pet.add_flow.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.PetActivityLevelBinding2;
import app.ui.helpers.ViewExtensionsKt;
import com.bralator.melmeno.pet.dto.ActivityLevel;

public final class PetActivityLevelView extends ConstraintLayout {

    private PetActivityLevelBinding2 binding;
    private ActivityLevel activityLevel;
    /**
     * This may stay null, and notifyLevelChanged checks it before each call, so taps made before
     * setCallbackListener are drawn but not reported.
     */
    private ActivityLevelListener callbackListener;

    public PetActivityLevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with attachToParent set to true adds the layout as a child of this view, so
        // the containers exist before the listeners are bound.
        binding = PetActivityLevelBinding2.inflate(LayoutInflater.from(context), this, true);

        bindClickListeners();
        // This runs while activityLevel is still null, so the first draw is the reset state: all
        // images at 0.3 alpha and all labels at 1.
        initContainers();
    }

    private void notifyLevelChanged() {
        updateLevelViews();

        // This fires on every tap, even a repeat tap on the level already chosen, because the new
        // value is never compared with the old one.
        if (activityLevel != null && callbackListener != null) {
            callbackListener.onActivityLevelSelected(activityLevel);
        }
    }

    private void updateLevelViews() {
        // The null check must come first, because a switch on a null enum throws
        // NullPointerException.
        if (activityLevel == null) {
            resetHighlights();
        } else {
            // Each case calls one highlight helper and two dim helpers, so all six views get set.
            // For example, MIXED leaves the medium image and text at 1 and puts the low and high
            // pairs at 0.3.
            switch (activityLevel) {
                case SLEEPER:
                    highlightSleeper();
                    dimMixed();
                    dimAllOver();
                    break;
                case MIXED:
                    dimSleeper();
                    highlightMixed();
                    dimAllOver();
                    break;
                case ALL_OVER:
                    dimSleeper();
                    dimMixed();
                    highlightAllOver();
                    break;
            }
        }
    }

    private void bindClickListeners() {
        binding.lowContainer.setOnClickListener(view -> {
            activityLevel = ActivityLevel.SLEEPER;
            notifyLevelChanged();
        });

        binding.mediumContainer.setOnClickListener(view -> {
            activityLevel = ActivityLevel.MIXED;
            notifyLevelChanged();
        });

        binding.highContainer.setOnClickListener(view -> {
            activityLevel = ActivityLevel.ALL_OVER;
            notifyLevelChanged();
        });
    }

    private void initContainers() {
        ViewExtensionsKt.setPressAlphaEffect(binding.lowContainer);
        ViewExtensionsKt.setPressAlphaEffect(binding.mediumContainer);
        ViewExtensionsKt.setPressAlphaEffect(binding.highContainer);

        updateLevelViews();
    }

    private void highlightSleeper() {
        binding.lowImage.setAlpha(1f);
        binding.lowText.setAlpha(1f);
    }

    private void highlightMixed() {
        binding.mediumImage.setAlpha(1f);
        binding.mediumText.setAlpha(1f);
    }

    private void highlightAllOver() {
        binding.highImage.setAlpha(1f);
        binding.highText.setAlpha(1f);
    }

    /**
     * Unlike the dim helpers, this keeps the labels fully opaque, so with no choice the texts read
     * normally and only the images look faded.
     */
    private void resetHighlights() {
        binding.lowImage.setAlpha(0.3f);
        binding.lowText.setAlpha(1f);
        binding.mediumImage.setAlpha(0.3f);
        binding.mediumText.setAlpha(1f);
        binding.highImage.setAlpha(0.3f);
        binding.highText.setAlpha(1f);
    }

    private void dimSleeper() {
        binding.lowImage.setAlpha(0.3f);
        binding.lowText.setAlpha(0.3f);
    }

    private void dimAllOver() {
        binding.highImage.setAlpha(0.3f);
        binding.highText.setAlpha(0.3f);
    }

    private void dimMixed() {
        binding.mediumImage.setAlpha(0.3f);
        binding.mediumText.setAlpha(0.3f);
    }

    /**
     * This redraws without calling the listener, so restoring a stored value is not reported as a
     * new selection. Passing null brings back the reset look.
     */
    public void setActivityLevel(ActivityLevel level) {
        this.activityLevel = level;
        updateLevelViews();
    }

    public void setCallbackListener(ActivityLevelListener callbackListener) {
        this.callbackListener = callbackListener;
    }

    public interface ActivityLevelListener {
        void onActivityLevelSelected(ActivityLevel level);
    }
}
