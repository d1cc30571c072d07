/*
 * Window surface factory for GLSurfaceView that returns null when surface creation cannot run or
 * fails, so no exception is thrown from creation.
 */
package opengl.egl;

import android.opengl.GLSurfaceView;
import android.util.Log;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

public class WindowSurfaceFactory implements GLSurfaceView.EGLWindowSurfaceFactory {
    public EGLSurface createWindowSurface(EGL10 egl, EGLDisplay display, EGLConfig config, Object nativeWindow) {
        EGLSurface result = null;
        try {
            // A null display, config or window skips the EGL call. A thrown exception is logged
            // and swallowed, so null is the only sign of failure.
            if (display != null && config != null && nativeWindow != null) {
                // A null attribute list makes EGL use its default window surface attributes.
                result = egl.eglCreateWindowSurface(display, config, nativeWindow, null);
            }
        } catch(Exception e) {
            Log.e("EGLWindowSurfaceFactory", "eglCreateWindowSurface", e);
        }
        return result;
    }

    public void destroySurface(EGL10 egl, EGLDisplay display, EGLSurface surface) {
        egl.eglDestroySurface(display, surface);
    }
}
