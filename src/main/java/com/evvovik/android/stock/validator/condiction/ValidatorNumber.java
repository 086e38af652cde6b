package com.evvovik.android.stock.validator.condiction;

import android.widget.EditText;

/** A number, optionally signed and with decimals. */
public class ValidatorNumber extends ValidatorRegular {

    public ValidatorNumber(EditText editText, String errorMessage) {
        super(editText, "[-+]?\\d+(\\.\\d+)?", errorMessage);
    }
}
