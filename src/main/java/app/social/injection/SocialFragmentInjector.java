package app.social.injection;

import com.squareup.picasso.Picasso;

public final class SocialFragmentInjector {
  /**
   * Assigns the field directly, so this must run before the fragment first reads picasso.
   */
  public static void injectPicasso(RalbeViaListFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
