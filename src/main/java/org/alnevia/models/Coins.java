/*
 * Describes a purchasable coin package with an amount, price, discount, sort position, SKU, image,
 * and titles and descriptions in an en and a fa variant. Every String field starts as an empty
 * string and each of its setters calls h_2.k before assigning, so a fresh object returns "" rather
 * than null from every String getter. The int fields have no checks and default to 0. Nothing here
 * chooses between the en and fa texts or derives a price from discount; callers pick the field
 * they need.
 */
package org.alnevia.models;

import k8.h_2;

public final class Coins {
    /**
     * coin_amount, price and discount are independent ints; setting one never updates another.
     */
    private int coin_amount;
    private int sort_order;
    private int price;
    private int id;
    private int discount;
    /**
     * The paired _en and _fa fields are stored and set separately, so updating one language leaves
     * the other unchanged.
     */
    private String description_en = "";
    private String description_fa = "";
    /**
     * The SKU follows the same empty-string default as the other text fields.
     */
    private String sku = "";
    private String title_en = "";
    private String title_fa = "";
    private String image = "";

    public final int getCoin_amount() {
        return this.coin_amount;
    }

    public final String getDescription_en() {
        return this.description_en;
    }

    public final String getDescription_fa() {
        return this.description_fa;
    }

    public final int getDiscount() {
        return this.discount;
    }

    public final int getId() {
        return this.id;
    }

    public final String getImage() {
        return this.image;
    }

    public final int getPrice() {
        return this.price;
    }

    public final String getSku() {
        return this.sku;
    }

    public final int getSort_order() {
        return this.sort_order;
    }

    public final String getTitle_en() {
        return this.title_en;
    }

    public final String getTitle_fa() {
        return this.title_fa;
    }

    public final void setCoin_amount(int coin_amount) {
        this.coin_amount = coin_amount;
    }

    public final void setDescription_en(String description_en) {
        h_2.k("<set-?>", description_en);
        this.description_en = description_en;
    }

    public final void setDescription_fa(String description_fa) {
        h_2.k("<set-?>", description_fa);
        this.description_fa = description_fa;
    }

    public final void setDiscount(int discount) {
        this.discount = discount;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setImage(String image) {
        h_2.k("<set-?>", image);
        this.image = image;
    }

    public final void setPrice(int price) {
        this.price = price;
    }

    public final void setSku(String sku) {
        h_2.k("<set-?>", sku);
        this.sku = sku;
    }

    public final void setSort_order(int sort_order) {
        this.sort_order = sort_order;
    }

    public final void setTitle_en(String title_en) {
        h_2.k("<set-?>", title_en);
        this.title_en = title_en;
    }

    public final void setTitle_fa(String title_fa) {
        h_2.k("<set-?>", title_fa);
        this.title_fa = title_fa;
    }
}
