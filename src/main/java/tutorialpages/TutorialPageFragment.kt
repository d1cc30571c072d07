package tutorialpages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment

/**
 * One page of a tutorial pager: an image, a title and a body, all given as resource ids. The
 * project has no layout for it, so the page is built in code.
 */
open class TutorialPageFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = arguments ?: Bundle()
        val context = inflater.context
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            val image = args.getInt(IMAGE)
            if (image != 0) addView(ImageView(context).apply { setImageResource(image) })
            val title = args.getInt(TITLE)
            if (title != 0) addView(TextView(context).apply { setText(title) })
            val body = args.getInt(BODY)
            if (body != 0) addView(TextView(context).apply { setText(body) })
        }
    }

    companion object {
        const val TITLE = "title"
        const val IMAGE = "image"
        const val BODY = "body"

        fun newInstance(titleRes: Int, imageRes: Int, bodyRes: Int): TutorialPageFragment =
            withArguments(TutorialPageFragment(), titleRes, imageRes, bodyRes)

        fun <T : Fragment> withArguments(fragment: T, titleRes: Int, imageRes: Int, bodyRes: Int): T = fragment.apply {
            arguments = Bundle().apply {
                putInt(TITLE, titleRes)
                putInt(IMAGE, imageRes)
                putInt(BODY, bodyRes)
            }
        }
    }
}
