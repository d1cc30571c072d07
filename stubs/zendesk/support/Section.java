// Stand-in of the Zendesk Support SDK's help-center section (zendesk.support) for the sections and
// articles screens; Serializable because ArticlesFragment passes it in its arguments.
package zendesk.support;

import java.io.Serializable;

public final class Section implements Serializable {
    private final Long id;
    private final Long categoryId;
    private final String name;

    Section(long id, long categoryId, String name) {
        this.id = id;
        this.categoryId = categoryId;
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public String getName() {
        return name;
    }
}
