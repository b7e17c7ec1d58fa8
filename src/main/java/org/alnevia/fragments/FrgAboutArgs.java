/*
 * Holds the single required navigation argument "URL" as a String, in a private HashMap keyed by
 * argument name. Instances come from fromBundle, fromSavedStateHandle or Builder.build. Each of
 * these rejects a missing or null URL with IllegalArgumentException, so every instance carries a
 * non-null URL. toBundle and toSavedStateHandle write the value back under the same key, and
 * equals, hashCode and toString are derived from that one value.
 */
package org.alnevia.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class FrgAboutArgs implements NavArgs {
    private final HashMap arguments;

    /**
     * Starts with an empty map; only the two factory methods use it, and both fill in URL before
     * returning.
     */
    private FrgAboutArgs() {
        arguments = new HashMap<>();
    }

    /**
     * Copies the builder's map, so later setURL calls on that Builder do not change an instance
     * already built.
     */
    private FrgAboutArgs(@NonNull HashMap argumentsMap) {
        this.arguments = new HashMap<>();
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static FrgAboutArgs fromBundle(@NonNull Bundle bundle) {
        FrgAboutArgs __result = new FrgAboutArgs();
        // Sets the class loader before reading so the Bundle can unparcel its contents with this
        // app's classes.
        bundle.setClassLoader(FrgAboutArgs.class.getClassLoader());
        // Example: a Bundle with no "URL" key fails in the else branch, and one whose "URL" maps
        // to null fails at the null check. Only a non-null string is stored.
        if (bundle.containsKey("URL")) {
            String URL;
            URL = bundle.getString("URL");
            if (URL == null) {
                throw new IllegalArgumentException("Argument \"URL\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("URL", URL);
        } else {
            throw new IllegalArgumentException("Required argument \"URL\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static FrgAboutArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        // Same checks and messages as fromBundle, reading from a SavedStateHandle instead.
        FrgAboutArgs __result = new FrgAboutArgs();
        if (savedStateHandle.contains("URL")) {
            String URL;
            URL = savedStateHandle.get("URL");
            if (URL == null) {
                throw new IllegalArgumentException("Argument \"URL\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("URL", URL);
        } else {
            throw new IllegalArgumentException("Required argument \"URL\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getURL() {
        return (String) arguments.get("URL");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Writes the key only if it is present; instances from this class always have it.
        if (arguments.containsKey("URL")) {
            String URL = (String) arguments.get("URL");
            __result.putString("URL", URL);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("URL")) {
            String URL = (String) arguments.get("URL");
            __result.set("URL", URL);
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        FrgAboutArgs that = (FrgAboutArgs) object;
        // Key presence is compared before the value, so an object lacking URL never equals one
        // that has it.
        if (arguments.containsKey("URL") != that.arguments.containsKey("URL")) {
            return false;
        }
        if (getURL() != null ? !getURL().equals(that.getURL()) : that.getURL() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: with no URL the hash is 31*1 + 0 = 31; otherwise it is 31 plus the URL's String
        // hash, which matches equals.
        result = 31 * result + (getURL() != null ? getURL().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "FrgAboutArgs{"
            + "URL=" + getURL()
            + "}";
    }

    /**
     * Mutable builder: start from an existing args object or a URL, change the value with setURL,
     * then build a separate copy.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap<>();

        public Builder(FrgAboutArgs original) {
            // Copies the map, so changes made here leave original untouched.
            this.arguments.putAll(original.arguments);
        }

        public Builder(@NonNull String URL) {
            if (URL == null) {
                throw new IllegalArgumentException("Argument \"URL\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("URL", URL);
        }

        @NonNull
        public FrgAboutArgs build() {
            FrgAboutArgs result = new FrgAboutArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setURL(@NonNull String URL) {
            if (URL == null) {
                throw new IllegalArgumentException("Argument \"URL\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("URL", URL);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getURL() {
            return (String) arguments.get("URL");
        }
    }
}
