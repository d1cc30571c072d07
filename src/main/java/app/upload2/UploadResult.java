/*
 * Holds an ApiResult wrapping an UploadDocumentResponseDto together with a melmenoFileId string.
 * The constructor checks both for null with Kotlin's checks, and neither changes afterwards.
 */
package app.upload2;

import com.bralator.melmeno.medical_documentation.domain.model.UploadDocumentResponseDto;

import app.core.ApiResult;

import kotlin.jvm.internal.Intrinsics;

/**
 * Represents the result of an upload operation.
 */
public final class UploadResult {
   private final ApiResult<UploadDocumentResponseDto> result;
   private final String melmenoFileId;

   public UploadResult(ApiResult<UploadDocumentResponseDto> result, String melmenoFileId) {
      Intrinsics.checkNotNullParameter(result, "result");
      Intrinsics.checkNotNullParameter(melmenoFileId, "melmenoFileId");
      this.result = result;
      this.melmenoFileId = melmenoFileId;
   }

   public final String getMelmenoFileId() {
      return this.melmenoFileId;
   }

   public final ApiResult<UploadDocumentResponseDto> getResult() {
      return this.result;
   }
}
