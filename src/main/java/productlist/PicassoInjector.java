/*
 * Puts a Picasso instance into ProductListFragment's non-private picasso field.
 */
package productlist;

import com.squareup.picasso.Picasso;

public final class PicassoInjector {
  public static void injectPicasso(ProductListFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
