/*
 * Assigns a Picasso loader directly to the picasso field of a NameplateScannedFragment.
 */
package app.ui.viewmodels;

import com.squareup.picasso.Picasso;

public final class HostFieldSetter {
   public static void setPicasso(NameplateScannedFragment host, Picasso picasso) {
      host.picasso = picasso;
   }
}
