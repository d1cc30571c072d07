/*
 * Turns an EGL error code into the name of its constant for log and exception messages. Codes that
 * match none of the listed constants come back in hex instead.
 */
package opengl.egl;

import javax.microedition.khronos.egl.EGL11;

/**
 * Implementing EGL11 lets the switch use the EGL constants without qualifying them. The class is
 * abstract and only offers the static lookup.
 */
public abstract class EglErrors implements EGL11 {
    public static String errorName(int error) {
        String name;
        switch(error) {
            case EGL_SUCCESS:
                name = "EGL_SUCCESS";
                break;
            case EGL_NOT_INITIALIZED:
                name = "EGL_NOT_INITIALIZED";
                break;
            case EGL_BAD_ACCESS:
                name = "EGL_BAD_ACCESS";
                break;
            case EGL_BAD_ALLOC:
                name = "EGL_BAD_ALLOC";
                break;
            case EGL_BAD_ATTRIBUTE:
                name = "EGL_BAD_ATTRIBUTE";
                break;
            case EGL_BAD_CONTEXT:
                name = "EGL_BAD_CONTEXT";
                break;
            case EGL_BAD_CONFIG:
                name = "EGL_BAD_CONFIG";
                break;
            case EGL_BAD_CURRENT_SURFACE:
                name = "EGL_BAD_CURRENT_SURFACE";
                break;
            case EGL_BAD_DISPLAY:
                name = "EGL_BAD_DISPLAY";
                break;
            case EGL_BAD_SURFACE:
                name = "EGL_BAD_SURFACE";
                break;
            case EGL_BAD_MATCH:
                name = "EGL_BAD_MATCH";
                break;
            case EGL_BAD_PARAMETER:
                name = "EGL_BAD_PARAMETER";
                break;
            case EGL_BAD_NATIVE_PIXMAP:
                name = "EGL_BAD_NATIVE_PIXMAP";
                break;
            case EGL_BAD_NATIVE_WINDOW:
                name = "EGL_BAD_NATIVE_WINDOW";
                break;
            case EGL_CONTEXT_LOST:
                name = "EGL_CONTEXT_LOST";
                break;
            // An unknown code such as 12345 becomes "0x3039". A negative code is printed as its
            // two's complement, so -1 becomes "0xffffffff".
            default:
                name = hexString(error);

        }
        return name;
    }

    private static String hexString(int value) {
        return "0x" + Integer.toHexString(value);
    }
}
