// Stand-in of the Zendesk Support SDK's search request (zendesk.support) for zendesk.ZendeskRepository.
package zendesk.support;

public final class HelpCenterSearch {
    final String query;

    private HelpCenterSearch(String query) {
        this.query = query;
    }

    public static final class Builder {
        private String query = "";

        public Builder withQuery(String query) {
            this.query = query;
            return this;
        }

        public HelpCenterSearch build() {
            return new HelpCenterSearch(query);
        }
    }
}
