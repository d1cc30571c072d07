package app.walk.data

/** What a pet did at a point of a walk, marked by the walker; sent to the backend by name. */
enum class ActivityType { PEE, POOP }
