package map

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import kotlin.jvm.functions.Function1

/**
 * Makes a pet's photo into its map pin: the photo cut to a circle of [size] pixels with a white
 * ring, handed to the callback (null when the photo is empty).
 */
class MapImageLoader(private val size: Int = 120) {

    fun load(photo: Bitmap, onPin: Function1<Bitmap?, Unit>) {
        if (photo.width == 0 || photo.height == 0) {
            onPin.invoke(null)
            return
        }
        val pin = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(pin)
        val radius = size / 2f
        canvas.drawCircle(radius, radius, radius, Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFFFFFFF.toInt() })
        val scaled = Bitmap.createScaledBitmap(photo, size, size, true)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { shader = BitmapShader(scaled, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP) }
        canvas.drawCircle(radius, radius, radius * 0.88f, paint)
        onPin.invoke(pin)
    }
}
