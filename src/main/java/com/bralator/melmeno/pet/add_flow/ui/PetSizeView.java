/*
 * Presents small, medium and large size choices, whose pictures depend on the pet type, and tracks
 * which size is selected. A tap sets size and goes through notifySizeChanged, which redraws the
 * three containers and then reports to the listener. setPetSize redraws without reporting. Only
 * setPetType swaps the three drawables between the dog set and the cat set.
 */
package com.bralator.melmeno.pet.add_flow.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.PetSizeBinding;
import app.ui.helpers.ViewExtensionsKt;
import com.bralator.melmeno.R;
import com.bralator.melmeno.pet.dto.PetType;
import com.bralator.melmeno.pet.dto.Size;

public final class PetSizeView extends ConstraintLayout {

    private PetSizeBinding binding;
    private Size size;
    /**
     * This starts as DOG, but the constructor only sets the field. The images change only when
     * setPetType calls updatePetTypeImages.
     */
    private PetType petType;
    private SizeListener callbackListener;

    public PetSizeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = PetSizeBinding.inflate(LayoutInflater.from(context), this, true);

        petType = PetType.DOG;

        // initContainers ends with updateSizeViews while size is still null, so all three
        // containers start dimmed to 0.3.
        initContainers();
        bindClickListeners();
    }

    private void updateSizeViews() {
        // With no size chosen, every option is dimmed. In the gender view, by contrast, having no
        // choice leaves both containers opaque.
        if (size == null) {
            binding.sizeSmallContainer.setAlpha(0.3f);
            binding.sizeMediumContainer.setAlpha(0.3f);
            binding.sizeLargeContainer.setAlpha(0.3f);
        } else {
            // Each case sets exactly one container to 1. For example, LARGE gives small 0.3,
            // medium 0.3 and large 1.
            switch (size) {
                case SMALL:
                    binding.sizeSmallContainer.setAlpha(1f);
                    binding.sizeMediumContainer.setAlpha(0.3f);
                    binding.sizeLargeContainer.setAlpha(0.3f);
                    break;
                case MEDIUM:
                    binding.sizeSmallContainer.setAlpha(0.3f);
                    binding.sizeMediumContainer.setAlpha(1f);
                    binding.sizeLargeContainer.setAlpha(0.3f);
                    break;
                case LARGE:
                    binding.sizeSmallContainer.setAlpha(0.3f);
                    binding.sizeMediumContainer.setAlpha(0.3f);
                    binding.sizeLargeContainer.setAlpha(1f);
                    break;
            }
        }
    }

    private void bindClickListeners() {
        binding.sizeSmallContainer.setOnClickListener(view -> {
            size = Size.SMALL;

            notifySizeChanged();
        });
        binding.sizeMediumContainer.setOnClickListener(view -> {
            size = Size.MEDIUM;

            notifySizeChanged();
        });
        binding.sizeLargeContainer.setOnClickListener(view -> {
            size = Size.LARGE;

            notifySizeChanged();
        });
    }

    // small, medium and large drawables for the current pet type
    private void updatePetTypeImages() {
        // petType must not be null, because a switch on a null enum throws NullPointerException.
        // Any value other than DOG or CAT matches no case and leaves the current images as they
        // are.
        switch (petType) {
            case DOG:
                binding.sizeSmallImage.setImageDrawable(getContext().getDrawable(R.drawable.ic_dog_size_small));
                binding.sizeMediumImage.setImageDrawable(getContext().getDrawable(R.drawable.ic_dog_size_medium));
                binding.sizeLargeImage.setImageDrawable(getContext().getDrawable(R.drawable.ic_dog_size_large));
                break;
            case CAT:
                binding.sizeSmallImage.setImageDrawable(getContext().getDrawable(R.drawable.ic_cat_size_small));
                binding.sizeMediumImage.setImageDrawable(getContext().getDrawable(R.drawable.ic_cat_size_medium));
                binding.sizeLargeImage.setImageDrawable(getContext().getDrawable(R.drawable.ic_cat_size_large));
                break;
        }
    }

    private void initContainers() {
        ViewExtensionsKt.setPressAlphaEffect(binding.sizeSmallContainer);
        ViewExtensionsKt.setPressAlphaEffect(binding.sizeMediumContainer);
        ViewExtensionsKt.setPressAlphaEffect(binding.sizeLargeContainer);

        updateSizeViews();
    }

    private void notifySizeChanged() {
        updateSizeViews();

        // The listener is called only after a tap, and repeated taps on the same size report it
        // each time.
        if (size != null && callbackListener != null) {
            callbackListener.onSizeSelected(size);
        }
    }

    public void setCallbackListener(SizeListener callbackListener) {
        this.callbackListener = callbackListener;
    }

    public void setPetSize(Size size) {
        this.size = size;
        updateSizeViews();
    }

    /**
     * This does not touch size or the container alphas; only the three pictures change.
     */
    public void setPetType(PetType type) {
        this.petType = type;
        updatePetTypeImages();
    }

    public interface SizeListener {
        void onSizeSelected(Size size);
    }
}
