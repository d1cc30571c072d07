/*
 * Holds one shipping address as plain strings and moves it between forms: it can be built from a
 * ShippingAddressDto, turned into a Storefront.MailingAddressInput for a request, or written to
 * and read from an Android Parcel. fullAddress is computed once, at construction, from the other
 * fields and leaves out phoneNumber. phoneNumber is the only mutable field, yet equals and
 * hashCode include it, so changing it changes the hash of an instance already stored in a
 * hash-based collection.
 */
package checkout

import android.os.Parcel
import android.os.Parcelable
import app.net.Storefront
import com.bralator.melmeno.free_battery_replacement.model.ShippingAddressDto

class ShippingAddress constructor(
    val email: String = "",
    var phoneNumber: String = "",
    val firstName: String = "",
    val lastName: String   = "",
    val address1: String   = "",
    val address2: String   = "",
    val city: String       = "",
    val province: String   = "",
    val postalCode: String = "",
    val country: String    = ""
) : Parcelable {

    /**
     * Maps dto.name to firstName alone, so lastName stays empty and phoneNumber keeps its default;
     * fullAddress then starts with the name plus one trailing space, and a null address2 becomes
     * "".
     */
    constructor(dto: ShippingAddressDto): this(
        email = dto.email ,
        firstName = dto.name ,
        lastName = "",
        address1 = dto.address ,
        address2 = dto.address2 ?: "",
        city = dto.city ,
        province = dto.state ,
        postalCode = dto.zip ,
        country = dto.country
    )

    // Built back to front: each non-blank part is prepended together with its separator.
    val fullAddress = StringBuilder(1024).apply {
        if (!country.isBlank()){
            if (!this.isBlank()) insert(0,"")
            insert(0, country)
        }
        if (!province.isBlank()) {
            if (!this.isBlank()) insert(0,", ")
            insert(0,province)
        }
        if (!city.isBlank()) {
            if (!this.isBlank()) insert(0,'\n')
            insert(0,city)
        }
        // Example: postalCode "78701", city "Austin", province "TX", country "US" build up as
        // "US", then "TX, US", then "Austin\nTX, US", then "78701 Austin\nTX, US".
        if (!postalCode.isBlank()){
            if (!this.isBlank()) insert(0,' ')
            insert(0,postalCode)
        }

        if (!address2.isBlank()){
            if (!this.isBlank()) insert(0,'\n')
            insert(0,address2)
        }
        if (!address1.isBlank()){
            if (!this.isBlank()) insert(0,'\n')
            insert(0,address1)
        }

        if (!email.isBlank()){
            if (!this.isBlank()) insert(0,'\n')
            insert(0,email)
        }

        // The name line is always added, even when both names are blank, so a fully blank address
        // yields a single space.
        if (!this.isBlank()) insert(0,'\n')
        insert(0,"$firstName $lastName")
    }.toString()

    /**
     * Every field except email is copied, and blank fields are sent as empty strings, not null.
     */
    fun toRequestDto(): Storefront.MailingAddressInput =
        Storefront.MailingAddressInput().apply {
            setFirstName(firstName)
            setLastName(lastName)
            setPhone(phoneNumber)
            setAddress1(address1)
            setAddress2(address2)
            setCity(city)
            setZip(postalCode)
            setProvince(province)
            setCountry(country)
        }

    /**
     * Returns 0 because only strings are written, with no file descriptors or other special
     * objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * All ten constructor fields are compared; fullAddress is derived from them, so it needs no
     * separate check.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShippingAddress) return false

        if (email != other.email) return false
        if (phoneNumber != other.phoneNumber) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (address1 != other.address1) return false
        if (address2 != other.address2) return false
        if (city != other.city) return false
        if (province != other.province) return false
        if (postalCode != other.postalCode) return false
        if (country != other.country) return false

        return true
    }

    /**
     * Combines the same ten fields that equals compares, so equal instances get equal hashes.
     */
    override fun hashCode(): Int {
        var result = email.hashCode()
        result = 31 * result + phoneNumber.hashCode()
        result = 31 * result + firstName.hashCode()
        result = 31 * result + lastName.hashCode()
        result = 31 * result + address1.hashCode()
        result = 31 * result + address2.hashCode()
        result = 31 * result + city.hashCode()
        result = 31 * result + province.hashCode()
        result = 31 * result + postalCode.hashCode()
        result = 31 * result + country.hashCode()
        return result
    }

    override fun toString(): String {
        return "ShoppingAddress(email=$email, phoneNumber=$phoneNumber, firstName=$firstName, lastName=$lastName, address1=$address1, address2=$address2, city=$city, province=$province, postalCode=$postalCode, country=$country)"
    }

    /**
     * The write order must match the positional read order in createFromParcel, which follows the
     * primary constructor: email, phoneNumber, firstName and so on.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        parcel.writeString(phoneNumber)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(address1)
        parcel.writeString(address2)
        parcel.writeString(city)
        parcel.writeString(province)
        parcel.writeString(postalCode)
        parcel.writeString(country)
    }

    companion object CREATOR : Parcelable.Creator<ShippingAddress> {
        /**
         * Each !! holds because writeToParcel only writes non-null strings in this same order.
         */
        override fun createFromParcel(parcel: Parcel): ShippingAddress {
            return ShippingAddress(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ShippingAddress?> {
            return arrayOfNulls(size)
        }
    }
}
