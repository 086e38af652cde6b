/*
 * Fails when the field is null, empty or only whitespace, since the text is trimmed before its
 * length is checked.
 */
package com.evvovik.android.stock.validator.condiction;

import android.widget.EditText;

/** The field is not empty. */
public class ValidatorEmpty extends BaseFieldValidator {

    public ValidatorEmpty(EditText editText, String errorMessage) {
        super(editText, errorMessage);
    }

    @Override
    public boolean validator() {
        return text().length() > 0;
    }
}
