package offers

/** Posted (sticky) for the main screen to show an offer's details; the main view model handles it. */
class OfferDetailsEvent
