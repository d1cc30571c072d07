/*
 * Two display modes, list or grid, that a tag adapter can render in.
 */
package app.tagscan

sealed class DisplayMode {
    object GridMode : DisplayMode()
    object ListMode : DisplayMode()
}
