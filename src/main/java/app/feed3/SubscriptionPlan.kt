/*
 * Defines a closed set of subscription plans, each carrying a fixed display label.
 */
package app.feed3

sealed class SubscriptionPlan(private val label: String) {
    object NoSubscription : SubscriptionPlan("No Subscription")
    object Monthly : SubscriptionPlan("MONTHLY")
    object Yearly : SubscriptionPlan("YEARLY")


}
