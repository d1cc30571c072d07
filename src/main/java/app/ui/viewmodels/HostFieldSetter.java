package app.ui.viewmodels;

import app.image.ImageLoader;

public final class HostFieldSetter {
   /**
    * Writes the host's picasso field directly; the value is stored unchecked, nulls included.
    */
   public static void setPicasso(NameplateScannedFragment host, ImageLoader picasso) {
      host.picasso = picasso;
   }
}
