package app.net;

import app.net.GraphQlTypes.ShopData;

import dy.x_2;

public interface PolicyEnqueuer extends GenericEnqueuer<ShopData> {
  PolicyEnqueuer withCallback(ry.l_2<? super Response<? extends ShopData>, x_2> callback);

  /**
   * Sets the fetch policy and returns a PolicyEnqueuer for chaining.
   */
  PolicyEnqueuer withPolicy(FetchPolicy fetchPolicy);
}
