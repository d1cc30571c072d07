/*
 * Callback that location rows call with their adapter position when tapped.
 */
package app.locationhistory.ui;

public interface LocationHistoryClickListener {
   void onLocationClicked(int position);
}
