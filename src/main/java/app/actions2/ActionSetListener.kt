package app.actions2

/** Told which action of an action sheet was picked. */
interface ActionSetListener {
    fun onAction(action: Action)
}
