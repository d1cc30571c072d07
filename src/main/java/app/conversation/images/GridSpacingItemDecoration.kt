package app.conversation.images

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(
    private val spacing: Int,
    private val spanCount: Int
) : RecyclerView.ItemDecoration() {

    // whether the previously handled item was in the first column
    private var wasLeftEdge = false

    /**
     * Each item gives up picSize in total, so every column keeps the same width. Example: width
     * 1000, 3 columns, spacing 30 gives 333 - 313 = 20; the gaps are 20 + 10 and 10 + 20, both 30.
     */
    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // offset applied to the outer side of the edge columns
        val picSize = parent.width / spanCount - ((parent.width.toFloat() - spacing.toFloat() * (spanCount - 1)) / spanCount).toInt()
        val lp = view.layoutParams as RecyclerView.LayoutParams
        val pos = lp.viewLayoutPosition

        //no top spacing for the first row
        if (pos < spanCount) {
            outRect.top = 0
        } else {
            outRect.top = spacing
        }

        //horizontal spacing for the left
        if (pos % spanCount == 0) {
            outRect.left = 0
            outRect.right = picSize
            wasLeftEdge = true

            //horizontal spacing for the right
        } else if ((pos + 1) % spanCount == 0) {
            wasLeftEdge = false
            outRect.right = 0
            outRect.left = picSize

            //horizontal spacing for middle
        } else {
            // Middle items check whether the column to their left is the first column, so their
            // offsets do not depend on the order in which items arrive.
            if (pos % spanCount == 1) {
                wasLeftEdge = false
                outRect.left = spacing - picSize
                // The item just before the last column pairs with that column's picSize on its
                // left to make a full spacing gap.
                if ((pos + 2) % spanCount == 0) {
                    outRect.right = spacing - picSize
                } else {
                    outRect.right = spacing / 2
                }
            } else {
                if ((pos + 2) % spanCount == 0) {
                    wasLeftEdge = false
                    outRect.left = spacing / 2
                    outRect.right = spacing - picSize
                } else {
                    wasLeftEdge = false
                    outRect.left = spacing / 2
                    outRect.right = spacing / 2
                }
            }
        }
        outRect.bottom = 0
    }
}
