/*
 * Parses the trimmed field as a double and checks that it lies within inclusive bounds.
 */
package com.evvovik.android.stock.validator.condiction;

import android.widget.EditText;

/** A number between min and max, both included. */
public class ValidatorRange extends BaseFieldValidator {

    private final double min;
    private final double max;

    public ValidatorRange(EditText editText, double min, double max, String errorMessage) {
        super(editText, errorMessage);
        this.min = min;
        this.max = max;
    }

    @Override
    public boolean validator() {
        try {
            // An empty or non-numeric field throws NumberFormatException and so fails; "1e2"
            // parses as 100, and "NaN" fails both comparisons.
            double value = Double.parseDouble(text());
            return value >= min && value <= max;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
