/*
 * Models a user account: name, contact and code strings, a join date, a shop-owner flag, a
 * ShopDetail and two ProfileDetail objects. User and its nested ShopDetail implement Parcelable
 * with the same marker scheme as ProfileDetail: writeToParcel writes a single int, and the
 * matching CREATOR reads that int and returns a brand-new default instance. After a parcel round
 * trip the strings and date are therefore null, the flag is false and the nested objects are
 * freshly constructed, whatever was set before.
 */
package org.alnevia.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public final class User implements Parcelable {
    /**
     * shop_detail, profile_detail and profile each start as a new object, so their getters return
     * non-null until a setter stores null.
     */
    private ShopDetail shop_detail = new ShopDetail();
    private ProfileDetail profile_detail = new ProfileDetail();
    /**
     * profile and profile_detail are two separate ProfileDetail instances with identical defaults;
     * a change made through one getter is not seen through the other.
     */
    private ProfileDetail profile = new ProfileDetail();
    /**
     * Unlike the dates in Tournament and Transaction, date_joined has no default and is null until
     * setDate_joined runs.
     */
    private Date date_joined;
    private String invitation_code;
    private String email;
    /**
     * Read through is_shop_owner() and written through set_shop_owner, and false until set; it is
     * not linked to whether shop_detail holds data.
     */
    private boolean is_shop_owner;
    private String default_avatar;
    private String reference_code;
    private String mobile_number;
    private String first_name;
    private String last_name;
    private String username;

    /**
     * Writes the same single int whatever flags are passed, so PARCELABLE_WRITE_RETURN_VALUE makes
     * no difference.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Only a marker is written; the fields are not parceled.
        out.writeInt(1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android's unparceling looks up this public static CREATOR field by name, so removing or
     * renaming it leaves User unreadable from a Parcel.
     */
    public static final Parcelable.Creator<User> CREATOR = new Creator();

    public static final class Creator implements Parcelable.Creator<User> {
        @Override
        public final User createFromParcel(Parcel parcel) {
            // Consumes the one int written by writeToParcel so that later reads from the same
            // parcel stay aligned; the nested objects come from the User constructor, not from the
            // parcel.
            parcel.readInt();
            return new User();
        }

        @Override
        public final User[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new User[size];
        }
    }

    public final Date getDate_joined() {
        return this.date_joined;
    }

    public final String getDefault_avatar() {
        return this.default_avatar;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getFirst_name() {
        return this.first_name;
    }

    public final String getInvitation_code() {
        return this.invitation_code;
    }

    public final String getLast_name() {
        return this.last_name;
    }

    public final String getMobile_number() {
        return this.mobile_number;
    }

    public final ProfileDetail getProfile() {
        return this.profile;
    }

    public final ProfileDetail getProfile_detail() {
        return this.profile_detail;
    }

    public final String getReference_code() {
        return this.reference_code;
    }

    public final ShopDetail getShop_detail() {
        return this.shop_detail;
    }

    public final String getUsername() {
        return this.username;
    }

    public final boolean is_shop_owner() {
        return this.is_shop_owner;
    }

    public final void setDate_joined(Date date) {
        this.date_joined = date;
    }

    public final void setDefault_avatar(String default_avatar) {
        this.default_avatar = default_avatar;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public final void setInvitation_code(String invitation_code) {
        this.invitation_code = invitation_code;
    }

    public final void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public final void setMobile_number(String mobile_number) {
        this.mobile_number = mobile_number;
    }

    public final void setProfile(ProfileDetail profileDetail) {
        this.profile = profileDetail;
    }

    public final void setProfile_detail(ProfileDetail profileDetail) {
        this.profile_detail = profileDetail;
    }

    public final void setReference_code(String reference_code) {
        this.reference_code = reference_code;
    }

    public final void setShop_detail(ShopDetail shopDetail) {
        this.shop_detail = shopDetail;
    }

    public final void setUsername(String username) {
        this.username = username;
    }

    public final void set_shop_owner(boolean is_shop_owner) {
        this.is_shop_owner = is_shop_owner;
    }

    /**
     * Shop information nested in User; all fields, including the boxed id, are null until set, and
     * parceling keeps none of them.
     */
    public static final class ShopDetail implements Parcelable {
        private String thumbnail;
        private String description;
        private String category;
        private String phone_number;
        private String mobile_number;
        private String address;
        private String title;
        private Integer id;


        @Override
        public void writeToParcel(Parcel out, int flags) {
            // Only a marker is written; the fields are not parceled.
            out.writeInt(1);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Parcelable.Creator<ShopDetail> CREATOR = new Creator();

        public static final class Creator implements Parcelable.Creator<ShopDetail> {
            @Override
            public final ShopDetail createFromParcel(Parcel parcel) {
                // Reads back the single marker int; the returned ShopDetail has only its default
                // null fields.
                parcel.readInt();
                return new ShopDetail();
            }

            @Override
            public final ShopDetail[] newArray(int size) {
                return new ShopDetail[size];
            }
        }

        public final String getAddress() {
            return this.address;
        }

        public final String getCategory() {
            return this.category;
        }

        public final String getDescription() {
            return this.description;
        }

        public final Integer getId() {
            return this.id;
        }

        public final String getMobile_number() {
            return this.mobile_number;
        }

        public final String getPhone_number() {
            return this.phone_number;
        }

        public final String getThumbnail() {
            return this.thumbnail;
        }

        public final String getTitle() {
            return this.title;
        }

        public final void setAddress(String address) {
            this.address = address;
        }

        public final void setCategory(String category) {
            this.category = category;
        }

        public final void setDescription(String description) {
            this.description = description;
        }

        public final void setId(Integer id) {
            this.id = id;
        }

        public final void setMobile_number(String mobile_number) {
            this.mobile_number = mobile_number;
        }

        public final void setPhone_number(String phone_number) {
            this.phone_number = phone_number;
        }

        public final void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public final void setTitle(String title) {
            this.title = title;
        }
    }
}
