// Stand-in of StfalconImageViewer's loader (com.stfalcon.imageviewer, JitPack only, not served) for
// app.conversation.images.ConversationImagesFragment: puts one image into the viewer's ImageView.
package com.stfalcon.imageviewer.loader;

import android.widget.ImageView;

public interface ImageLoader<T> {
    void loadImage(ImageView imageView, T image);
}
