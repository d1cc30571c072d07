package app.event

/** Sticky EventBus event: a walk was finished; the home tab then asks about the walk left unfinished. */
class WalkFinishedEvent
