package app.net;

import app.net.GraphQlTypes.ShopSummary;

import dy.x_2;

public interface SimpleEnqueuer extends GenericEnqueuer<ShopSummary> {
  /**
   * Returns a SimpleEnqueuer so the callback can be set while chaining.
   */
  SimpleEnqueuer withCallback(ry.l_2<? super Response<? extends ShopSummary>, x_2> callback);
}
