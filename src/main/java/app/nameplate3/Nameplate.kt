/*
 * Holds one nameplate's product and cart data and passes it between Android components as a
 * Parcelable. writeToParcel writes the nine constructor values in a fixed order, and
 * CREATOR.createFromParcel reads them back in that same order, so both must change together. A
 * secondary constructor builds a selectable entry from a cart item.
 */
package app.nameplate3

import android.os.Parcel
import android.os.Parcelable
import cart.model.CartItem
import com.shopify.graphql.support.ID

data class Nameplate(
    var lineItemId: ID? = null,
    var shopifyId: String,
    val shopifySku: Int,
    val name: String,
    val imageUrl: String,
    var canBeSelected: Boolean,
    var price: String = "",
    var line1: String = "",
    var line2: String = ""
): Parcelable {

    /** Whether the holder has shown this nameplate's image (not parcelled). */
    var isImageLoaded = false

    companion object CREATOR : Parcelable.Creator<Nameplate> {
        override fun createFromParcel(parcel: Parcel): Nameplate {
            // Reads in exactly the order writeToParcel writes. Each !! throws if a null string
            // comes back, so the string fields must stay non-null.
            return Nameplate(
                parcel.readSerializable() as ID?,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Nameplate?> {
            // The platform fills the slots of this array, which start as nulls.
            return arrayOfNulls(size)
        }
    }

    // Takes the cart entry's data and keeps the sku and image of the given nameplate.
    constructor(cartItem: CartItem, nameplate: Nameplate): this(
        lineItemId = cartItem.seller,
        shopifyId = cartItem.id,
        shopifySku = nameplate.shopifySku,
        name = cartItem.name,
        imageUrl = nameplate.imageUrl,
        canBeSelected = true,
        price = cartItem.price,
        line1 = StringLinesKt.getLine(4, cartItem.description),
        line2 = StringLinesKt.getLine(5, cartItem.description)
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            // lineItemId may be null and goes through Java serialization, unlike the plain fields.
            writeSerializable(lineItemId)
            writeString(shopifyId)
            writeInt(shopifySku)
            writeString(name)
            writeString(imageUrl)
            // Encodes the flag as 1 or 0 for the int read in createFromParcel.
            writeInt(if (canBeSelected) 1 else 0)
            writeString(price)
            writeString(line1)
            writeString(line2)
        }
    }
}
