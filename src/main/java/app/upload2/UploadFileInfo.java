/*
 * Pairs an integer local id with a file id string. The constructor throws if fileId is null, and
 * neither value changes afterwards.
 */
package app.upload2;

import kotlin.jvm.internal.Intrinsics;

public final class UploadFileInfo {
   private final int localId;
   private final String fileId;

   public UploadFileInfo(int localId, String fileId) {
      Intrinsics.checkNotNullParameter(fileId, "fileId");
      this.localId = localId;
      this.fileId = fileId;
   }

   public final String getFileId() {
      return this.fileId;
   }

   public final int getLocalId() {
      return this.localId;
   }
}
