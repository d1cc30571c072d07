package app.social.injection;

import com.squareup.picasso.Picasso;

public final class SocialFragmentInjector {
  /**
   * Assigns the field directly, so this must run before the fragment first reads imageLoader.
   */
  public static void injectHandler(RalbeViaListFragment instance, Picasso imageLoader) {
    instance.picasso = imageLoader;
  }
}
