/*
 * Analyzes CameraX frames with an ML Kit barcode scanner and passes the first detected barcode to
 * the constructor callback, but only when its bounding box lies wholly inside a fixed rectangle.
 * analyze wraps each frame's Image with its rotation, starts detection and registers task
 * listeners, and BarcodeListListener checks the first result against the detection area. The
 * options, the detector and the area are each created once, on first use, and then shared by every
 * frame. Each frame must be closed so CameraX can deliver the next one, which is done at once when
 * no Image is attached and otherwise by the task listeners.
 */
package app.scan2;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.media.Image;
import android.util.Log;
import android.util.Size;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import app.logging.Logger;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class QrCodeAnalyzer implements ImageAnalysis.Analyzer {

    private static final String TAG = "QRCodeAnalyzer";

    /**
     * A fixed rectangle that is compared directly with barcode bounding boxes, with no scaling to
     * the size of the frame.
     */
    private final Lazy detectionArea = LazyKt.lazy(DetectionAreaProvider.INSTANCE);
    private final Lazy scanner = LazyKt.lazy(ScannerProvider.INSTANCE);
    /**
     * Built on the first getDetector call, which in turn creates the scanner options through
     * scannerOf, so both exist only after the first frame that has an Image.
     */
    private final Lazy detector = LazyKt.lazy(new Function0<BarcodeScanner>() {
        @Override
        public BarcodeScanner invoke() {
            return BarcodeScanning.getClient(QrCodeAnalyzer.scannerOf(QrCodeAnalyzer.this));
        }
    });
    private final Function1<Barcode, Unit> resultCallback;

    public QrCodeAnalyzer(Function1<? super Barcode, Unit> onQrCodeDetected) {
        // Unchecked cast that narrows the accepted callback type to the stored field type.
        resultCallback = (Function1<Barcode, Unit>) onQrCodeDetected;
    }

    @Override
    @SuppressLint("UnsafeOptInUsageError")
    public void analyze(ImageProxy image) {
        Logger.log(Log.DEBUG, TAG, "analyze call image\n" +
                "rotation = " + image.getImageInfo().getRotationDegrees() + ",\n" +
                "width = " + image.getWidth() + ",\n" +
                "height = " + image.getHeight());
        Image mediaImage = image.getImage();
        if (mediaImage != null) {
            // 1. Create an InputImage from the Image
            InputImage inputImage = InputImage.fromMediaImage(mediaImage, image.getImageInfo().getRotationDegrees());

            // 2. Analyze the image
            Function1 onBarcodes = new BarcodeListListener(image, this);
            // process runs asynchronously, so analyze returns before detection ends and the frame
            // stays open until a listener closes it. The complete listener runs after either
            // success or failure.
            getDetector()
                    .process(inputImage)
                    .addOnSuccessListener(result -> forwardResult(onBarcodes, result))
                    .addOnCanceledListener(() -> closeOnCanceled(image))
                    .addOnCompleteListener(task -> closeOnSuccess(image, task))
                    .addOnFailureListener(exception -> closeOnFailure(image, exception));
        } else {
            // A frame without an Image is closed right away, because an unclosed ImageProxy keeps
            // CameraX from delivering further frames.
            image.close();
        }

    }

    /**
     * Extends Lambda with arity 1 so it can be handed around as a Function1. It keeps the frame
     * and the analyzer for use when results arrive.
     */
    static final class BarcodeListListener extends Lambda implements Function1 {
        final ImageProxy image;
        final QrCodeAnalyzer owner;

        BarcodeListListener(ImageProxy image, QrCodeAnalyzer owner) {
            super(1);
            this.image = image;
            this.owner = owner;
        }

        public final void onBarcodesDetected(List<Barcode> barcodes) {
            // With no barcode the callback is never invoked. The frame is closed and a log entry
            // is written.
            if (barcodes.isEmpty()) {
                image.close();
                Logger.log(Log.DEBUG, TAG, "BARCODE LIST EMPTY");
                return;
            }

            // Only the first barcode is considered, and any others are ignored even when they lie
            // inside the area.
            Barcode barcode = (Barcode) CollectionsKt.first(barcodes);

            // 3. Check if the barcode was detected in the detection area
            Rect boxInPreview = barcode == null ? null : barcode.getBoundingBox();
            if (boxInPreview != null) {
                // Rect.contains(Rect) needs the whole box inside the area. For example, a box of
                // (120,200,300,400) passes against (110,190,370,450), but (100,200,300,400) fails
                // because its left edge 100 is less than 110.
                if (QrCodeAnalyzer.detectionAreaOf(owner).contains(boxInPreview)) {
                    // getUrl is null for barcodes without URL content, so the log then prints
                    // null.
                    Logger.log(Log.DEBUG, TAG, ("BARCODE DETECTED IN DETECTION AREA " + (barcode.getUrl() == null ? null : barcode.getUrl().getUrl())));
                    Function1 ResultCallback = QrCodeAnalyzer.callbackOf(owner);
                    ResultCallback.invoke(barcode);
                } else {
                    Logger.log(Log.DEBUG, TAG, ("BARCODE NOT DETECTED IN DETECTION AREA BUT DETECTED SOMEWHERE ELSE " + (barcode.getUrl() == null ? null : barcode.getUrl().getUrl())));
                }
            }
        }

        @Override
        public Object invoke(Object value) {
            onBarcodesDetected((List<Barcode>) value);
            return Unit.INSTANCE;
        }
    }

    static final class DetectionAreaProvider extends Lambda implements Function0 {
        public static final DetectionAreaProvider INSTANCE = new DetectionAreaProvider();

        DetectionAreaProvider() {
            super(0);
        }

        @Override
        public final Rect invoke() {
            // The arguments are left, top, right and bottom, giving a 260 by 260 area.
            return new Rect(110, 190, 370, 450);
        }
    }

    static final class ScannerProvider extends Lambda implements Function0 {
        public static final ScannerProvider INSTANCE = new ScannerProvider();

        @Override
        public final BarcodeScannerOptions invoke() {
            // Options built with no settings changed from the builder's defaults.
            return new BarcodeScannerOptions.Builder().build();
        }

        ScannerProvider() {
            super(0);
        }
    }

    /**
     * Passes the success result, a list of barcodes, to the BarcodeListListener.
     */
    private static final void forwardResult(Function1 $tmp0, Object p0) {
        ($tmp0).invoke(p0);
    }

    /**
     * Runs when the detection task is canceled and releases the frame.
     */
    private static final void closeOnCanceled(ImageProxy $image) {
        Logger.log(Log.DEBUG, TAG, "process scanned");
        $image.close();
    }

    private static final void closeOnSuccess(ImageProxy $image, Task it) {
        Logger.log(Log.DEBUG, TAG, "process completed");
        $image.close();
    }

    private static final void closeOnFailure(ImageProxy $image, Exception exception) {
        Logger.log(Log.DEBUG, TAG, "process failed " + exception.getMessage());
        $image.close();
    }

    /**
     * Static accessors that let the nested listener reach the analyzer's private lazy values and
     * callback.
     */
    public static final BarcodeScannerOptions scannerOf(QrCodeAnalyzer $this) {
        return $this.getScanner();
    }

    public static final Rect detectionAreaOf(QrCodeAnalyzer $this) {
        return $this.getDetectionArea();
    }

    public static final Function1 callbackOf(QrCodeAnalyzer $this) {
        return $this.resultCallback;
    }

    private final BarcodeScanner getDetector() {
        return (BarcodeScanner) detector.getValue();
    }

    private final BarcodeScannerOptions getScanner() {
        return (BarcodeScannerOptions) scanner.getValue();
    }

    private final Rect getDetectionArea() {
        return (Rect) detectionArea.getValue();
    }

    @Override
    public Size getDefaultTargetResolution() {
        // Delegates to the interface default, adding no resolution preference of its own.
        return ImageAnalysis.Analyzer.super.getDefaultTargetResolution();
    }
}
