/*
 * Identifies a document within a pet's record by three required ids, pet, record and document,
 * each checked non-null on construction. Without equals or hashCode overrides, instances compare
 * by identity, not by their ids.
 */
package documents;

import kotlin.jvm.internal.Intrinsics;

public final class PetRecordDocumentId {
   private final String petId;

   private final String recordId;

   private final String documentId;

   public PetRecordDocumentId(String petId, String recordId, String documentId) {
      Intrinsics.checkNotNullParameter(petId, "petId");
      Intrinsics.checkNotNullParameter(recordId, "recordId");
      Intrinsics.checkNotNullParameter(documentId, "documentId");
      this.petId = petId;
      this.recordId = recordId;
      this.documentId = documentId;
   }

   public final String getDocumentId() {
      return this.documentId;
   }

   public final String getPetId() {
      return this.petId;
   }

   public final String getRecordId() {
      return this.recordId;
   }
}
