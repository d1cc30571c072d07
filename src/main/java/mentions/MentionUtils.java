/*
 * Helpers for user mentions in message text and for picking social media. Mention tokens found by
 * SocialView's user-ID pattern are rewritten to display names ending in a zero-width non-joiner,
 * and findMentionByName strips that marker to map a name back to its mention.
 * showMediaPickerDialog offers Image or Video and, on a choice, launches MediaHelperActivity for
 * that media type.
 */
package mentions;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Window;

import com.hendraanggrian.appcompat.widget.SocialView;
import com.bralator.common.util.media.MediaHelperActivity;
import com.bralator.melmeno.R;
import com.bralator.melmeno.social.dto.MentionDetailsDto;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MentionUtils {
   /**
    * Single shared instance; replaceMentionsWithNames calls findMentionIds through it.
    */
   public static final MentionUtils instance = new MentionUtils();

   private MentionUtils() {
   }

   /**
    * Collects every full match (group 0) of pattern in text, in order and with duplicates kept;
    * text with no match gives an empty list.
    */
   public final List<String> findMatches(Pattern pattern, String text) {
      Intrinsics.checkNotNullParameter(pattern, "pattern");
      Intrinsics.checkNotNullParameter(text, "text");
      List<String> matches = new ArrayList<>();
      Matcher matcher = pattern.matcher(text);

      while(matcher.find()) {
         String match = matcher.group(0);
         Intrinsics.checkNotNullExpressionValue(match, "group(...)");
         matches.add(match);
      }

      return matches;
   }

   public final String replaceMentionsWithNames(List<MentionDetailsDto> mentions, String messageText) {
      Intrinsics.checkNotNullParameter(messageText, "messageText");
      String text = messageText;
      if (mentions != null) {
         if (!mentions.isEmpty()) {
            Iterator<MentionDetailsDto> mentionIterator = mentions.iterator();

            while(mentionIterator.hasNext()) {
               MentionDetailsDto mention = mentionIterator.next();
               Iterator<String> idIterator = instance.findMentionIds(messageText).iterator();

               while(idIterator.hasNext()) {
                  String mentionId = idIterator.next();
                  if (Intrinsics.areEqual(StringsKt.removePrefix(mentionId, "@"), mention.getId())) {
                     text = StringsKt.replace(text, StringsKt.removePrefix(mentionId, "@"), mention.getDisplayName() + "\u200c", false);
                  }
               }
            }
         }
      }

      return text;
   }

   public final MentionDetailsDto findMentionByName(String mentionText, List<MentionDetailsDto> mentions) {
      Intrinsics.checkNotNullParameter(mentionText, "mentionText");
      Intrinsics.checkNotNullParameter(mentions, "mentions");
      Iterator<MentionDetailsDto> iterator = mentions.iterator();

      MentionDetailsDto found;
      while(true) {
         if (iterator.hasNext()) {
            MentionDetailsDto element = iterator.next();
            // Compares display names after removing one trailing zero-width non-joiner, the marker
            // added by replaceMentionsWithNames; the first equal mention wins, and null means none
            // matched.
            if (!Intrinsics.areEqual(element.getDisplayName(), StringsKt.removeSuffix(mentionText, "\u200c"))) {
               continue;
            }

            found = element;
            break;
         }

         found = null;
         break;
      }

      return found;
   }

   public final void showMediaPickerDialog(final Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      // Item order matters: index 0 is Image and index 1 is Video, which onMediaChosen maps by
      // position.
      AlertDialog.Builder builder = (new AlertDialog.Builder(activity)).setItems(CollectionsKt.listOf(new String[]{"Image", "Video"}).toArray(new String[0]), (dialogInterface, which) -> MentionUtils.onMediaChosen(activity, dialogInterface, which));
      Dialog dialog = builder.create();
      dialog.setTitle(R.string.CHOOSE_MEDIA_DIALOG_TITLE);
      dialog.show();
      Window window = dialog.getWindow();
      // getWindow can return null, in which case the rounded background is skipped.
      if (window != null) {
         window.setBackgroundDrawableResource(R.drawable.base_rounded_dialog_bg);
      }

   }

   private final List<String> findMentionIds(String text) {
      Pattern mentionPattern = SocialView.PATTERN_MENTION_USER_ID;
      Intrinsics.checkNotNullExpressionValue(mentionPattern, "PATTERN_MENTION_USER_ID");
      return this.findMatches(mentionPattern, text);
   }

   private static final void onMediaChosen(Activity activity, DialogInterface dialog, int which) {
      Intrinsics.checkNotNullParameter(activity, "$activity");
      // Any other index launches nothing; the dialog is dismissed in every case.
      switch (which) {
         case 0:
            MediaHelperActivity.Launcher.launch(activity, R.string.PERMISSIONS_REQUEST_TITLE, R.string.PERMISSIONS_REQUEST_PHOTO_DESC, MediaHelperActivity.PhotoType.SOCIAL, MediaHelperActivity.Type.IMAGE, MediaHelperActivity.ImageActionType.PICK);
            break;
         case 1:
            MediaHelperActivity.Launcher.launch(activity, R.string.PERMISSIONS_REQUEST_TITLE, R.string.PERMISSIONS_REQUEST_VIDEO_DESC, MediaHelperActivity.PhotoType.SOCIAL, MediaHelperActivity.Type.VIDEO, MediaHelperActivity.ImageActionType.PICK);
      }

      dialog.dismiss();
   }
}
