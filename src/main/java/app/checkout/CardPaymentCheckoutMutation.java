/*
 * Wraps the completion of a checkout by credit card as a MutationUseCase: the constructor builds
 * the GraphQL mutation once from the checkout ID and the card payment input, and buildRequest
 * returns that same stored object each time it is called.
 */
package app.checkout;

import android.content.Context;

import app.net.GraphQlTypes;
import app.shop2.CacheBinder;

import com.shopify.graphql.support.ID;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import branenia.MutationUseCase;

public final class CardPaymentCheckoutMutation extends MutationUseCase {
   @NotNull
   private final GraphQlTypes.CompleteCheckoutWithCreditCardMutation mutation;

   public CardPaymentCheckoutMutation(@NotNull Context context, @NotNull ID checkoutId, @NotNull GraphQlTypes.CardPaymentInput cardPaymentInput) {
      super(context);
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(checkoutId, "checkoutId");
      Intrinsics.checkNotNullParameter(cardPaymentInput, "cardPaymentInput");
      // The builder's result is checked right away, so a null mutation throws here in the
      // constructor and the stored field is never null.
      GraphQlTypes.CompleteCheckoutWithCreditCardMutation completeMutation = CacheBinder.getCompleteCheckoutWithCreditCardMutation(checkoutId, cardPaymentInput);
      Intrinsics.checkNotNullExpressionValue(completeMutation, "getCompleteCheckoutWithCreditCardMutation(...)");
      this.mutation = completeMutation;
   }

   @Override
   @NotNull
   public GraphQlTypes.CompleteCheckoutWithCreditCardMutation buildRequest() {
      return this.mutation;
   }
}
