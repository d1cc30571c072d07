/*
 * Lets the user pick male or female by tapping one of two containers, which fades the other one to
 * 0.3 alpha. A tap stores the Gender and goes through notifyGenderChanged, which redraws and then
 * tells the listener, while setPetGender only redraws.
 */
package com.bralator.melmeno.pet.add_flow.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.PetGenderViewBinding;
import app.ui.helpers.ViewExtensionsKt;
import com.bralator.melmeno.pet.dto.Gender;

public final class PetGenderView extends ConstraintLayout {

    private PetGenderViewBinding binding;
    /**
     * Null means no choice has been made, and in that case both containers are drawn fully opaque.
     */
    private Gender gender;
    private GenderListener callbackListener;

    public PetGenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = PetGenderViewBinding.inflate(LayoutInflater.from(context), this, true);

        initContainers();
        bindClickListeners();
    }

    private void updateGenderViews() {
        if (gender == null) {
            binding.maleContainer.setAlpha(1f);
            binding.femaleContainer.setAlpha(1f);
        } else {
            // Alpha is set on the whole container, so everything inside a container fades
            // together.
            if (gender == Gender.MALE) {
                binding.maleContainer.setAlpha(1f);
                binding.femaleContainer.setAlpha(0.3f);
            } else if (gender == Gender.FEMALE) {
                binding.maleContainer.setAlpha(0.3f);
                binding.femaleContainer.setAlpha(1f);
            }
        }
    }

    private void bindClickListeners() {
        binding.maleContainer.setOnClickListener(view -> {
            gender = Gender.MALE;
            notifyGenderChanged();
        });
        binding.femaleContainer.setOnClickListener(view -> {
            gender = Gender.FEMALE;
            notifyGenderChanged();
        });
    }

    private void initContainers() {
        ViewExtensionsKt.setPressAlphaEffect(binding.maleContainer);
        ViewExtensionsKt.setPressAlphaEffect(binding.femaleContainer);
    }

    private void notifyGenderChanged() {
        updateGenderViews();

        // This is skipped when no listener is set. A repeat tap on the same gender reports it
        // again.
        if (gender != null && callbackListener != null) {
            callbackListener.onGenderSelected(gender);
        }
    }

    public void setCallbackListener(GenderListener callbackListener) {
        this.callbackListener = callbackListener;
    }

    /**
     * This does not call the listener, so applying a stored value does not count as a user
     * selection.
     */
    public void setPetGender(Gender gender) {
        this.gender = gender;
        updateGenderViews();
    }

    public interface GenderListener {
        void onGenderSelected(Gender gender);
    }
}
