package okio;

import kotlin.jvm.internal.Intrinsics;

public final class b1_2 {
    public static long b(String string, int beginIndex, int endIndex, int defaults, Object marker) {
        if ((defaults & 1) != 0) {
            beginIndex = 0;
        }
        if ((defaults & 2) != 0) {
            endIndex = string.length();
        }
        return a(string, beginIndex, endIndex);
    }

    // Counts the bytes the UTF-8 encoding of the given range takes; an unpaired surrogate counts as one byte.
    public static final long a(String string, int beginIndex, int endIndex) {
        if (beginIndex < 0) {
            throw new IllegalArgumentException(Intrinsics.stringPlus("beginIndex < 0: ", Integer.valueOf(beginIndex)).toString());
        }
        if (endIndex < beginIndex) {
            throw new IllegalArgumentException(("endIndex < beginIndex: " + endIndex + " < " + beginIndex).toString());
        }
        if (endIndex > string.length()) {
            throw new IllegalArgumentException(("endIndex > string.length: " + endIndex + " > " + string.length()).toString());
        }
        long result = 0;
        int i2 = beginIndex;
        while (i2 < endIndex) {
            char c0 = string.charAt(i2);
            if (c0 < 128) {
                result++;
                i2++;
            } else if (c0 < 2048) {
                result += 2;
                i2++;
            } else if (c0 >= 55296 && c0 <= 57343) {
                char c1 = '\u0000';
                if (i2 + 1 < endIndex) {
                    c1 = string.charAt(i2 + 1);
                }
                if (c0 > 56319 || c1 < 56320 || c1 > 57343) {
                    result++;
                    i2++;
                } else {
                    result += 4;
                    i2 += 2;
                }
            } else {
                result += 3;
                i2++;
            }
        }
        return result;
    }
}
