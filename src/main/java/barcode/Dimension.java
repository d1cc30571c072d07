/*
 * A width and height pair with value equality, a hash that mixes both fields, and a WxH string
 * form.
 */
package barcode;

public final class Dimension {
    private int width;
    private int height;

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Dimension) {
            Dimension dimension = (Dimension) obj;
            return width == dimension.width && height == dimension.height;
        }
        return false;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    @Override
    public int hashCode() {
        // For example, 3 by 4 hashes to 3*32713+4 = 98143 and prints as 3x4.
        return width * 32713 + height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
