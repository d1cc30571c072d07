package transform

import android.graphics.Bitmap
import com.squareup.picasso.Transformation

/** The transformation of an image loaded as it is: the bitmap passes unchanged. */
class DefaultTransformation : Transformation {
    override fun transform(source: Bitmap): Bitmap = source

    override fun key(): String = "default"
}
