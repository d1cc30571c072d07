// Stand-in of the app/net copy of Shopify Buy SDK's Storefront types under the names the app gives them
// (GraphQlTypes; buy3 is served by no registry) for the shop (app/shop2/CacheBinder, the product and
// nameplate mappers, GarsaRen's price): selections write their GraphQL text through the served
// com.shopify.graphql.support Query/Arguments; answers (ShopData) are read from Storefront.Store's catalogue.
package app.net;

import com.shopify.graphql.support.AbstractResponse;
import com.shopify.graphql.support.Arguments;
import com.shopify.graphql.support.ID;
import com.shopify.graphql.support.Query;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public final class GraphQlTypes {
    private GraphQlTypes() {
    }

    public static QueryRoot query(Consumer<QueryRoot> definition) {
        final StringBuilder builder = new StringBuilder("{");
        final QueryRoot root = new QueryRoot(builder);
        definition.accept(root);
        builder.append('}');
        return root;
    }

    public static VariantsQuery variantsQuery(Consumer<VariantsQuery> definition) {
        final StringBuilder builder = new StringBuilder("{");
        final VariantsQuery query = new VariantsQuery(builder);
        definition.accept(query);
        builder.append('}');
        return query;
    }

    /** A selection: each call writes one field, nested fields go between braces. */
    public abstract static class Selection<T extends Selection<T>> extends Query<T> {
        Selection(StringBuilder builder) {
            super(builder);
        }

        @SuppressWarnings("unchecked")
        T field(String name) {
            startField(name);
            return (T) this;
        }

        <C> T field(String name, C child, Consumer<C> definition) {
            startField(name);
            _queryBuilder.append('{');
            definition.accept(child);
            _queryBuilder.append('}');
            return self();
        }

        <A extends Args, C> T field(String name, A args, Consumer<A> argsDefinition, C child, Consumer<C> definition) {
            startField(name);
            argsDefinition.accept(args);
            Arguments.end(args);
            _queryBuilder.append('{');
            definition.accept(child);
            _queryBuilder.append('}');
            return self();
        }

        /** A root field with arguments given as values, then its selection. */
        <C> T field(String name, C child, Consumer<C> definition, Object... arguments) {
            final Args args = new Args(_queryBuilder);
            startField(name);
            for (int i = 0; i < arguments.length; i += 2) {
                args.argument((String) arguments[i], arguments[i + 1]);
            }
            Arguments.end(args);
            _queryBuilder.append('{');
            definition.accept(child);
            _queryBuilder.append('}');
            return self();
        }

        @SuppressWarnings("unchecked")
        private T self() {
            return (T) this;
        }

        @Override
        public String toString() {
            return _queryBuilder.toString();
        }
    }

    public static class Args extends Arguments {
        private final StringBuilder builder;

        Args(StringBuilder builder) {
            super(builder, true);
            this.builder = builder;
        }

        void argument(String name, Object value) {
            startArgument(name);
            if (value instanceof Number) {
                builder.append(value);
            } else {
                Query.appendQuotedString(builder, String.valueOf(value));
            }
        }

        public Args count(int count) {
            argument("first", count);
            return this;
        }
    }

    public static final class QueryRoot extends Selection<QueryRoot> {
        QueryRoot(StringBuilder builder) {
            super(builder);
        }

        public QueryRoot details(ID id, DetailsInput input, Consumer<DetailsPayload> d) {
            return field("details", new DetailsPayload(_queryBuilder), d, "id", id, "input", input);
        }

        public QueryRoot options(OptionsInput input, ID id, Consumer<OptionsPayload> d) {
            return field("options", new OptionsPayload(_queryBuilder), d, "input", input, "id", id);
        }

        public QueryRoot note(ID id, String note, Consumer<NotePayload> d) {
            return field("note", new NotePayload(_queryBuilder), d, "id", id, "note", note);
        }

        public QueryRoot lines(List<?> lines, ID id, Consumer<LinesPayload> d) {
            return field("lines", new LinesPayload(_queryBuilder), d, "lines", lines, "id", id);
        }

        public QueryRoot items(ID id, List<?> items, Consumer<ItemsPayload> d) {
            return field("items", new ItemsPayload(_queryBuilder), d, "id", id, "items", items);
        }

        public QueryRoot lookup(LookupInput input, Consumer<LookupPayload> d) {
            return field("lookup", new LookupPayload(_queryBuilder), d, "input", input);
        }

        public QueryRoot byMerchant(ID id, Consumer<MerchantPayload> d) {
            return field("byMerchant", new MerchantPayload(_queryBuilder), d, "id", id);
        }

        public QueryRoot merchants(ID id, List<?> ids, Consumer<MerchantsPayload> d) {
            return field("merchants", new MerchantsPayload(_queryBuilder), d, "id", id, "ids", ids);
        }

        public QueryRoot label(ID id, String label, Consumer<LabelPayload> d) {
            return field("label", new LabelPayload(_queryBuilder), d, "id", id, "label", label);
        }

        public QueryRoot byText(String text, ID id, Consumer<TextPayload> d) {
            return field("byText", new TextPayload(_queryBuilder), d, "text", text, "id", id);
        }
    }

    public static class ItemInput {
    }

    public static class LineInput {
    }

    public static class DetailsInput {
    }

    public static class LookupInput {
    }

    public static class OptionsInput {
    }

    /** The payloads of the root fields: the item and the user errors. */
    public abstract static class Payload<T extends Payload<T, E>, E> extends Selection<T> {
        Payload(StringBuilder builder) {
            super(builder);
        }

        public T item(Consumer<ItemQuery> d) {
            return field("item", new ItemQuery(_queryBuilder), d);
        }

        abstract E errorSelection();

        public T errors(Consumer<E> d) {
            return field("errors", errorSelection(), d);
        }
    }

    public static final class ItemsPayload extends Payload<ItemsPayload, ErrorSelection> {
        ItemsPayload(StringBuilder b) { super(b); }
        ErrorSelection errorSelection() { return new ErrorSelection(_queryBuilder); }
    }

    public static final class LabelPayload extends Payload<LabelPayload, ErrorSelection> {
        LabelPayload(StringBuilder b) { super(b); }
        ErrorSelection errorSelection() { return new ErrorSelection(_queryBuilder); }
    }

    public static final class OptionsPayload extends Payload<OptionsPayload, ErrorSelection> {
        OptionsPayload(StringBuilder b) { super(b); }
        ErrorSelection errorSelection() { return new ErrorSelection(_queryBuilder); }
    }

    public static final class NotePayload extends Payload<NotePayload, ErrorSelection> {
        NotePayload(StringBuilder b) { super(b); }
        ErrorSelection errorSelection() { return new ErrorSelection(_queryBuilder); }
    }

    public static final class LinesPayload extends Payload<LinesPayload, ErrorSelection> {
        LinesPayload(StringBuilder b) { super(b); }
        ErrorSelection errorSelection() { return new ErrorSelection(_queryBuilder); }
    }

    public static final class TextPayload extends Payload<TextPayload, ErrorSelection> {
        TextPayload(StringBuilder b) { super(b); }
        ErrorSelection errorSelection() { return new ErrorSelection(_queryBuilder); }
    }

    public static final class MerchantsPayload extends Payload<MerchantsPayload, ErrorSelection> {
        MerchantsPayload(StringBuilder b) { super(b); }
        ErrorSelection errorSelection() { return new ErrorSelection(_queryBuilder); }
    }

    public static final class DetailsPayload extends Payload<DetailsPayload, ErrorSelection> {
        DetailsPayload(StringBuilder b) { super(b); }
        ErrorSelection errorSelection() { return new ErrorSelection(_queryBuilder); }

        public DetailsPayload summary(Consumer<SummarySelection> d) {
            return field("summary", new SummarySelection(_queryBuilder), d);
        }
    }

    public static final class LookupPayload extends Payload<LookupPayload, LookupErrorSelection> {
        LookupPayload(StringBuilder b) { super(b); }
        LookupErrorSelection errorSelection() { return new LookupErrorSelection(_queryBuilder); }
    }

    public static final class MerchantPayload extends Payload<MerchantPayload, LookupErrorSelection> {
        MerchantPayload(StringBuilder b) { super(b); }
        LookupErrorSelection errorSelection() { return new LookupErrorSelection(_queryBuilder); }
    }

    public static class ErrorSelection extends Selection<ErrorSelection> {
        ErrorSelection(StringBuilder b) { super(b); }
        public ErrorSelection field() { return field("field"); }
        public ErrorSelection message() { return field("message"); }
    }

    public static final class LookupErrorSelection extends Selection<LookupErrorSelection> {
        LookupErrorSelection(StringBuilder b) { super(b); }
        public LookupErrorSelection field() { return field("field"); }
        public LookupErrorSelection message() { return field("message"); }
    }

    public static final class SummarySelection extends Selection<SummarySelection> {
        SummarySelection(StringBuilder b) { super(b); }
        public SummarySelection id() { return field("id"); }
        public SummarySelection name() { return field("name"); }
    }

    public static final class ItemQuery extends Selection<ItemQuery> {
        ItemQuery(StringBuilder b) { super(b); }
        public ItemQuery id() { return field("id"); }
        public ItemQuery name() { return field("name"); }
        public ItemQuery title() { return field("title"); }
        public ItemQuery description() { return field("description"); }
        public ItemQuery status() { return field("status"); }
        public ItemQuery createdAt() { return field("createdAt"); }
        public ItemQuery updatedAt() { return field("updatedAt"); }
        public ItemQuery total() { return field("total"); }
        public ItemQuery currency() { return field("currency"); }
        public ItemQuery note() { return field("note"); }
        public ItemQuery url() { return field("url"); }
        public ItemQuery address(Consumer<AddressSelection> d) { return field("address", new AddressSelection(_queryBuilder), d); }
        public ItemQuery price(Consumer<PriceSelection> d) { return field("price", new PriceSelection(_queryBuilder), d); }
        public ItemQuery shipping(Consumer<ShippingSelection> d) { return field("shipping", new ShippingSelection(_queryBuilder), d); }
        public ItemQuery metadata(Consumer<MetadataSelection> d) { return field("metadata", new MetadataSelection(_queryBuilder), d); }

        public ItemQuery lines(Consumer<LinesArguments> a, Consumer<LineConnection> d) {
            return field("lines", new LinesArguments(_queryBuilder), a, new LineConnection(_queryBuilder), d);
        }

        public ItemQuery groups(Consumer<GroupsArguments> a, Consumer<GroupConnection> d) {
            return field("groups", new GroupsArguments(_queryBuilder), a, new GroupConnection(_queryBuilder), d);
        }

        public static final class LinesArguments extends Args {
            LinesArguments(StringBuilder b) { super(b); }
        }

        public static final class GroupsArguments extends Args {
            GroupsArguments(StringBuilder b) { super(b); }
        }
    }

    public static final class AddressSelection extends Selection<AddressSelection> {
        AddressSelection(StringBuilder b) { super(b); }
        public AddressSelection firstName() { return field("firstName"); }
        public AddressSelection lastName() { return field("lastName"); }
        public AddressSelection company() { return field("company"); }
        public AddressSelection line1() { return field("address1"); }
        public AddressSelection line2() { return field("address2"); }
        public AddressSelection city() { return field("city"); }
        public AddressSelection province() { return field("province"); }
        public AddressSelection country() { return field("country"); }
        public AddressSelection zip() { return field("zip"); }
        public AddressSelection phone() { return field("phone"); }
    }

    public static final class PriceSelection extends Selection<PriceSelection> {
        PriceSelection(StringBuilder b) { super(b); }
        public PriceSelection amount() { return field("amount"); }
        public PriceSelection formatted() { return field("formatted"); }
        public PriceSelection currency() { return field("currencyCode"); }
    }

    public static final class MoneySelection extends Selection<MoneySelection> {
        MoneySelection(StringBuilder b) { super(b); }
        public MoneySelection amount() { return field("amount"); }
        public MoneySelection currency() { return field("currencyCode"); }
    }

    public static final class ShippingSelection extends Selection<ShippingSelection> {
        ShippingSelection(StringBuilder b) { super(b); }
        public ShippingSelection title() { return field("title"); }
        public ShippingSelection price(Consumer<PriceSelection> d) { return field("price", new PriceSelection(_queryBuilder), d); }
    }

    public static final class MetadataSelection extends Selection<MetadataSelection> {
        MetadataSelection(StringBuilder b) { super(b); }
        public MetadataSelection key() { return field("key"); }
        public MetadataSelection value() { return field("value"); }
    }

    public static final class LineConnection extends Selection<LineConnection> {
        LineConnection(StringBuilder b) { super(b); }
        public LineConnection entries(Consumer<LineEntry> d) { return field("edges", new LineEntry(_queryBuilder), d); }
    }

    public static final class LineEntry extends Selection<LineEntry> {
        LineEntry(StringBuilder b) { super(b); }
        public LineEntry position() { return field("cursor"); }
        public LineEntry line(Consumer<LineSelection> d) { return field("node", new LineSelection(_queryBuilder), d); }
    }

    public static final class LineSelection extends Selection<LineSelection> {
        LineSelection(StringBuilder b) { super(b); }
        public LineSelection quantity() { return field("quantity"); }
        public LineSelection title() { return field("title"); }
        public LineSelection product(Consumer<ProductSelection> d) { return field("variant", new ProductSelection(_queryBuilder), d); }
        public LineSelection discount(Consumer<DiscountSelection> d) { return field("discountAllocations", new DiscountSelection(_queryBuilder), d); }
    }

    public static final class DiscountSelection extends Selection<DiscountSelection> {
        DiscountSelection(StringBuilder b) { super(b); }
        public DiscountSelection code() { return field("code"); }
        public DiscountSelection amount() { return field("amount"); }
    }

    public static final class ProductSelection extends Selection<ProductSelection> {
        ProductSelection(StringBuilder b) { super(b); }
        public ProductSelection id() { return field("id"); }
        public ProductSelection title() { return field("title"); }
        public ProductSelection handle() { return field("handle"); }
        public ProductSelection image(Consumer<ImageSelection> d) { return field("image", new ImageSelection(_queryBuilder), d); }
        public ProductSelection price(Consumer<MoneySelection> d) { return field("priceV2", new MoneySelection(_queryBuilder), d); }
    }

    public static final class ImageSelection extends Selection<ImageSelection> {
        ImageSelection(StringBuilder b) { super(b); }

        public ImageSelection src(Consumer<SrcArguments> a) {
            final SrcArguments args = new SrcArguments(_queryBuilder);
            startField("src");
            a.accept(args);
            Arguments.end(args);
            return this;
        }

        public static final class SrcArguments extends Args {
            SrcArguments(StringBuilder b) { super(b); }
            public SrcArguments width(int width) { argument("maxWidth", width); return this; }
            public SrcArguments height(int height) { argument("maxHeight", height); return this; }
        }
    }

    public static final class GroupConnection extends Selection<GroupConnection> {
        GroupConnection(StringBuilder b) { super(b); }
        public GroupConnection entries(Consumer<GroupEntry> d) { return field("edges", new GroupEntry(_queryBuilder), d); }
    }

    public static final class GroupEntry extends Selection<GroupEntry> {
        GroupEntry(StringBuilder b) { super(b); }
        public GroupEntry group(Consumer<GroupSelection> d) { return field("node", new GroupSelection(_queryBuilder), d); }
    }

    public static final class GroupSelection extends Selection<GroupSelection> {
        GroupSelection(StringBuilder b) { super(b); }
        public GroupSelection rule(Consumer<RuleSelection> d) { return field("rule", new RuleSelection(_queryBuilder), d); }
    }

    public static final class RuleSelection extends Selection<RuleSelection> {
        RuleSelection(StringBuilder b) { super(b); }
        public RuleSelection target(Consumer<TargetSelection> d) { return field("target", new TargetSelection(_queryBuilder), d); }
        public RuleSelection condition(Consumer<ConditionSelection> d) { return field("condition", new ConditionSelection(_queryBuilder), d); }
    }

    public static final class TargetSelection extends Selection<TargetSelection> {
        TargetSelection(StringBuilder b) { super(b); }
        public TargetSelection kind() { return field("kind"); }
        public TargetSelection value() { return field("value"); }
    }

    public static final class ConditionSelection extends Selection<ConditionSelection> {
        ConditionSelection(StringBuilder b) { super(b); }
        public ConditionSelection value() { return field("value"); }
    }

    public static final class VariantsQuery extends Selection<VariantsQuery> {
        VariantsQuery(StringBuilder b) { super(b); }

        public VariantsQuery settings(Consumer<SettingsSelection> d) { return field("shop", new SettingsSelection(_queryBuilder), d); }

        public VariantsQuery merchant(ID id, Consumer<MerchantSelection> d) {
            return field("node", new MerchantSelection(_queryBuilder), d, "id", id);
        }

        /** The catalogue: every product with its id and its variants' ids, titles and prices, and the shop's currency. */
        public VariantsQuery products() {
            _queryBuilder.append("shop{paymentSettings{currencyCode}}products(first:250){edges{node{id variants(first:250)"
                    + "{edges{node{id title priceV2{amount currencyCode}}}}}}}");
            return this;
        }
    }

    public static final class SettingsSelection extends Selection<SettingsSelection> {
        SettingsSelection(StringBuilder b) { super(b); }
        public SettingsSelection info(Consumer<InfoSelection> d) { return field("info", new InfoSelection(_queryBuilder), d); }

        public SettingsSelection collections(Consumer<CollectionsArguments> a, Consumer<CollectionConnection> d) {
            return field("collections", new CollectionsArguments(_queryBuilder), a, new CollectionConnection(_queryBuilder), d);
        }

        public static final class CollectionsArguments extends Args {
            CollectionsArguments(StringBuilder b) { super(b); }
        }
    }

    public static final class InfoSelection extends Selection<InfoSelection> {
        InfoSelection(StringBuilder b) { super(b); }
        public InfoSelection name() { return field("name"); }
        public InfoSelection description() { return field("description"); }
        public InfoSelection url() { return field("url"); }
    }

    public static final class CollectionConnection extends Selection<CollectionConnection> {
        CollectionConnection(StringBuilder b) { super(b); }
        public CollectionConnection entries(Consumer<CollectionEntry> d) { return field("edges", new CollectionEntry(_queryBuilder), d); }
    }

    public static final class CollectionEntry extends Selection<CollectionEntry> {
        CollectionEntry(StringBuilder b) { super(b); }
        public CollectionEntry collection(Consumer<CollectionSelection> d) { return field("node", new CollectionSelection(_queryBuilder), d); }
    }

    public static final class CollectionSelection extends Selection<CollectionSelection> {
        CollectionSelection(StringBuilder b) { super(b); }

        public CollectionSelection products(Consumer<ProductsArguments> a, Consumer<ProductConnection> d) {
            return field("products", new ProductsArguments(_queryBuilder), a, new ProductConnection(_queryBuilder), d);
        }

        public static final class ProductsArguments extends Args {
            ProductsArguments(StringBuilder b) { super(b); }
        }
    }

    public static final class ProductConnection extends Selection<ProductConnection> {
        ProductConnection(StringBuilder b) { super(b); }
        public ProductConnection entries(Consumer<ProductEntry> d) { return field("edges", new ProductEntry(_queryBuilder), d); }
    }

    public static final class ProductEntry extends Selection<ProductEntry> {
        ProductEntry(StringBuilder b) { super(b); }
        public ProductEntry product(Consumer<ProductSelection> d) { return field("node", new ProductSelection(_queryBuilder), d); }
    }

    public static final class MerchantSelection extends Selection<MerchantSelection> {
        MerchantSelection(StringBuilder b) { super(b); }
        public MerchantSelection item(Consumer<ItemQuery> d) { return field("item", new ItemQuery(_queryBuilder), d); }
        public MerchantSelection summary(Consumer<SummarySelection> d) { return field("summary", new SummarySelection(_queryBuilder), d); }
    }

    /** A mutation the shop client sends (Storefront.MutationQuery). */
    public abstract static class MutationRequest {
        abstract Storefront.Mutation applyTo(Storefront.Store store);
    }

    /** Storefront.MutationQuery under the names the checkout use cases give it. */
    public abstract static class CheckoutMutation extends MutationRequest {
    }

    public abstract static class CompleteCheckoutWithCreditCardMutation extends CheckoutMutation {
    }

    /** Storefront.CheckoutCreateInput. */
    public abstract static class CheckoutInput {
    }

    /** Storefront.CheckoutLineItemInput. */
    public abstract static class LineItemInput {
    }

    /** Storefront.CheckoutLineItemUpdateInput. */
    public abstract static class LineUpdateInput {
    }

    /** Storefront.CreditCardPaymentInputV2. */
    public abstract static class CardPaymentInput {
    }

    /** Storefront.QueryRootQuery (a node by id). */
    public abstract static class QueryRootQuery {
    }

    // ---- answers ----

    public enum CurrencyCode { USD, EUR, GBP }

    /** The answer to the catalogue query: the shop's products and currency. */
    public static final class ShopData extends AbstractResponse<ShopData> {
        private final ShopProducts products;

        ShopData(ShopProducts products) {
            this.products = products;
        }

        public ShopProducts getProducts() { return products; }
        public ShopProducts getShopProducts() { return products; }
        public ShopProducts getShop() { return products; }
        public ProductList getProductList() { return products.getProductList(); }
        public ShopProducts getCurrency() { return products; }

        @Override
        public boolean unwrapsToObject(String key) {
            return false;
        }
    }

    public static final class ShopProducts {
        private final ProductList productList;
        private final CurrencyCode currencyCode;

        ShopProducts(ProductList productList, CurrencyCode currencyCode) {
            this.productList = productList;
            this.currencyCode = currencyCode;
        }

        public ProductList getProductList() { return productList; }
        public CurrencyCode getCurrencyCode() { return currencyCode; }
        public CurrencyCode getCode() { return currencyCode; }
        public ShopProducts getMeta() { return this; }
        public ShopProducts getShop() { return this; }
        public ShopProducts getPresentment() { return this; }
        public ShopProducts getPaymentSettings() { return this; }
        /** Where cards are vaulted before a payment (VaultClient). */
        public String getCardVaultUrl() { return "https://vault.shop.melmeno.com/sessions"; }
    }

    public static final class ProductList {
        private final List<ProductNode> nodes;

        ProductList(List<ProductNode> nodes) {
            this.nodes = nodes;
        }

        public List<ProductNode> getNodes() { return nodes; }
        public List<ProductNode> getEdges() { return nodes; }
    }

    public static final class ProductNode {
        private final ProductVariants variants;

        ProductNode(ProductVariants variants) {
            this.variants = variants;
        }

        public ProductVariants getVariants() { return variants; }
    }

    /** A product: its id (Base64 of its gid) and its variants. */
    public static final class ProductVariants {
        private final ID id;
        private final VariantConnection connection;

        ProductVariants(ID id, VariantConnection connection) {
            this.id = id;
            this.connection = connection;
        }

        public ID getId() { return id; }
        public VariantConnection getConnection() { return connection; }
        public VariantConnection getVariantConnection() { return connection; }
        public VariantConnection getEdges() { return connection; }
    }

    public static final class VariantConnection {
        private final List<VariantEdge> edges;

        VariantConnection(List<VariantEdge> edges) {
            this.edges = edges;
        }

        public List<VariantEdge> getEdges() { return edges; }
        public List<VariantEdge> getItems() { return edges; }
    }

    public static final class VariantEdge {
        private final VariantNode node;

        VariantEdge(VariantNode node) {
            this.node = node;
        }

        public VariantNode getNode() { return node; }
    }

    /** A variant: its gid, its number (the last part of the gid), title and price. */
    public static final class VariantNode {
        private final ID gid;
        private final String title;
        private final BigDecimal price;

        VariantNode(ID gid, String title, BigDecimal price) {
            this.gid = gid;
            this.title = title;
            this.price = price;
        }

        public ID getMerchant() { return gid; }
        public String getId() { return gid.toString().substring(gid.toString().lastIndexOf('/') + 1); }
        public String getTitle() { return title; }
        public BigDecimal getPrice() { return price; }
    }

    /** Answers a catalogue query from the store's products. */
    static ShopData answer(Storefront.Store store) {
        final List<ProductNode> nodes = new ArrayList<>();
        for (Storefront.Store.Product product : store.products()) {
            final List<VariantEdge> edges = new ArrayList<>();
            for (String variant : product.variants) {
                edges.add(new VariantEdge(new VariantNode(new ID(variant), product.title, Storefront.Store.CATALOGUE.get(variant))));
            }
            final String id = java.util.Base64.getEncoder().encodeToString(product.id.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            nodes.add(new ProductNode(new ProductVariants(new ID(id), new VariantConnection(edges))));
        }
        return new ShopData(new ShopProducts(new ProductList(nodes), CurrencyCode.USD));
    }
}
