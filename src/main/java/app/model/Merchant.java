package app.model;

import com.shopify.graphql.support.ID;

/**
 * A storefront id (a merchant's, an item's) as CacheBinder's selection builders name it.
 */
public class Merchant extends ID {
    public Merchant(String id) {
        super(id);
    }
}
