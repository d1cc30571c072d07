/*
 * Callback that receives the walk id of a tapped list row.
 */
package welriria;

public interface EntryClickListener {
    void onEntryClicked(String walkId);
}
