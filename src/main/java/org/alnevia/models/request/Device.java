/*
 * Describes the running device and app as a flat set of values mapped to JSON through Gson. Each
 * field's @SerializedName fixes its JSON key apart from the Java name, so a field can be renamed
 * in Java, but its quoted key must stay as it is. Every field also carries @Keep, which stops
 * Android's code shrinker from removing or renaming it, because Gson reaches these fields only by
 * reflection. Every value except operators is a nullable String, and Gson skips null fields by
 * default. A value left unset is therefore absent from the output unless the Gson instance is set
 * to serialize nulls.
 */
package org.alnevia.models.request;

public final class Device {
/**
 * The key "device_id" differs from the field name, so JSON must use the snake_case form. The same
 * holds for the package, screen_height, screen_width, screen_dpi, screen_orientation,
 * platform_version, sdk_version, app_version and local_time_zone keys.
 */
@org.jetbrains.annotations.Nullable()
@com.google.gson.annotations.SerializedName(value = "device_id")
@androidx.annotation.Keep()
private java.lang.String deviceId;
@org.jetbrains.annotations.Nullable()
@com.google.gson.annotations.SerializedName(value = "uuid")
@androidx.annotation.Keep()
private java.lang.String uuid;
/**
 * Mapped to "package" because package is a reserved word in Java and cannot be a field name. That
 * is why the Java name and the JSON key differ here.
 */
@org.jetbrains.annotations.Nullable()
@com.google.gson.annotations.SerializedName(value = "package")
@androidx.annotation.Keep()
private java.lang.String packageName;
@org.jetbrains.annotations.Nullable()
@com.google.gson.annotations.SerializedName(value = "model")
@androidx.annotation.Keep()
private java.lang.String model;
@org.jetbrains.annotations.Nullable()
@com.google.gson.annotations.SerializedName(value = "brand")
@androidx.annotation.Keep()
private java.lang.String brand;
/**
 * Screen measurements are held as strings, so a caller filling them from integers must convert
 * them first. Gson then writes them as JSON strings rather than numbers.
 */
@org.jetbrains.annotations.Nullable()
@com.google.gson.annotations.SerializedName(value = "screen_height")
@androidx.annotation.Keep()
private java.lang.String screenHeight;
@org.jetbrains.annotations.Nullable()
@com.google.gson.annotations.SerializedName(value = "screen_width")
@androidx.annotation.Keep()
private java.lang.String screenWidth;
@org.jetbrains.annotations.Nullable()
@com.google.gson.annotations.SerializedName(value = "screen_dpi")
@androidx.annotation.Keep()
private java.lang.String screenDpi;
@org.jetbrains.annotations.Nullable()
@com.google.gson.annotations.SerializedName(value = "screen_orientation")
@androidx.annotation.Keep()
private java.lang.String screenOrientation;
@org.jetbrains.annotations.Nullable()
@com.google.gson.annotations.SerializedName(value = "platform_version")
@androidx.annotation.Keep()
private java.lang.String platformVersion;
@org.jetbrains.annotations.Nullable()
@com.google.gson.annotations.SerializedName(value = "sdk_version")
@androidx.annotation.Keep()
private java.lang.String sdkVersion;
@org.jetbrains.annotations.Nullable()
@com.google.gson.annotations.SerializedName(value = "app_version")
@androidx.annotation.Keep()
private java.lang.String appVersion;
@org.jetbrains.annotations.Nullable()
@com.google.gson.annotations.SerializedName(value = "lang")
@androidx.annotation.Keep()
private java.lang.String lang;
@org.jetbrains.annotations.Nullable()
@com.google.gson.annotations.SerializedName(value = "local_time_zone")
@androidx.annotation.Keep()
private java.lang.String localTimeZone;
@com.google.gson.annotations.SerializedName(value = "operators")
@androidx.annotation.Keep()
@org.jetbrains.annotations.NotNull()
public java.lang.String[] operators;
@org.jetbrains.annotations.Nullable()
@com.google.gson.annotations.SerializedName(value = "network_type")
@androidx.annotation.Keep()
private java.lang.String networkType;

/**
 * Leaves every field null. There are no defaults, so each value must be set before it is used or
 * sent.
 */
public Device() {
        super();
    }

    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getDeviceId() {
        return deviceId;
    }

    public final void setDeviceId(@org.jetbrains.annotations.Nullable()
    java.lang.String deviceId) {
        this.deviceId = deviceId;
    }

    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getUuid() {
        return uuid;
    }

    public final void setUuid(@org.jetbrains.annotations.Nullable()
    java.lang.String uuid) {
        this.uuid = uuid;
    }

    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getPackageName() {
        return packageName;
    }

    public final void setPackageName(@org.jetbrains.annotations.Nullable()
    java.lang.String packageName) {
        this.packageName = packageName;
    }

    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getModel() {
        return model;
    }

    public final void setModel(@org.jetbrains.annotations.Nullable()
    java.lang.String model) {
        this.model = model;
    }

    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getBrand() {
        return brand;
    }

    public final void setBrand(@org.jetbrains.annotations.Nullable()
    java.lang.String brand) {
        this.brand = brand;
    }

    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getScreenHeight() {
        return screenHeight;
    }

    public final void setScreenHeight(@org.jetbrains.annotations.Nullable()
    java.lang.String screenHeight) {
        this.screenHeight = screenHeight;
    }

    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getScreenWidth() {
        return screenWidth;
    }

    public final void setScreenWidth(@org.jetbrains.annotations.Nullable()
    java.lang.String screenWidth) {
        this.screenWidth = screenWidth;
    }

    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getScreenDpi() {
        return screenDpi;
    }

    public final void setScreenDpi(@org.jetbrains.annotations.Nullable()
    java.lang.String screenDpi) {
        this.screenDpi = screenDpi;
    }

    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getScreenOrientation() {
        return screenOrientation;
    }

    public final void setScreenOrientation(@org.jetbrains.annotations.Nullable()
    java.lang.String screenOrientation) {
        this.screenOrientation = screenOrientation;
    }

    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getPlatformVersion() {
        return platformVersion;
    }

    public final void setPlatformVersion(@org.jetbrains.annotations.Nullable()
    java.lang.String platformVersion) {
        this.platformVersion = platformVersion;
    }

    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getSdkVersion() {
        return sdkVersion;
    }

    public final void setSdkVersion(@org.jetbrains.annotations.Nullable()
    java.lang.String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getAppVersion() {
        return appVersion;
    }

    public final void setAppVersion(@org.jetbrains.annotations.Nullable()
    java.lang.String appVersion) {
        this.appVersion = appVersion;
    }

    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getLang() {
        return lang;
    }

    public final void setLang(@org.jetbrains.annotations.Nullable()
    java.lang.String lang) {
        this.lang = lang;
    }

    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getLocalTimeZone() {
        return localTimeZone;
    }

    public final void setLocalTimeZone(@org.jetbrains.annotations.Nullable()
    java.lang.String localTimeZone) {
        this.localTimeZone = localTimeZone;
    }

    /**
     * Returns the same array held in the public field, not a copy.
     */
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String[] getOperators() {
        return operators;
    }

    /**
     * Stores the caller's array itself, so later changes to that array show through getOperators
     * and the public field.
     */
    public final void setOperators(@org.jetbrains.annotations.NotNull()
    java.lang.String[] operators) {
        this.operators = operators;
    }

    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getNetworkType() {
        return networkType;
    }

    public final void setNetworkType(@org.jetbrains.annotations.Nullable()
    java.lang.String networkType) {
        this.networkType = networkType;
    }
}
