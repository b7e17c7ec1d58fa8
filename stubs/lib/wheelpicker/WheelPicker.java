// Stand-in for the wheel picker library behind the edit-profile birth-year wheel (FrgEditProfile's
// whellChest), which no registry here serves and whose class name the code does not show: a
// scrolling wheel of text items on Android's own NumberPicker, with the members the app calls.
package wheelpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.List;

public class WheelPicker extends NumberPicker {
    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
    }

    /** The items shown, top to bottom; the first is selected. */
    public void setItems(List<String> items) {
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(items.size() - 1);
        setDisplayedValues(items.toArray(new String[0]));
        setValue(0);
    }

    public int getSelectedPosition() {
        return getValue();
    }

    public void setSelectedPosition(int position) {
        setValue(position);
    }
}
