package app.ui.state

/**
 * Closed set of states; each is a singleton object, so compare by identity.
 */
sealed class ViewState {
    object Idle : ViewState()
    object Loading : ViewState()
    object Failed : ViewState()
}
