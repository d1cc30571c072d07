/*
 * Waits to load the pet photo until the target view has been measured, because the Picasso resize
 * needs the image view's width. On the first pre-draw pass where the view has a non-zero width or
 * height, it unregisters itself and sets the view's height to 168dp. It then loads the holder's
 * image URL with a placeholder, a center crop and 12dp rounded top corners. Every call returns
 * true, so drawing always goes ahead.
 */
package cyrinex;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import app.location2.DimensionUtils;

import com.bralator.melmeno.R;
import com.bralator.melmeno.backend.dto.ImageDetailsDto;
import com.bralator.melmeno.pet.dto.PetDetailsDto;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

import com.squareup.picasso.Picasso;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public PreDrawListener(View targetView, PetViewHolder holder) {
        this.targetView = targetView;
        this.holder = holder;
    }

    final View targetView;
    final PetViewHolder holder;

    @Override
    public boolean onPreDraw() {
        View measuredView = this.targetView;
        int measuredWidth = measuredView.getMeasuredWidth();
        boolean result;
        // One positive dimension is enough to count as measured; a 0 by 0 view keeps the listener
        // registered, and it runs again on the next pre-draw.
        if (measuredWidth > 0 || measuredView.getMeasuredHeight() > 0) {
            View view = this.targetView;
            // Removing the listener first means the photo loads only once per registration.
            view.getViewTreeObserver().removeOnPreDrawListener((ViewTreeObserver.OnPreDrawListener)this);
            ImageView imageView = this.targetView instanceof ImageView ? (ImageView) this.targetView : null;
            if (imageView != null) {
                // Once measured, fix the image height to 168dp and load the pet photo with rounded top corners.
                int dpToPx = DimensionUtils.dpToPx(168.0F);
                ViewGroup.LayoutParams params2 = imageView.getLayoutParams();
                params2.height = dpToPx;
                if (!imageView.isInLayout()) {
                    this.targetView.requestLayout();
                }

                Picasso picasso = PetViewHolder.picassoOf(this.holder);
                PetDetailsDto item = (PetDetailsDto) PetViewHolder.itemOf(this.holder);
                // A null item or null image leaves url null; Picasso then starts no request and
                // shows only the placeholder.
                String url = null;
                if (item != null) {
                    ImageDetailsDto image = item.getImage();
                    if (image != null) {
                        url = image.getUrl();
                    }
                }

                picasso
                        .load(url)
                        .placeholder(R.drawable.user_profile_pet_image_placeholder)
                        .resize(imageView.getWidth(), dpToPx)
                        .centerCrop()
                        .transform(new RoundedCornersTransformation(DimensionUtils.dpToPx(12.0F), 0, RoundedCornersTransformation.CornerType.TOP))
                        .into(imageView);
            }

            result = true;
        } else {
            result = true;
        }

        return result;
    }
}
