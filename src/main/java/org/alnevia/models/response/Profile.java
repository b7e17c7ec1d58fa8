/*
 * Holds a user profile as a mutable object: a ProfileUser identity block, personal details (bio,
 * age, gender, level, weight, height), an avatar string, and a list of ProfileHonor entries, each
 * pointing at a ProfileTournament. The constructors give reference fields empty strings or fresh
 * objects, so a new Profile has no null field except avatar. Setters for reference fields reject
 * null through Kotlin's parameter check, which keeps that state. setAvatar is the one reference
 * setter here without the check, so avatar can be null at any time. Numeric fields start at zero
 * until set.
 */
package org.alnevia.models.response;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class Profile {
    private ProfileUser user;
    private String bio;
    private int age;
    private String gender;
    /**
     * Starts null and may be set back to null, so anyone reading it needs a null check.
     */
    private String avatar;
    /**
     * getHonors returns this same list object, so adding to it changes the profile. setHonors
     * stores the given reference rather than a copy.
     */
    private ArrayList<ProfileHonor> honors;
    private int level;
    private double weight;
    private int height;

    /**
     * Account identity nested in a profile. All three strings start empty and each setter rejects
     * null, so these getters never return null.
     */
    public final static class ProfileUser {
        private String username;
        private String full_name;
        private String default_avatar;

        public final String getDefault_avatar() {
            return this.default_avatar;
        }

        public final String getFull_name() {
            return this.full_name;
        }

        public final String getUsername() {
            return this.username;
        }

        public final void setDefault_avatar(String default_avatar) {
            // Throws if given null. "<set-?>" is only the name used in the exception message.
            Intrinsics.checkNotNullParameter(default_avatar, "<set-?>");
            this.default_avatar = default_avatar;
        }

        public final void setFull_name(String full_name) {
            Intrinsics.checkNotNullParameter(full_name, "<set-?>");
            this.full_name = full_name;
        }

        public final void setUsername(String username) {
            Intrinsics.checkNotNullParameter(username, "<set-?>");
            this.username = username;
        }

        public ProfileUser() {
            this.username = "";
            this.full_name = "";
            this.default_avatar = "";
        }
    }

    /**
     * One honor on a profile: its tournament, rank, title and image string, plus an int drawable
     * whose setter has no check and which stays 0 until set.
     */
    public final static class ProfileHonor {
        private ProfileTournament tournament;
        private String rank;
        private String title;
        private String image;
        private int drawable;

        public final int getDrawable() {
            return this.drawable;
        }

        public final String getImage() {
            return this.image;
        }

        public final String getRank() {
            return this.rank;
        }

        public final String getTitle() {
            return this.title;
        }

        public final ProfileTournament getTournament() {
            return this.tournament;
        }

        public final void setDrawable(int drawable) {
            this.drawable = drawable;
        }

        public final void setImage(String image) {
            Intrinsics.checkNotNullParameter(image, "<set-?>");
            this.image = image;
        }

        public final void setRank(String rank) {
            Intrinsics.checkNotNullParameter(rank, "<set-?>");
            this.rank = rank;
        }

        public final void setTitle(String title) {
            Intrinsics.checkNotNullParameter(title, "<set-?>");
            this.title = title;
        }

        public final void setTournament(ProfileTournament tournament) {
            Intrinsics.checkNotNullParameter(tournament, "<set-?>");
            this.tournament = tournament;
        }

        public ProfileHonor() {
            // Each honor gets its own empty tournament, so getTournament never returns null and
            // two honors never share one by default.
            this.tournament = new ProfileTournament();
            this.rank = "";
            this.title = "";
            this.image = "";
        }
    }
    /**
     * Identifies a tournament by code and name, both empty strings until set and never null
     * afterwards.
     */
    public final static class ProfileTournament {
        private String code;
        private String name;

        public final String getCode() {
            return this.code;
        }

        public final String getName() {
            return this.name;
        }

        public final void setCode(String code) {
            Intrinsics.checkNotNullParameter(code, "<set-?>");
            this.code = code;
        }

        public final void setName(String name) {
            Intrinsics.checkNotNullParameter(name, "<set-?>");
            this.name = name;
        }

        public ProfileTournament() {
            this.code = "";
            this.name = "";
        }
    }

    public final ProfileUser getUser() {
        return this.user;
    }

    public final String getBio() {
        return this.bio;
    }

    public final int getAge() {
        return this.age;
    }

    public final String getGender() {
        return this.gender;
    }

    public final String getAvatar() {
        return this.avatar;
    }

    public final ArrayList<ProfileHonor> getHonors() {
        return this.honors;
    }

    public final int getLevel() {
        return this.level;
    }

    public final double getWeight() {
        return this.weight;
    }

    public final int getHeight() {
        return this.height;
    }

    public final void setUser(ProfileUser user) {
        Intrinsics.checkNotNullParameter(user, "<set-?>");
        this.user = user;
    }

    public final void setBio(String bio) {
        Intrinsics.checkNotNullParameter(bio, "<set-?>");
        this.bio = bio;
    }

    /**
     * Any int is accepted, including negatives; none of these numeric setters enforce a range.
     */
    public final void setAge(int age) {
        this.age = age;
    }

    public final void setGender(String gender) {
        Intrinsics.checkNotNullParameter(gender, "<set-?>");
        this.gender = gender;
    }

    public final void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public final void setHonors(ArrayList<ProfileHonor> honors) {
        Intrinsics.checkNotNullParameter(honors, "<set-?>");
        this.honors = honors;
    }

    public final void setLevel(int level) {
        this.level = level;
    }

    public final void setWeight(double weight) {
        this.weight = weight;
    }

    public final void setHeight(int height) {
        this.height = height;
    }

    /**
     * Numeric fields are left at 0 and avatar at null. Defaults are given only to the reference
     * fields whose setters reject null.
     */
    public Profile() {
        this.user = new ProfileUser();
        this.bio = "";
        this.gender = "";
        this.honors = new ArrayList<>();
    }
}
