/*
 * Narrows the generic enqueuer to ShopData and adds chained setters for the callback and a fetch
 * policy.
 */
package app.net;

import app.net.GraphQlTypes.ShopData;

import kotlin.Unit;

public interface PolicyEnqueuer extends GenericEnqueuer<ShopData> {
  PolicyEnqueuer withCallback(kotlin.jvm.functions.Function1<? super Response<? extends ShopData>, Unit> callback);

  PolicyEnqueuer withPolicy(FetchPolicy fetchPolicy);
}
