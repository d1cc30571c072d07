package callbacks;

/** Clicks of the pet map's bottom bar itself. */
public interface BottomBarCallback {
    void onAddActivityClicked();
}
