package melmeno.map;

/**
 * Callback with no arguments, run when the map should reload its data.
 */
public interface MapRefreshListener {

  void onRefresh();
}
