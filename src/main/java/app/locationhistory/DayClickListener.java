/*
 * Callback that receives the adapter position of a clicked day row.
 */
package app.locationhistory;

public interface DayClickListener {
    public void onDayClicked(int adapterPosition);
}
