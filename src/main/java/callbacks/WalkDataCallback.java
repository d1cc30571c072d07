package callbacks;

/** The bottom bar's walk figures, as the bar hands them to the walk data view. */
public interface WalkDataCallback extends petmap.WalkDataCallback {
}
