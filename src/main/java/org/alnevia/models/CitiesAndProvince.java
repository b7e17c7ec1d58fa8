/*
 * Holds an id and a name and can be passed between Android components as a Parcelable.
 * writeToParcel writes the two fields, and the nested Creator rebuilds them.
 */
package org.alnevia.models;

import android.os.Parcel;
import android.os.Parcelable;

public final class CitiesAndProvince implements Parcelable {
    /**
     * Android looks up this static CREATOR field by name when unparcelling, so it must stay
     * public, static and named CREATOR.
     */
    public static final Parcelable.Creator<CitiesAndProvince> CREATOR = new Creator();
    private int id;
    private String name = "";

    public static final class Creator implements Parcelable.Creator<CitiesAndProvince> {
        @Override
        public final CitiesAndProvince createFromParcel(Parcel parcel) {
            CitiesAndProvince item = new CitiesAndProvince();
            // Reads the int before the string, matching the order writeToParcel writes them;
            // changing the order on one side only would misread the data.
            item.id = parcel.readInt();
            // A null name written by writeToParcel comes back as null here, replacing the
            // empty-string default.
            item.name = parcel.readString();
            return item;
        }

        @Override
        public final CitiesAndProvince[] newArray(int size) {
            return new CitiesAndProvince[size];
        }
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    public final int getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setName(String name) {
        this.name = name;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(id);
        parcel.writeString(name);
    }
}
