/*
 * Pairs a pet id with a document id, both required non-null; equals is not overridden, so two
 * instances with the same ids still compare unequal.
 */
package documents;

import kotlin.jvm.internal.Intrinsics;

public final class PetDocumentId {
   private final String petId;

   private final String documentId;

   public PetDocumentId(String petId, String documentId) {
      Intrinsics.checkNotNullParameter(petId, "petId");
      Intrinsics.checkNotNullParameter(documentId, "documentId");
      this.petId = petId;
      this.documentId = documentId;
   }

   public final String getDocumentId() {
      return this.documentId;
   }

   public final String getPetId() {
      return this.petId;
   }
}
