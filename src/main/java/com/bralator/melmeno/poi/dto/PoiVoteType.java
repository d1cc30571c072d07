/*
 * Voting modes for a point of interest. Each mode pairs a positive and a negative Android string
 * resource id for its two vote labels, read through the getters. @Keep protects the constants from
 * code shrinking.
 */
package com.bralator.melmeno.poi.dto;

import androidx.annotation.Keep;

import com.bralator.melmeno.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum PoiVoteType {
   /**
    * DISABLED stores -1 in both slots instead of a resource id, so callers must test for it before
    * resolving either label.
    */
   DISABLED(-1, -1),
   UP_DOWN(R.string.poi_vote_up, R.string.poi_vote_down),
   IS_THERE(R.string.poi_vote_there, R.string.poi_vote_not_there);

   /**
    * Created once from values() and shared through getEntries.
    */
   private static final EnumEntries<PoiVoteType> ENTRIES = EnumEntriesKt.enumEntries(values());
   private final int positiveResId;
   private final int negativeResId;

   private PoiVoteType(int positiveResId, int negativeResId) {
      this.positiveResId = positiveResId;
      this.negativeResId = negativeResId;
   }

   public static EnumEntries<PoiVoteType> getEntries() {
      return ENTRIES;
   }

   public final int getNegativeResId() {
      return this.negativeResId;
   }

   public final int getPositiveResId() {
      return this.positiveResId;
   }
}
