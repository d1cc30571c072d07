package api

import app.error.ApiException

/** The backend's answer that the session can't go on (error code 6), which the screens hand to the sign-in flow. */
class SessionException(statusCode: Int, message: String?, code: Int, title: String?) : ApiException(statusCode, message, code, title)
