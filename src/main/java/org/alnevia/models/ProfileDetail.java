/*
 * Holds a profile's optional attributes (avatar, age, height, weight, gender, city, bio, province)
 * plus an int id, and lets the record cross Android parcel boundaries. Parceling is a fixed round
 * trip: writeToParcel emits one int, and CREATOR's createFromParcel reads that int back and
 * returns a new, empty instance, so every value set before parceling is gone afterwards.
 */
package org.alnevia.models;

import android.os.Parcel;
import android.os.Parcelable;

public final class ProfileDetail implements Parcelable {
    private String avatar;
    /**
     * The numeric attributes are boxed, so a fresh instance reports null for each of them rather
     * than 0; only id is a primitive and reads 0 until it is set.
     */
    private Integer age;
    private Integer height;
    private Double weight;
    private String gender;
    private Integer city;
    private String bio;
    private int id;
    private Integer province;

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Only a marker is written; the fields are not parceled.
        out.writeInt(1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ProfileDetail> CREATOR = new Creator();

    public static final class Creator implements Parcelable.Creator<ProfileDetail> {
        @Override
        public final ProfileDetail createFromParcel(Parcel parcel) {
            // Reads the single int written by writeToParcel so the parcel's position stays in step
            // for whatever the caller reads next; the value itself is ignored.
            parcel.readInt();
            return new ProfileDetail();
        }

        @Override
        public final ProfileDetail[] newArray(int size) {
            // Returns an array of the requested length with every slot null.
            return new ProfileDetail[size];
        }
    }

    public final Integer getAge() {
        return this.age;
    }

    public final String getAvatar() {
        return this.avatar;
    }

    public final String getBio() {
        return this.bio;
    }

    public final Integer getCity() {
        return this.city;
    }

    public final String getGender() {
        return this.gender;
    }

    public final Integer getHeight() {
        return this.height;
    }

    public final int getId() {
        return this.id;
    }

    public final Integer getProvince() {
        return this.province;
    }

    public final Double getWeight() {
        return this.weight;
    }

    public final void setAge(Integer age) {
        this.age = age;
    }

    public final void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public final void setBio(String bio) {
        this.bio = bio;
    }

    public final void setCity(Integer city) {
        this.city = city;
    }

    public final void setGender(String gender) {
        this.gender = gender;
    }

    public final void setHeight(Integer height) {
        this.height = height;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setProvince(Integer province) {
        this.province = province;
    }

    public final void setWeight(Double weight) {
        this.weight = weight;
    }
}
