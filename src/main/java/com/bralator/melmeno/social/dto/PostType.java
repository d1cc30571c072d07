/*
 * Lists the kinds of post, including the lost-pet and success-story kinds. @Keep keeps the
 * constant names intact through code shrinking.
 */
package com.bralator.melmeno.social.dto;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum PostType {
   STANDARD,
   LOST_PET,
   LOST_PET_FOUND,
   SUCCESS_STORY;

   /**
    * Built once from values(), in declaration order.
    */
   private static final EnumEntries<PostType> entries = EnumEntriesKt.enumEntries(values());

   public static EnumEntries<PostType> getEntries() {
      return entries;
   }
}
