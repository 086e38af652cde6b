package com.evvovik.android.stock.validator.condiction;

import android.widget.EditText;

/** Letters only (Latin or Chinese), no digits or symbols. */
public class ValidatorText extends ValidatorRegular {

    public ValidatorText(EditText editText, String errorMessage) {
        super(editText, "[a-zA-Z\\u4e00-\\u9fa5]+", errorMessage);
    }
}
