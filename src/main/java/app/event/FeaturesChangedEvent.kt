package app.event

/** Posted on the event bus once the feature flags have been replaced. */
object FeaturesChangedEvent
