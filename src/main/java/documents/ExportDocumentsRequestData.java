/*
 * Holds the two values of a document export request, a pet id and a request body, as an immutable
 * value with equality by content.
 */
package documents;

import com.bralator.melmeno.medical_documentation.domain.use_case.data.ExportDocumentsRequestBodyData;

import kotlin.jvm.internal.Intrinsics;

public final class ExportDocumentsRequestData {
   private final String petId;

   private final ExportDocumentsRequestBodyData body;

   /**
    * Both arguments are rejected when null, which is why hashCode can dereference the fields
    * without checks.
    */
   public ExportDocumentsRequestData(String petId, ExportDocumentsRequestBodyData body) {
      Intrinsics.checkNotNullParameter(petId, "petId");
      Intrinsics.checkNotNullParameter(body, "body");
      this.petId = petId;
      this.body = body;
   }

   public final ExportDocumentsRequestBodyData getBody() {
      return this.body;
   }

   public final String getPetId() {
      return this.petId;
   }

   public String toString() {
      return "ExportDocumentsRequestData(petId=" + this.petId + ", body=" + this.body + ")";
   }

   /**
    * Combines the field hashes as petId times 31 plus body, consistent with equals as long as the
    * body's own equals and hashCode agree.
    */
   public int hashCode() {
      return (this.petId.hashCode() * 31 + this.body.hashCode());
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ExportDocumentsRequestData)) {
         return false;
      } else {
         ExportDocumentsRequestData that = (ExportDocumentsRequestData)other;
         if (!Intrinsics.areEqual(this.petId, that.petId)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.body, that.body);
         }
      }
   }
}
