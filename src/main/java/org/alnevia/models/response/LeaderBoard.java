/*
 * Represents one leaderboard row: a nullable last_activity Date, int distance and step totals, a
 * rank, and a nested User with profile strings and an isMy flag. Both the outer class and User
 * implement Serializable, and every field type here is serializable. A row, its User and its Date
 * can therefore be written together by Java serialization.
 */
package org.alnevia.models.response;

public final class LeaderBoard implements java.io.Serializable {
/**
 * Nullable and starting null, unlike the other fields, so a row can exist with no recorded last
 * activity; callers must check it before formatting it.
 */
@org.jetbrains.annotations.Nullable()
private java.util.Date last_activity;
private int total_distance;
private int total_step;
/**
 * Stored as given; nothing here derives it from the totals or checks it against other rows.
 */
private int rank;
/**
 * Created by default, so getUser returns an object even when no user data was set. That object has
 * empty strings and isMy false.
 */
@org.jetbrains.annotations.NotNull()
private org.alnevia.models.response.LeaderBoard.User user = new org.alnevia.models.response.LeaderBoard.User();

public LeaderBoard() {
        super();
    }

    @org.jetbrains.annotations.Nullable()
    public final java.util.Date getLast_activity() {
        return last_activity;
    }

    public final void setLast_activity(@org.jetbrains.annotations.Nullable()
    java.util.Date last_activity) {
        this.last_activity = last_activity;
    }

    public final int getTotal_distance() {
        return total_distance;
    }

    public final void setTotal_distance(int total_distance) {
        this.total_distance = total_distance;
    }

    public final int getTotal_step() {
        return total_step;
    }

    public final void setTotal_step(int total_step) {
        this.total_step = total_step;
    }

    public final int getRank() {
        return rank;
    }

    public final void setRank(int rank) {
        this.rank = rank;
    }

    @org.jetbrains.annotations.NotNull()
    public final org.alnevia.models.response.LeaderBoard.User getUser() {
        return user;
    }

    public final void setUser(@org.jetbrains.annotations.NotNull()
    org.alnevia.models.response.LeaderBoard.User user) {
        this.user = user;
    }

    /**
     * Must stay Serializable because it is a field of the Serializable LeaderBoard. A field type
     * that is not serializable would make writing a LeaderBoard throw NotSerializableException.
     */
    public static final class User implements java.io.Serializable {
        @org.jetbrains.annotations.NotNull()
        private java.lang.String username = "";
        @org.jetbrains.annotations.NotNull()
        private java.lang.String full_name = "";
        @org.jetbrains.annotations.NotNull()
        private java.lang.String first_name = "";
        @org.jetbrains.annotations.NotNull()
        private java.lang.String mobile_number = "";
        @org.jetbrains.annotations.NotNull()
        private java.lang.String avatar = "";
        /**
         * The accessor pair is isMy() and setMy(boolean), unlike the get-prefixed accessors of the
         * other fields.
         */
        private boolean isMy;

        public User() {
                super();
        }

        @org.jetbrains.annotations.NotNull()
        public final java.lang.String getUsername() {
                return username;
        }

        public final void setUsername(@org.jetbrains.annotations.NotNull()
        java.lang.String username) {
                this.username = username;
        }

        @org.jetbrains.annotations.NotNull()
        public final java.lang.String getFull_name() {
                return full_name;
        }

        public final void setFull_name(@org.jetbrains.annotations.NotNull()
        java.lang.String full_name) {
                this.full_name = full_name;
        }

        @org.jetbrains.annotations.NotNull()
        public final java.lang.String getFirst_name() {
                return first_name;
        }

        public final void setFirst_name(@org.jetbrains.annotations.NotNull()
        java.lang.String first_name) {
                this.first_name = first_name;
        }

        @org.jetbrains.annotations.NotNull()
        public final java.lang.String getMobile_number() {
                return mobile_number;
        }

        public final void setMobile_number(@org.jetbrains.annotations.NotNull()
        java.lang.String mobile_number) {
                this.mobile_number = mobile_number;
        }

        @org.jetbrains.annotations.NotNull()
        public final java.lang.String getAvatar() {
                return avatar;
        }

        public final void setAvatar(@org.jetbrains.annotations.NotNull()
        java.lang.String avatar) {
                this.avatar = avatar;
        }

        public final boolean isMy() {
                return isMy;
        }

        public final void setMy(boolean isMy) {
                this.isMy = isMy;
        }
    }
}
