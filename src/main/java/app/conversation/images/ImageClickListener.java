/*
 * Reports a tapped grid image's position and a weak reference to its view.
 */
package app.conversation.images;

import android.view.View;

import java.lang.ref.WeakReference;

public interface ImageClickListener {
    void onImageClick(int position, WeakReference<View> viewRef);
}
