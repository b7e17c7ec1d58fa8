/*
 * Links a user to a shoe they hold, with that ownership's distance traveled, remaining
 * depreciation and shoe coefficients, and selected and depreciated flags. The embedded user and
 * shoe start as empty instances, and their setters call h_2.k before replacing them. The other
 * fields assign directly and default to zero or false. Several fields share names with fields in
 * Shoes, but they are stored separately here, and no code keeps them in step with the embedded
 * shoe's values.
 */
package org.alnevia.models;

import k8.h_2;

public final class ShoesUser {
    private int distance_traveled;
    /**
     * This is the nested ShoesUser.User, not org.alnevia.models.User. It starts as an empty
     * instance, and setUser rejects null.
     */
    private User user = new User();
    private int remaining_depreciation_coefficient;
    /**
     * Held as a double, matching Shoes.remaining_shoe_coefficient, while the depreciation value
     * stays an int.
     */
    private double remaining_shoe_coefficient;
    private boolean is_selected;
    /**
     * Because of this default, getShoe returns an object even before setShoe is called.
     */
    private Shoes shoe = new Shoes();
    /**
     * This id belongs to the ShoesUser record and is separate from shoe.getId().
     */
    private int id;
    private boolean is_depreciated;

    /**
     * Holds only avatar, full_name and username, each null until set, and is independent of
     * org.alnevia.models.User.
     */
    public static final class User {
        private String avatar;
        private String full_name;
        private String username;

        public final String getAvatar() {
            return this.avatar;
        }

        public final String getFull_name() {
            return this.full_name;
        }

        public final String getUsername() {
            return this.username;
        }

        public final void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public final void setFull_name(String full_name) {
            this.full_name = full_name;
        }

        public final void setUsername(String username) {
            this.username = username;
        }
    }

    public final int getDistance_traveled() {
        return this.distance_traveled;
    }

    public final int getId() {
        return this.id;
    }

    public final int getRemaining_depreciation_coefficient() {
        return this.remaining_depreciation_coefficient;
    }

    public final double getRemaining_shoe_coefficient() {
        return this.remaining_shoe_coefficient;
    }

    /**
     * Returns the live Shoes object, so its setters change the shoe held by this record.
     */
    public final Shoes getShoe() {
        return this.shoe;
    }

    public final User getUser() {
        return this.user;
    }

    public final boolean is_depreciated() {
        return this.is_depreciated;
    }

    public final boolean is_selected() {
        return this.is_selected;
    }

    public final void setDistance_traveled(int distance_traveled) {
        this.distance_traveled = distance_traveled;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setRemaining_depreciation_coefficient(int remaining_depreciation_coefficient) {
        this.remaining_depreciation_coefficient = remaining_depreciation_coefficient;
    }

    public final void setRemaining_shoe_coefficient(double remaining_shoe_coefficient) {
        this.remaining_shoe_coefficient = remaining_shoe_coefficient;
    }

    public final void setShoe(Shoes shoes) {
        h_2.k("<set-?>", shoes);
        this.shoe = shoes;
    }

    public final void setUser(User user) {
        h_2.k("<set-?>", user);
        this.user = user;
    }

    /**
     * Named set_depreciated to pair with is_depreciated(), the same naming used in Shoes.
     */
    public final void set_depreciated(boolean is_depreciated) {
        this.is_depreciated = is_depreciated;
    }

    public final void set_selected(boolean is_selected) {
        this.is_selected = is_selected;
    }
}
