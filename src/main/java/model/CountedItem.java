package model;

/**
 * An item of a suggestion list that shows how often it is used (app.avatar.ItemCountAdapter): a
 * hashtag and its post count.
 */
public interface CountedItem {
    CharSequence getId();

    int getCount();
}
