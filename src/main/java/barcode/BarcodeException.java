/*
 * Abstract base for barcode exceptions whose fillInStackTrace skips stack capture. testRun records
 * whether the surefire.test.class.path system property was set when the class loaded.
 */
package barcode;

public abstract class BarcodeException extends Exception {
    protected static final boolean testRun;
    protected static final StackTraceElement[] emptyStackTrace = new StackTraceElement[0];

    @Override
    public final synchronized Throwable fillInStackTrace() {
        return null;
    }

    static {
        testRun = System.getProperty("surefire.test.class.path") != null;
    }

    BarcodeException() {
    }
}
