/*
 * Holds a text string with its X and Y offsets, and lets Android pass it between components as a
 * Parcelable.
 */
package layout;

import android.os.Parcel;
import android.os.Parcelable;

public final class TextPosition implements Parcelable {
    public final String text;
    public final float offsetX;
    public final float offsetY;

    public TextPosition(String text, float offsetX, float offsetY) {
        this.text = text;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    /**
     * Reads the fields in the order writeToParcel writes them: text, offsetX, offsetY; changing
     * one order without the other misaligns every value.
     */
    public TextPosition(Parcel p) {
        text = p.readString();
        offsetX = p.readFloat();
        offsetY = p.readFloat();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeFloat(offsetX);
        dest.writeFloat(offsetY);
    }

    /**
     * Android finds this static CREATOR field by name to rebuild instances from a parcel.
     */
    public static final Creator<TextPosition> CREATOR = new Creator<TextPosition>() {
        @Override
        public TextPosition createFromParcel(Parcel source) {
            return new TextPosition(source);
        }

        @Override
        public TextPosition[] newArray(int size) {
            return new TextPosition[size];
        }
    };
}
