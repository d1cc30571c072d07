/*
 * Defines a closed set of event kinds, each a singleton with a fixed string name, so a when over
 * EventType can cover every case without an else branch.
 */
package app.event

sealed class EventType(val name: String) {

    object PetDocumentAdd : EventType("PET_DOCUMENT_ADD")

    object PetDocumentModify : EventType("PET_DOCUMENT_MODIFY")

    object PetDocumentExport : EventType("PET_DOCUMENT_EXPORT")

    object InviteGuardian : EventType("INVITE_GUARDIAN")

    object BoostedRalbeViaPost : EventType("BOOSTED_LOST_PET_POST")

    object InvitePetParent : EventType("INVITE_PET_PARENT")

    object PremiumOffer : EventType("PREMIUM_OFFER")

    object SafetyCheck : EventType("SAFETY_CHECK")

    object UnlimitedLocationHistory : EventType("UNLIMITED_LOCATION_HISTORY")
}
