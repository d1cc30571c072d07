package app.event

/** Posted on the event bus after DefaultFeatureStore replaces the enabled features. */
object FeaturesChangedEvent
