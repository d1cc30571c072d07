package app.res;

/**
 * 资源 id 常量。
 *
 */
public final class DrawableIds
{
    /**
     * Must equal the id in the app's built resource table, or lookups resolve wrongly or throw.
     */
    public static final int icon = 2131231177;
}
