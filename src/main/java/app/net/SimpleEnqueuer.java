/*
 * Narrows the generic enqueuer to ShopSummary and adds a chained callback setter.
 */
package app.net;

import app.net.GraphQlTypes.ShopSummary;

import kotlin.Unit;

public interface SimpleEnqueuer extends GenericEnqueuer<ShopSummary> {
  SimpleEnqueuer withCallback(kotlin.jvm.functions.Function1<? super Response<? extends ShopSummary>, Unit> callback);
}
