@file:JvmName("ViewHelpersKt")

package app.ui.helpers

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

// The Kotlin forms (extension and receiver-first) of the helpers in ViewExtensionsKt, which keeps
// the bodies for its Java callers.

fun ImageView.loadAvatar(url: String, radius: Float, picasso: Picasso) =
    ViewExtensionsKt.loadAvatar(this, url, radius, picasso)

fun ImageView.loadPlaceholderImage(url: String, placeholder: Int, picasso: Picasso) =
    ViewExtensionsKt.loadPlaceholderImage(this, url, placeholder, picasso)

@JvmName("loadPlaceholderImageInto")
fun loadPlaceholderImage(imageView: ImageView, url: String, placeholder: Int, picasso: Picasso) =
    imageView.loadPlaceholderImage(url, placeholder, picasso)

fun ImageView.loadRoundedImage(url: String, placeholder: Int, picasso: Picasso, radius: Float, width: Float, height: Float) =
    ViewExtensionsKt.loadRoundedImage(this, url, placeholder, picasso, radius, width, height)

/** The same, sized by a view's measured pixels. */
fun ImageView.loadRoundedImage(url: String, placeholder: Int, picasso: Picasso, radius: Float, width: Int, height: Int) =
    loadRoundedImage(url, placeholder, picasso, radius, width.toFloat(), height.toFloat())

fun ImageView.loadTransformedImage(
    url: String,
    placeholderDrawableId: Int,
    picasso: Picasso,
    cornerRadiusDp: Float,
    width: Int,
    height: Int,
    doImageLoaded: Callback? = null
) = ViewExtensionsKt.loadTransformedImage(this, url, placeholderDrawableId, picasso, cornerRadiusDp, width, height, doImageLoaded)

fun ImageView.showFullScreenImage(context: Context, photoUrl: String, picasso: Picasso) =
    ViewExtensionsKt.showFullScreenImage(this, context, photoUrl, picasso)

fun showFullScreenImages(imageView: ImageView, context: Context, photos: ArrayList<String>, picasso: Picasso, startingPosition: Int) =
    ViewExtensionsKt.showFullScreenImages(imageView, context, photos, picasso, startingPosition)

fun View.setPressAlphaEffect() = ViewExtensionsKt.setPressAlphaEffect(this)

@JvmName("setPressAlphaEffectOn")
fun setPressAlphaEffect(view: View) = view.setPressAlphaEffect()

fun View.showKeyboard() = ViewExtensionsKt.showKeyboard(this)

fun Activity.showSnackbar(configData: ViewCommand.ShowTextWithIconCommand, hostView: View) =
    ViewExtensionsKt.showSnackbar(this, configData, hostView)

fun Activity.showFormattedSnackbar(configData: ViewCommand.ShowNavItemCommand, hostView: View) =
    ViewExtensionsKt.showFormattedSnackbar(this, configData, hostView)

@JvmName("showFormattedSnackbarOn")
fun showFormattedSnackbar(activity: Activity, configData: ViewCommand.ShowNavItemCommand, hostView: View) =
    activity.showFormattedSnackbar(configData, hostView)

fun showSnackbarWithAction(activity: Activity, configData: ViewCommand.ShowNavItemCommand, hostView: View, onButtonClick: () -> Unit) =
    ViewExtensionsKt.showSnackbarWithAction(activity, configData, hostView, onButtonClick)

fun Snackbar.applyBackground(color: Int, drawable: Drawable?): Snackbar = ViewExtensionsKt.applyBackground(this, color, drawable)

fun styleTab(tabLayout: TabLayout, id: Int) = ViewExtensionsKt.styleTab(tabLayout, id)

fun Double.roundTo(decimals: Int): Double = ViewExtensionsKt.roundTo(this, decimals)
