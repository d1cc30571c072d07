/*
 * A row of four post-option buttons (camera, image, location, lost-pet report) that forwards each
 * click to a single registered callback and dims each button while it is pressed. The click and
 * touch listeners are wired once in the constructor and read the callback field only when a click
 * happens, so setCallback can run after construction, and clicks before that are dropped.
 * setOptionActive and setOptionInactive switch the icon state of the camera and image buttons.
 */
package com.bralator.melmeno.social.ui.view.add_post_options;

import app.binding.AddPostOptionsBinding;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.buttons.ImageButtonKt;

public final class AddPostOptionsView extends ConstraintLayout {

    private final AddPostOptionsBinding binding;
    /**
     * Null until setCallback runs, and every click listener checks it, so earlier clicks do
     * nothing.
     */
    private AddPostOptionsCallback callback;

    public enum OptionType {
        CAMERA,
        IMAGE,
        LOCATION,
        LOST_PET,

    }

    public AddPostOptionsView(@NonNull Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);

        AddPostOptionsBinding viewBinding =
                AddPostOptionsBinding.inflate(LayoutInflater.from(context), this, true);

        binding = viewBinding;
        setupListeners();
    }

    /**
     * The report-lost button maps to onRalbeViaSelected, and each of the other three buttons maps
     * to the callback method for its own option.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setupListeners() {
        binding.addPostOptionsCameraButton.setOnClickListener(v -> {
            if (callback != null) callback.onCameraSelected();
        });
        binding.addPostOptionsImageButton.setOnClickListener(v -> {
            if (callback != null) callback.onImageSelected();
        });
        binding.locationButton.setOnClickListener(v -> {
            if (callback != null) callback.onLocationSelected();
        });
        binding.reportLostButton.setOnClickListener(v -> {
            if (callback != null) callback.onRalbeViaSelected();
        });

        // These touch listeners see each event before click handling runs, and applyPressAlpha
        // returns false, so the event still reaches the click listeners set above.
        binding.addPostOptionsCameraButton.setOnTouchListener((v, event) -> applyPressAlpha(v, event));
        binding.addPostOptionsImageButton.setOnTouchListener((v, event) -> applyPressAlpha(v, event));
        binding.locationButton.setOnTouchListener((v, event) -> applyPressAlpha(v, event));
        binding.reportLostButton.setOnTouchListener((v, event) -> applyPressAlpha(v, event));
    }

    /**
     * Sets alpha to 0.5 on ACTION_DOWN and back to 1.0 on ACTION_UP or ACTION_CANCEL. Any other
     * action, such as ACTION_MOVE, leaves the alpha as it is.
     */
    private boolean applyPressAlpha(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.setAlpha(0.5f);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                v.setAlpha(1.0f);
                break;
        }
        return false;
    }

    /**
     * Only CAMERA and IMAGE have cases, so passing LOCATION or LOST_PET leaves every button
     * unchanged.
     */
    public void setOptionInactive(@NonNull OptionType optionType) {
        switch (optionType) {
            case CAMERA:
                ImageButtonKt.setIconEnabled(
                        binding.addPostOptionsCameraButton,
                        false,
                        com.bralator.melmeno.R.drawable.ic_social_camera
                );
                break;
            case IMAGE:
                ImageButtonKt.setIconEnabled(
                        binding.addPostOptionsImageButton,
                        false,
                        com.bralator.melmeno.R.drawable.ic_social_image
                );
                break;
        }
    }

    /**
     * Reverses setOptionInactive for the same two options, passing true with the same drawable.
     * Other option types are ignored here too.
     */
    public void setOptionActive(@NonNull OptionType optionType) {
        switch (optionType) {
            case CAMERA:
                ImageButtonKt.setIconEnabled(
                        binding.addPostOptionsCameraButton,
                        true,
                        com.bralator.melmeno.R.drawable.ic_social_camera
                );
                break;
            case IMAGE:
                ImageButtonKt.setIconEnabled(
                        binding.addPostOptionsImageButton,
                        true,
                        com.bralator.melmeno.R.drawable.ic_social_image
                );
                break;
        }
    }

    public interface AddPostOptionsCallback {
        void onCameraSelected();
        void onImageSelected();
        void onLocationSelected();
        void onRalbeViaSelected();
    }

    /**
     * Replaces any earlier callback, because only one listener is kept.
     */
    public void setCallback(@NonNull AddPostOptionsCallback callback) {
        this.callback = callback;
    }

}
