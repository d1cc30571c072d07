package app.res;

/**
 * 资源 id 常量。
 *
 */
public final class MenuIds
{
    /**
     * Must equal the id in the app's built resource table, or inflating fails.
     */
    public static final int menu = 2131755033;
}
