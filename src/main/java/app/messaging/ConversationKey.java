/*
 * Value object pairing a chat type with a user id. GetConversationByKeyUseCase unpacks it into the
 * two arguments of createConversation. Both fields are required non-null and are fixed after
 * construction.
 */
package app.messaging;

import app.chat.PetVisibility;

import kotlin.jvm.internal.Intrinsics;

public final class ConversationKey {
   private final PetVisibility type;
   private final String userId;

   public ConversationKey(final PetVisibility type, final String userId) {
      Intrinsics.checkNotNullParameter(type, "type");
      Intrinsics.checkNotNullParameter(userId, "userId");
      this.type = type;
      this.userId = userId;
   }

   public final PetVisibility getType() {
      return this.type;
   }

   public final String getUserId() {
      return this.userId;
   }
}
