/*
 * Holds the five navigation arguments of a finished pedometer session in one HashMap keyed by
 * argument name: distance, step, coin and uuid as Strings, and status as an Integer. Instances are
 * built in three ways. fromBundle and fromSavedStateHandle read a saved argument set and require
 * every key with a non-null string. The Builder constructor requires all five values, and build
 * copies the Builder's map. Since each path fills all five keys, toBundle and toSavedStateHandle
 * write all of them back, and fromBundle or fromSavedStateHandle can read the result again. The
 * getters cast the map values, and equals, hashCode and toString all go through them.
 */
package org.alnevia.fragments;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;

import java.util.HashMap;

public class FrgFinishPedometerArgs implements androidx.navigation.NavArgs {
    /**
     * The map is raw, so every getter casts its value. Values are String except "status", which is
     * an Integer. Each instance that a factory or build returns holds all five keys.
     */
    private final HashMap arguments;

    /**
     * Starts with an empty map. It is used only by the two factories, which either fill all five
     * keys or throw before returning.
     */
    private FrgFinishPedometerArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Copies the entries into a map of its own, so later setter calls on the Builder that supplied
     * the map do not change an instance already built.
     */
    private FrgFinishPedometerArgs(HashMap hashMap) {
        HashMap hashMap2 = new HashMap();
        this.arguments = hashMap2;
        hashMap2.putAll(hashMap);
    }

    public static FrgFinishPedometerArgs fromBundle(Bundle bundle) {
        FrgFinishPedometerArgs frgFinishPedometerArgs = new FrgFinishPedometerArgs();
        // Sets the class loader the Bundle uses to unparcel its contents. This happens before any
        // value is read.
        bundle.setClassLoader(FrgFinishPedometerArgs.class.getClassLoader());
        // The keys are checked in a fixed order: distance, step, coin, status, uuid. The first
        // failure throws, so the message names the earliest missing or null argument. For example,
        // a Bundle holding distance and coin but not step fails on step, even though coin is
        // present.
        if (bundle.containsKey("distance")) {
            String string = bundle.getString("distance");
            if (string != null) {
                frgFinishPedometerArgs.arguments.put("distance", string);
                if (bundle.containsKey("step")) {
                    String string2 = bundle.getString("step");
                    if (string2 != null) {
                        frgFinishPedometerArgs.arguments.put("step", string2);
                        if (bundle.containsKey("coin")) {
                            String string3 = bundle.getString("coin");
                            if (string3 != null) {
                                frgFinishPedometerArgs.arguments.put("coin", string3);
                                if (bundle.containsKey("status")) {
                                    // Status is a primitive int, so there is no null check; only
                                    // the presence of the key is required.
                                    frgFinishPedometerArgs.arguments.put("status", Integer.valueOf(bundle.getInt("status")));
                                    if (bundle.containsKey("uuid")) {
                                        String string4 = bundle.getString("uuid");
                                        if (string4 != null) {
                                            frgFinishPedometerArgs.arguments.put("uuid", string4);
                                            return frgFinishPedometerArgs;
                                        }
                                        throw new IllegalArgumentException("Argument \"uuid\" is marked as non-null but was passed a null value.");
                                    }
                                    throw new IllegalArgumentException("Required argument \"uuid\" is missing and does not have an android:defaultValue");
                                }
                                throw new IllegalArgumentException("Required argument \"status\" is missing and does not have an android:defaultValue");
                            }
                            throw new IllegalArgumentException("Argument \"coin\" is marked as non-null but was passed a null value.");
                        }
                        throw new IllegalArgumentException("Required argument \"coin\" is missing and does not have an android:defaultValue");
                    }
                    throw new IllegalArgumentException("Argument \"step\" is marked as non-null but was passed a null value.");
                }
                throw new IllegalArgumentException("Required argument \"step\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Argument \"distance\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"distance\" is missing and does not have an android:defaultValue");
    }

    /**
     * Applies the same ordered presence and non-null checks as fromBundle, but reads typed values
     * straight from the handle without a class loader step.
     */
    public static FrgFinishPedometerArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        FrgFinishPedometerArgs frgFinishPedometerArgs = new FrgFinishPedometerArgs();
        if (savedStateHandle.contains("distance")) {
            String str = (String) savedStateHandle.get("distance");
            if (str != null) {
                frgFinishPedometerArgs.arguments.put("distance", str);
                if (savedStateHandle.contains("step")) {
                    String str2 = (String) savedStateHandle.get("step");
                    if (str2 != null) {
                        frgFinishPedometerArgs.arguments.put("step", str2);
                        if (savedStateHandle.contains("coin")) {
                            String str3 = (String) savedStateHandle.get("coin");
                            if (str3 != null) {
                                frgFinishPedometerArgs.arguments.put("coin", str3);
                                if (savedStateHandle.contains("status")) {
                                    // The stored value is cast to Integer and unboxed. A value of
                                    // another type throws ClassCastException, and a stored null
                                    // throws NullPointerException here instead of
                                    // IllegalArgumentException.
                                    frgFinishPedometerArgs.arguments.put("status", Integer.valueOf(((Integer) savedStateHandle.get("status")).intValue()));
                                    if (savedStateHandle.contains("uuid")) {
                                        String str4 = (String) savedStateHandle.get("uuid");
                                        if (str4 != null) {
                                            frgFinishPedometerArgs.arguments.put("uuid", str4);
                                            return frgFinishPedometerArgs;
                                        }
                                        throw new IllegalArgumentException("Argument \"uuid\" is marked as non-null but was passed a null value.");
                                    }
                                    throw new IllegalArgumentException("Required argument \"uuid\" is missing and does not have an android:defaultValue");
                                }
                                throw new IllegalArgumentException("Required argument \"status\" is missing and does not have an android:defaultValue");
                            }
                            throw new IllegalArgumentException("Argument \"coin\" is marked as non-null but was passed a null value.");
                        }
                        throw new IllegalArgumentException("Required argument \"coin\" is missing and does not have an android:defaultValue");
                    }
                    throw new IllegalArgumentException("Argument \"step\" is marked as non-null but was passed a null value.");
                }
                throw new IllegalArgumentException("Required argument \"step\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Argument \"distance\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"distance\" is missing and does not have an android:defaultValue");
    }

    /**
     * Compares the arguments in the same order as the factories, checking for each one that both
     * maps agree on the key's presence and then on its value. Null strings are equal only to null.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        FrgFinishPedometerArgs frgFinishPedometerArgs = (FrgFinishPedometerArgs) obj;
        if (this.arguments.containsKey("distance") != frgFinishPedometerArgs.arguments.containsKey("distance")) {
            return false;
        }
        if (getDistance() == null ? frgFinishPedometerArgs.getDistance() != null : !getDistance().equals(frgFinishPedometerArgs.getDistance())) {
            return false;
        }
        if (this.arguments.containsKey("step") != frgFinishPedometerArgs.arguments.containsKey("step")) {
            return false;
        }
        if (getStep() == null ? frgFinishPedometerArgs.getStep() != null : !getStep().equals(frgFinishPedometerArgs.getStep())) {
            return false;
        }
        if (this.arguments.containsKey("coin") != frgFinishPedometerArgs.arguments.containsKey("coin")) {
            return false;
        }
        if (getCoin() == null ? frgFinishPedometerArgs.getCoin() != null : !getCoin().equals(frgFinishPedometerArgs.getCoin())) {
            return false;
        }
        // Status is compared as an unboxed int. This is safe because every instance holds a
        // "status" key.
        if (this.arguments.containsKey("status") != frgFinishPedometerArgs.arguments.containsKey("status") || getStatus() != frgFinishPedometerArgs.getStatus() || this.arguments.containsKey("uuid") != frgFinishPedometerArgs.arguments.containsKey("uuid")) {
            return false;
        }
        if (getUuid() == null ? frgFinishPedometerArgs.getUuid() != null : !getUuid().equals(frgFinishPedometerArgs.getUuid())) {
            return false;
        }
        return true;
    }

    public String getCoin() {
        return (String) this.arguments.get("coin");
    }

    public String getDistance() {
        return (String) this.arguments.get("distance");
    }

    /**
     * Unboxing works because every constructed instance carries "status"; a map without it would
     * throw NullPointerException here.
     */
    public int getStatus() {
        return ((Integer) this.arguments.get("status")).intValue();
    }

    public String getStep() {
        return (String) this.arguments.get("step");
    }

    public String getUuid() {
        return (String) this.arguments.get("uuid");
    }

    /**
     * Combines the values with the usual multiply-by-31 chain, with a null string counting as 0.
     * With string hashes d, s, c, u and status t, the result is ((((d+31)*31+s)*31+c)*31+t)*31+u,
     * and int overflow wraps silently.
     */
    public int hashCode() {
        return (((((((((getDistance() != null ? getDistance().hashCode() : 0) + 31) * 31) + (getStep() != null ? getStep().hashCode() : 0)) * 31) + (getCoin() != null ? getCoin().hashCode() : 0)) * 31) + getStatus()) * 31) + (getUuid() != null ? getUuid().hashCode() : 0);
    }

    /**
     * Writes each key that is present with the typed put that matches its type. Since every
     * instance holds all five keys, the Bundle gets all five, and fromBundle accepts it back.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("distance")) {
            bundle.putString("distance", (String) this.arguments.get("distance"));
        }
        if (this.arguments.containsKey("step")) {
            bundle.putString("step", (String) this.arguments.get("step"));
        }
        if (this.arguments.containsKey("coin")) {
            bundle.putString("coin", (String) this.arguments.get("coin"));
        }
        if (this.arguments.containsKey("status")) {
            bundle.putInt("status", ((Integer) this.arguments.get("status")).intValue());
        }
        if (this.arguments.containsKey("uuid")) {
            bundle.putString("uuid", (String) this.arguments.get("uuid"));
        }
        return bundle;
    }

    /**
     * Mirrors toBundle. Status is set as an int and autoboxed to Integer, which matches the
     * Integer cast in fromSavedStateHandle.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("distance")) {
            savedStateHandle.set("distance", (String) this.arguments.get("distance"));
        }
        if (this.arguments.containsKey("step")) {
            savedStateHandle.set("step", (String) this.arguments.get("step"));
        }
        if (this.arguments.containsKey("coin")) {
            savedStateHandle.set("coin", (String) this.arguments.get("coin"));
        }
        if (this.arguments.containsKey("status")) {
            savedStateHandle.set("status", ((Integer) this.arguments.get("status")).intValue());
        }
        if (this.arguments.containsKey("uuid")) {
            savedStateHandle.set("uuid", (String) this.arguments.get("uuid"));
        }
        return savedStateHandle;
    }

    /**
     * Uses the getters, so the text shows the current value of every argument in the declared
     * order.
     */
    public String toString() {
        return "FrgFinishPedometerArgs{distance=" + getDistance() + ", step=" + getStep() + ", coin=" + getCoin() + ", status=" + getStatus() + ", uuid=" + getUuid() + "}";
    }

    /**
     * Mutable counterpart used to create or change an argument set. The setters reject null
     * strings, and build takes a copy, so one Builder can produce several independent instances.
     */
    public static final class Builder {
        private final HashMap arguments;

        /**
         * Starts from a copy of an existing instance's entries, so setter calls here leave that
         * instance untouched.
         */
        public Builder(FrgFinishPedometerArgs frgFinishPedometerArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(frgFinishPedometerArgs.arguments);
        }

        /**
         * Takes the values in the order distance, step, coin, status, uuid. Nulls are checked in
         * that order, and the first null throws with that argument's name. Status is stored before
         * uuid is checked, but a throw discards the whole Builder.
         */
        public Builder(String str, String str2, String str3, int i10, String str4) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (str != null) {
                hashMap.put("distance", str);
                if (str2 != null) {
                    hashMap.put("step", str2);
                    if (str3 != null) {
                        hashMap.put("coin", str3);
                        hashMap.put("status", Integer.valueOf(i10));
                        if (str4 != null) {
                            hashMap.put("uuid", str4);
                            return;
                        }
                        throw new IllegalArgumentException("Argument \"uuid\" is marked as non-null but was passed a null value.");
                    }
                    throw new IllegalArgumentException("Argument \"coin\" is marked as non-null but was passed a null value.");
                }
                throw new IllegalArgumentException("Argument \"step\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Argument \"distance\" is marked as non-null but was passed a null value.");
        }

        /**
         * Each call returns a new instance holding a snapshot of the map at that moment.
         */
        public FrgFinishPedometerArgs build() {
            return new FrgFinishPedometerArgs(this.arguments);
        }

        public String getCoin() {
            return (String) this.arguments.get("coin");
        }

        public String getDistance() {
            return (String) this.arguments.get("distance");
        }

        /**
         * Always returns a value, because both constructors put "status".
         */
        public int getStatus() {
            return ((Integer) this.arguments.get("status")).intValue();
        }

        public String getStep() {
            return (String) this.arguments.get("step");
        }

        public String getUuid() {
            return (String) this.arguments.get("uuid");
        }

        /**
         * Rejects null with the same message the factories use, so an argument set never holds a
         * null string.
         */
        public Builder setCoin(String str) {
            if (str != null) {
                this.arguments.put("coin", str);
                return this;
            }
            throw new IllegalArgumentException("Argument \"coin\" is marked as non-null but was passed a null value.");
        }

        public Builder setDistance(String str) {
            if (str != null) {
                this.arguments.put("distance", str);
                return this;
            }
            throw new IllegalArgumentException("Argument \"distance\" is marked as non-null but was passed a null value.");
        }

        /**
         * No null check is needed for an int; the value is boxed before it is stored.
         */
        public Builder setStatus(int i10) {
            this.arguments.put("status", Integer.valueOf(i10));
            return this;
        }

        public Builder setStep(String str) {
            if (str != null) {
                this.arguments.put("step", str);
                return this;
            }
            throw new IllegalArgumentException("Argument \"step\" is marked as non-null but was passed a null value.");
        }

        public Builder setUuid(String str) {
            if (str != null) {
                this.arguments.put("uuid", str);
                return this;
            }
            throw new IllegalArgumentException("Argument \"uuid\" is marked as non-null but was passed a null value.");
        }
    }
}
