package app.camera

import base.BaseFragment

import android.Manifest
import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.hardware.display.DisplayManager
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.LayoutRes
import androidx.camera.core.AspectRatio
import androidx.camera.core.Camera
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraState.ERROR_CAMERA_DISABLED
import androidx.camera.core.CameraState.ERROR_CAMERA_FATAL_ERROR
import androidx.camera.core.CameraState.ERROR_CAMERA_IN_USE
import androidx.camera.core.CameraState.ERROR_DO_NOT_DISTURB_MODE_ENABLED
import androidx.camera.core.CameraState.ERROR_MAX_CAMERAS_IN_USE
import androidx.camera.core.CameraState.ERROR_OTHER_RECOVERABLE_ERROR
import androidx.camera.core.CameraState.ERROR_STREAM_CONFIG
import androidx.camera.core.CameraState.Type.CLOSED
import androidx.camera.core.CameraState.Type.CLOSING
import androidx.camera.core.CameraState.Type.OPEN
import androidx.camera.core.CameraState.Type.OPENING
import androidx.camera.core.CameraState.Type.PENDING_OPEN
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import app.core.Permissions
import app.logging.Logger
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Base fragment for camera-related functionality using CameraX.
 *
 * This abstract class provides common camera setup, lifecycle management,
 * and permission handling for camera-based fragments. It handles:
 * - CameraX initialization and configuration
 * - Preview and image capture use cases
 * - Camera permission requests
 * - Torch/flash control
 * - Display rotation handling
 */
abstract class BaseCameraFragment(@LayoutRes layoutResourceId: Int) : BaseFragment(layoutResourceId) {

    /**
     * This is lazy because requireContext() only works once the fragment is attached.
     */
    private val displayManager by lazy {
        requireContext().getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
    }

    /** Blocking camera operations are performed using this executor. */
    protected lateinit var cameraExecutor: ExecutorService

    private var preview: Preview? = null
    private var imageCapture: ImageCapture? = null
    private var imageAnalysis: ImageAnalysis? = null
    private var camera: Camera? = null
    private var cameraProvider: ProcessCameraProvider? = null
    private var permissionRequested = false

    /** Tracks the display ID for tracking screen rotation. */
    private var lastDisplayId: Int = -1

    /** Lens facing of the camera to bind. */
    private var lensFacing: Int = CameraSelector.LENS_FACING_BACK

    /** It listens to screen display rotation and updates CameraX accordingly. */
    private val displayListener = object : DisplayManager.DisplayListener {
        override fun onDisplayAdded(displayId: Int) {}
        override fun onDisplayRemoved(displayId: Int) {}
        // Only the display the preview was attached to counts. Only capture and analysis are
        // re-targeted here. With no view the callback does nothing.
        override fun onDisplayChanged(displayId: Int) = view?.let { view ->
            if (displayId == lastDisplayId) {
                imageCapture?.setTargetRotation(view.display.rotation)
                imageAnalysis?.setTargetRotation(view.display.rotation)
            }
        } ?: Unit
    }

    /** Launches the camera permission request and receives its result. */
    private val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            onCameraPermissionResult(isGranted)
        }

    //region Override properties and functions

    /** The view that contains the camera preview. */
    abstract val previewView: PreviewView

    /** Called when a camera permission request response is received. */
    abstract fun onCameraPermissionResult(isGranted: Boolean)

    /**
     * Creates the Image Analysis use case to be bound for the camera.
     *
     * The preview and image capture use cases are handled directly in [BaseCameraFragment];
     * when this returns a use case, it is bound together with them.
     *
     * @return The configured ImageAnalysis for current camera setup, or null to bind without analysis.
     */
    abstract fun createImageAnalysisUseCase(): ImageAnalysis?

    /** Shows the screen's scanner overlay while the camera opens. */
    protected open fun showScannerOverlay() {}

    /** Hides the screen's scanner overlay once the camera is open. */
    protected open fun hideScannerOverlay() {}

    //endregion

    //region Fragment lifecycle

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // One executor is made at the first view creation (the analyzers keep it) and shut down in onDestroy.
        if (!::cameraExecutor.isInitialized) cameraExecutor = Executors.newSingleThreadExecutor()
        // A null handler delivers callbacks on this thread's looper.
        displayManager.registerDisplayListener(displayListener, null)
        // Wait for the views to be properly laid out
        previewView.post {
            // Keep track of the display in which this view is attached
            lastDisplayId = previewView.display.displayId
            requestCameraProvider()
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is not saved in the bundle, so a recreated fragment asks again. Within one
        // instance a denial is never re-requested.
        if (Permissions.CameraPermission.INSTANCE.isDenied(requireContext()) && !permissionRequested) {
            permissionRequested = true
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        displayManager.unregisterDisplayListener(displayListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Free camera resources and shut down our background executor
        imageAnalysis?.clearAnalyzer()
        cameraExecutor.shutdown()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Aspect ratio and rotation are re-derived from the new window size.
        if (cameraProvider != null) bindCameraUseCases()
    }

    //endregion

    //region Camera operations

    /** Unbind the preview use case from the lifecycle. */
    protected fun unbindPreview() {
        // Capture, and any analysis, stay bound. restartCamera rebinds everything.
        cameraProvider?.unbind(preview)
    }

    /** Rebind camera use cases to the lifecycle. */
    protected fun restartCamera() = bindCameraUseCases()

    private fun requestCameraProvider() {
        val providerFuture = ProcessCameraProvider.getInstance(requireContext())
        providerFuture.addListener(
            { onCameraProviderReady(providerFuture) },
            ContextCompat.getMainExecutor(requireContext())
        )
    }

    private fun onCameraProviderReady(future: ListenableFuture<ProcessCameraProvider>) {
        // The listener runs only after the future completes, so get() does not block. It rethrows
        // if initialization failed.
        cameraProvider = future.get()
        // The back camera is preferred. With neither camera this throws on the main executor.
        lensFacing = when {
            hasBackCamera() -> CameraSelector.LENS_FACING_BACK
            hasFrontCamera() -> CameraSelector.LENS_FACING_FRONT
            else -> throw IllegalStateException("Back and front camera are unavailable")
        }
        bindCameraUseCases()
    }

    /**
     * Declare and bind preview, capture and analysis use cases
     */
    private fun bindCameraUseCases() {
        // API 30+ reads the window bounds, which are null without an activity, and then nothing is
        // bound. Older versions always yield a Rect, which is 0x0 without an activity.
        val metrics =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) activity?.windowManager?.currentWindowMetrics?.bounds
            else DisplayMetrics().also {
                activity?.windowManager?.defaultDisplay?.getMetrics(it)
            }.let { Rect(0, 0, it.widthPixels, it.heightPixels) }

        metrics?.let { rect ->

            val aspectRatio = selectAspectRatio(rect.width(), rect.height())
            Logger.debug(TAG, "Preview aspect ratio: $aspectRatio")

            val rotation = previewView.display.rotation
            // Requires onCameraProviderReady to have run first, so a rebind before then throws.
            val cameraProv = cameraProvider ?: throw IllegalStateException("Camera initialization failed.")

            // CameraSelector
            val cameraSelector = CameraSelector.Builder()
                .requireLensFacing(lensFacing)
                .build()

            // Preview
            val previewUseCase = Preview.Builder()
                // Set initial target rotation, we will have to call this again if rotation changes
                // during the lifecycle of this use case
                .setTargetAspectRatio(aspectRatio)
                .setTargetRotation(rotation)
                .build()

            // ImageCapture
            val imageCaptureUseCase = ImageCapture.Builder()
                .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                .setTargetAspectRatio(aspectRatio)
                .setTargetRotation(rotation)
                .build()

            // The fields point to the new use cases even if the binding below fails.
            imageCapture = imageCaptureUseCase
            preview = previewUseCase

            // Must unbind the use-cases before rebinding them
            cameraProv.unbindAll()

            try {
                // Called on every bind, so the subclass must return a fresh use case each time.
                // Null binds only preview and capture.
                val analysis = createImageAnalysisUseCase()
                imageAnalysis = analysis

                // A variable number of use-cases can be passed here - camera provides access to CameraControl & CameraInfo
                camera = if (analysis != null) {
                    cameraProv.bindToLifecycle(
                        this, cameraSelector, previewUseCase, imageCaptureUseCase, analysis
                    )
                } else {
                    cameraProv.bindToLifecycle(
                        this, cameraSelector, previewUseCase, imageCaptureUseCase
                    )
                }
                // Attach the previewUseCase's surface provider to preview view, this will allow Preview
                // to create the surface it will stream frames into.
                previewUseCase.setSurfaceProvider(previewView.getSurfaceProvider())

                // The observer is tied to the view lifecycle and is removed when the view is
                // destroyed.
                observeCameraState(camera!!.cameraInfo)
            } catch (exc: Exception) {
                // Failures are only logged. The use cases stay unbound and camera keeps its
                // earlier value.
                Logger.debugWithThrowable(TAG, "Use case binding failed", exc)
            }
        }
    }

    /**
     * Disable Torch (flash).
     */
    protected fun disableTorch() {
        // This does nothing while camera is null or the lens has no flash unit.
        if (camera?.cameraInfo?.hasFlashUnit() == true) {
            camera?.cameraControl?.enableTorch(false)
        }
    }

    /**
     * Enable Torch (flash).
     */
    protected fun enableTorch() {
        if (camera?.cameraInfo?.hasFlashUnit() == true) {
            camera?.cameraControl?.enableTorch(true)
        }
    }

    private fun hasBackCamera() = cameraProvider?.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA) ?: false

    private fun hasFrontCamera() = cameraProvider?.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA) ?: false

    /**
     *  Observes the camera's state and shows the scanner overlay while the camera opens.
     */
    private fun observeCameraState(cameraInfo: CameraInfo) {
        cameraInfo.cameraState.observe(viewLifecycleOwner) { cameraState ->
            run {
                when (cameraState.type) {
                    PENDING_OPEN -> {}
                    OPENING -> showScannerOverlay()
                    OPEN -> hideScannerOverlay()
                    CLOSING -> {}
                    CLOSED -> {}
                }
            }

            cameraState.error?.let { error ->
                when (error.code) {
                    ERROR_STREAM_CONFIG -> {}
                    ERROR_CAMERA_IN_USE -> {}
                    ERROR_MAX_CAMERAS_IN_USE -> {}
                    ERROR_OTHER_RECOVERABLE_ERROR -> {}
                    ERROR_CAMERA_DISABLED -> {}
                    ERROR_CAMERA_FATAL_ERROR -> {}
                    ERROR_DO_NOT_DISTURB_MODE_ENABLED -> {}
                }
            }
        }
    }

    //endregion

    //region Utility functions

    /**
     *  Returns the [androidx.camera.core.AspectRatio] value, 4:3 or 16:9, that suits the given
     *  dimensions best.
     *
     *  Detecting the most suitable ratio for dimensions provided in @params by counting absolute
     *  of preview ratio to one of the provided values.
     *
     *  @param width - preview width
     *  @param height - preview height
     *  @return suitable aspect ratio
     */
    private fun selectAspectRatio(width: Int, height: Int): Int {
        // Dividing the longer side by the shorter makes the result independent of orientation. For
        // example, 1080x2340 gives 2.167, which is 0.389 from 16:9 and 0.833 from 4:3, so 16:9
        // wins. A tie goes to 4:3. One zero side gives Infinity and picks 4:3. Both zero give NaN,
        // every comparison is false, and 16:9 is picked.
        val previewRatio = max(width, height).toDouble() / min(width, height)
        if (abs(previewRatio - (4.0 / 3.0)) <= abs(previewRatio - (16.0 / 9.0)))
            return AspectRatio.RATIO_4_3
        return AspectRatio.RATIO_16_9
    }

//endregion

    companion object {
        private const val TAG = "BaseCameraFragment"
    }
}
