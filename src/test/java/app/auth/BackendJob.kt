package app.auth

import backend.BackendServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * Runs the main looper until [condition] holds (30 s at most), as a screen's observers would see it. The condition
 * is asked once a round and not again once it holds: some act (tapRow taps the row it finds).
 */
fun await(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 30_000
    while (!condition()) {
        check(System.currentTimeMillis() < deadline) { "condition not met within 30 s" }
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        Thread.sleep(20)
    }
}

/**
 * Taps [view] as a finger does: a scrolling parent (a scroll view, a list) is scrolled to it first, then it must be
 * shown and enabled, with its centre inside its window (an activity's or a dialog's), not clipped away by a parent and
 * not under a clickable view drawn over it.
 * Returns what performClick returns.
 */
fun tap(view: android.view.View): Boolean {
    var enabled = view.isEnabled // as the screen showed it, before or after its pending frames
    org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle() // the screen as it settles (a list's new rows), which the finger scrolls
    // Only scrolling parents move (View.requestRectangleOnScreen would also have an app bar collapse, as no finger does);
    // a screen that reflowed meanwhile (its data arrived) is scrolled again, as the finger follows what it shows
    val at = IntArray(2)
    var child = view
    var parent = view.parent
    for (round in 1..3) {
        val rect = android.graphics.Rect(0, 0, view.width, view.height)
        child = view
        parent = view.parent
        while (parent is android.view.ViewGroup) {
            if (parent is android.widget.ScrollView || parent is androidx.core.widget.NestedScrollView || parent is android.widget.HorizontalScrollView ||
                parent is androidx.recyclerview.widget.RecyclerView) parent.requestChildRectangleOnScreen(child, android.graphics.Rect(rect), true)
            rect.offset(child.left - parent.scrollX, child.top - parent.scrollY)
            child = parent
            parent = parent.parent
        }
        val scrolled = IntArray(2).also { view.getLocationInWindow(it) }
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        view.getLocationInWindow(at)
        if (at.contentEquals(scrolled)) break
    }
    enabled = enabled || view.isEnabled
    val x = at[0] + view.width / 2
    val y = at[1] + view.height / 2
    val seen = android.graphics.Rect().also { view.getGlobalVisibleRect(it) }
    check(view.isShown && enabled && view.width > 0 && view.height > 0 && x in 0 until view.rootView.width && y in 0 until view.rootView.height && seen.contains(x, y)) {
        "a user can't tap $view: shown ${view.isShown}, enabled $enabled, centre ($x, $y) in a ${view.rootView.width} x ${view.rootView.height} window, visible part $seen"
    }
    // A touch goes first to the views drawn on top (higher z, then later children): a clickable one over the centre takes it
    fun android.view.View.takes(): Boolean = visibility == android.view.View.VISIBLE &&
        android.graphics.Rect().let { getGlobalVisibleRect(it) && it.contains(x, y) } &&
        (isClickable || isLongClickable || (this is android.view.ViewGroup && (0 until childCount).any { getChildAt(it).takes() }))
    child = view
    parent = view.parent
    while (parent is android.view.ViewGroup) {
        val group: android.view.ViewGroup = parent
        val order = (0 until group.childCount).map { group.getChildAt(it) }.sortedBy { it.z }
        order.drop(order.indexOf(child) + 1).firstOrNull { it.takes() }?.let { error("a user can't tap $view: $it lies over its centre ($x, $y)") }
        child = parent
        parent = parent.parent
    }
    return view.performClick()
}

/** Base of the screen tests: the backend stand-in the app is pointed at, started once a class. */
abstract class BackendJob {
    companion object {
        lateinit var server: BackendServer

        @org.junit.BeforeClass @JvmStatic
        fun startBackend() {
            server = BackendServer.start()
            // The JDK's TLS tables are built once a JVM; built after Robolectric puts Conscrypt first they fail.
            javax.net.ssl.SSLContext.getDefault().socketFactory.createSocket().close()
        }

        @org.junit.AfterClass @JvmStatic
        fun stopBackend() = server.stop()
    }
}

/** Signs [email] up through the app's own AuthManager off the main thread, as the register screen does; [phone] is then stored for the user. */
fun signUpInApp(server: BackendServer, email: String, phone: String? = "6641234567") {
    val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<com.bralator.melmeno.MelmenoApplication>()
    inApp { app.authManager.signUp(com.bralator.melmeno.auth.dto.LocalSignUpDto(email, "Ann Lee", "secret")) }
    server.users.all.values.single { it.email == email }.phone = phone
}

/** Runs [block] (an app call) off the main thread and idles the main looper until it returns. */
fun <T> inApp(block: suspend () -> T): T {
    val call = kotlinx.coroutines.CoroutineScope(Dispatchers.IO).async { block() }
    await { call.isCompleted }
    return kotlinx.coroutines.runBlocking { call.await() }
}

/** MainActivity of a user signed up (with a phone) as [email], on its settings tab (tapped in the bottom navigation). */
fun openSettings(server: BackendServer, email: String): com.bralator.melmeno.ui.main.MainActivity {
    signUpInApp(server, email)
    val main = org.robolectric.Robolectric.buildActivity(com.bralator.melmeno.ui.main.MainActivity::class.java).setup().get()
    tap(main.findViewById(com.bralator.melmeno.R.id.navigation_settings))
    await { main.supportFragmentManager.findFragmentByTag("SettingsFragment")?.isResumed == true }
    return main
}

/** Taps the settings row with the title [title] (the footer's log-out link for 0), scrolling the list to it. */
fun android.app.Activity.tapSetting(title: Int) {
    val list = findViewById<androidx.recyclerview.widget.RecyclerView>(com.bralator.melmeno.R.id.settingRecyclerView)
    for (i in 0 until list.adapter!!.itemCount) {
        list.scrollToPosition(i)
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
        val row = list.findViewHolderForAdapterPosition(i)?.itemView ?: continue
        val logout = row.findViewById<android.view.View>(com.bralator.melmeno.R.id.settingsLogout)
        if (title == 0 && logout != null) { tap(logout); return }
        if (title != 0 && row.findViewById<android.widget.TextView>(com.bralator.melmeno.R.id.titleTextView)?.text == getString(title)) { tap(row); return }
    }
    error("no settings row ${if (title == 0) "log out" else getString(title)} ${list.adapter!!.itemCount} ${list.childCount} ${list.height} ${(0 until list.childCount).map { (list.getChildAt(it).findViewById<android.widget.TextView>(com.bralator.melmeno.R.id.titleTextView))?.text }}")
}

/** The next activity [activity] starts, within 30 s. */
fun next(activity: android.app.Activity): android.content.Intent {
    await { org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivity() != null }
    return org.robolectric.Shadows.shadowOf(activity).nextStartedActivity
}

/**
 * The place picker (LocationActivity) that [intent] opens, its map ready; with [at], a pan moves the map's camera there (at the
 * zoom of the picker's own moves: no map style loads here, so its start position never runs).
 */
fun openPicker(intent: android.content.Intent, at: com.mapbox.mapboxsdk.geometry.LatLng? = null): com.bralator.melmeno.social.ui.activity.LocationActivity {
    val picker = org.robolectric.Robolectric.buildActivity(com.bralator.melmeno.social.ui.activity.LocationActivity::class.java, intent).setup().get()
    var map: com.mapbox.mapboxsdk.maps.MapboxMap? = null
    picker.findViewById<com.mapbox.mapboxsdk.maps.MapView>(com.bralator.melmeno.R.id.locationMapView).getMapAsync { map = it }
    await { map != null }
    at?.let { map!!.moveCamera(com.mapbox.mapboxsdk.camera.CameraUpdateFactory.newLatLngZoom(it, 15.0)) }
    return picker
}

/** Taps the row of the list [listId] in [activity] that shows [text], once the list holds it (scrolling the list to it). */
fun tapRow(activity: android.app.Activity, listId: Int, text: String) = await {
    val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(listId) ?: return@await false
    fun android.view.View.shows(): Boolean = (this as? android.widget.TextView)?.text?.toString() == text ||
        (this is android.view.ViewGroup && (0 until childCount).any { getChildAt(it).shows() })
    (0 until (list.adapter?.itemCount ?: 0)).any { i ->
        list.scrollToPosition(i)
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
        list.findViewHolderForAdapterPosition(i)?.itemView?.takeIf { it.shows() }?.let { tap(it) } == true
    }
}

/**
 * A user picks [photo] in MediaHelperActivity, which [opener]'s screen has just started with [intent], and the screens'
 * lifecycle goes as a device drives it for MediaHelperActivity's theme: [opener] pauses and an opaque MediaHelperActivity
 * stops it until it is gone; the gallery (camera, cropper) it opens covers both. When that closes, the opener under a
 * translucent MediaHelperActivity is started again, then MediaHelperActivity, which gets the result there: it finishes and
 * posts the picture on the app's bus (as its onActivityResult does). Then the opener resumes and MediaHelperActivity goes.
 */
fun pickPicture(opener: org.robolectric.android.controller.ActivityController<*>, intent: android.content.Intent, photo: java.io.File) {
    val helper = org.robolectric.Robolectric.buildActivity(com.bralator.common.util.media.MediaHelperActivity::class.java, intent)
    opener.pause()
    helper.create().start().resume()
    val translucent = helper.get().theme.obtainStyledAttributes(intArrayOf(android.R.attr.windowIsTranslucent)).run { getBoolean(0, false).also { recycle() } }
    if (!translucent) opener.stop()
    helper.pause().stop()
    if (translucent) opener.stop().restart()
    helper.restart()
    helper.get().finish()
    helper.get().eventBus.post(com.bralator.common.util.media.MediaUriEvent(android.net.Uri.fromFile(photo), com.bralator.common.util.media.MediaHelperActivity.Type.IMAGE))
    org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
    helper.pause()
    if (!translucent) opener.restart()
    opener.resume()
    helper.stop().destroy()
}

/**
 * On a post's screen ([screen]) the user types [text] in the comment box, touches the field (it takes the focus and shows its
 * image icon), then that icon at its right end, picks "Image" and a picture (see [pickPicture]) and, once it shows beside the
 * field, sends the comment.
 */
fun commentWithPicture(screen: org.robolectric.android.controller.ActivityController<*>, text: String) {
    val activity = screen.get()
    val box = { activity.findViewById<android.view.View>(com.bralator.melmeno.R.id.addCommentEditText) }
    await { box()?.findViewById<android.widget.EditText>(com.bralator.melmeno.R.id.commentEditText) != null }
    val field = box().findViewById<android.widget.EditText>(com.bralator.melmeno.R.id.commentEditText)
    field.setText(text)
    // A finger on the field (it takes the focus and shows its image icon), again on its centre (the cursor), then on that icon at its right end
    val choice = { (org.robolectric.shadows.ShadowAlertDialog.getLatestDialog() as? android.app.AlertDialog)?.takeIf { it.isShowing }?.listView }
    for (x in listOf(0.5f, 0.5f, 1f)) for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)) {
        org.robolectric.shadows.ShadowLooper.idleMainLooper(); org.junit.Assert.assertNull(choice())
        val at = IntArray(2).also { field.getLocationInWindow(it) }
        activity.window.decorView.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, at[0] + field.width * x - 2f, at[1] + field.height / 2f, 0))
    }
    await { (choice()?.childCount ?: 0) > 0 }
    choice()!!.let { list -> tap(list.getChildAt(0)); list.performItemClick(list.getChildAt(0), 0, 0) } // "Image", which the list takes as an item click
    val photo = java.io.File(activity.cacheDir, "picked.png").apply { javax.imageio.ImageIO.write(java.awt.image.BufferedImage(4, 4, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", this) }
    pickPicture(screen, next(activity), photo)
    await { box().findViewById<android.view.View>(com.bralator.melmeno.R.id.addedImageImageView).isShown }
    tap(box().findViewById<android.view.View>(com.bralator.melmeno.R.id.addCommentButtonContainer))
}

/** The texts of [view] and of the text views it holds, in their order. */
fun texts(view: android.view.View): List<String> =
    if (view is android.view.ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else listOfNotNull((view as? android.widget.TextView)?.text?.toString())
