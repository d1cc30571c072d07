package app.recordlist;

/**
 * Both callbacks receive the same per-record string, taken from the item's categoriesColors().
 */
public interface RecordClickListener {

    /**
     * Handles click item
     *
     * @param itemId record id
     */
    void onRecordClicked(String itemId);

    /**
     * Handles select record
     *
     * @param selectedColor record id
     * @param isChecked     record state
     * @param position      position of the item in the list
     */
    void onRecordChecked(String selectedColor, boolean isChecked, int position);
}
