package distance;

import app.selection.ItemActionListener;

/** The bottom bar's distance indicator, as the bar hands it to the indicator view. */
public interface DistanceIndicatorCallback extends ItemActionListener {
}
