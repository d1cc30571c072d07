/*
 * Integer resource ids for a title text and a subtitle text.
 */
package app.res;

/**
 * 资源 id 常量。
 *
 */
public final class TextIds
{
    public static final int titleText = 2131558975;
    public static final int subtitleText = 2131558976;


}
