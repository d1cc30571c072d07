/*
 * Holds one country entry as a name, a dial code and a code, all non-null, and lets it travel
 * through an Android Parcel. Equality and hashing use all three strings, so two entries match only
 * when every field matches. A parcel round trip writes and reads the three strings in the same
 * fixed order.
 */
package com.bralator.melmeno.models;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class Country implements Parcelable {
    /**
     * Parcel readers use this creator to rebuild entries that writeToParcel wrote.
     */
    public static final Creator<Country> CREATOR = new CountryCreator();
    private final String name;
    private final String dial_code;
    private final String code;

    public Country(String name, String dial_code, String code) {
        // Each check throws NullPointerException on a null argument, so a Country never holds a
        // null field.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(dial_code, "dial_code");
        Intrinsics.checkNotNullParameter(code, "code");
        this.name = name;
        this.dial_code = dial_code;
        this.code = code;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getDialCode() {
        return this.dial_code;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Country)) {
            return false;
        }
        Country country = (Country) obj;
        // Compares name, then dial code, then code, and returns false at the first field that
        // differs.
        return !Intrinsics.areEqual(this.name, country.name) ? false : !Intrinsics.areEqual(this.dial_code, country.dial_code) ? false : !Intrinsics.areEqual(this.code, country.code) ? false : true;
    }

    @Override
    public int hashCode() {
        // Folds the three string hashes with the factor 31 in the same field order, so equal
        // entries always hash alike.
        return (((this.name.hashCode() * 31) + this.dial_code.hashCode()) * 31) + this.code.hashCode();
    }

    @Override
    public String toString() {
        return "Country(name=" + this.name + ", dial_code=" + this.dial_code + ", code=" + this.code + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The order name, dial code, code must match the reads in createFromParcel.
        parcel.writeString(this.name);
        parcel.writeString(this.dial_code);
        parcel.writeString(this.code);
    }

    public static final class CountryCreator implements Creator<Country> {
        @Override
        public final Country createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the three reads yield name, dial code and
            // code in order; a null string from the parcel makes the constructor throw.
            return new Country(parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final Country[] newArray(int i) {
            return new Country[i];
        }
    }
}
