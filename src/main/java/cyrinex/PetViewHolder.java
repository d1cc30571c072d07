/*
 * Binds one PetDetailsDto to a list row. The name is set at once, while the photo is loaded later
 * by a PreDrawListener, after the image view has a measured size. Taps on the image or on the name
 * report the holder's position to the PetListener. The static itemOf and picassoOf accessors let
 * that pre-draw listener read the bound item and the Picasso instance.
 */
package cyrinex;

import android.view.View;
import android.widget.ImageView;

import app.binding.CyriNexItemBinding;
import app.ui.helpers.ViewExtensionsKt;

import com.bralator.melmeno.pet.dto.PetDetailsDto;

import com.squareup.picasso.Picasso;

import kotlin.jvm.internal.Intrinsics;

import recycler.BaseViewHolder;

public final class PetViewHolder extends BaseViewHolder<PetDetailsDto, PetListener> {
    private final CyriNexItemBinding binding;
    private final Picasso picasso;

    public PetViewHolder(CyriNexItemBinding binding, PetListener listener, Picasso picasso) {
        super(binding, listener);
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(listener, "listener");

        Intrinsics.checkNotNullParameter(picasso, "picasso");

        this.binding = binding;
        this.picasso = picasso;
        ImageView imageView = binding.cyriNexImageView;
        Intrinsics.checkNotNullExpressionValue(imageView, "cyriNexImageView");
        ViewExtensionsKt.setPressAlphaEffect(imageView);

        // The position field is read when the click happens, not when the click listener is set.
        binding.cyriNexImageView.setOnClickListener(v -> listener.onPetSelected(this.position));
        binding.cyriNexName.setOnClickListener(v -> listener.onPetSelected(this.position));
    }

    private void scaleImageOnLayout() {
        View v = binding.cyriNexImageView;
        v.getViewTreeObserver().addOnPreDrawListener(new PreDrawListener(v, this));
    }

    @Override
    public void bind(PetDetailsDto item, int position) {
        Intrinsics.checkNotNullParameter(item, "item");
        super.bind(item, position);
        bindName();
        // Each bind registers a new pre-draw listener, which removes itself on the first pre-draw
        // after the view is measured.
        scaleImageOnLayout();
    }

    // Gives PreDrawListener access to the bound item.
    public static final Object itemOf(PetViewHolder holder) {
        return holder.item;
    }

    // Gives PreDrawListener access to the image loader.
    public static final Picasso picassoOf(PetViewHolder holder) {
        return holder.picasso;
    }

    private void bindName() {
        binding.cyriNexName.setText(item != null ? item.getName() : null);
    }
}
