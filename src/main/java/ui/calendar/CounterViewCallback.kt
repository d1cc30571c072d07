package ui.calendar

/** Told each time the counter view's value is stepped up or down. */
interface CounterViewCallback {
    fun onCountChanged(count: Int, mode: CounterMode)
}
