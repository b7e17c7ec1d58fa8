/*
 * Records an invited user as a nested Root with username, full_name and mobile_number strings,
 * plus an int coin value and a created Date. Root and its strings start filled, the strings as
 * empty. created starts as the time of construction, so a new instance carries that timestamp
 * until setCreated replaces it.
 */
package org.alnevia.models.response;

public final class InvitedUser {
@org.jetbrains.annotations.NotNull()
private org.alnevia.models.response.InvitedUser.Root invited_user = new org.alnevia.models.response.InvitedUser.Root();
private int coin;
/**
 * new Date() captures the moment of construction. getCreated returns this same mutable Date, so
 * changing it through the getter changes this record.
 */
@org.jetbrains.annotations.NotNull()
private java.util.Date created = new java.util.Date();

public InvitedUser() {
        super();
    }

    @org.jetbrains.annotations.NotNull()
    public final org.alnevia.models.response.InvitedUser.Root getInvited_user() {
        return invited_user;
    }

    public final void setInvited_user(@org.jetbrains.annotations.NotNull()
    org.alnevia.models.response.InvitedUser.Root invited_user) {
        this.invited_user = invited_user;
    }

    public final int getCoin() {
        return coin;
    }

    public final void setCoin(int coin) {
        this.coin = coin;
    }

    @org.jetbrains.annotations.NotNull()
    public final java.util.Date getCreated() {
        return created;
    }

    public final void setCreated(@org.jetbrains.annotations.NotNull()
    java.util.Date created) {
        this.created = created;
    }

    /**
     * Separate from LeaderBoard.User, although both hold username, full_name and mobile_number.
     * This one has no first_name, avatar or isMy field and does not implement Serializable.
     */
    public static final class Root {
        @org.jetbrains.annotations.NotNull()
        private java.lang.String username = "";
        @org.jetbrains.annotations.NotNull()
        private java.lang.String full_name = "";
        @org.jetbrains.annotations.NotNull()
        private java.lang.String mobile_number = "";

        public Root() {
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
        public final java.lang.String getMobile_number() {
                return mobile_number;
        }

        public final void setMobile_number(@org.jetbrains.annotations.NotNull()
        java.lang.String mobile_number) {
                this.mobile_number = mobile_number;
        }
    }
}
