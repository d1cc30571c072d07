package transform

import android.graphics.Bitmap
import com.squareup.picasso.Transformation

/** The transformation of an image load that asks for none: Picasso gets the bitmap back unchanged. */
class DefaultTransformation : Transformation {
    override fun transform(source: Bitmap): Bitmap = source

    override fun key(): String = "DefaultTransformation"
}
