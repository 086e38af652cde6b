package com.evvovik.android.stock.validator.condiction;

import android.widget.EditText;

/**
 * One form condition.
 */
public interface IValidator {

    /** True when the condition holds. */
    boolean validator();

    String getErrorMessage();

    /** The checked field, or null for conditions that check no field. */
    EditText getEditText();

    /** Key of the condition in the Validator: the same rule on the same field gives the same key. */
    String getString();
}
