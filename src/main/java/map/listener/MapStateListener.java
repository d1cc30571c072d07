package map.listener;

/** The pet map's view went through its lifecycle: its style is loaded, or the view is gone. */
public interface MapStateListener {
    void onStyleLoaded();

    void onMapDestroyed();
}
