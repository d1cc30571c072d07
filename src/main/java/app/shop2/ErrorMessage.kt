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

/** The text resource of an error that has no free text. */
fun ErrorMessage.textRes(): Int = when (this) {
    is ErrorMessage.GenericError -> messageResId
    is ErrorMessage.PredefinedError.SupportServerError -> messageResId
    is ErrorMessage.PredefinedError.NotShippedError -> messageResId
    else -> R.string.SUPPORT_SERVER_ERROR
}

/** Shows a shop error on the screen's base streams: a user error's text as a failure, else its text resource. */
fun BaseViewModel.showDomainError(error: ErrorMessage) {
    if (error is ErrorMessage.UserError) showThrowableError(Exception(error.message)) else showError(error.textRes())
}
