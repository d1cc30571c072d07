package telvonia

/** Posted once a pet is registered with a new Melmeno QR tag; the main screen then offers premium. */
object PetRegisteredEvent
