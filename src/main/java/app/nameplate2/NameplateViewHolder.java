/*
 * Binds a Nameplate to a list row and loads its image. bind stores the item through the base
 * holder, then asks Picasso to load the item's image URL, resized to the engraving tag dimensions,
 * into a Target kept in a field. That target's callbacks start and stop the loader, set the image
 * view and update the item's image-loaded flag. Tapping the image passes the item, the drawable
 * currently shown and the row position to the Listener.
 */
package app.nameplate2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import recycler.BaseViewHolder;
import app.binding.NameplateHolderBinding;
import app.nameplate3.Nameplate;

import com.bralator.melmeno.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import kotlin.jvm.internal.Intrinsics;

public final class NameplateViewHolder extends BaseViewHolder<Nameplate, NameplateViewHolder.Listener> {
    private final NameplateHolderBinding binding;
    /**
     * Created once per holder and reused on every bind, so each load for this row reports to the
     * same callbacks.
     */
    private final Target imageTarget;
    private final Picasso picasso;

    public interface Listener {
        void onNameplateClick(Nameplate nameplate, Drawable drawable, int position);
    }

    public NameplateViewHolder(NameplateHolderBinding binding, Listener listener, Picasso picasso) {
        super(binding, listener);
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(picasso, "picasso");
        this.binding = binding;
        this.picasso = picasso;
        this.imageTarget = new Target() {
            @Override
            public void onBitmapFailed(Exception ex, Drawable errorDrawable) {
                Intrinsics.checkNotNullParameter(ex, "ex");
                Intrinsics.checkNotNullParameter(errorDrawable, "errorDrawable");
                // On failure the error drawable is not applied, so the image view keeps the
                // placeholder set in onPrepareLoad while the loader stops.
                NameplateViewHolder.this.binding.nameplateHolderLoader.stopLoading();
                NameplateViewHolder.this.item.setImageLoaded(false);
            }

            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                Intrinsics.checkNotNullParameter(bitmap, "bitmap");
                Intrinsics.checkNotNullParameter(from, "from");
                NameplateViewHolder.this.binding.nameplateHolderLoader.stopLoading();
                NameplateViewHolder.this.binding.nameplateHolderImage.setImageBitmap(bitmap);
                // The item is flagged as loaded only here, after the bitmap is actually on screen.
                NameplateViewHolder.this.item.setImageLoaded(true);
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
                Intrinsics.checkNotNullParameter(placeHolderDrawable, "placeHolderDrawable");
                // Runs before the load starts: the loader is shown and the flag is cleared, so a
                // recycled row does not keep a true flag from an earlier item.
                NameplateViewHolder.this.binding.nameplateHolderLoader.startLoading();
                NameplateViewHolder.this.binding.nameplateHolderImage.setImageDrawable(placeHolderDrawable);
                NameplateViewHolder.this.item.setImageLoaded(false);
            }
        };
        binding.nameplateHolderImage.setOnClickListener(view -> onImageClick(this, view));
    }

    private static final void onImageClick(NameplateViewHolder holder, View view) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        holder.notifyClick();
    }

    public final void notifyClick() {
        // The drawable may still be the placeholder if the load has not finished or has failed;
        // the item's image-loaded flag tells the listener which case it got.
        this.listener.onNameplateClick(this.item, this.binding.nameplateHolderImage.getDrawable(), this.position);
    }

    @Override
    public void bind(Nameplate item, int position) {
        Intrinsics.checkNotNullParameter(item, "item");
        super.bind(item, position);
        // super.bind must run first, because every target callback reads this.item. The
        // placeholder and error images are the same resource.
        this.picasso.load(item.getImageUrl()).placeholder(R.drawable.nameplate_placeholder).error(R.drawable.nameplate_placeholder).resizeDimen(R.dimen.engraving_tag_width, R.dimen.engraving_tag_height).into(this.imageTarget);
    }
}
