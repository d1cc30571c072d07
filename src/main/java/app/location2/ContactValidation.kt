package app.location2

/** Whether the text is an email address (FormUtil's rule); null is not. */
fun String?.isValidEmail(): Boolean = this != null && FormUtil.isValidEmail(this)

/** Whether the text is a phone number (FormUtil's rule); null is not. */
fun String?.isValidPhone(): Boolean = this != null && FormUtil.isValidPhone(this)
