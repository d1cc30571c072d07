/*
 * Pairs a contact string with a selection flag that can be changed after construction. Equality
 * and hashing cover both fields, so two items match only when the contact and the flag both agree.
 */
package app.contacts2;

public final class SelectableContactItem {

    private final String contact;
    private boolean selected;

    public SelectableContactItem(final String contact, final boolean selected) {
        this.contact = contact;
        this.selected = selected;
    }

    /**
     * New items start unselected.
     */
    public SelectableContactItem(final String contact) {
        this(contact, false);
    }

    public String getContact() {
        return contact;
    }


    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof SelectableContactItem)) return false;
        final SelectableContactItem that = (SelectableContactItem) o;
        // contact must be non-null, because equals and hashCode call methods on it.
        if (!contact.equals(that.contact)) return false;
        return selected == that.selected;
    }

    @Override
    public int hashCode() {
        // Example: contact "a" (hash 97) with selected true gives 31*97+1231 = 4238. Toggling
        // selected changes the hash, so an item held in a hash-based set must not be toggled in
        // place.
        int result = contact.hashCode();
        result = 31 * result + Boolean.hashCode(selected);
        return result;
    }

    @Override
    public String toString() {
        return "SelectableContactItem(contact=" + contact + ", selected=" + selected + ")";
    }

}
