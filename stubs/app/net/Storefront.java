// Stand-in of Shopify Buy SDK's Storefront types (com.shopify.buy3.Storefront, named app.net.Storefront
// by the app/net copy; buy3 is served by no registry) for the shop (app/shop2, checkout/*, payment/*):
// the inputs the shop builds, the node query and checkout mutations, and the answers. The storefront
// server can't be had: Store keeps a small catalogue, the checkouts (cart lines, e-mail, address,
// shipping rates and line, totals) and the card payments in memory and answers from them.
package app.net;

import com.shopify.graphql.support.ID;

import org.joda.time.DateTime;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public final class Storefront {
    private Storefront() {
    }

    public static QueryRootQuery query(QueryRootQueryDefinition definition) {
        final QueryRootQuery query = new QueryRootQuery();
        definition.define(query);
        return query;
    }

    public static MutationQuery mutation(MutationQueryDefinition definition) {
        final MutationQuery query = new MutationQuery();
        definition.define(query);
        return query;
    }

    public interface QueryRootQueryDefinition {
        void define(QueryRootQuery query);
    }

    public interface MutationQueryDefinition {
        void define(MutationQuery query);
    }

    /** Asks for one node (a checkout or a payment) by id; the answer carries all of its fields. */
    public static final class QueryRootQuery extends GraphQlTypes.QueryRootQuery {
        ID nodeId;

        public QueryRootQuery node(ID id) {
            nodeId = id;
            return this;
        }
    }

    /** Checkout mutations; each answer is a CheckoutPayload under the mutation's name. */
    public static class MutationQuery extends GraphQlTypes.CompleteCheckoutWithCreditCardMutation {
        @Override
        Mutation applyTo(Store store) {
            return store.apply(this);
        }

        final Map<String, Function<Store, CheckoutPayload>> fields = new LinkedHashMap<>();

        public MutationQuery checkoutCreate(GraphQlTypes.CheckoutInput input) {
            fields.put("checkoutCreate", store -> store.create((CheckoutCreateInput) input));
            return this;
        }

        @SuppressWarnings("unchecked")
        public MutationQuery checkoutLineItemsAdd(List<? extends GraphQlTypes.LineItemInput> lineItems, ID checkoutId) {
            fields.put("checkoutLineItemsAdd", store -> store.change(checkoutId, c -> store.addLines(c, (List<CheckoutLineItemInput>) lineItems)));
            return this;
        }

        @SuppressWarnings("unchecked")
        public MutationQuery checkoutLineItemsUpdate(ID checkoutId, List<? extends GraphQlTypes.LineUpdateInput> lineItems) {
            fields.put("checkoutLineItemsUpdate", store -> store.change(checkoutId, c -> store.updateLines(c, (List<CheckoutLineItemUpdateInput>) lineItems)));
            return this;
        }

        public MutationQuery checkoutEmailUpdateV2(ID checkoutId, String email) {
            fields.put("checkoutEmailUpdateV2", store -> store.change(checkoutId, c -> {
                c.email = email;
                return email != null && email.contains("@") ? null : "Email is invalid";
            }));
            return this;
        }

        public MutationQuery checkoutShippingAddressUpdateV2(MailingAddressInput address, ID checkoutId) {
            fields.put("checkoutShippingAddressUpdateV2", store -> store.change(checkoutId, c -> {
                c.shippingAddress = address;
                return address.country == null ? "Country is required" : null;
            }));
            return this;
        }

        public MutationQuery checkoutShippingLineUpdate(ID checkoutId, String shippingRateHandle) {
            fields.put("checkoutShippingLineUpdate", store -> store.change(checkoutId, c -> {
                for (ShippingRate rate : c.rates()) {
                    if (rate.handle.equals(shippingRateHandle)) {
                        c.shippingLine = rate;
                        return null;
                    }
                }
                return "Shipping rate " + shippingRateHandle + " is not available";
            }));
            return this;
        }

        public MutationQuery checkoutLineItemsRemove(ID checkoutId, List<ID> lineItemIds) {
            fields.put("checkoutLineItemsRemove", store -> store.change(checkoutId, c -> {
                for (ID id : lineItemIds) {
                    if (!c.lines.removeIf(line -> line.id.toString().equals(String.valueOf(id)))) {
                        return "Line " + id + " is not in the checkout";
                    }
                }
                return null;
            }));
            return this;
        }

        /** A code is taken when the store offers it (Store.discountCodes). */
        public MutationQuery checkoutDiscountCodeApplyV2(String code, ID checkoutId) {
            fields.put("checkoutDiscountCodeApplyV2", store -> store.change(checkoutId, c -> {
                if (!store.discountCodes.containsKey(code)) {
                    return "Discount code " + code + " is not valid";
                }
                c.discountCode = code;
                c.discountPercent = store.discountCodes.get(code);
                return null;
            }));
            return this;
        }

        public MutationQuery checkoutDiscountCodeRemove(ID checkoutId) {
            fields.put("checkoutDiscountCodeRemove", store -> store.change(checkoutId, c -> {
                c.discountCode = null;
                c.discountPercent = null;
                return null;
            }));
            return this;
        }

        public MutationQuery checkoutCompleteWithCreditCardV2(ID checkoutId, GraphQlTypes.CardPaymentInput input) {
            final CreditCardPaymentInputV2 payment = (CreditCardPaymentInputV2) input;
            fields.put("checkoutCompleteWithCreditCardV2", store -> store.pay(checkoutId, payment));
            return this;
        }
    }

    public interface Node {
        ID getId();
    }

    public static final class QueryRoot {
        private final Node node;

        QueryRoot(Node node) {
            this.node = node;
        }

        public Node getNode() {
            return node;
        }
    }

    public static final class Mutation {
        private final Map<String, CheckoutPayload> payloads;

        Mutation(Map<String, CheckoutPayload> payloads) {
            this.payloads = payloads;
        }

        public CheckoutPayload getCheckoutCreate() {
            return payloads.get("checkoutCreate");
        }

        public CheckoutPayload getCheckoutLineItemsAdd() {
            return payloads.get("checkoutLineItemsAdd");
        }

        public CheckoutPayload getCheckoutLineItemsUpdate() {
            return payloads.get("checkoutLineItemsUpdate");
        }

        public CheckoutPayload getCheckoutEmailUpdateV2() {
            return payloads.get("checkoutEmailUpdateV2");
        }

        public CheckoutPayload getCheckoutShippingAddressUpdateV2() {
            return payloads.get("checkoutShippingAddressUpdateV2");
        }

        public CheckoutPayload getCheckoutShippingLineUpdate() {
            return payloads.get("checkoutShippingLineUpdate");
        }

        public CheckoutPayload getCheckoutLineItemsRemove() {
            return payloads.get("checkoutLineItemsRemove");
        }

        public CheckoutPayload getCheckoutDiscountCodeApplyV2() {
            return payloads.get("checkoutDiscountCodeApplyV2");
        }

        public CheckoutPayload getCheckoutDiscountCodeRemove() {
            return payloads.get("checkoutDiscountCodeRemove");
        }

        public CheckoutPayload getCheckoutCompleteWithCreditCardV2() {
            return payloads.get("checkoutCompleteWithCreditCardV2");
        }
    }

    public static final class CheckoutPayload {
        private final Checkout checkout;
        private final Payment payment;
        private final List<String> userErrors;

        CheckoutPayload(Checkout checkout, Payment payment, String error) {
            this.checkout = checkout;
            this.payment = payment;
            this.userErrors = error == null ? Collections.emptyList() : Collections.singletonList(error);
        }

        public Checkout getCheckout() {
            return checkout;
        }

        public Payment getPayment() {
            return payment;
        }

        public List<String> getCheckoutUserErrors() {
            return userErrors;
        }
    }

    public static final class AttributeInput {
        final String key;
        final String value;

        public AttributeInput(String key, String value) {
            this.key = key;
            this.value = value;
        }

        public String getKey() { return key; }

        public String getValue() { return value; }
    }

    public static final class CheckoutLineItemInput extends GraphQlTypes.LineItemInput {
        final int quantity;
        final ID variantId;
        List<AttributeInput> customAttributes = new ArrayList<>();

        public CheckoutLineItemInput(int quantity, ID variantId) {
            this.quantity = quantity;
            this.variantId = variantId;
        }

        public CheckoutLineItemInput setCustomAttributes(List<AttributeInput> attributes) {
            customAttributes = new ArrayList<>(attributes);
            return this;
        }
    }

    public static final class CheckoutLineItemUpdateInput extends GraphQlTypes.LineUpdateInput {
        ID id;
        ID variantId;
        Integer quantity;
        List<AttributeInput> customAttributes;

        public CheckoutLineItemUpdateInput setId(ID id) {
            this.id = id;
            return this;
        }

        public CheckoutLineItemUpdateInput setVariantId(ID variantId) {
            this.variantId = variantId;
            return this;
        }

        public CheckoutLineItemUpdateInput setQuantity(Integer quantity) {
            this.quantity = quantity;
            return this;
        }

        public CheckoutLineItemUpdateInput setCustomAttributes(List<AttributeInput> attributes) {
            customAttributes = new ArrayList<>(attributes);
            return this;
        }
    }

    public static final class CheckoutCreateInput extends GraphQlTypes.CheckoutInput {
        List<CheckoutLineItemInput> lineItems = new ArrayList<>();
        String email;

        public CheckoutCreateInput setLineItems(List<CheckoutLineItemInput> lineItems) {
            this.lineItems = new ArrayList<>(lineItems);
            return this;
        }

        /** Addresses are taken as given here. */
        public CheckoutCreateInput setAllowPartialAddresses(Boolean allow) {
            return this;
        }

        public CheckoutCreateInput setEmail(String email) {
            this.email = email;
            return this;
        }
    }

    public static final class MailingAddressInput {
        String firstName;
        String lastName;
        String phone;
        String address1;
        String address2;
        String city;
        String province;
        String country;
        String zip;

        public MailingAddressInput setFirstName(String v) {
            firstName = v;
            return this;
        }

        public MailingAddressInput setLastName(String v) {
            lastName = v;
            return this;
        }

        public String getPhone() {
            return phone;
        }

        public MailingAddressInput setPhone(String v) {
            phone = v;
            return this;
        }

        public MailingAddressInput setAddress1(String v) {
            address1 = v;
            return this;
        }

        public MailingAddressInput setAddress2(String v) {
            address2 = v;
            return this;
        }

        public MailingAddressInput setCity(String v) {
            city = v;
            return this;
        }

        public MailingAddressInput setProvince(String v) {
            province = v;
            return this;
        }

        public MailingAddressInput setCountry(String v) {
            country = v;
            return this;
        }

        public MailingAddressInput setZip(String v) {
            zip = v;
            return this;
        }
    }

    public static final class MoneyInput {
        final BigDecimal amount;
        final String currencyCode;

        public MoneyInput(BigDecimal amount, String currencyCode) {
            this.amount = amount;
            this.currencyCode = currencyCode;
        }
    }

    public static final class CreditCardPaymentInputV2 extends GraphQlTypes.CardPaymentInput {
        final MoneyInput paymentAmount;
        final String idempotencyKey;
        final MailingAddressInput billingAddress;
        final String vaultId;

        public CreditCardPaymentInputV2(MoneyInput paymentAmount, String idempotencyKey, MailingAddressInput billingAddress, String vaultId) {
            this.paymentAmount = paymentAmount;
            this.idempotencyKey = idempotencyKey;
            this.billingAddress = billingAddress;
            this.vaultId = vaultId;
        }
    }

    public static final class ShippingRate {
        final String handle;
        final String title;
        final BigDecimal price;

        ShippingRate(String handle, String title, BigDecimal price) {
            this.handle = handle;
            this.title = title;
            this.price = price;
        }

        public String getHandle() {
            return handle;
        }

        public String getTitle() {
            return title;
        }

        public BigDecimal getPrice() {
            return price;
        }
    }

    public static final class AvailableShippingRates {
        private final List<ShippingRate> shippingRates;

        AvailableShippingRates(List<ShippingRate> shippingRates) {
            this.shippingRates = shippingRates;
        }

        public Boolean getReady() {
            return true;
        }

        public List<ShippingRate> getShippingRates() {
            return shippingRates;
        }
    }

    public static final class CheckoutLineItem {
        final ID id;
        final ID variantId;
        int quantity;
        List<AttributeInput> customAttributes;

        CheckoutLineItem(ID id, ID variantId, int quantity, List<AttributeInput> customAttributes) {
            this.id = id;
            this.variantId = variantId;
            this.quantity = quantity;
            this.customAttributes = customAttributes;
        }

        public ID getId() {
            return id;
        }

        public ID getVariantId() {
            return variantId;
        }

        public Integer getQuantity() {
            return quantity;
        }

        public List<AttributeInput> getCustomAttributes() {
            return customAttributes;
        }
    }

    public static final class Checkout implements Node {
        final ID id;
        final List<CheckoutLineItem> lines = new ArrayList<>();
        String email;
        MailingAddressInput shippingAddress;
        ShippingRate shippingLine;
        DateTime completedAt;
        String discountCode;
        BigDecimal discountPercent;

        Checkout(ID id) {
            this.id = id;
        }

        @Override
        public ID getId() {
            return id;
        }

        public String getEmail() {
            return email;
        }

        public List<CheckoutLineItem> getLineItems() {
            return Collections.unmodifiableList(lines);
        }

        public ShippingRate getShippingLine() {
            return shippingLine;
        }

        public DateTime getCompletedAt() {
            return completedAt;
        }

        /** Known once there is an address: standard, and express; standard is free from 50.00 on. */
        public AvailableShippingRates getAvailableShippingRates() {
            return shippingAddress == null ? null : new AvailableShippingRates(rates());
        }

        List<ShippingRate> rates() {
            final List<ShippingRate> rates = new ArrayList<>();
            if (shippingAddress != null) {
                final boolean free = getSubtotalPrice().compareTo(new BigDecimal("50.00")) >= 0;
                rates.add(new ShippingRate("standard", "Standard", free ? new BigDecimal("0.00") : new BigDecimal("4.90")));
                rates.add(new ShippingRate("express", "Express", new BigDecimal("9.90")));
            }
            return rates;
        }

        public BigDecimal getSubtotalPrice() {
            BigDecimal sum = BigDecimal.ZERO.setScale(2);
            for (CheckoutLineItem line : lines) {
                sum = sum.add(Store.CATALOGUE.get(line.variantId.toString()).multiply(BigDecimal.valueOf(line.quantity)));
            }
            return discountPercent == null ? sum
                    : sum.subtract(sum.multiply(discountPercent).divide(BigDecimal.valueOf(100), 2, java.math.RoundingMode.HALF_UP));
        }

        /** What a card payment must bring: the total, in the shop's currency. */
        public MoneyInput getPaymentDue() {
            return new MoneyInput(getTotalPrice(), GraphQlTypes.CurrencyCode.USD.name());
        }

        public BigDecimal getTotalPrice() {
            return shippingLine == null ? getSubtotalPrice() : getSubtotalPrice().add(shippingLine.price);
        }
    }

    public static final class Payment implements Node {
        final ID id;
        final Checkout checkout;
        final long readyAt;
        final String errorMessage;

        Payment(ID id, Checkout checkout, String errorMessage) {
            this.id = id;
            this.checkout = checkout;
            this.errorMessage = errorMessage;
            this.readyAt = System.currentTimeMillis() + Store.PROCESSING_MS;
        }

        @Override
        public ID getId() {
            return id;
        }

        /** A card payment is processed for a moment before it is ready. */
        public Boolean getReady() {
            return System.currentTimeMillis() >= readyAt;
        }

        public String getErrorMessage() {
            return getReady() ? errorMessage : null;
        }

        public Checkout getCheckout() {
            return checkout;
        }
    }

    /** The storefront's state in this process: catalogue prices by variant id, checkouts and payments. */
    public static final class Store {
        static final long PROCESSING_MS = 1000;
        static final Map<String, BigDecimal> CATALOGUE = new HashMap<>();

        static {
            CATALOGUE.put("gid://shopify/ProductVariant/1", new BigDecimal("19.90"));
            CATALOGUE.put("gid://shopify/ProductVariant/2", new BigDecimal("4.90"));
            CATALOGUE.put("gid://shopify/ProductVariant/3", new BigDecimal("39.90"));
            CATALOGUE.put("gid://shopify/ProductVariant/4", new BigDecimal("9.90"));
        }

        /** The products of the backend stand-in's shop list (by its shopifyId) and the nameplates, with their variants. */
        static final class Product {
            final String id;
            final String title;
            final List<String> variants;

            Product(long number, String title, String... variants) {
                this.id = "gid://shopify/Product/" + number;
                this.title = title;
                this.variants = java.util.Arrays.asList(variants);
            }
        }

        List<Product> products() {
            return java.util.Arrays.asList(
                    new Product(1001, "Tag battery", "gid://shopify/ProductVariant/2"),
                    new Product(1003, "Smart tag", "gid://shopify/ProductVariant/1"),
                    new Product(1004, "QR tag", "gid://shopify/ProductVariant/4"),
                    new Product(7864760715L, "Engraved nameplate", "gid://shopify/ProductVariant/3"));
        }

        /** Discount codes the shop offers, with their percent off the subtotal; none unless one is added. */
        final Map<String, BigDecimal> discountCodes = new HashMap<>();
        private final Map<String, Node> nodes = new HashMap<>();
        private final Map<String, Payment> byIdempotencyKey = new HashMap<>();
        private int nextId = 1;

        synchronized QueryRoot answer(QueryRootQuery query) {
            final Node node = query.nodeId == null ? null : nodes.get(query.nodeId.toString());
            if (node instanceof Payment) {
                final Payment payment = (Payment) node;
                if (payment.getReady() && payment.errorMessage == null && payment.checkout.completedAt == null) {
                    payment.checkout.completedAt = new DateTime(payment.readyAt);
                }
            }
            return new QueryRoot(node);
        }

        synchronized Mutation apply(MutationQuery query) {
            final Map<String, CheckoutPayload> payloads = new LinkedHashMap<>();
            for (Map.Entry<String, Function<Store, CheckoutPayload>> field : query.fields.entrySet()) {
                payloads.put(field.getKey(), field.getValue().apply(this));
            }
            return new Mutation(payloads);
        }

        CheckoutPayload create(CheckoutCreateInput input) {
            final Checkout checkout = new Checkout(new ID("gid://shopify/Checkout/" + nextId++));
            checkout.email = input.email;
            final String error = addLines(checkout, input.lineItems);
            if (error != null) {
                return new CheckoutPayload(null, null, error);
            }
            nodes.put(checkout.id.toString(), checkout);
            return new CheckoutPayload(checkout, null, null);
        }

        /** Applies a change to an open checkout; the change returns a user error or null. */
        CheckoutPayload change(ID checkoutId, Function<Checkout, String> change) {
            final Node node = nodes.get(checkoutId.toString());
            if (!(node instanceof Checkout)) {
                return new CheckoutPayload(null, null, "Checkout " + checkoutId + " does not exist");
            }
            final Checkout checkout = (Checkout) node;
            if (checkout.completedAt != null) {
                return new CheckoutPayload(checkout, null, "Checkout is already completed");
            }
            return new CheckoutPayload(checkout, null, change.apply(checkout));
        }

        String addLines(Checkout checkout, List<CheckoutLineItemInput> inputs) {
            for (CheckoutLineItemInput input : inputs) {
                if (!CATALOGUE.containsKey(input.variantId.toString()) || input.quantity < 1) {
                    return "Variant " + input.variantId + " can't be added";
                }
            }
            for (CheckoutLineItemInput input : inputs) {
                checkout.lines.add(new CheckoutLineItem(new ID("gid://shopify/CheckoutLineItem/" + nextId++),
                        input.variantId, input.quantity, input.customAttributes));
            }
            return null;
        }

        /** Quantity 0 removes a line. */
        String updateLines(Checkout checkout, List<CheckoutLineItemUpdateInput> inputs) {
            for (CheckoutLineItemUpdateInput input : inputs) {
                CheckoutLineItem line = null;
                for (CheckoutLineItem candidate : checkout.lines) {
                    if (candidate.id.toString().equals(String.valueOf(input.id))) {
                        line = candidate;
                    }
                }
                if (line == null) {
                    return "Line " + input.id + " is not in the checkout";
                }
                if (input.variantId != null && !input.variantId.toString().equals(line.variantId.toString())) {
                    checkout.lines.set(checkout.lines.indexOf(line), line = new CheckoutLineItem(line.id, input.variantId, line.quantity, line.customAttributes));
                }
                if (input.customAttributes != null) {
                    line.customAttributes = input.customAttributes;
                }
                if (input.quantity != null) {
                    line.quantity = input.quantity;
                    if (line.quantity <= 0) {
                        checkout.lines.remove(line);
                    }
                }
            }
            return null;
        }

        /** One payment per idempotency key; it fails when its amount is not the checkout's total. */
        CheckoutPayload pay(ID checkoutId, CreditCardPaymentInputV2 input) {
            final Payment earlier = byIdempotencyKey.get(input.idempotencyKey);
            if (earlier != null) {
                return new CheckoutPayload(earlier.checkout, earlier, null);
            }
            final CheckoutPayload[] result = new CheckoutPayload[1];
            final CheckoutPayload changed = change(checkoutId, checkout -> {
                if (checkout.shippingLine == null) {
                    return "Choose a shipping rate first";
                }
                if (input.vaultId == null || input.vaultId.isEmpty()) {
                    return "The card is not vaulted";
                }
                final boolean matches = input.paymentAmount != null
                        && input.paymentAmount.amount.compareTo(checkout.getTotalPrice()) == 0;
                final Payment payment = new Payment(new ID("gid://shopify/Payment/" + nextId++), checkout,
                        matches ? null : "The amount does not match the checkout total");
                nodes.put(payment.id.toString(), payment);
                byIdempotencyKey.put(input.idempotencyKey, payment);
                result[0] = new CheckoutPayload(checkout, payment, null);
                return null;
            });
            return result[0] != null ? result[0] : changed;
        }
    }
}
