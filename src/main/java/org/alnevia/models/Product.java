/*
 * Holds a full product record. With Gson, which the annotation here targets, each field maps to
 * the JSON key of the same name, except specification, which maps to "Specification". The nested
 * types describe its parts: Attribute groups an AttributeDetail with a list of Value entries,
 * Image wraps one image string, Supplier holds an id, title and thumbnail, and category holds
 * ProductCategory trees.
 */
package org.alnevia.models;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public final class Product {
    /**
     * The list fields start empty, so their getters return a list rather than null. Under Gson, a
     * missing key leaves this default in place, while an explicit JSON null replaces it with null.
     */
    private ArrayList<Attribute> attributes = new ArrayList<>();
    /**
     * Unlike the lists, the string fields such as buy_type, description and image have no default
     * and are null until set.
     */
    private String buy_type;
    private ArrayList<ProductCategory> category = new ArrayList<>();
    private int coin_value;
    private String description;
    private int discount;
    private int id;
    private String image;
    private ArrayList<Image> images = new ArrayList<>();
    private String name;
    private int price;
    private String slug;
    /**
     * Gson reads and writes this field under the capitalized key "Specification"; JSON keys are
     * case-sensitive, so a lower-case key would not fill it.
     */
    @SerializedName("Specification")
    private String specification;
    /**
     * Refers to Product.Supplier, which is a separate type from Checkout.Supplier despite having
     * the same fields.
     */
    private Supplier supplier;
    private String video;
    private String video_thumbnail;

    /**
     * One attribute of the product: attribute_detail names it and values lists its entries.
     */
    public static final class Attribute {
        /**
         * Both fields start non-null, so getAttribute_detail().getName() needs no null check on
         * the detail unless null was stored.
         */
        private AttributeDetail attribute_detail = new AttributeDetail();
        private ArrayList<Value> values = new ArrayList<>();

        public final AttributeDetail getAttribute_detail() {
            return this.attribute_detail;
        }

        public final ArrayList<Value> getValues() {
            return this.values;
        }

        public final void setAttribute_detail(AttributeDetail attributeDetail) {
            this.attribute_detail = attributeDetail;
        }

        public final void setValues(ArrayList<Value> values) {
            this.values = values;
        }
    }

    /**
     * Identifies an attribute by id, name and a type string; the strings are null and the id is 0
     * until set.
     */
    public static final class AttributeDetail {
        private int id;
        private String name;
        private String type;

        public final int getId() {
            return this.id;
        }

        public final String getName() {
            return this.name;
        }

        public final String getType() {
            return this.type;
        }

        public final void setId(int id) {
            this.id = id;
        }

        public final void setName(String name) {
            this.name = name;
        }

        public final void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Wraps a single image string, so the images list maps to an array of objects, each with an
     * image key.
     */
    public static final class Image {
        private String image;

        public final String getImage() {
            return this.image;
        }

        public final void setImage(String image) {
            this.image = image;
        }
    }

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

    public static final class Value {
        /**
         * checked starts false and can be changed through setChecked, so a Value can carry a
         * selection state alongside its id and text.
         */
        private boolean checked;
        private int id;
        private String value;

        public final boolean getChecked() {
            return this.checked;
        }

        public final int getId() {
            return this.id;
        }

        public final String getValue() {
            return this.value;
        }

        public final void setChecked(boolean checked) {
            this.checked = checked;
        }

        public final void setId(int id) {
            this.id = id;
        }

        public final void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Returns the live list, not a copy, so changes made through it show up on this Product.
     */
    public final ArrayList<Attribute> getAttributes() {
        return this.attributes;
    }

    public final String getBuy_type() {
        return this.buy_type;
    }

    public final ArrayList<ProductCategory> getCategory() {
        return this.category;
    }

    public final int getCoin_value() {
        return this.coin_value;
    }

    public final String getDescription() {
        return this.description;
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

    public final ArrayList<Image> getImages() {
        return this.images;
    }

    public final String getName() {
        return this.name;
    }

    public final int getPrice() {
        return this.price;
    }

    public final String getSlug() {
        return this.slug;
    }

    public final String getSpecification() {
        return this.specification;
    }

    public final Supplier getSupplier() {
        return this.supplier;
    }

    public final String getVideo() {
        return this.video;
    }

    public final String getVideo_thumbnail() {
        return this.video_thumbnail;
    }

    /**
     * Stores the given list as is, so later changes to it are visible in this Product.
     */
    public final void setAttributes(ArrayList<Attribute> attributes) {
        this.attributes = attributes;
    }

    public final void setBuy_type(String buy_type) {
        this.buy_type = buy_type;
    }

    public final void setCategory(ArrayList<ProductCategory> category) {
        this.category = category;
    }

    public final void setCoin_value(int coin_value) {
        this.coin_value = coin_value;
    }

    public final void setDescription(String description) {
        this.description = description;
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

    public final void setImages(ArrayList<Image> images) {
        this.images = images;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setPrice(int price) {
        this.price = price;
    }

    public final void setSlug(String slug) {
        this.slug = slug;
    }

    public final void setSpecification(String specification) {
        this.specification = specification;
    }

    public final void setSupplier(Supplier supplier) {
        this.supplier = supplier;
    }

    public final void setVideo(String video) {
        this.video = video;
    }

    public final void setVideo_thumbnail(String video_thumbnail) {
        this.video_thumbnail = video_thumbnail;
    }
}
