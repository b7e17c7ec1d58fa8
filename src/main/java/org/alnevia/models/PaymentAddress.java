/*
 * Holds a delivery address: recipient name and mobile number, postal address and code, an id and a
 * delivery-recipient flag. The city and the province are each kept twice, once as an int and once
 * as a full Cities or Provinces object.
 */
package org.alnevia.models;

public final class PaymentAddress {
    /**
     * city and the id inside city_detail are separate fields, and neither setter updates the
     * other, so a caller changing one must also set the other; province and province_detail work
     * the same way.
     */
    private int city;
    /**
     * Starts as an empty Cities, so getCity_detail().getName() yields "" rather than failing on
     * null until a setter stores null.
     */
    private Cities city_detail = new Cities();
    private int id;
    private boolean is_delivery_recipient;
    /**
     * The string fields start empty, so their getters return "" instead of null until a setter
     * stores null.
     */
    private String postal_address = "";
    private String postal_code = "";
    private int province;
    /**
     * Starts as a new Provinces object, so getProvince_detail is non-null until a setter stores
     * null.
     */
    private Provinces province_detail = new Provinces();
    private String recipient_full_name = "";
    private String recipient_mobile_no = "";

    public final int getCity() {
        return this.city;
    }

    public final Cities getCity_detail() {
        return this.city_detail;
    }

    public final int getId() {
        return this.id;
    }

    public final String getPostal_address() {
        return this.postal_address;
    }

    public final String getPostal_code() {
        return this.postal_code;
    }

    public final int getProvince() {
        return this.province;
    }

    public final Provinces getProvince_detail() {
        return this.province_detail;
    }

    public final String getRecipient_full_name() {
        return this.recipient_full_name;
    }

    public final String getRecipient_mobile_no() {
        return this.recipient_mobile_no;
    }

    /**
     * The flag's accessors use is_ and set_ names instead of the get/set form used for the other
     * fields.
     */
    public final boolean is_delivery_recipient() {
        return this.is_delivery_recipient;
    }

    public final void setCity(int city) {
        this.city = city;
    }

    public final void setCity_detail(Cities cities) {
        this.city_detail = cities;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setPostal_address(String postal_address) {
        this.postal_address = postal_address;
    }

    public final void setPostal_code(String postal_code) {
        this.postal_code = postal_code;
    }

    public final void setProvince(int province) {
        this.province = province;
    }

    public final void setProvince_detail(Provinces provinces) {
        this.province_detail = provinces;
    }

    public final void setRecipient_full_name(String recipient_full_name) {
        this.recipient_full_name = recipient_full_name;
    }

    public final void setRecipient_mobile_no(String recipient_mobile_no) {
        this.recipient_mobile_no = recipient_mobile_no;
    }

    public final void set_delivery_recipient(boolean is_delivery_recipient) {
        this.is_delivery_recipient = is_delivery_recipient;
    }
}
