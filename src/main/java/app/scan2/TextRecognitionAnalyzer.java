/*
 * Runs ML Kit Latin text recognition on a centered crop of each CameraX frame, and reports the
 * text to the constructor callback only when it differs from the last text reported. analyze
 * converts the frame to a bitmap and shrinks the full-frame rectangle by percentages taken from
 * cropSize, whose two values are applied in swapped order depending on rotation. It then rotates
 * and crops the bitmap through ImageConverter and submits the result. The only state carried
 * between frames is lastText, which the success listener reads and writes through static
 * accessors. Frames are closed by the task listeners once recognition ends, or at once when no
 * Image is attached.
 */
package app.scan2;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.Image;
import android.util.Size;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import app.location2.ImageConverter;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

import kotlin.Pair;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TextRecognitionAnalyzer implements ImageAnalysis.Analyzer {

    private final TextRecognizer recognizer;

    private final Function1<String, Unit> textCallback;
    /**
     * Starts empty, so an empty recognition result is not reported until some non-empty text has
     * been seen.
     */
    private String lastText = "";
    /**
     * Percentages of the frame to trim away in total, split evenly between opposite sides.
     */
    private Pair<Integer, Integer> cropSize = new Pair<>(88, 15);

    public TextRecognitionAnalyzer(Function1<? super String, Unit> textRecognized) {
        this.textCallback = (Function1<String, Unit>) textRecognized;
        recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS);
    }

    @Override
    @SuppressLint("UnsafeOptInUsageError")
    public void analyze(ImageProxy imageProxy) {
        Image image = imageProxy.getImage();
        if (image == null) {
            imageProxy.close();
            return;
        }
        int rotationDegrees = imageProxy.getImageInfo().getRotationDegrees();

        final int imgHeight = image.getHeight();
        final int imgWidth = image.getWidth();
        // Integer division, so 1280/720 gives 1. The value exceeds 3 only when the width is at
        // least four times the height.
        final int ratio = imgWidth / imgHeight;

        Bitmap bitmap = ImageConverter.INSTANCE.yuvToBitmap(image);

        Rect frame = new Rect(0, 0, imgWidth, imgHeight);

        Pair<Integer, Integer> cropSize = this.cropSize;
        // Halve the crop width percentage for very wide frames
        if (ratio > 3) {
            int width = cropSize.getFirst();
            int height = cropSize.getSecond();
            cropSize = new Pair<>(width / 2, height);
        }

        if (cropSize == null) return;

        final int width = cropSize.getFirst();
        final int height = cropSize.getSecond();

        // If the orientation has changed, adjust the crop area
        // accordingly.
        final Pair<Float, Float> orientedRatio;
        // At 90 or 270 degrees the first value applies to image width and the second to image
        // height. At 0 or 180 degrees they are swapped.
        if (rotationDegrees == 90 || rotationDegrees == 270) {
            orientedRatio = new Pair<>(width / 100f, height / 100f);
        } else {
            orientedRatio = new Pair<>(height / 100f, width / 100f);
        }

        // Multiply the crop pane percentage by the dimensions of the
        // frame.
        final int paneWidth = (int) ((imgWidth * orientedRatio.component1()) / 2);
        final int paneHeight = (int) ((imgHeight * orientedRatio.component2()) / 2);

        // inset removes the pane size from each side, so the total removed is that percentage of
        // the dimension. For example, a 640x480 frame at 90 degrees gives panes of 281 and 36 and
        // the rect (281,36,359,444), a strip 78 wide and 408 tall before rotation.
        frame.inset(paneWidth, paneHeight);

        // The crop rect is expressed in unrotated frame coordinates, and the rotation is applied
        // here.
        Bitmap cropped = ImageConverter.INSTANCE.rotateAndCrop(bitmap, rotationDegrees, frame);

        // Rotation 0 is passed because the bitmap has already been rotated.
        InputImage inputImage = InputImage.fromBitmap(cropped, 0);

        TextRecognizer recognizer = this.recognizer;
        class TextResultListener extends Lambda implements Function1 {
            TextResultListener() {
                super(1);
            }

            final void onResult(Text result) {
                // Objects.equals tolerates a null on either side. Repeated identical text is
                // dropped, so the callback fires only on change.
                if (!Objects.equals(getLastText(TextRecognitionAnalyzer.this), result.getText())) {
                    String text = result.getText();
                    TextRecognitionAnalyzer.setLastText(TextRecognitionAnalyzer.this, text);
                    Function1 textCallback = TextRecognitionAnalyzer.getTextCallback(TextRecognitionAnalyzer.this);
                    textCallback.invoke(result.getText());
                }
            }

            @Override
            public Object invoke(Object value) {
                onResult((Text) value);
                return Unit.INSTANCE;
            }
        }

        Function1 onText = new TextResultListener();
        // Recognition is asynchronous, so the frame remains open after analyze returns until one
        // of these listeners closes it.
        recognizer.process(inputImage)
                .addOnSuccessListener(result -> forwardResult(onText, result))
                .addOnFailureListener(e -> closeOnFailure(imageProxy, e))
                .addOnCompleteListener(task -> closeOnSuccess(imageProxy, task))
                .addOnCanceledListener(() -> closeOnComplete(imageProxy));

    }

    /**
     * Static accessors that let the local listener class read and update the analyzer's private
     * fields.
     */
    public static final String getLastText(TextRecognitionAnalyzer analyzer) {
        return analyzer.lastText;
    }

    public static final Function1 getTextCallback(TextRecognitionAnalyzer analyzer) {
        return analyzer.textCallback;
    }

    public static final void setLastText(TextRecognitionAnalyzer analyzer, String text) {
        analyzer.lastText = text;
    }


    private static final void forwardResult(Function1 $tmp0, Object p0) {
        ($tmp0).invoke(p0);
    }

    private static final void closeOnFailure(ImageProxy $imageProxy, Exception it) {
        $imageProxy.close();
    }

    private static final void closeOnSuccess(ImageProxy $imageProxy, Task it) {
        $imageProxy.close();
    }

    private static final void closeOnComplete(ImageProxy $imageProxy) {
        $imageProxy.close();
    }

    @Override
    public Size getDefaultTargetResolution() {
        // Delegates to the interface default, adding no resolution preference of its own.
        return ImageAnalysis.Analyzer.super.getDefaultTargetResolution();
    }

}
