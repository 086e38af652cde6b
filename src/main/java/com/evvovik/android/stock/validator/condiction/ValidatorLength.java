/*
 * Checks the length of the trimmed text against inclusive bounds.
 */
package com.evvovik.android.stock.validator.condiction;

import android.widget.EditText;

/** The text length is between min and max, both included. */
public class ValidatorLength extends BaseFieldValidator {

    private final int min;
    private final int max;

    public ValidatorLength(EditText editText, int min, int max, String errorMessage) {
        super(editText, errorMessage);
        this.min = min;
        this.max = max;
    }

    @Override
    public boolean validator() {
        // Length counts characters after trimming, so "  ab " has length 2 and a null field has
        // length 0.
        int length = text().length();
        return length >= min && length <= max;
    }
}
