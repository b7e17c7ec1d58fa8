/*
 * Models a checkout as a list of Item lines plus stored totals for price, discount and coins, a
 * product id, an optional attribute value, a modification time and an add/rm type. Each Item
 * carries its own nested Product, which points to a Supplier, and may point to an Attribute. No
 * method computes anything: the totals are not derived from the items, so a caller that changes
 * the items must also set the totals to keep them consistent.
 */
package org.alnevia.models;

import java.util.ArrayList;
import java.util.Date;

import org.alnevia.R;

public final class Checkout {
    /**
     * Boxed Integer, so unlike the int fields it can be null, and it is null until set.
     */
    private Integer attribute_value;
    /**
     * Starts as an empty list, so getItems returns a list rather than null unless setItems is
     * given null. The getter hands out the live list, so adding to it changes this Checkout
     * directly.
     */
    private ArrayList<Item> items = new ArrayList<>();
    /**
     * Set to the moment the object is constructed; no other setter touches it, so it changes only
     * through setModified.
     */
    private Date modified = new Date();
    private int product;
    private int total_coin;
    private int total_discount;
    private int total_price;
    /**
     * Defaults to add, so a new Checkout counts as an add until setType(Type.rm) is called.
     */
    private Type type = Type.add;

    /**
     * Pairs an attribute name with its chosen value and an id; the strings are null and the id is
     * 0 until set.
     */
    public static final class Attribute {
        private String attribute;
        private int id;
        private String value;

        public final String getAttribute() {
            return this.attribute;
        }

        public final int getId() {
            return this.id;
        }

        public final String getValue() {
            return this.value;
        }

        public final void setAttribute(String attribute) {
            this.attribute = attribute;
        }

        public final void setId(int id) {
            this.id = id;
        }

        public final void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * There are only two states. The lower-case constant names are exactly what Enum.name()
     * returns and what valueOf expects.
     */
    public enum Type {
        add,
        rm
    }

    /**
     * One line of a checkout: quantity, discount and coin figures, a title, a display colour and a
     * type code, plus the Product it refers to.
     */
    public static final class Item {
        /**
         * Null until set, unlike product, which starts as an empty Product.
         */
        private Attribute attribute;
        private int coin_value;
        /**
         * Defaults to an Android colour resource id from the app's R class, so it is a resource
         * reference to resolve, not a raw colour value.
         */
        private int color = R.color.color_9;
        private int discount_number;
        private int discount_value;
        private int id;
        /**
         * Starts as a fresh Checkout.Product, which is this class's nested type rather than the
         * top-level org.alnevia.models.Product, so getProduct is non-null until setProduct(null).
         */
        private Product product = new Product();
        private int quantity;
        private String title = "";
        /**
         * Starts at 3 unless setType stores another code; this is a plain int and is unrelated to
         * the Checkout.Type enum.
         */
        private int type = 3;

        public final Attribute getAttribute() {
            return this.attribute;
        }

        public final int getCoin_value() {
            return this.coin_value;
        }

        public final int getColor() {
            return this.color;
        }

        public final int getDiscount_number() {
            return this.discount_number;
        }

        public final int getDiscount_value() {
            return this.discount_value;
        }

        public final int getId() {
            return this.id;
        }

        public final Product getProduct() {
            return this.product;
        }

        public final int getQuantity() {
            return this.quantity;
        }

        public final String getTitle() {
            return this.title;
        }

        public final int getType() {
            return this.type;
        }

        public final void setAttribute(Attribute attribute) {
            this.attribute = attribute;
        }

        public final void setCoin_value(int coin_value) {
            this.coin_value = coin_value;
        }

        public final void setColor(int color) {
            this.color = color;
        }

        public final void setDiscount_number(int discount_number) {
            this.discount_number = discount_number;
        }

        public final void setDiscount_value(int discount_value) {
            this.discount_value = discount_value;
        }

        public final void setId(int id) {
            this.id = id;
        }

        public final void setProduct(Product product) {
            this.product = product;
        }

        public final void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public final void setTitle(String title) {
            this.title = title;
        }

        public final void setType(int type) {
            this.type = type;
        }
    }

    /**
     * A reduced product record holding only the fields a checkout line carries. It is a distinct
     * type from the top-level Product, so a value of one cannot be assigned to the other.
     */
    public static final class Product {
        private String buy_type;
        private int coin_value;
        private int discount;
        private int id;
        private String image;
        private String name;
        private int price;
        /**
         * Refers to Checkout.Supplier, not Product.Supplier, and is null until set.
         */
        private Supplier supplier;

        public final String getBuy_type() {
            return this.buy_type;
        }

        public final int getCoin_value() {
            return this.coin_value;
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

        public final String getName() {
            return this.name;
        }

        public final int getPrice() {
            return this.price;
        }

        public final Supplier getSupplier() {
            return this.supplier;
        }

        public final void setBuy_type(String buy_type) {
            this.buy_type = buy_type;
        }

        public final void setCoin_value(int coin_value) {
            this.coin_value = coin_value;
        }

        public final void setDiscount(int discount) {
            this.discount = discount;
        }

        public final void setId(int id) {
            this.id = id;
        }

        public final void setImage(String image) {
            this.image = image;
        }

        public final void setName(String name) {
            this.name = name;
        }

        public final void setPrice(int price) {
            this.price = price;
        }

        public final void setSupplier(Supplier supplier) {
            this.supplier = supplier;
        }
    }

    /**
     * Has the same fields as Product.Supplier but is a separate type.
     */
    public static final class Supplier {
        private int id;
        private String thumbnail;
        private String title;

        public final int getId() {
            return this.id;
        }

        public final String getThumbnail() {
            return this.thumbnail;
        }

        public final String getTitle() {
            return this.title;
        }

        public final void setId(int id) {
            this.id = id;
        }

        public final void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public final void setTitle(String title) {
            this.title = title;
        }
    }

    public final Integer getAttribute_value() {
        return this.attribute_value;
    }

    public final ArrayList<Item> getItems() {
        return this.items;
    }

    public final Date getModified() {
        return this.modified;
    }

    public final int getProduct() {
        return this.product;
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

    public final Type getType() {
        return this.type;
    }

    public final void setAttribute_value(Integer attribute_value) {
        this.attribute_value = attribute_value;
    }

    /**
     * Stores the list reference itself with no copy, so later changes to the passed list show up
     * in this Checkout.
     */
    public final void setItems(ArrayList<Item> items) {
        this.items = items;
    }

    /**
     * Stores the Date reference, so mutating that Date afterwards also changes this Checkout's
     * modified time.
     */
    public final void setModified(Date modified) {
        this.modified = modified;
    }

    public final void setProduct(int product) {
        this.product = product;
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

    public final void setType(Type type) {
        this.type = type;
    }
}
