package app.shop2;

import java.util.ArrayList;
import java.util.List;

import app.nameplate3.Nameplate;
import app.net.Storefront;
import card.validation.VaultedCreditCard;
import cart.model.CartItem;
import cart.model.ProductItemList;
import cart.model.ResultTypeProvider;
import checkout.ShippingAddress;
import shop.products.ProductType;
import shop.products.ShopProductVariant;

/**
 * The cart's storefront checkout and what the shop screens chose for it: the addresses (secondary is
 * the shipping address sent to the checkout, primary the billing one), the payment method, the vaulted card and the
 * discount code.
 */
public final class CheckoutState {

    public enum PaymentMethod { CREDIT_CARD, GOOGLE_PAY, PAYPAL, NOT_SET }

    private Storefront.Checkout checkout;
    private String checkoutReference;
    private String discountCode = "";
    private String appliedDiscountCode = "";
    private Boolean discountApplied;
    private VaultedCreditCard vaultedCard;
    private ShippingAddress primaryOption;
    private ShippingAddress secondaryOption;
    private PaymentMethod paymentMethod = PaymentMethod.NOT_SET;
    private boolean useDefaultOption = true;
    private boolean processing;

    public Storefront.Checkout getCheckout() {
        return checkout;
    }

    public void setCheckout(Storefront.Checkout checkout) {
        this.checkout = checkout;
    }

    public String getCheckoutReference() {
        return checkoutReference;
    }

    public void setCheckoutReference(String checkoutReference) {
        this.checkoutReference = checkoutReference;
    }

    /** The code typed in before it was applied. */
    public String getDiscountCode() {
        return discountCode;
    }

    public void setDiscountCode(String discountCode) {
        this.discountCode = discountCode;
    }

    public String getAppliedDiscountCode() {
        return appliedDiscountCode;
    }

    public void setAppliedDiscountCode(String appliedDiscountCode) {
        this.appliedDiscountCode = appliedDiscountCode;
    }

    /** Null until a code was tried, then whether the checkout took it. */
    public Boolean getDiscountApplied() {
        return discountApplied;
    }

    public void setDiscountApplied(Boolean discountApplied) {
        this.discountApplied = discountApplied;
    }

    public VaultedCreditCard getVaultedCard() {
        return vaultedCard;
    }

    public void setVaultedCard(VaultedCreditCard vaultedCard) {
        this.vaultedCard = vaultedCard;
    }

    public String getPaymentToken() {
        return vaultedCard == null ? null : vaultedCard.getToken();
    }

    public ShippingAddress getPrimaryOption() {
        return primaryOption;
    }

    public void setPrimaryOption(ShippingAddress primaryOption) {
        this.primaryOption = primaryOption;
    }

    public ShippingAddress getSecondaryOption() {
        return secondaryOption;
    }

    public void setSecondaryOption(ShippingAddress secondaryOption) {
        this.secondaryOption = secondaryOption;
    }

    public PaymentMethod getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(PaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    /** Whether the shipping address is also the billing address. */
    public boolean getUseDefaultOption() {
        return useDefaultOption;
    }

    public void setUseDefaultOption(boolean useDefaultOption) {
        this.useDefaultOption = useDefaultOption;
    }

    /** Set while a payment started outside the app (web checkout) is not confirmed yet. */
    public boolean isProcessing() {
        return processing;
    }

    public void setProcessing(boolean processing) {
        this.processing = processing;
    }

    /** The billing address as the card payment sends it: the shipping address unless another was given. */
    public Storefront.MailingAddressInput getSelectedOption() {
        ShippingAddress address = useDefaultOption || primaryOption == null ? secondaryOption : primaryOption;
        if (address == null) {
            return null;
        }
        return new Storefront.MailingAddressInput().setFirstName(address.getFirstName()).setLastName(address.getLastName())
                .setPhone(address.getPhoneNumber()).setAddress1(address.getAddress1()).setAddress2(address.getAddress2())
                .setCity(address.getCity()).setProvince(address.getProvince()).setCountry(address.getCountry())
                .setZip(address.getPostalCode());
    }

    /** The cart's total, as the cart screen shows it: the lines' price before shipping. */
    public String getCheckoutToken() {
        return checkout == null ? "" : money(checkout.getSubtotalPrice());
    }

    /** The checkout line that holds the variant, or null. */
    public String getVariantLabel(String variantId) {
        if (checkout != null) {
            for (Storefront.CheckoutLineItem line : checkout.getLineItems()) {
                if (line.getVariantId().toString().equals(variantId)) {
                    return line.getId().toString();
                }
            }
        }
        return null;
    }

    /** How many pieces the cart holds. */
    public int getVariantCount() {
        int count = 0;
        if (checkout != null) {
            for (Storefront.CheckoutLineItem line : checkout.getLineItems()) {
                count += line.getQuantity();
            }
        }
        return count;
    }

    /** The cart's lines as the cart list shows them, then the products not in the cart as suggestions. */
    public List<ResultTypeProvider> getItemsWithSummary(List<ShopProductVariant> products, List<Nameplate> nameplates) {
        List<ResultTypeProvider> rows = new ArrayList<>();
        List<ShopProductVariant> suggestions = new ArrayList<>(products);
        if (checkout != null) {
            for (Storefront.CheckoutLineItem line : checkout.getLineItems()) {
                String variantId = line.getVariantId().toString();
                ShopProductVariant product = find(products, variantId);
                if (product != null) {
                    suggestions.remove(product);
                    rows.add(new CartItem(variantId, line.getId(), product.getName(), product.getSubtitle() == null ? "" : product.getSubtitle(),
                            product.getPrice(), product.getImageUrl(), product.getType(), line.getQuantity()));
                    continue;
                }
                for (Nameplate nameplate : nameplates) {
                    if (nameplate.getShopifyId().equals(variantId)) {
                        rows.add(new CartItem(variantId, line.getId(), nameplate.getName(), engraving(line),
                                nameplate.getPrice(), nameplate.getImageUrl(), ProductType.NAMEPLATE, line.getQuantity()));
                        break;
                    }
                }
            }
        }
        if (!suggestions.isEmpty()) {
            rows.add(new ProductItemList(suggestions));
        }
        return rows;
    }

    /** A nameplate line's pattern and engraving as the line's attributes hold them: the plate's editor reads its two lines back from lines 4 and 5. */
    private static String engraving(Storefront.CheckoutLineItem line) {
        String theme = null, lines = null;
        for (Storefront.AttributeInput attribute : line.getCustomAttributes()) {
            if (attribute.getKey().equals("theme")) theme = attribute.getValue();
            if (attribute.getKey().equals("qrlines")) lines = attribute.getValue().replace("<nl>", "\n");
        }
        return "Pattern:\n" + theme + "\n\nEngraving:\n" + lines;
    }

    /** The product type of each piece in the cart, as the order confirmation lists them. */
    public List<ProductType> getCartLines(List<ShopProductVariant> products, List<Nameplate> nameplates) {
        List<ProductType> items = new ArrayList<>();
        if (checkout != null) {
            for (Storefront.CheckoutLineItem line : checkout.getLineItems()) {
                String variantId = line.getVariantId().toString();
                ShopProductVariant product = find(products, variantId);
                ProductType type = product != null ? product.getType() : ProductType.NAMEPLATE;
                for (int i = 0; i < line.getQuantity(); i++) {
                    items.add(type);
                }
            }
        }
        return items;
    }

    /** The lines' price before shipping, as the checkout shows it. */
    public String getSubtotalText() {
        return checkout == null ? null : money(checkout.getSubtotalPrice());
    }

    /** What is to pay: the lines and the chosen shipping. */
    public String getPaymentDueText() {
        return checkout == null ? null : money(checkout.getTotalPrice());
    }

    /** The chosen shipping rate, once there is one. */
    public String getAddressLine() {
        Storefront.ShippingRate rate = checkout == null ? null : checkout.getShippingLine();
        return rate == null ? null : rate.getTitle() + " " + money(rate.getPrice());
    }

    /** The storefront here charges no taxes, so there is no tax line. */
    public String getTotalTaxText() {
        return null;
    }

    /** The applied discount code as the summary lists it. */
    public String getDiscountLabel() {
        return appliedDiscountCode == null || appliedDiscountCode.isEmpty() ? null : appliedDiscountCode;
    }

    private static String money(java.math.BigDecimal amount) {
        return java.text.NumberFormat.getCurrencyInstance(java.util.Locale.US).format(amount);
    }

    private static ShopProductVariant find(List<ShopProductVariant> products, String variantId) {
        for (ShopProductVariant product : products) {
            if (product.getShopifyVariantId().equals(variantId)) {
                return product;
            }
        }
        return null;
    }
}
