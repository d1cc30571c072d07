/*
 * Immutable width and height pair; note that the constructor takes width before height.
 */
package app.provider;

public final class Dimensions {
    private final int height;
    private final int width;

    public Dimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
