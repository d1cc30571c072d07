package app.ui.state

/**
 * Closed set of states; each is a singleton object, so compare by identity. Java reads each as
 * its instance field.
 */
sealed class ViewState {
    object Idle : ViewState() { @JvmField val instance = this }
    object Loading : ViewState() { @JvmField val instance = this }
    object Failed : ViewState() { @JvmField val instance = this }
}
