/*
 * Entry of a mixed list, identified by an id and an item kind.
 */
package app.walk.model;

public interface ListItem {

    String getId();

    ListItemType getType();
}
