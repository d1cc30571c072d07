package tracking

/** What a walk summary's counter counts. */
enum class WalkDataType {
    PEE,
    POO
}
