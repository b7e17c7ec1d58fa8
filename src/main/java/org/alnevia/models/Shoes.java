/*
 * Describes one shoe: its catalog data such as name, image, key, level requirement and purchase
 * and repair prices, its wear values such as depreciation and coefficients, its distance counters,
 * and flags for lock, depreciation, purchase, touch and selection. There are no constructors or
 * initial values, so every String starts as null, every number as zero and every flag as false. No
 * setter calls h_2.k or validates anything. The boolean accessors use the names is_x() and set_x()
 * rather than the usual get/set naming.
 */
package org.alnevia.models;

public final class Shoes {
    private String description;
    private int level_required;
    private String image;
    private String key;
    /**
     * message and success are plain Strings and are stored independently of the numeric and flag
     * fields.
     */
    private String message;
    private int price_for_repair;
    private boolean base_shoe;
    private int price_to_buy;
    private String name;
    private int id;
    /**
     * depreciation_rate, depreciation_coefficient and remaining_depreciation_coefficient are all
     * ints, and none of them is computed from the others here.
     */
    private int depreciation_rate;
    private int depreciation_coefficient;
    private int remaining_depreciation_coefficient;
    private int sort_order;
    /**
     * shoe_coefficient is an int while remaining_shoe_coefficient is a double, so moving a value
     * between the two can lose a fraction.
     */
    private int shoe_coefficient;
    private double remaining_shoe_coefficient;
    private String success;
    /**
     * distance_traveled and distance_unit are separate ints; no conversion between units happens
     * in this class.
     */
    private int distance_traveled;
    private int distance_unit;
    /**
     * These five flags are independent: for example, setting is_buy does not clear is_lock or
     * change is_selected.
     */
    private boolean is_lock;
    private boolean is_depreciated;
    private boolean is_buy;
    private boolean is_touch;
    private boolean is_selected;

    public final boolean getBase_shoe() {
        return this.base_shoe;
    }

    public final int getDepreciation_coefficient() {
        return this.depreciation_coefficient;
    }

    public final int getDepreciation_rate() {
        return this.depreciation_rate;
    }

    public final String getDescription() {
        return this.description;
    }

    public final int getDistance_traveled() {
        return this.distance_traveled;
    }

    public final int getDistance_unit() {
        return this.distance_unit;
    }

    public final int getId() {
        return this.id;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getKey() {
        return this.key;
    }

    public final int getLevel_required() {
        return this.level_required;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getName() {
        return this.name;
    }

    public final int getPrice_for_repair() {
        return this.price_for_repair;
    }

    public final int getPrice_to_buy() {
        return this.price_to_buy;
    }

    public final int getRemaining_depreciation_coefficient() {
        return this.remaining_depreciation_coefficient;
    }

    public final double getRemaining_shoe_coefficient() {
        return this.remaining_shoe_coefficient;
    }

    public final int getShoe_coefficient() {
        return this.shoe_coefficient;
    }

    public final int getSort_order() {
        return this.sort_order;
    }

    public final String getSuccess() {
        return this.success;
    }

    /**
     * Returns the field directly; there is no isIs_buy or getIs_buy alias.
     */
    public final boolean is_buy() {
        return this.is_buy;
    }

    public final boolean is_depreciated() {
        return this.is_depreciated;
    }

    public final boolean is_lock() {
        return this.is_lock;
    }

    public final boolean is_selected() {
        return this.is_selected;
    }

    public final boolean is_touch() {
        return this.is_touch;
    }

    public final void setBase_shoe(boolean base_shoe) {
        this.base_shoe = base_shoe;
    }

    public final void setDepreciation_coefficient(int depreciation_coefficient) {
        this.depreciation_coefficient = depreciation_coefficient;
    }

    public final void setDepreciation_rate(int depreciation_rate) {
        this.depreciation_rate = depreciation_rate;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setDistance_traveled(int distance_traveled) {
        this.distance_traveled = distance_traveled;
    }

    public final void setDistance_unit(int distance_unit) {
        this.distance_unit = distance_unit;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setImage(String image) {
        this.image = image;
    }

    public final void setKey(String key) {
        this.key = key;
    }

    public final void setLevel_required(int level_required) {
        this.level_required = level_required;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setPrice_for_repair(int price_for_repair) {
        this.price_for_repair = price_for_repair;
    }

    public final void setPrice_to_buy(int price_to_buy) {
        this.price_to_buy = price_to_buy;
    }

    public final void setRemaining_depreciation_coefficient(int remaining_depreciation_coefficient) {
        this.remaining_depreciation_coefficient = remaining_depreciation_coefficient;
    }

    /**
     * Takes a double, matching the field, unlike the int-typed setShoe_coefficient.
     */
    public final void setRemaining_shoe_coefficient(double remaining_shoe_coefficient) {
        this.remaining_shoe_coefficient = remaining_shoe_coefficient;
    }

    public final void setShoe_coefficient(int shoe_coefficient) {
        this.shoe_coefficient = shoe_coefficient;
    }

    public final void setSort_order(int sort_order) {
        this.sort_order = sort_order;
    }

    public final void setSuccess(String success) {
        this.success = success;
    }

    /**
     * Named set_buy, pairing with is_buy(), so code that looks for setIs_buy will not find it.
     */
    public final void set_buy(boolean is_buy) {
        this.is_buy = is_buy;
    }

    public final void set_depreciated(boolean is_depreciated) {
        this.is_depreciated = is_depreciated;
    }

    public final void set_lock(boolean is_lock) {
        this.is_lock = is_lock;
    }

    public final void set_selected(boolean is_selected) {
        this.is_selected = is_selected;
    }

    public final void set_touch(boolean is_touch) {
        this.is_touch = is_touch;
    }
}
