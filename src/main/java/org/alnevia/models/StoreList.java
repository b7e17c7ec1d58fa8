/*
 * Groups a list of Data entries under a title and a type string, each entry pairing a Product with
 * an optional banner string.
 */
package org.alnevia.models;

import java.util.ArrayList;

public final class StoreList {
    private String type;
    private String title;
    /**
     * Defaults to an empty list and is shared by reference through getProduct and setProduct.
     */
    private ArrayList<Data> product = new ArrayList<>();

    public final ArrayList<Data> getProduct() {
        return this.product;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getType() {
        return this.type;
    }

    public final void setProduct(ArrayList<Data> product) {
        this.product = product;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setType(String type) {
        this.type = type;
    }

    /**
     * Its product starts as a new Product, so getProduct returns an object until setProduct stores
     * null; banner is null until set.
     */
    public static final class Data {
        private Product product = new Product();
        private String banner;

        public final String getBanner() {
            return this.banner;
        }

        public final Product getProduct() {
            return this.product;
        }

        public final void setBanner(String banner) {
            this.banner = banner;
        }

        public final void setProduct(Product product) {
            this.product = product;
        }
    }
}
