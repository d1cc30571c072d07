package barcode.scanner;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import d8.g_2;

import java.io.Closeable;
import java.util.List;

import p9.l_2;

/**
 * 条形码扫描器的界面。
 *
 */
public interface BarcodeScanner extends LifecycleObserver, g_2, Closeable
{

    /**
     * Tied to ON_DESTROY, so a lifecycle owner observing this scanner closes it when it is
     * destroyed.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void close();

    /**
     * 检测并解码图片中的条形码。
     */
    l_2<List<qc.a_2>> d2(tc.a_2 inputImage);


}
