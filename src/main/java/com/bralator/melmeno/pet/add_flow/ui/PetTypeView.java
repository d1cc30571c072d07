/*
 * Offers a dog choice and a cat choice that act as a toggle pair: the click handlers keep at most
 * one of them selected, and tapping the selected one clears it. Each select or deselect helper
 * swaps the holder's top drawable and text color, flips its flag, and then tells the callback
 * about the addition or removal. dogSelected and catSelected start false and change only inside
 * these helpers.
 */
package com.bralator.melmeno.pet.add_flow.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import app.binding.SelectPetTypeBinding;
import app.pet.selection.PetTypeListener;
import com.bralator.melmeno.R;
import com.bralator.melmeno.pet.dto.PetType;

public final class PetTypeView extends LinearLayout {

    private PetTypeListener callback;
    private SelectPetTypeBinding binding;
    /**
     * Both flags start false, so nothing is selected before the first tap.
     */
    private boolean dogSelected;
    private boolean catSelected;

    public PetTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = SelectPetTypeBinding.inflate(LayoutInflater.from(context), this, true);

        binding.dogHolder.setOnClickListener(view -> {
            if (dogSelected) {
                // tapping a selected type removes it
                deselectDog();
            } else {
                // Selecting happens first, so when switching from cat the callback hears
                // onPetTypeSelected(DOG) before onPetTypeRemoved(CAT).
                selectDog();
                if (catSelected) {
                    deselectCat();
                }
            }
        });

        binding.catHolder.setOnClickListener(view -> {
            if (catSelected) {
                // tapping a selected type removes it
                deselectCat();
            } else {
                // Here too the selection comes before the removal, so switching from dog reports
                // CAT selected first and DOG removed second.
                selectCat();
                if (dogSelected) {
                    deselectDog();
                }
            }
        });
    }

    private void selectCat() {
        // The arguments are the left, top, right and bottom slots, so the drawable goes in the top
        // slot above the text, sized to its intrinsic bounds.
        binding.catHolder.setCompoundDrawablesWithIntrinsicBounds(0, getSelectedCatDrawable(), 0, 0);
        binding.catHolder.setTextColor(getSelectedTypeFontColor());

        catSelected = true;

        // A null callback is allowed. The view still updates, but the event is dropped, not
        // queued.
        if (callback != null) {
            callback.onPetTypeSelected(PetType.CAT);
        }
    }

    private void deselectCat() {
        binding.catHolder.setCompoundDrawablesWithIntrinsicBounds(0, getUnSelectedCatDrawable(), 0, 0);
        binding.catHolder.setTextColor(getUnselectedTypeFontColor());

        catSelected = false;

        if (callback != null) {
            callback.onPetTypeRemoved(PetType.CAT);
        }
    }

    private void selectDog() {
        binding.dogHolder.setCompoundDrawablesWithIntrinsicBounds(0, getSelectedDogDrawable(), 0, 0);
        binding.dogHolder.setTextColor(getSelectedTypeFontColor());

        dogSelected = true;

        if (callback != null) {
            callback.onPetTypeSelected(PetType.DOG);
        }
    }

    private void deselectDog() {
        binding.dogHolder.setCompoundDrawablesWithIntrinsicBounds(0, getUnSelectedDogDrawable(), 0, 0);
        binding.dogHolder.setTextColor(getUnselectedTypeFontColor());

        dogSelected = false;

        if (callback != null) {
            callback.onPetTypeRemoved(PetType.DOG);
        }
    }

    public void setCallback(PetTypeListener callback) {
        this.callback = callback;
    }

    private int getSelectedCatDrawable() {
        return R.drawable.ic_cat_selected;
    }

    private int getSelectedDogDrawable() {
        return R.drawable.ic_dog_selected;
    }

    /**
     * This resolves the color resource to an ARGB int through ContextCompat on each call, in the
     * form setTextColor needs.
     */
    private int getSelectedTypeFontColor() {
        return ContextCompat.getColor(getContext(), R.color.grey_cool_900);
    }

    private int getUnSelectedCatDrawable() {
        return R.drawable.ic_cat_unselected;
    }

    private int getUnSelectedDogDrawable() {
        return R.drawable.ic_dog_unselected;
    }

    private int getUnselectedTypeFontColor() {
        return ContextCompat.getColor(getContext(), R.color.pet_type_non_selected);
    }
}
