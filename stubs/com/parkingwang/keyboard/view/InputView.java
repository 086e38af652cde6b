/* Stand-in for parkingwang vehicle-keyboard (not served on Maven Central): the plate input. Here it is an EditText
 * holding the plate (upper case, 7 characters, or 8 for a new-energy plate); typing calls the controller's listeners. */
package com.parkingwang.keyboard.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

public class InputView extends EditText {
    private boolean newEnergy;

    public InputView(Context context) {
        this(context, null);
    }

    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        applyLength();
    }

    private void applyLength() {
        setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(getMaxLength())});
    }

    /** 8 for a new-energy plate, else 7. */
    public int getMaxLength() {
        return newEnergy ? 8 : 7;
    }

    public void setNewEnergy(boolean newEnergy) {
        this.newEnergy = newEnergy;
        applyLength();
    }

    public boolean isNewEnergy() {
        return newEnergy;
    }

    public String getNumber() {
        return getText().toString();
    }

    public boolean isCompleted() {
        return getNumber().length() == getMaxLength();
    }

    /** Selects the first character (typing replaces it) and opens the keyboard, as a tap on the first field does. */
    public void performFirstFieldView() {
        requestFocus();
        setSelection(0, Math.min(1, length()));
        performClick();
    }
}
