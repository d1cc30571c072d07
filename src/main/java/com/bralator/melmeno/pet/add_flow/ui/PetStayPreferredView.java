package com.bralator.melmeno.pet.add_flow.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.PetPreferredStayBinding;
import app.ui.helpers.ViewExtensionsKt;
import com.bralator.melmeno.pet.dto.PreferredStay;

/**
 * Three-way preferred-stay picker. At most one option is highlighted, and a null stay means
 * nothing is chosen yet.
 */
public final class PetStayPreferredView extends ConstraintLayout {

    private PetPreferredStayBinding binding;
    private PreferredStay stay;
    private StayListener callbackListener;

    public PetStayPreferredView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = PetPreferredStayBinding.inflate(LayoutInflater.from(context), this, true);

        bindClickListeners();
        initContainers();
    }

    /**
     * Only the click handlers reach this, after setting a non-null stay, so every tap notifies,
     * even on the option already chosen.
     */
    private void notifyStayChanged() {
        updateStayViews();

        if (stay != null && callbackListener != null) {
            callbackListener.onStayPreferenceSelected(stay);
        }
    }

    private void updateStayViews() {
        // Null must be caught before the switch because a null enum switch throws. In that state
        // the images sit at 0.3 and the labels at full alpha.
        if (stay == null) {
            resetHighlights();
        } else {
            // Each case writes all three rows so no earlier highlight survives. A value without a
            // case changes nothing.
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
        binding.stayHomeContainer.setOnClickListener(view -> {
            stay = PreferredStay.HOME;
            notifyStayChanged();
        });

        binding.mixedContainer.setOnClickListener(view -> {
            stay = PreferredStay.MIXED;
            notifyStayChanged();
        });

        binding.outsideContainer.setOnClickListener(view -> {
            stay = PreferredStay.OUTSIDE;
            notifyStayChanged();
        });
    }

    private void initContainers() {
        ViewExtensionsKt.setPressAlphaEffect(binding.stayHomeContainer);
        ViewExtensionsKt.setPressAlphaEffect(binding.mixedContainer);
        ViewExtensionsKt.setPressAlphaEffect(binding.outsideContainer);

        // The stay is still null, so construction always ends in the reset state.
        updateStayViews();
    }

    private void highlightHome() {
        binding.stayHomeImage.setAlpha(1f);
        binding.stayHomeText.setAlpha(1f);
    }

    private void highlightMixed() {
        binding.mixedImage.setAlpha(1f);
        binding.mixedText.setAlpha(1f);
    }

    private void highlightOutside() {
        binding.outsideImage.setAlpha(1f);
        binding.outsideText.setAlpha(1f);
    }

    private void resetHighlights() {
        binding.stayHomeImage.setAlpha(0.3f);
        binding.stayHomeText.setAlpha(1f);
        binding.mixedImage.setAlpha(0.3f);
        binding.mixedText.setAlpha(1f);
        binding.outsideImage.setAlpha(0.3f);
        binding.outsideText.setAlpha(1f);
    }

    private void dimHome() {
        binding.stayHomeImage.setAlpha(0.3f);
        binding.stayHomeText.setAlpha(0.3f);
    }

    private void dimMixed() {
        binding.mixedImage.setAlpha(0.3f);
        binding.mixedText.setAlpha(0.3f);
    }

    private void dimOutside() {
        binding.outsideImage.setAlpha(0.3f);
        binding.outsideText.setAlpha(0.3f);
    }

    public void setCallbackListener(StayListener callbackListener) {
        this.callbackListener = callbackListener;
    }

    /**
     * Redraws without calling the listener. Null restores the reset state.
     */
    public void setPreferredStay(PreferredStay stay) {
        this.stay = stay;
        updateStayViews();
    }

    public interface StayListener {
        void onStayPreferenceSelected(PreferredStay stay);
    }
}
