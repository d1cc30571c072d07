package com.bralator.common.util.media

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build

import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface

import com.canhub.cropper.CropImageView
import com.bralator.common.activities.RequestPermissionActivity

import com.canhub.cropper.CropImage

import java.io.File

import analytics.AnalyticsScreen
import analytics.AnalyticsTracker

import permission.PermissionHelper

@Suppress("MemberVisibilityCanBePrivate")
class ImagePickerHelper(private val activity: Activity) {

    /**
     * Fixed path under the external cache dir, so the result handler can rebuild the same File the
     * camera wrote to; each capture overwrites the last one. When external storage is unavailable
     * this is null and the camera is never launched.
     */
    private fun createCaptureFile(): File? {
        val externalCacheDir = activity.externalCacheDir
        if (externalCacheDir != null) {
            return File(externalCacheDir, "captureImage.jpg")
        }
        return null
    }

    // Crop size for the image: the shorter side becomes 1080, width and height swapped for rotated EXIF orientations
    private fun getOrientedImageSize(uri: Uri?): Array<Int?> {
        // Throws on a null uri. The bounds-only decode consumes the stream, so a second stream is
        // opened for the EXIF read.
        var stream = activity.contentResolver.openInputStream(uri!!)
        if (stream != null) {
            val opts = BitmapFactory.Options()
            opts.inJustDecodeBounds = true
            opts.inPreferredConfig = Bitmap.Config.ARGB_8888
            BitmapFactory.decodeStream(stream, null, opts)
            stream.close()
            stream = activity.contentResolver.openInputStream(uri)
            val exifInterface =
                stream?.use { ExifInterface(it) }
            val orientation =
                if (exifInterface != null) exifInterface.getAttributeInt(
                    "Orientation",
                    0
                ) else 0
            val frameWidth: Int
            val frameHeight: Int
            // EXIF orientations 5 to 8 include a 90-degree turn, so the stored width and height
            // are swapped to get the displayed frame.
            when (orientation) {
                0, 1, 2, 3, 4 -> {
                    frameWidth = opts.outWidth
                    frameHeight = opts.outHeight
                }

                5, 6, 7, 8 -> {
                    frameWidth = opts.outHeight
                    frameHeight = opts.outWidth
                }

                else -> {
                    frameWidth = 0
                    frameHeight = 0
                }
            }
            // For example, a 4000x3000 capture with orientation 6 gives a 3000x4000 frame, a ratio
            // of 0.75 and a result of [1080, 1440]. An unlisted orientation leaves 0/0, a NaN
            // ratio that fails both tests and yields [1080, 1080].
            val ratio = frameWidth.toDouble() / frameHeight
            val maxX = 1080
            val maxY = 1080
            var newX = maxX
            var newY = maxY
            if (ratio < 1) {
                newY = (maxX / ratio).toInt()
            } else if (ratio > 1) {
                newX = (maxY * ratio).toInt()
            }
            return arrayOf(newX, newY)
        }
        // [0, 0] is returned only when the stream can't be opened; callers treat a non-positive
        // side as failure.
        return arrayOf(0, 0)
    }

    private fun launchCamera() {
        val file = createCaptureFile()
        if (file != null) {
            // The authority must match the FileProvider declared as packageName + ".fileprovider",
            // or getUriForFile throws.
            val uri = FileProvider.getUriForFile(
                activity,
                fileProviderAuthority,
                file
            )
            val intent =
                CropImage.getCameraIntent(activity, uri)
            // 101 is the code that handleActivityResult and isCameraRequestCode expect.
            activity.startActivityForResult(intent, 101)
        }
    }

    private fun startCrop(uri: Uri, newSize: Array<Int?>) {
        CropImage.activity(uri).setRequestedSize(
            newSize[0]!!,
            newSize[1]!!,
            CropImageView.RequestSizeOptions.RESIZE_FIT
        ).setAspectRatio(newSize[0]!!, newSize[1]!!).setCropShape(CropImageView.CropShape.RECTANGLE)
            .setAllowRotation(false).setAllowFlipping(false).start(activity)
    }

    private fun launchImageGallery() {
        val photoPickerIntent = Intent()
        photoPickerIntent.type = "image/*"
        photoPickerIntent.action = "android.intent.action.OPEN_DOCUMENT"
        // Tries OPEN_DOCUMENT first and falls back to GET_CONTENT only if nothing handles it. If
        // neither resolves, nothing is launched and no result will arrive.
        try {
            activity.startActivityForResult(photoPickerIntent, 200)
        } catch (e: ActivityNotFoundException) {
            photoPickerIntent.action = "android.intent.action.GET_CONTENT"
            try {
                activity.startActivityForResult(photoPickerIntent, 200)
            } catch (e2: ActivityNotFoundException) {
            }
        }
    }

    /**
     * Results come back under 100, which neither result handler branches on, so they map to null.
     */
    private fun launchVideoGallery() {
        val photoPickerIntent = Intent()
        photoPickerIntent.type = "video/*"
        photoPickerIntent.action = "android.intent.action.OPEN_DOCUMENT"
        try {
            activity.startActivityForResult(photoPickerIntent, 100)
        } catch (e: ActivityNotFoundException) {
            photoPickerIntent.action = "android.intent.action.GET_CONTENT"
            try {
                activity.startActivityForResult(photoPickerIntent, 100)
            } catch (e2: ActivityNotFoundException) {
            }
        }
    }

    /**
     * Return convention: Uri.EMPTY means a crop was started or the crop request answered
     * CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, and in the started case the output arrives later under
     * CROP_IMAGE_ACTIVITY_REQUEST_CODE. A non-empty Uri is the crop output,
     * and null means there is nothing to use. resultCode -1 is Activity.RESULT_OK.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, intent: Intent?): Uri? {
        val uri: Uri? = null
        if (requestCode == 200 && resultCode == -1) {
            val imageUri = CropImage.getPickImageResultUriContent(activity, intent)
            // Gallery picks pass fixed 1080 and 1:1 values, not the oriented size.
            CropImage.activity(imageUri).setRequestedSize(
                1080,
                1080,
                CropImageView.RequestSizeOptions.RESIZE_FIT
            ).setAspectRatio(1, 1).setCropShape(CropImageView.CropShape.RECTANGLE)
                .setAllowRotation(false).setAllowFlipping(false)
                .setGuidelines(CropImageView.Guidelines.ON)
                .start(activity)
            return Uri.EMPTY
        } else if (requestCode == 101 && resultCode == -1) {
            val file = createCaptureFile()
            if (file != null) {
                val imageUri = Uri.fromFile(file)
                // The oriented size is computed here only to reject captures that can't be read;
                // the crop itself uses the same fixed values as the gallery branch.
                val newSize = getOrientedImageSize(imageUri)
                if (newSize[0]!! > 0 && newSize[1]!! > 0) {
                    CropImage.activity(imageUri)
                        .setRequestedSize(1080, 1080, CropImageView.RequestSizeOptions.RESIZE_FIT)
                        .setAspectRatio(1, 1).setCropShape(CropImageView.CropShape.RECTANGLE)
                        .setAllowRotation(false).setAllowFlipping(false)
                        .setGuidelines(CropImageView.Guidelines.ON)
                        .start(activity)
                    return Uri.EMPTY
                }
            }
            return null
        } else {
            if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                val result = CropImage.getActivityResult(intent)
                if (resultCode == -1) {
                    return if (result != null) result.uriContent else uri
                }
                if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    return Uri.EMPTY
                }
            }
            return uri
        }
    }

    /**
     * Same return convention as handleActivityResult, but both sources pass the oriented size to
     * startCrop, and a gallery image whose size comes back as zero returns null.
     */
    fun handleActivityResultAndCrop(requestCode:Int, resultCode:Int, intent:Intent?):Uri? {
        val uri:Uri? = null
        if (requestCode == 200 && resultCode == -1) {
            val imageUri = CropImage.getPickImageResultUriContent(activity, intent)
            val newSize = getOrientedImageSize(imageUri)
            if (newSize[0]!! > 0 && newSize[1]!! > 0) {
                startCrop(imageUri, newSize)
                return Uri.EMPTY
            }
            return null
        } else if (requestCode == 101 && resultCode == -1) {
            val file = createCaptureFile()
            if (file != null) {
                val imageUri = Uri.fromFile(file)
                val newSize = getOrientedImageSize(imageUri)
                if (newSize[0]!! > 0 && newSize[1]!! > 0) {
                    startCrop(imageUri, newSize)
                    return Uri.EMPTY
                }
            }
            return null
        } else {
            if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                val result = CropImage.getActivityResult(intent)
                if (resultCode == -1) {
                    return if (result != null) result.uriContent else uri
                }
                if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    return Uri.EMPTY
                }
            }
            return uri
        }
    }

    fun requestCameraPermission(requestPermissionTitle:String, requestPermissionMessage:String) {
        val permissions = photoPermissions
        // If any permission is missing, nothing is launched on this call.
        if (PermissionHelper.areAllGranted(permissions)) {
            AnalyticsTracker.instance.logScreen(activity, AnalyticsScreen.TAKE_PICK_PHOTO.screenName)
            launchCamera()
        } else {
            RequestPermissionActivity.start(activity, permissions, requestPermissionTitle, requestPermissionMessage, false)
        }
    }

    fun requestVideoPermission(requestPermissionTitle:String, requestPermissionMessage:String) {
        val permissions = videoPermissions
        if (PermissionHelper.areAllGranted(permissions)) {
            launchVideoGallery()
        } else {
            RequestPermissionActivity.start(activity, permissions, requestPermissionTitle, requestPermissionMessage, false)
        }
    }

    fun requestGalleryPermission(requestPermissionTitle:String, requestPermissionMessage:String) {
        val permissions = photoPermissions
        if (PermissionHelper.areAllGranted(permissions)) {
            AnalyticsTracker.instance.logScreen(activity, AnalyticsScreen.TAKE_PICK_PHOTO.screenName)
            launchImageGallery()
        } else {
            RequestPermissionActivity.start(activity, permissions, requestPermissionTitle, requestPermissionMessage, false)
        }
    }

    private val fileProviderAuthority:String
        get() = activity.packageName + ".fileprovider"

    companion object {
        @SuppressLint("InlinedApi")
        val photoPermissions:Array<String> = if (Build.VERSION.SDK_INT >= 33) arrayOf(
            "android.permission.READ_MEDIA_IMAGES",
            "android.permission.CAMERA"
        ) else arrayOf(
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.CAMERA"
        )

        @SuppressLint("InlinedApi")
        val videoPermissions:Array<String> = if (Build.VERSION.SDK_INT >= 33) arrayOf(
            "android.permission.READ_MEDIA_VIDEO"
        ) else arrayOf("android.permission.READ_EXTERNAL_STORAGE")

        fun isPhotoRequestCode(requestCode:Int):Boolean {
            // The crop request code counts as a photo code because crop results follow both gallery
            // and camera picks.
            return requestCode == 200 || requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE
        }

        fun isCameraRequestCode(requestCode:Int):Boolean {
            return requestCode == 101
        }

        fun isVideoRequestCode(requestCode:Int):Boolean {
            return requestCode == 100
        }
    }
}
