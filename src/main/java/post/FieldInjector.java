/*
 * Writes the Picasso image loader into ReviewTelroNiaPostFragment's picasso field.
 */
package post;

import com.squareup.picasso.Picasso;

public final class FieldInjector {
  public static void injectFactory(ReviewTelroNiaPostFragment instance, Picasso pictureLoader) {
    instance.picasso = pictureLoader;
  }
}
