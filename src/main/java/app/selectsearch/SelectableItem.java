package app.selectsearch;

public interface SelectableItem {
    boolean getCustomValue();
    void setCustomValue(boolean set);
    String getKey();
    String getTitle();
    /**
     * Boxed Integer, so it may be null; the selection flag is mutable through setItemSelected.
     */
    Integer getTitleId();
    boolean getItemSelected();
    void setItemSelected(boolean set);
}
