/*
 * Runs a short-lived screen that asks ImagePickerHelper for camera, gallery or video permission
 * and posts the chosen media on the event bus before closing. Callers start it through
 * Launcher.launch, which packs the media type, photo type, action and two dialog string resources
 * into Intent extras. The lazy fields read these extras back. onCreate issues the first request,
 * and onActivityResult routes each returned result by request code to the image, video or
 * permission handler.
 */
package com.bralator.common.util.media

import android.content.Context
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.annotation.StringRes
import app.ui.base.BaseActivity
import com.bralator.melmeno.R
import java.util.Arrays
import java.util.concurrent.TimeUnit

class MediaHelperActivity : BaseActivity() {

    /**
     * Created in onCreate, so it exists before any request is made and before results reach
     * onActivityResult.
     */
    private lateinit var mediaHelper: ImagePickerHelper
    /**
     * The dialog title and message fall back to generic permission strings when the launcher's
     * extras are absent.
     */
    private val titleResId by lazy(LazyThreadSafetyMode.NONE) { intent.getIntExtra(EXTRA_PERMISSIONS_DIALOG_TITLE_ID, R.string.PERMISSIONS_REQUEST_TITLE) }
    private val messageResId by lazy(LazyThreadSafetyMode.NONE) { intent.getIntExtra(EXTRA_PERMISSIONS_DIALOG_MESSAGE_ID, R.string.PERMISSIONS_REQUEST_PHOTO_DESC) }
    private val mediaType by lazy(LazyThreadSafetyMode.NONE) { intent.getSerializableExtra(EXTRA_MEDIA_TYPE) as Type }
    /**
     * photoType and imageActionType may be null. In that case handleMediaResult yields no URI, and
     * the image branches return without requesting anything.
     */
    private val photoType by lazy(LazyThreadSafetyMode.NONE) { intent.getSerializableExtra(EXTRA_PHOTO_TYPE) as PhotoType? }
    private val imageActionType by lazy(LazyThreadSafetyMode.NONE) { intent.getSerializableExtra(EXTRA_ACTION_TYPE) as ImageActionType? }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Photo and camera results share one handler, which picks cropping by photoType. Request
        // code 1234 is treated as the permission outcome, and unrecognised codes go to the base
        // class.
        if (ImagePickerHelper.isPhotoRequestCode(requestCode) || ImagePickerHelper.isCameraRequestCode(requestCode)) {
            handleMediaResult(requestCode, resultCode, data)
        } else if (ImagePickerHelper.isVideoRequestCode(requestCode)) {
            handleVideoResult(resultCode, data)
        } else if (1234 == requestCode) {
            handlePermissionResult(resultCode, data)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun handleVideoResult(resultCode: Int, data: Intent?) {
        when (resultCode) {
            RESULT_OK -> {
                data?.also {
                    data.data?.also { dataUri ->
                        val retriever = MediaMetadataRetriever().apply {
                            setDataSource(this@MediaHelperActivity, dataUri)
                            // The duration comes back as a string of milliseconds, or null when it
                            // is unknown.
                            val time = extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                            val bitmap = getFrameAtTime(TimeUnit.SECONDS.toMillis(1))

                            when {
                                time == null -> {
                                    Toast
                                        .makeText(
                                            this@MediaHelperActivity,
                                            R.string.VIDEO_MAX_DURATION_INFO, Toast.LENGTH_SHORT
                                        )
                                        .show()
                                }
                                // Milliseconds are truncated to whole seconds before comparing.
                                // 30999 ms gives 30 and passes, while 31000 ms gives 31 and is
                                // rejected with the duration toast.
                                TimeUnit.MILLISECONDS.toSeconds(time.toLong()) > 30L -> {
                                    Toast
                                        .makeText(
                                            this@MediaHelperActivity,
                                            R.string.VIDEO_MAX_DURATION_INFO, Toast.LENGTH_SHORT
                                        )
                                        .show()
                                    finish()
                                }
                                bitmap != null -> {
                                    finish()
                                    // The event carries the URI, the duration in milliseconds and
                                    // the extracted frame as its thumbnail. Posting still runs
                                    // after finish, because finish only schedules the close.
                                    eventBus.post(VideoEvent(dataUri, time.toLong(), bitmap))
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                // Any non-OK result, such as a cancelled pick, closes the screen without posting.
                finish()
            }
        }
    }

    private fun handleMediaResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val mediaUri = when (photoType) {
            // SOCIAL photos go through the helper's crop variant, while PROFILE photos use the
            // plain result.
            PhotoType.SOCIAL -> mediaHelper.handleActivityResultAndCrop(
                requestCode,
                resultCode,
                data
            )
            PhotoType.PROFILE -> mediaHelper.handleActivityResult(requestCode, resultCode, data)
            else -> null
        }
        // A null URI closes the screen, and Uri.EMPTY keeps it open without posting anything. Any
        // other URI closes the screen and posts a MediaUriEvent, always typed IMAGE, even for
        // camera captures.
        when (mediaUri) {
            null -> finish()
            Uri.EMPTY -> {}
            else -> {
                finish()
                eventBus.post(MediaUriEvent(mediaUri, Type.IMAGE))
            }
        }
    }

    private fun handlePermissionResult(resultCode: Int, data: Intent?) {
        // 权限页面以结果码 0 返回已授予的权限
        if (resultCode == 0) {
            val grantedPermissions: Array<String>? = data?.getStringArrayExtra("grantedPermissions")
            when (mediaType) {
                Type.IMAGE -> {
                    // Arrays.equals compares element by element in order. The granted list must
                    // therefore equal photoPermissions exactly, or nothing further is requested.
                    if (Arrays.equals(ImagePickerHelper.photoPermissions, grantedPermissions)) {
                        when (imageActionType) {
                            // On a match, the same helper request as in onCreate is repeated for
                            // the chosen action.
                            ImageActionType.CAPTURE -> requestCapturePermission()
                            ImageActionType.PICK -> requestPickPermission()
                            null -> return
                        }
                    }
                }
                Type.VIDEO -> {
                    if (Arrays.equals(ImagePickerHelper.videoPermissions, grantedPermissions)) requestVideoPermission()
                }
            }
        } else {
            // Any other result code shows the rationale message as a toast and closes the screen.
            Toast.makeText(this, messageResId, Toast.LENGTH_LONG).show()
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mediaHelper = ImagePickerHelper(this)

        // Skipped when savedInstanceState is present, so a recreated activity does not issue the
        // permission request again.
        if (savedInstanceState == null) {
            when (mediaType) {
                Type.IMAGE -> {
                    when (imageActionType) {
                        ImageActionType.CAPTURE -> requestCapturePermission()
                        ImageActionType.PICK -> requestPickPermission()
                        null -> return
                    }
                }
                Type.VIDEO -> requestVideoPermission()
            }
        }
    }

    /**
     * Each request helper resolves the title and message resources to strings before handing them
     * to ImagePickerHelper.
     */
    private fun requestCapturePermission() {
        mediaHelper.requestCameraPermission(getString(titleResId), getString(messageResId))
    }
    private fun requestVideoPermission() {
        mediaHelper.requestVideoPermission(getString(titleResId), getString(messageResId))
    }
    private fun requestPickPermission() {
        mediaHelper.requestGalleryPermission(getString(titleResId), getString(messageResId))
    }

    /**
     * 定义媒体类型枚举（IMAGE-图片，VIDEO-视频）。
     */
    enum class Type {
        IMAGE, VIDEO
    }

    /**
     * 定义照片类型枚举（SOCIAL，PROFILE）。
     */
    enum class PhotoType {
        SOCIAL, PROFILE
    }

    /**
     * 定义图片操作类型枚举（CAPTURE-用于通过相机捕获图片，PICK-用于从图库选择图片）。
     */
    enum class ImageActionType {
        CAPTURE, PICK
    }

    companion object Launcher {
        /**
         * 启动 MediaHelperActivity 并通过 Intent 传递参数。
         *
         * @param ctx 上下文。
         * @param contentTitleRes 标题资源 ID。
         * @param rationaleTxtRes 解释资源 ID。
         * @param photoType 照片类型。默认值为 SOCIAL。
         * @param mediaType 媒体类型（IMAGE 用于图片，VIDEO 用于视频）。默认值为 IMAGE。
         * @param imageActionType 图片操作类型（CAPTURE 用于相机，PICK 用于图库选择）。默认值为 PICK。
         *
         * 参见 [MediaHelperActivity]。
         */
        fun launch(
            ctx: Context,
            @StringRes contentTitleRes: Int,
            @StringRes rationaleTxtRes: Int,
            photoType: PhotoType = PhotoType.SOCIAL,
            mediaType: Type = Type.IMAGE,
            imageActionType: ImageActionType = ImageActionType.PICK
        ) {
            // The enums travel as Serializable extras, which the lazy fields read back with
            // getSerializableExtra. The key constants below must therefore match on both sides.
            val intent = Intent(ctx, MediaHelperActivity::class.java).apply {
                putExtra(Launcher.EXTRA_MEDIA_TYPE, mediaType)
                putExtra(Launcher.EXTRA_PHOTO_TYPE, photoType)
                putExtra(Launcher.EXTRA_ACTION_TYPE, imageActionType)
                putExtra(Launcher.EXTRA_PERMISSIONS_DIALOG_TITLE_ID, contentTitleRes)
                putExtra(Launcher.EXTRA_PERMISSIONS_DIALOG_MESSAGE_ID, rationaleTxtRes)
            }
            ctx.startActivity(intent)
        }

        // Intent 参数键值:
        private const val EXTRA_PERMISSIONS_DIALOG_TITLE_ID = "permissionsDialogTitleId"
        private const val EXTRA_PERMISSIONS_DIALOG_MESSAGE_ID = "permissionsDialogMessageId"
        private const val EXTRA_MEDIA_TYPE = "mediaType"
        private const val EXTRA_PHOTO_TYPE = "photoType"
        private const val EXTRA_ACTION_TYPE = "imageActionType"
    }
}
