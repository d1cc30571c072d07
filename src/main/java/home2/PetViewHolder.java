/*
 * Fills one pet row. bind runs the base bind first, then loads the avatar with Picasso and sets
 * the name text from this.item. A tap on the container forwards the currently bound item to the
 * PetClickListener.
 */
package home2;

import recycler.BaseViewHolder;
import app.binding.PetInfoHolderBinding;
import app.location2.DimensionUtils;
import transform.AvatarTransformation;

import android.view.View;

import com.bralator.melmeno.R;
import com.bralator.melmeno.models.PetInfo;
import com.squareup.picasso.Picasso;

import kotlin.jvm.internal.Intrinsics;

public final class PetViewHolder extends BaseViewHolder<PetInfo, PetViewHolder.PetClickListener> {
    private final PetInfoHolderBinding binding;
    private final View containerView;
    private final Picasso picasso;

    public interface PetClickListener {
        void onPetClick(PetInfo pet);
    }

    public PetViewHolder(PetInfoHolderBinding binding, final PetClickListener listener, Picasso picasso, View containerView) {
        super(binding, listener);
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(picasso, "picasso");
        Intrinsics.checkNotNullParameter(containerView, "containerView");
        this.binding = binding;
        this.picasso = picasso;
        this.containerView = containerView;
        // The lambda reads the item when the tap happens, not when the holder is built, so a
        // recycled holder reports the pet it was most recently bound to.
        binding.container.setOnClickListener(view -> PetViewHolder.onContainerClick(listener, this, view));
    }

    private static final void onContainerClick(PetClickListener petClickListener, PetViewHolder petViewHolder, View view) {
        Intrinsics.checkNotNullParameter(petClickListener, "$listener");
        Intrinsics.checkNotNullParameter(petViewHolder, "this$0");
        // If a tap arrives before any bind, item is null and this check throws instead of passing
        // null to the listener.
        PetInfo item = petViewHolder.item;
        Intrinsics.checkNotNullExpressionValue(item, "item");
        petClickListener.onPetClick(item);
    }

    private final void loadImage(String imagePath) {
        // The avatar is 32 dp converted to pixels, and that one size goes both to resize and to
        // the transformation.
        int sizePx = DimensionUtils.dpToPx(32.0f);
        // A null URL is passed to load unchanged, while the transformation receives an empty
        // string in its place. The placeholder drawable shows while the image loads.
        this.picasso.load(imagePath).placeholder(R.drawable.ic_avatar_default).resize(sizePx, sizePx).transform(new AvatarTransformation(imagePath == null ? "" : imagePath, sizePx)).into(this.binding.avatarImage);
    }

    private final void bindImage() {
        loadImage(this.item.getImageUrl());
        bindName();
    }

    @Override
    public void bind(PetInfo item, int position) {
        Intrinsics.checkNotNullParameter(item, "item");
        // This must run before bindImage, because bindImage and bindName read this.item and expect
        // the base bind to have set it.
        super.bind(item, position);
        bindImage();
    }

    private final void bindName() {
        this.binding.nameText.setText(this.item.getName());
    }
}
