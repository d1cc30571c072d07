/*
 * Holds one subscription plan for display, either given directly or built from a billing offer.
 */
package callbacks2

import com.android.billingclient.api.ProductDetails

class PlanItem(
    val planId: String,
    val title: String,
    val price: String,
    private val note: String? = null
) {

    /**
     * Uses the first offer tag as id and title key, and the first pricing phase's price; first()
     * throws if either list is empty.
     */
    constructor(
        offerDetails: ProductDetails.SubscriptionOfferDetails
    ) : this(
        planId = offerDetails.offerTags.first(),
        title = when (offerDetails.offerTags.first()) {
            "monthly" -> "Monthly"
            "yearly" -> "Yearly"
            else -> "Unknown Plan"
        },
        price = offerDetails.pricingPhases.pricingPhaseList.first()?.formattedPrice.orEmpty()
    )

    companion object
}
