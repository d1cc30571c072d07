package ui.calendar

/** What a counter view counts; the shop's quantity counter is DEFAULT. */
enum class CounterMode {
    DEFAULT
}
