package attachments;

import android.content.Context;

import java.io.File;

/**
 * Helper for attachment file storage operations.
 */
public final class AttachmentStorage {

   /**
    * Gets a File object for an attachment in the attachments directory, creating that directory if it is missing.
    *
    * @param context Android context
    * @param fileName name of the attachment file
    * @return File object pointing to the attachment location
    */
   public static final File getAttachmentFile(Context context, String fileName) {
      // The directory is "melmeno_attachments" under the app's files directory.
      File attachmentsDir = new File(context.getFilesDir(), "melmeno" + "_" + "attachments");
      if (!attachmentsDir.exists()) {
         // The mkdirs result is not checked, so a failed creation surfaces only when the returned
         // file is used.
         attachmentsDir.mkdirs();
      }
      // Only the path is built; the file itself is not created.
      return new File(attachmentsDir, fileName);
   }
}
