/*
 * Reports the index of the tag row that the user tapped to connect.
 */
package app.tagscan;

public interface TagSelectListener {
    void onTagSelected(int index);
}
