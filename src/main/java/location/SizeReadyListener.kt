package location

import android.view.View
import android.view.ViewTreeObserver

// Reports the view's size to the view model once it has been measured.
class SizeReadyListener(private val view: View, private val viewModel: TelroNiaLocationViewModel) :
    ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        // Both dimensions above zero count as measured. Removing the listener first makes
        // moveCamera run only once.
        if (view.measuredWidth > 0 && view.measuredHeight > 0) {
            view.viewTreeObserver.removeOnPreDrawListener(this)
            viewModel.moveCamera(view.measuredWidth, view.measuredHeight)
        }
        // Returning true lets every frame draw, including frames before measurement.
        return true
    }
}
