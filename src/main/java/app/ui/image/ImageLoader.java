/*
 * Contract for drawing an item of type T into an ImageView.
 */
package app.ui.image;

import android.widget.ImageView;

public interface ImageLoader<T> {
    void loadInto(ImageView imageView, T item);
}
