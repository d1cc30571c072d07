package transform

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import com.squareup.picasso.Transformation

/**
 * Avatars are shown round: the centre square of the image, cut to a circle. [name] and [size]
 * (the requested size of the avatar) key the cached result.
 */
class AvatarTransformation(private val name: String, private val size: Int) : Transformation {
    override fun transform(source: Bitmap): Bitmap {
        val side = minOf(source.width, source.height)
        val result = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP).apply {
            val matrix = android.graphics.Matrix()
            matrix.setTranslate(-(source.width - side) / 2f, -(source.height - side) / 2f)
            setLocalMatrix(matrix)
        }
        Canvas(result).drawCircle(side / 2f, side / 2f, side / 2f, paint)
        if (result != source) source.recycle()
        return result
    }

    override fun key(): String = "avatar:$name:$size"
}
