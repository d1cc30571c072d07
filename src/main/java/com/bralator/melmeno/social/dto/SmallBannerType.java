/*
 * Lists the kinds of small banner that SmallBannerDetailsDto refers to. @Keep keeps the constant
 * names through code shrinking, and getEntries returns them in declaration order.
 */
package com.bralator.melmeno.social.dto;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum SmallBannerType {
   WRITE_POST,
   INVITE_FRIENDS,
   GET_IN_TOUCH,
   SHARE_LOCATION,
   NAMEPLATE_AD;

   private static final EnumEntries<SmallBannerType> entries = EnumEntriesKt.enumEntries(values());

   public static EnumEntries<SmallBannerType> getEntries() {
      return entries;
   }
}
