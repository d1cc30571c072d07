/*
 * A barcode scanner that decodes barcodes from an ML Kit InputImage asynchronously. Its owner or a
 * lifecycle can close it.
 */
package barcode.scanner;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.common.api.OptionalModuleApi;

import java.io.Closeable;
import java.util.List;

import com.google.android.gms.tasks.Task;

/**
 * 条形码扫描器的界面。
 *
 */
public interface BarcodeScanner extends LifecycleObserver, OptionalModuleApi, Closeable
{

    /**
     * The ON_DESTROY annotation makes a lifecycle this scanner observes call close when that
     * lifecycle is destroyed.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void close();

    /**
     * 检测并解码图片中的条形码。
     */
    Task<List<com.google.mlkit.vision.barcode.common.Barcode>> process(com.google.mlkit.vision.common.InputImage inputImage);


}
