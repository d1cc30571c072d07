/*
 * Lists link destinations: three carry an id or URL, and three carry none.
 */
package app.link

sealed class Route {
    class Invite(val inviteId: String) : Route()
    class Nameplate(val nameplateId: String) : Route()
    class Url(val url: String) : Route()
    object Empty : Route()
    object Unset : Route()
    object ProOfferEmail : Route()
}
