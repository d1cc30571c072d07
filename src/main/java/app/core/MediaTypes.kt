package app.core

import android.content.Context
import android.net.Uri
import java.io.File
import okhttp3.MediaType

/** Kotlin forms of [MediaUtilsKt]'s extension functions (ImageRepository calls them so). */
fun MediaType?.getExtension(): String = MediaUtilsKt.getExtension(this)

fun File.mediaTypeOfFile(): MediaType? = MediaUtilsKt.mediaTypeOfFile(this)

fun Uri.mediaTypeOfUri(context: Context): MediaType? = MediaUtilsKt.mediaTypeOfUri(this, context)

val Uri.isFileUri: Boolean get() = MediaUtilsKt.isFileUri(this)

fun MediaType?.isNotImage(): Boolean = MediaUtilsKt.isNotImage(this)

val MediaType?.isNotVideo: Boolean get() = MediaUtilsKt.isNotVideo(this)

@JvmName("mediaTypeOfUriAndContext")
fun mediaTypeOfUri(uri: Uri, context: Context): MediaType? = MediaUtilsKt.mediaTypeOfUri(uri, context)
