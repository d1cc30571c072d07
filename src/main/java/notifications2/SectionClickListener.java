package notifications2;

/**
 * Called when a section row is clicked.
 */
public interface SectionClickListener {
    void onSectionClick();
}
