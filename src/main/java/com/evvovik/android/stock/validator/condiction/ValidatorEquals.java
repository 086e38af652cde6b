package com.evvovik.android.stock.validator.condiction;

import android.widget.EditText;

/** The field has the same text as a second field (e.g. a repeated password). */
public class ValidatorEquals extends BaseFieldValidator {

    private final EditText other;

    public ValidatorEquals(EditText editText, EditText other, String errorMessage) {
        super(editText, errorMessage);
        this.other = other;
    }

    @Override
    public boolean validator() {
        String otherText = other == null || other.getText() == null ? "" : other.getText().toString().trim();
        return text().equals(otherText);
    }
}
