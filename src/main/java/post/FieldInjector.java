package post;

import app.image.PictureLoader;

public final class FieldInjector {
  /**
   * Sets the fragment's pictureLoader field directly, after the fragment exists.
   */
  public static void injectFactory(ReviewTelroNiaPostFragment instance, PictureLoader pictureLoader) {
    instance.pictureLoader = pictureLoader;
  }
}
