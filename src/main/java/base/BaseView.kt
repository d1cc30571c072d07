package base

/**
 * What every screen's view model offers its view: [onViewReady] is called once the view has
 * bound its observers, so whatever the view model posts from there reaches them.
 */
interface BaseView {
    fun onViewReady()
}
