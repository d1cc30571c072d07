/*
 * Computes the last value that a stepped int progression actually reaches, for a step in either
 * direction.
 */
package app.util4;

public final class ProgressionUtilsKt {
    public static final int getProgressionLastElement(int start, int end, int step) {
        if (step > 0) {
            if (start < end) {
                // For start 0, end 10 and step 3: mod(10,3) is 1 and mod(0,3) is 0, so the
                // difference is 1 and the last element is 9; mod keeps negative remainders in
                // 0..step-1.
                end -= differenceModulo(end, start, step);
            }
        } else if (step < 0) {
            if (start > end) {
                end += differenceModulo(start, end, -step);
            }
        } else {
            throw new IllegalArgumentException("Step is zero.");
        }
        return end;
    }

    private static final int differenceModulo(int a, int b, int c) {
        int first = mod(a, c);
        return mod(first - mod(b, c), c);
    }

    private static final int mod(int a, int b) {
        int mod = a % b;
        return mod >= 0 ? mod : mod + b;
    }
}
