/*
 * Builds GraphQL request objects for a shop client on Android. Each public static method passes a
 * lambda to GraphQlTypes.query, GraphQlTypes.variantsQuery, Storefront.mutation or
 * Storefront.query. That lambda then descends through private helpers, and each helper picks the
 * fields of one nested object. Nine of the eleven QueryRoot builders end in the same payload
 * shape: the item chain from buildItemChainIntercepted plus errors as field and message, so an
 * edit to that chain changes all nine at once. The static helpers share no state and can run in
 * any order. The only instance state is the client made in the constructor and returned by
 * getCache.
 */
package app.shop2;

import android.content.Context;

import java.util.List;

import app.net.GraphQlTypes;
import app.net.Lazy;
import app.net.Storefront;

import com.shopify.graphql.support.ID;
import app.model.Merchant;

/**
 * Static selection builders for the queries sent through the shop client.
 */
public class CacheBinder {

    /**
     * Made once per instance from the Context. The static builders cannot reach it, so callers
     * fetch it through getCache to send what they build.
     */
    private final Lazy cache;

    public CacheBinder(Context context) {
        // The Context goes straight to createShopClient, and only the returned client is kept.
        cache = ShopClientKt.createShopClient(context);
    }

    /**
     * Line selection reached through wireLineConnection from buildItemChainIntercepted. Its
     * product branch uses wireProductAlt, which asks for the same id, 100 by 100 image source and
     * amount/currency price as wireProduct does for the other item chain.
     */
    private static void wireLinePrimary(GraphQlTypes.LineSelection line) {
        line
                .product(product -> wireProductAlt(product))
                .discount(discount -> finishDiscount(discount))
                .quantity()
                .title();
    }

    /**
     * Connection entry for the lines field: the entry's position plus the line selected by
     * wireLinePrimary.
     */
    private static void wireLineEntryPrimary(GraphQlTypes.LineEntry entry) {
        entry
                .position()
                .line(line -> wireLinePrimary(line));
    }

    /**
     * Payload of the items root field as wired by createItemsBatch: the item chain with groups,
     * plus errors as field and message.
     */
    private static void wireItemsPayloadSecond(GraphQlTypes.ItemsPayload payload) {
        payload
                .item(item -> buildItemChainIntercepted(item))
                .errors(errors -> finishPa(errors));
    }

    /**
     * A group rule gives its target as kind and value. Its condition needs only one scalar, so a
     * method reference is enough there.
     */
    private static void wireRule(GraphQlTypes.RuleSelection rule) {
        rule
                .target(target -> finishTarget(target))
                .condition(GraphQlTypes.ConditionSelection::value);
    }

    /**
     * Item selection without groups. Only wireLookupPayload uses it, so createLookupBatch is the
     * one builder whose items carry no groups. Lines ask for count 250 and go through
     * wireLineConnectionAlt to wireLineAlt.
     */
    private static GraphQlTypes.ItemQuery buildItemChain(GraphQlTypes.ItemQuery item) {
        return item
                .id()
                .name()
                .title()
                .description()
                .address(address -> chainAddress(address))
                .price(price -> finishPrice(price))
                .status()
                .lines(arguments -> setCount250(arguments), lines -> wireLineConnectionAlt(lines))
                .createdAt()
                .updatedAt()
                .total()
                .currency()
                .note()
                .url();
    }

    /**
     * Unlike the other payloads, this one pulls in no item chain: summary and item give only their
     * ids, besides the errors.
     */
    private static void wireDetailsPayload(GraphQlTypes.DetailsPayload payload) {
        payload
                .summary(GraphQlTypes.SummarySelection::id)
                .item(GraphQlTypes.ItemQuery::id)
                .errors(errors -> finishPaAlt(errors));
    }

    // Same selection as buildItemChain, plus the groups connection.
    private static GraphQlTypes.ItemQuery buildItemChainIntercepted(GraphQlTypes.ItemQuery item) {
        // Groups ask for count 5, and each group entry reaches its rule through
        // wireGroupConnection. Lines take wireLineConnection to wireLinePrimary, while
        // buildItemChain takes the Alt path; both paths end in the same line fields.
        return item
                .id()
                .name()
                .title()
                .description()
                .address(address -> chainAddressAlt(address))
                .price(price -> finishPriceAlt(price))
                .status()
                .lines(arguments -> setCount250Alt(arguments), lines -> wireLineConnection(lines))
                .createdAt()
                .updatedAt()
                .total()
                .currency()
                .note()
                .url()
                .groups(arguments -> setCount5(arguments), groups -> wireGroupConnection(groups));
    }

    /**
     * The details root field receives the merchant and then the details input, and answers with
     * the id-only payload from wireDetailsPayload.
     */
    private static void wireDetailsEntry(Merchant merchant, GraphQlTypes.DetailsInput details, GraphQlTypes.QueryRoot root) {
        root
                .details(merchant, details, payload -> wireDetailsPayload(payload));
    }

    /**
     * The only payload built on buildItemChain; its errors use the lookup error selection rather
     * than ErrorSelection.
     */
    private static void wireLookupPayload(GraphQlTypes.LookupPayload payload) {
        payload
                .item(item -> buildItemChain(item))
                .errors(errors -> finishLookupErrors(errors));
    }

    /**
     * Answer of byMerchant: the full item chain with groups. Like the lookup payload, its errors
     * use LookupErrorSelection, not the ErrorSelection of the list payloads.
     */
    private static void wireMerchantPayload(GraphQlTypes.MerchantPayload payload) {
        payload
                .item(item -> buildItemChainIntercepted(item))
                .errors(errors -> finishLookupErrorsAlt(errors));
    }

    /**
     * Payload of the merchants root field reached from createEntryBatch.
     */
    private static void wireMerchantsPayload(GraphQlTypes.MerchantsPayload payload) {
        payload
                .item(item -> buildItemChainIntercepted(item))
                .errors(errors -> finishPaSecond(errors));
    }

    /**
     * Payload wiring for createItemsBatchAlt. It selects the same item and error fields as
     * wireItemsPayloadSecond.
     */
    private static void wireItemsPayloadFirst(GraphQlTypes.ItemsPayload payload) {
        payload
                .item(item -> buildItemChainIntercepted(item))
                .errors(errors -> finishPaThird(errors));
    }

    /**
     * Shipping option title and price. Its price comes from finishPriceThird, which lists currency
     * before formatted.
     */
    private static void wireShipping(GraphQlTypes.ShippingSelection shipping) {
        shipping
                .title()
                .price(price -> finishPriceThird(price));
    }

    /**
     * The ten mailing-address fields, from first name through phone. chainAddressAlt picks the
     * same ten. For buildItemChain and buildItemChainIntercepted to keep asking for the same
     * address, a field added here has to be added there as well.
     */
    private static void chainAddress(GraphQlTypes.AddressSelection address) {
        address
                .firstName()
                .lastName()
                .company()
                .line1()
                .line2()
                .city()
                .province()
                .country()
                .zip()
                .phone();
    }

    /**
     * Price as amount, formatted and currency. finishPriceAlt selects the same three in the same
     * order.
     */
    private static void finishPrice(GraphQlTypes.PriceSelection price) {
        price
                .amount()
                .formatted()
                .currency();
    }

    /**
     * Payload of the label root field from createStringBatchAlt: the item chain with groups plus
     * errors.
     */
    private static void wireLabelPayload(GraphQlTypes.LabelPayload payload) {
        payload
                .item(item -> buildItemChainIntercepted(item))
                .errors(errors -> finishPaFourth(errors));
    }

    /**
     * Sets both image source arguments to 100, so each line product image is requested at 100 by
     * 100.
     */
    private static void setAdapterDefaults(GraphQlTypes.ImageSelection.SrcArguments arguments) {
        arguments
            .width(100)
            .height(100);
    }

    /**
     * Money has no formatted field here, unlike PriceSelection; only amount and currency are read.
     */
    private static void finishMoney(GraphQlTypes.MoneySelection money) {
        money
                .amount()
                .currency();
    }

    private static void wireOptionsPayload(GraphQlTypes.OptionsPayload payload) {
        payload
                .item(item -> buildItemChainIntercepted(item))
                .errors(errors -> finishPaFifth(errors));
    }

    /**
     * Product inside a line as reached from wireLineAlt: id, an image source at 100 by 100, and
     * the price as money.
     */
    private static void wireProduct(GraphQlTypes.ProductSelection product) {
        product
                .id()
                .image(image -> wireImage(image))
                .price(price -> finishMoney(price));
    }

    /**
     * The options input goes before the merchant, in the same order as createOptionsBatch's own
     * parameters.
     */
    private static void wireOptionsEntry(GraphQlTypes.OptionsInput options, Merchant merchant, GraphQlTypes.QueryRoot root) {
        root
                .options(options, merchant, payload -> wireOptionsPayload(payload));
    }

    /**
     * Same line fields as wireLinePrimary. Only the helper names on the product and discount
     * branches differ.
     */
    private static void wireLineAlt(GraphQlTypes.LineSelection line) {
        line
                .product(product -> wireProduct(product))
                .discount(discount -> finishDiscountAlt(discount))
                .quantity()
                .title();
    }

    /**
     * Payload of the note root field, reached from createStringLookupBatch.
     */
    private static void wireNotePayload(GraphQlTypes.NotePayload payload) {
        payload
                .item(item -> buildItemChainIntercepted(item))
                .errors(errors -> finishPaSixth(errors));
    }

    private static void wireLineEntryAlt(GraphQlTypes.LineEntry entry) {
        entry
                .position()
                .line(line -> wireLineAlt(line));
    }

    /**
     * The root field called is note, with the merchant first. createStringLookupBatch takes text
     * first and swaps the two when calling here.
     */
    private static void wireStringLookup(Merchant merchant, String text, GraphQlTypes.QueryRoot root) {
        root
                .note(merchant, text, payload -> wireNotePayload(payload));
    }

    /**
     * Shop info: name, description and url, read as part of the settings query.
     */
    private static void finishInfo(GraphQlTypes.InfoSelection info) {
        info
                .name()
                .description()
                .url();
    }

    /**
     * Payload of the lines root field from createListBatch.
     */
    private static void wireLinesPayload(GraphQlTypes.LinesPayload payload) {
        payload
                .item(item -> buildItemChainIntercepted(item))
                .errors(errors -> finishPaSeventh(errors));
    }

    /**
     * Takes an untyped List. Its element type, LineInput, is fixed only by the public
     * createListBatch that calls it.
     */
    private static void wireList(List list, Merchant merchant, GraphQlTypes.QueryRoot root) {
        root
                .lines(list, merchant, payload -> wireLinesPayload(payload));
    }

    /**
     * Products inside collections carry only id, title and handle, with no image or price, unlike
     * the line products of wireProduct.
     */
    private static void finishProduct(GraphQlTypes.ProductSelection product) {
        product
                .id()
                .title()
                .handle();
    }

    /**
     * Payload of the byText root field from createStringBatch.
     */
    private static void wireTextPayload(GraphQlTypes.TextPayload payload) {
        payload
                .item(item -> buildItemChainIntercepted(item))
                .errors(errors -> finishPaEighth(errors));
    }

    private static void wireProductEntry(GraphQlTypes.ProductEntry entry) {
        entry
                .product(product -> finishProduct(product));
    }

    /**
     * Each collection's product connection reads only its entries, each holding a product from
     * finishProduct.
     */
    private static void wireProductConnection(GraphQlTypes.ProductConnection connection) {
        connection
                .entries(entry -> wireProductEntry(entry));
    }

    /**
     * The same ten address fields as chainAddress. It serves buildItemChainIntercepted.
     */
    private static void chainAddressAlt(GraphQlTypes.AddressSelection address) {
        address
                .firstName()
                .lastName()
                .company()
                .line1()
                .line2()
                .city()
                .province()
                .country()
                .zip()
                .phone();
    }

    /**
     * Each collection asks for count 100 products. Under the 10 collections that setCount10 asks
     * for, one settings query requests up to 10 times 100, which is 1,000 product entries.
     */
    private static void wireCollection(GraphQlTypes.CollectionSelection collection) {
        collection
                .products(arguments -> setCount100(arguments), products -> wireProductConnection(products));
    }

    private static void finishPriceAlt(GraphQlTypes.PriceSelection price) {
        price
                .amount()
                .formatted()
                .currency();
    }

    private static void wireCollectionConnection(GraphQlTypes.CollectionConnection connection) {
        connection
                .entries(entry -> wireCollectionEntry(entry));
    }

    private static void setAdapterDefaultsAlt(GraphQlTypes.ImageSelection.SrcArguments arguments) {
        arguments
            .width(100)
            .height(100);
    }

    /**
     * Settings combine the shop info with the collection connection, whose count is 10.
     */
    private static void wireSettings(GraphQlTypes.SettingsSelection settings) {
        settings
                .info(info -> finishInfo(info))
                .collections(arguments -> setCount10(arguments), collections -> wireCollectionConnection(collections));
    }

    /**
     * Root of createSettingsQuery. It is the one variants query that takes no merchant.
     */
    private static void wireSettingsQuery(GraphQlTypes.VariantsQuery query) {
        query
                .settings(settings -> wireSettings(settings));
    }

    private static void finishMoneyAlt(GraphQlTypes.MoneySelection money) {
        money
                .amount()
                .currency();
    }

    /**
     * Reached from wireLinePrimary. It selects the same fields as wireProduct, using the Alt image
     * and money helpers.
     */
    private static void wireProductAlt(GraphQlTypes.ProductSelection product) {
        product
                .id()
                .image(image -> wireImageAlt(image))
                .price(price -> finishMoneyAlt(price));
    }

    /**
     * Discount on a line: its code and amount.
     */
    private static void finishDiscount(GraphQlTypes.DiscountSelection discount) {
        discount
                .code()
                .amount();
    }

    /**
     * Under the merchant, the item gives its id and metadata pairs through wireItemMetadata.
     */
    private static void wireMetadataMerchant(GraphQlTypes.MerchantSelection selection) {
        selection
                .item(item -> wireItemMetadata(item));
    }

    /**
     * The merchant root of the variants query, narrowed to item metadata, serves
     * createMetadataQuery.
     */
    private static void wireMetadataEntry(Merchant merchant, GraphQlTypes.VariantsQuery query) {
        query
                .merchant(merchant, selection -> wireMetadataMerchant(selection));
    }

    /**
     * Error shape used by the list payloads: the field it concerns and a message. The other
     * finishPa helpers select the same two.
     */
    private static void finishPa(GraphQlTypes.ErrorSelection errors) {
        errors
                .field()
                .message();
    }

    private static void wireLineConnection(GraphQlTypes.LineConnection connection) {
        connection
                .entries(entry -> wireLineEntryPrimary(entry));
    }

    /**
     * Limits the groups connection of buildItemChainIntercepted with count 5.
     */
    private static void setCount5(GraphQlTypes.ItemQuery.GroupsArguments arguments) {
        arguments.count(5);
    }

    /**
     * The merchant goes before the list, matching createItemsBatch. This path ends in
     * wireItemsPayloadSecond.
     */
    private static void wireItemsList(Merchant merchant, List list, GraphQlTypes.QueryRoot root) {
        root
                .items(merchant, list, payload -> wireItemsPayloadSecond(payload));
    }

    /**
     * A rule target is read as kind and value.
     */
    private static void finishTarget(GraphQlTypes.TargetSelection target) {
        target
                .kind()
                .value();
    }

    /**
     * Query on the items root field for a merchant and a list of item inputs. It selects the same
     * fields as createItemsBatchAlt, through a different helper chain.
     */
    public static GraphQlTypes.QueryRoot createItemsBatch(Merchant merchant, List<GraphQlTypes.ItemInput> list) {
        return GraphQlTypes.query(root -> wireItemsList(merchant, list, root));
    }

    private static void wireGroup(GraphQlTypes.GroupSelection group) {
        group
                .rule(rule -> wireRule(rule));
    }

    /**
     * Same root field and arguments as createItemsBatch. It ends in wireItemsPayloadFirst, which
     * selects the same fields.
     */
    public static GraphQlTypes.QueryRoot createItemsBatchAlt(Merchant merchant, List<GraphQlTypes.ItemInput> list) {
        return GraphQlTypes.query(root -> wireItemsListAlt(merchant, list, root));
    }

    private static void wireGroupEntry(GraphQlTypes.GroupEntry entry) {
        entry
                .group(group -> wireGroup(group));
    }

    private static void wireGroupConnection(GraphQlTypes.GroupConnection connection) {
        connection
                .entries(entry -> wireGroupEntry(entry));
    }

    /**
     * List first and merchant second, which is the order the lines root field receives them in
     * wireList.
     */
    public static GraphQlTypes.QueryRoot createListBatch(List<GraphQlTypes.LineInput> list, Merchant merchant) {
        return GraphQlTypes.query(root -> wireList(list, merchant, root));
    }

    private static void finishPaAlt(GraphQlTypes.ErrorSelection errors) {
        errors
                .field()
                .message();
    }

    /**
     * Text-first builder on the byText root field. createStringBatchAlt and
     * createStringLookupBatch take the same parameters but reach the label and note fields.
     */
    public static GraphQlTypes.QueryRoot createStringBatch(String text, Merchant merchant) {
        return GraphQlTypes.query(root -> wireStringEntry(text, merchant, root));
    }

    /**
     * Details query that answers with ids only, from wireDetailsPayload.
     */
    public static GraphQlTypes.QueryRoot createDetailsBatch(Merchant merchant, GraphQlTypes.DetailsInput details) {
        return GraphQlTypes.query(root -> wireDetailsEntry(merchant, details, root));
    }

    private static void finishLookupErrors(GraphQlTypes.LookupErrorSelection errors) {
        errors
                .field()
                .message();
    }

    /**
     * The lookup input is the only argument. This builder is the single one whose items come from
     * buildItemChain, without groups.
     */
    public static GraphQlTypes.QueryRoot createLookupBatch(GraphQlTypes.LookupInput lookup) {
        return GraphQlTypes.query(root -> wireLookupEntry(lookup, root));
    }

    private static void wireLookupEntry(GraphQlTypes.LookupInput lookup, GraphQlTypes.QueryRoot root) {
        root
                .lookup(lookup, payload -> wireLookupPayload(payload));
    }

    /**
     * Variants query asking for the merchant's summary as id and name.
     */
    public static GraphQlTypes.VariantsQuery createSummaryQuery(Merchant merchant) {
        return GraphQlTypes.variantsQuery(query -> wireSummaryEntry(merchant, query));
    }

    private static void finishSummary(GraphQlTypes.SummarySelection summary) {
        summary
                .id()
                .name();
    }

    /**
     * byMerchant query: the full item chain with groups for one merchant.
     */
    public static GraphQlTypes.QueryRoot createMerchantBatch(Merchant merchant) {
        return GraphQlTypes.query(root -> wireMerchantEntry(merchant, root));
    }

    private static void wireSummaryMerchant(GraphQlTypes.MerchantSelection selection) {
        selection
                .summary(summary -> finishSummary(summary));
    }

    /**
     * The list comes first here, but wireMerchantsList and the merchants root field receive the
     * merchant first.
     */
    public static GraphQlTypes.QueryRoot createEntryBatch(List<Merchant> list, Merchant merchant) {
        return GraphQlTypes.query(root -> wireMerchantsList(merchant, list, root));
    }

    private static void wireSummaryEntry(Merchant merchant, GraphQlTypes.VariantsQuery query) {
        query
                .merchant(merchant, selection -> wireSummaryMerchant(selection));
    }

    /**
     * Variants query reaching merchant, then item, then shipping title and price.
     */
    public static GraphQlTypes.VariantsQuery createShippingQuery(Merchant merchant) {
        return GraphQlTypes.variantsQuery(query -> wireShippingEntry(merchant, query));
    }

    private static void finishLookupErrorsAlt(GraphQlTypes.LookupErrorSelection errors) {
        errors
                .field()
                .message();
    }

    /**
     * Text first in the public signature. wireStringBatch passes the merchant first to the label
     * root field.
     */
    public static GraphQlTypes.QueryRoot createStringBatchAlt(String text, Merchant merchant) {
        return GraphQlTypes.query(root -> wireStringBatch(merchant, text, root));
    }

    /**
     * Options query whose payload is the full item chain with groups.
     */
    public static GraphQlTypes.QueryRoot createOptionsBatch(GraphQlTypes.OptionsInput options, Merchant merchant) {
        return GraphQlTypes.query(root -> wireOptionsEntry(options, merchant, root));
    }

    private static void wireMerchantEntry(Merchant merchant, GraphQlTypes.QueryRoot root) {
        root
                .byMerchant(merchant, payload -> wireMerchantPayload(payload));
    }

    /**
     * Text first here, while the note root field gets the merchant first.
     */
    public static GraphQlTypes.QueryRoot createStringLookupBatch(String text, Merchant merchant) {
        return GraphQlTypes.query(root -> wireStringLookup(merchant, text, root));
    }

    private static void finishPaSecond(GraphQlTypes.ErrorSelection errors) {
        errors
                .field()
                .message();
    }

    /**
     * Takes no arguments, so the same settings, collections and products selection is built on
     * every call.
     */
    public static GraphQlTypes.VariantsQuery createSettingsQuery() {
        return GraphQlTypes.variantsQuery(query -> wireSettingsQuery(query));
    }

    /**
     * Variants query for one merchant's item id and its metadata as key/value pairs.
     */
    public static GraphQlTypes.VariantsQuery createMetadataQuery(Merchant merchant) {
        return GraphQlTypes.variantsQuery(query -> wireMetadataEntry(merchant, query));
    }

    private static void wireMerchantsList(Merchant merchant, List list, GraphQlTypes.QueryRoot root) {
        root
                .merchants(merchant, list, payload -> wireMerchantsPayload(payload));
    }

    private static void finishPaThird(GraphQlTypes.ErrorSelection errors) {
        errors
                .field()
                .message();
    }

    /**
     * Same three price fields as finishPrice, with currency listed before formatted.
     */
    private static void finishPriceThird(GraphQlTypes.PriceSelection price) {
        price
                .amount()
                .currency()
                .formatted();
    }

    /**
     * Same root call as wireItemsList, ending in wireItemsPayloadFirst instead.
     */
    private static void wireItemsListAlt(Merchant merchant, List list, GraphQlTypes.QueryRoot root) {
        root
                .items(merchant, list, payload -> wireItemsPayloadFirst(payload));
    }

    /**
     * The item is narrowed to shipping alone here, without the id or other fields of the item
     * chains.
     */
    private static void wireItemShipping(GraphQlTypes.ItemQuery item) {
        item
                .shipping(shipping -> wireShipping(shipping));
    }

    private static void wireShippingMerchant(GraphQlTypes.MerchantSelection selection) {
        selection
                .item(item -> wireItemShipping(item));
    }

    /**
     * The merchant selection drives createShippingQuery.
     */
    private static void wireShippingEntry(Merchant merchant, GraphQlTypes.VariantsQuery query) {
        query
                .merchant(merchant, selection -> wireShippingMerchant(selection));
    }

    private static void wireLineConnectionAlt(GraphQlTypes.LineConnection connection) {
        connection
                .entries(entry -> wireLineEntryAlt(entry));
    }

    private static void finishPaFourth(GraphQlTypes.ErrorSelection errors) {
        errors
                .field()
                .message();
    }

    /**
     * Asks the lines connection of buildItemChain for count 250. setCount250Alt sets the same
     * value for the other chain.
     */
    private static void setCount250(GraphQlTypes.ItemQuery.LinesArguments arguments) {
        arguments.count(250);
    }

    /**
     * Merchant before text into the label root field, reached from createStringBatchAlt.
     */
    private static void wireStringBatch(Merchant merchant, String text, GraphQlTypes.QueryRoot root) {
        root
                .label(merchant, text, payload -> wireLabelPayload(payload));
    }

    /**
     * Image source sized by setAdapterDefaults.
     */
    private static void wireImage(GraphQlTypes.ImageSelection image) {
        image
                .src(arguments -> setAdapterDefaults(arguments));
    }

    private static void finishPaFifth(GraphQlTypes.ErrorSelection errors) {
        errors
                .field()
                .message();
    }

    private static void finishDiscountAlt(GraphQlTypes.DiscountSelection discount) {
        discount
                .code()
                .amount();
    }

    private static void finishPaSixth(GraphQlTypes.ErrorSelection errors) {
        errors
                .field()
                .message();
    }

    private static void finishPaSeventh(GraphQlTypes.ErrorSelection errors) {
        errors
                .field()
                .message();
    }

    /**
     * Count 10 on the settings collections.
     */
    private static void setCount10(GraphQlTypes.SettingsSelection.CollectionsArguments arguments) {
        arguments.count(10);
    }

    /**
     * Count 100 on each collection's products.
     */
    private static void setCount100(GraphQlTypes.CollectionSelection.ProductsArguments arguments) {
        arguments.count(100);
    }

    private static void finishPaEighth(GraphQlTypes.ErrorSelection errors) {
        errors
                .field()
                .message();
    }

    /**
     * Text before merchant into byText, in the same order as createStringBatch's own parameters.
     */
    private static void wireStringEntry(String text, Merchant merchant, GraphQlTypes.QueryRoot root) {
        root
                .byText(text, merchant, payload -> wireTextPayload(payload));
    }

    private static void wireCollectionEntry(GraphQlTypes.CollectionEntry entry) {
        entry
                .collection(collection -> wireCollection(collection));
    }

    /**
     * Count 250 for the lines of buildItemChainIntercepted, equal to setCount250.
     */
    private static void setCount250Alt(GraphQlTypes.ItemQuery.LinesArguments arguments) {
        arguments.count(250);
    }

    private static void wireImageAlt(GraphQlTypes.ImageSelection image) {
        image
                .src(arguments -> setAdapterDefaultsAlt(arguments));
    }

    /**
     * Each metadata entry is read as key and value.
     */
    private static void finishMetadata(GraphQlTypes.MetadataSelection metadata) {
        metadata
                .key()
                .value();
    }

    /**
     * Item id together with its metadata, so each set of pairs can be tied to its item.
     */
    private static void wireItemMetadata(GraphQlTypes.ItemQuery item) {
        item
                .id()
                .metadata(metadata -> finishMetadata(metadata));
    }

    /**
     * The catalogue: every product with its variants' ids, titles and prices, and the shop's
     * currency.
     */
    public static GraphQlTypes.VariantsQuery getVariantsQuery() {
        // Passes the products field by method reference. No argument or nested selection is
        // supplied in this class.
        return GraphQlTypes.variantsQuery(GraphQlTypes.VariantsQuery::products);
    }

    public static GraphQlTypes.CheckoutMutation getCreateCheckoutMutation(GraphQlTypes.CheckoutInput input) {
        return Storefront.mutation(mutation -> mutation.checkoutCreate(input));
    }

    public static GraphQlTypes.CheckoutMutation getAddVariantCheckoutMutation(List<? extends GraphQlTypes.LineItemInput> lineItems, ID checkoutId) {
        // Line items then checkout id, passed to checkoutLineItemsAdd in the order received.
        return Storefront.mutation(mutation -> mutation.checkoutLineItemsAdd(lineItems, checkoutId));
    }

    public static GraphQlTypes.CheckoutMutation updateCheckoutLineItems(ID checkoutId, List<? extends GraphQlTypes.LineUpdateInput> lineItems) {
        // Checkout id first here, the reverse of the add mutation's parameters.
        return Storefront.mutation(mutation -> mutation.checkoutLineItemsUpdate(checkoutId, lineItems));
    }

    /** A quantity of 0 removes the line. */
    public static GraphQlTypes.CheckoutMutation changeProductQuantityMutation(ID checkoutId, List<? extends GraphQlTypes.LineUpdateInput> lineItems) {
        // Delegates with the same two arguments, so it builds the same mutation as
        // updateCheckoutLineItems.
        return updateCheckoutLineItems(checkoutId, lineItems);
    }

    public static GraphQlTypes.CheckoutMutation getRemoveVariantCheckoutMutation(List<ID> lineItemIds, ID checkoutId) {
        // The public order is line item ids then checkout id, but checkoutLineItemsRemove receives
        // the checkout id first.
        return Storefront.mutation(mutation -> mutation.checkoutLineItemsRemove(checkoutId, lineItemIds));
    }

    public static GraphQlTypes.CheckoutMutation getApplyDiscountCodeMutation(String code, ID checkoutId) {
        // Code and checkout id are passed on in the order received.
        return Storefront.mutation(mutation -> mutation.checkoutDiscountCodeApplyV2(code, checkoutId));
    }

    public static GraphQlTypes.CheckoutMutation getRemoveDiscountCodeMutation(ID checkoutId) {
        // Needs only the checkout id, since no code is named for removal.
        return Storefront.mutation(mutation -> mutation.checkoutDiscountCodeRemove(checkoutId));
    }

    public static Storefront.MutationQuery getUpdateEmailCheckoutMutation(String email, ID checkoutId) {
        // Email comes first in this signature, but checkoutEmailUpdateV2 gets the checkout id
        // first.
        return Storefront.mutation(mutation -> mutation.checkoutEmailUpdateV2(checkoutId, email));
    }

    public static Storefront.MutationQuery getUpdateShippingAddressCheckoutMutation(Storefront.MailingAddressInput address, ID checkoutId) {
        // Address and checkout id are passed on in the order received.
        return Storefront.mutation(mutation -> mutation.checkoutShippingAddressUpdateV2(address, checkoutId));
    }

    public static Storefront.MutationQuery getUpdateShippingLineCheckoutMutation(String shippingRateHandle, ID checkoutId) {
        // Rate handle comes first here, but checkoutShippingLineUpdate gets the checkout id first.
        return Storefront.mutation(mutation -> mutation.checkoutShippingLineUpdate(checkoutId, shippingRateHandle));
    }

    public static GraphQlTypes.CompleteCheckoutWithCreditCardMutation getCompleteCheckoutWithCreditCardMutation(ID checkoutId, GraphQlTypes.CardPaymentInput payment) {
        // Checkout id and card payment input are passed on in the order received.
        return Storefront.mutation(mutation -> mutation.checkoutCompleteWithCreditCardV2(checkoutId, payment));
    }

    /** The checkout node, whose answer carries its available shipping rates. */
    public static Storefront.QueryRootQuery getShippingRatesQuery(ID checkoutId) {
        // Builds the same node lookup as getPaymentQuery and getWebCheckoutCompletion, differing
        // only in the id passed. No fields are selected on the node in this class.
        return Storefront.query(query -> query.node(checkoutId));
    }

    /** The payment node: ready once processed, with its error message and checkout. */
    public static Storefront.QueryRootQuery getPaymentQuery(ID paymentId) {
        return Storefront.query(query -> query.node(paymentId));
    }

    /** The checkout node, whose completedAt tells that its web payment went through. */
    public static Storefront.QueryRootQuery getWebCheckoutCompletion(ID checkoutId) {
        return Storefront.query(query -> query.node(checkoutId));
    }

    /**
     * Returns the client made in the constructor, the same instance on every call.
     */
    public Lazy getCache() {
        return cache;
    }
}
