package app.walk.data

/** What a walk activity records: the pet peed or pooped. Stored and sent by name. */
enum class ActivityType {
    PEE,
    POOP
}
