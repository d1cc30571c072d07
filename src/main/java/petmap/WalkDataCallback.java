package petmap;

/** The walk figures under a pet on the map changed (steps, or toilet activities). */
public interface WalkDataCallback {
    void onStepsChanged();

    void onActivityChanged();
}
