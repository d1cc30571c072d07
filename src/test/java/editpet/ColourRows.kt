package editpet

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.auth.await
import app.auth.tap
import com.bralator.melmeno.R
import com.bralator.melmeno.pet.dto.PetColor
import org.junit.Assert.assertEquals

/**
 * Test helper of the colour step (adding and editing a pet): the colour list shows every colour with its name; taps the rows
 * [picks] as a finger does and waits for each one's check mark.
 */
fun pickColours(list: RecyclerView, vararg picks: Int) {
    val row = { position: Int -> list.findViewHolderForAdapterPosition(position)?.itemView }
    await { list.adapter?.itemCount == PetColor.values().size && row(PetColor.values().size - 1) != null }
    assertEquals(PetColor.values().map { list.context.getString(it.nameResId) },
        PetColor.values().indices.map { row(it)!!.findViewById<TextView>(R.id.colorName).text.toString() })
    for (position in picks) {
        await { row(position) != null }
        tap(row(position)!!.findViewById(R.id.petColorHolderContainer))
        await { row(position)?.findViewById<View>(R.id.checked)?.isShown == true }
    }
}
