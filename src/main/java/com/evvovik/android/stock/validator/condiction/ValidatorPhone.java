package com.evvovik.android.stock.validator.condiction;

import android.widget.EditText;

/** A mainland mobile number: 11 digits starting with 1. */
public class ValidatorPhone extends ValidatorRegular {

    public ValidatorPhone(EditText editText, String errorMessage) {
        super(editText, "1\\d{10}", errorMessage);
    }
}
