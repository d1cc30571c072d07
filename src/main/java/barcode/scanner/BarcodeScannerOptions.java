/*
 * Immutable scanner settings made of an int a and an Executor b. They are compared by value, so
 * equal settings have equal hash codes.
 */
package barcode.scanner;

import com.google.android.gms.common.internal.Objects;

import java.util.concurrent.Executor;

/**
 * 用于配置条形码扫描儀的选项。
 */
public class BarcodeScannerOptions
{
    private final int a;
    private final Executor b;

    public final Executor b()
    {
        return this.b;
    }

    public final int a()
    {
        return this.a;
    }

    /**
     * This constructor is package-private, so code outside the package gets instances through
     * Builder. The third argument is not used.
     */
    BarcodeScannerOptions(int a, Executor b, oc.d_2 marker)
    {
        this.a = a;
        this.b = b;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this)
        {
            return true;
        }
        if (!(object instanceof BarcodeScannerOptions))
        {
            return false;
        }
        BarcodeScannerOptions other;
        other = (BarcodeScannerOptions) object;
        // Objects.equal treats two null executors as equal, so two option sets that both have a
        // null executor compare equal.
        return a == other.a && Objects.equal(this.b, other.b);
    }

    @Override
    public int hashCode()
    {
        return Objects.hashCode(a, b);
    }


    /**
     * 配置 {@link BarcodeScannerOptions} 的建構器。
     */
    public static class Builder
    {
        /**
         * a starts at 0 and b starts at null.
         */
        private int a = 0;
        private Executor b;

        public BarcodeScannerOptions build()
        {
            return new BarcodeScannerOptions(a, b, null);
        }

    }
}
