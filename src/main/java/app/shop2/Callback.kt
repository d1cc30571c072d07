package app.shop2

/** Told by the checkout controller when a cart change it made has landed in the checkout. */
interface Callback {
    fun onDone()
}
