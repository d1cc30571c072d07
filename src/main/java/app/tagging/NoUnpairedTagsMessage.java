/*
 * Exposes the R.id.noUnpairedTagsBody view id through a getter; the id is captured in a static
 * field when the class loads.
 */
package app.tagging;

import com.bralator.melmeno.R;

public final class NoUnpairedTagsMessage {
   private static final int noUnpairedTagsBodyRes;

   static {
      noUnpairedTagsBodyRes = R.id.noUnpairedTagsBody;
   }

   public static final int getNoUnpairedTagsBody() {
      return noUnpairedTagsBodyRes;
   }
}
