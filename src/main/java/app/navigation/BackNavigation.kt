package app.navigation

/** Event that asks the screen below to open contact support (posted by the QR code sheet, read by onboarding). */
object BackNavigation
