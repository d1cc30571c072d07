/*
 * Yes-or-no query for activity permission; ActivityPermissionChecker implements it.
 */
package app.walk;

public interface ActivityPermissionSource {
    boolean hasActivityPermission();

}
