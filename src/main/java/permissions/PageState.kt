/*
 * Closed set of singleton page states, usable in exhaustive when checks.
 */
package permissions

sealed class PageState {
    object Initial : PageState()

    object Loading : PageState()

    object Content : PageState()

    object Empty : PageState()

    object Failure : PageState()

    object Offline : PageState()
}
