/*
 * Streams a file as an OkHttp request body in 8192-byte chunks and reports upload progress as a
 * whole percentage through onUploadProgress. contentLength returns the file's current size. Each
 * writeTo call increments writeCount, and reporting is compared against threshold(), which returns
 * zero, so progress is reported from the first call onward.
 */
package app.upload2;

import kotlin.Unit;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

import kotlin.jvm.functions.Function1;

public final class ProgressRequestBody extends RequestBody {
   private final MediaType contentType;
   private final File file;
   private final Function1<Integer, Unit> onUploadProgress;
   private int writeCount;

   public ProgressRequestBody(MediaType contentType, File file, Function1<? super Integer, Unit> onUploadProgress) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentType, "contentType");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(file, "file");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onUploadProgress, "onUploadProgress");
      this.contentType = contentType;
      this.file = file;
      this.onUploadProgress = (Function1<Integer, Unit>) onUploadProgress;
   }

   @Override
   public MediaType contentType() {
      return this.contentType;
   }

   // Progress is only reported once writeTo has been called more often than this
   private final int threshold() {
      return 0;
   }

   @Override
   public long contentLength() {
      return this.file.length();
   }

   @Override
   public void writeTo(BufferedSink sink) throws IOException {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sink, "sink");
      ++this.writeCount;
      long length = this.file.length();
      byte[] buffer = new byte[8192];
      FileInputStream input = new FileInputStream(this.file);
      try {
         int read = input.read(buffer);
         long uploaded = 0L;
         // Reset on every call, so a repeated writeTo starts reporting from zero again.
         float lastProgress = 0.0F;
         while (read != -1) {
            uploaded += (long) read;
            sink.write(buffer, 0, read);
            read = input.read(buffer);
            if (this.writeCount > this.threshold()) {
               // Example: 4096 of 10000 bytes gives 40.96, which the int cast passes on as 40.
               float progress = (float) uploaded / (float) length * (float) 100;
               // Reports when progress has grown by more than one point, or at exactly 100. For
               // example, a step from 99.5 to 100 is still reported.
               if (progress - lastProgress > (float) 1 || progress == (float) 100) {
                  this.onUploadProgress.invoke((int) progress);
                  lastProgress = progress;
               }
            }
         }
      } catch (Throwable ex) {
         try {
            throw ex;
         } finally {
            // closeFinally closes the stream and adds any close failure to the original exception
            // as suppressed.
            kotlin.io.CloseableKt.closeFinally(input, ex);
         }
      }
      kotlin.io.CloseableKt.closeFinally(input, null);
   }
}
