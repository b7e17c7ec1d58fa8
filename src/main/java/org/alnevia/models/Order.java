/*
 * Holds a placed order: the delivery PaymentAddress, the Checkout.Item lines, price, discount and
 * coin totals, a status, a token, a postal number, a tracking code and a creation time. Because
 * the items reuse Checkout.Item, the same line type serves both checkouts and orders. As in
 * Checkout, the totals are stored values, not computed from the items.
 */
package org.alnevia.models;

import java.util.ArrayList;
import java.util.Date;

public final class Order {
    /**
     * Starts as an empty PaymentAddress, whose nested city and province details are themselves
     * non-null objects.
     */
    private PaymentAddress address = new PaymentAddress();
    private Date created = new Date();
    private ArrayList<Checkout.Item> items = new ArrayList<>();
    /**
     * postal_number and tracking_code have no initializer and stay null until set, unlike status
     * and token, which start empty.
     */
    private String postal_number;
    private String status = "";
    private String token = "";
    private int total_coin;
    private int total_discount;
    private int total_price;
    private String tracking_code;

    public final PaymentAddress getAddress() {
        return this.address;
    }

    public final Date getCreated() {
        return this.created;
    }

    /**
     * Returns the live list, not a copy, so adding to it changes this Order.
     */
    public final ArrayList<Checkout.Item> getItems() {
        return this.items;
    }

    public final String getPostal_number() {
        return this.postal_number;
    }

    public final String getStatus() {
        return this.status;
    }

    public final String getToken() {
        return this.token;
    }

    public final int getTotal_coin() {
        return this.total_coin;
    }

    public final int getTotal_discount() {
        return this.total_discount;
    }

    public final int getTotal_price() {
        return this.total_price;
    }

    public final String getTracking_code() {
        return this.tracking_code;
    }

    public final void setAddress(PaymentAddress paymentAddress) {
        this.address = paymentAddress;
    }

    public final void setCreated(Date date) {
        this.created = date;
    }

    public final void setItems(ArrayList<Checkout.Item> items) {
        this.items = items;
    }

    public final void setPostal_number(String postal_number) {
        this.postal_number = postal_number;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final void setToken(String token) {
        this.token = token;
    }

    public final void setTotal_coin(int total_coin) {
        this.total_coin = total_coin;
    }

    public final void setTotal_discount(int total_discount) {
        this.total_discount = total_discount;
    }

    public final void setTotal_price(int total_price) {
        this.total_price = total_price;
    }

    public final void setTracking_code(String tracking_code) {
        this.tracking_code = tracking_code;
    }
}
