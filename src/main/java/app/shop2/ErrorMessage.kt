package app.shop2

import com.bralator.common.viewmodel.BaseViewModel
import com.bralator.melmeno.R

/**
 * For every error show something to the user. Error is shown as text message or if message resid
 * is available, then that one is shown
 */
sealed class ErrorMessage {

    sealed class PredefinedError : ErrorMessage() {
        object SupportServerError : PredefinedError() {
            val messageResId = R.string.SUPPORT_SERVER_ERROR
        }

        object NotShippedError : PredefinedError() {
            val messageResId = R.string.engraving_map_we_dont_ship_here_error
        }
    }

    data class GenericError(val messageResId: Int) : ErrorMessage() {

        companion object {
            /**
             * The fallback reuses the same text as SupportServerError.
             */
            @JvmField val default = GenericError(R.string.SUPPORT_SERVER_ERROR)

            fun getDefault() = default
        }
    }

    /**
     * Free text shown as given, for errors that have no resource id.
     */
    data class UserError(val message: String) : ErrorMessage()

    sealed class ShippingError : ErrorMessage() {
        /** The checkout's address has no shipping rate. */
        object NoShippingRates : ShippingError()
    }
}

/** Shows a shop error on the screen's base streams: a user error's text as a failure, else its text resource. */
fun BaseViewModel.showError(error: ErrorMessage) {
    when (error) {
        is ErrorMessage.UserError -> showThrowableError(Exception(error.message))
        is ErrorMessage.GenericError -> showError(error.messageResId)
        is ErrorMessage.PredefinedError.SupportServerError -> showError(error.messageResId)
        is ErrorMessage.PredefinedError.NotShippedError -> showError(error.messageResId)
        is ErrorMessage.ShippingError.NoShippingRates -> showError(R.string.SUPPORT_SERVER_ERROR)
    }
}
