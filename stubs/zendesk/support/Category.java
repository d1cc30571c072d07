// Stand-in of the Zendesk Support SDK's help-center category (zendesk.support) for the categories screen.
package zendesk.support;

public final class Category {
    private final Long id;
    private final String name;

    Category(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
