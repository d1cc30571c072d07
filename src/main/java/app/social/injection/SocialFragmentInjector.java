package app.social.injection;

import imageloading.ImageLoader;

public final class SocialFragmentInjector {
  /**
   * Assigns the field directly, so this must run before the fragment first reads imageLoader.
   */
  public static void injectHandler(RalbeViaListFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
