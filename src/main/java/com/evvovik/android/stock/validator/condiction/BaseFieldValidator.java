package com.evvovik.android.stock.validator.condiction;

import android.widget.EditText;

/**
 * Common part of the field conditions: the field, the error text and the key.
 */
abstract class BaseFieldValidator implements IValidator {

    protected final EditText editText;
    private final String errorMessage;

    BaseFieldValidator(EditText editText, String errorMessage) {
        this.editText = editText;
        this.errorMessage = errorMessage;
    }

    /** The trimmed text of the field. */
    protected String text() {
        return editText == null || editText.getText() == null ? "" : editText.getText().toString().trim();
    }

    @Override
    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public EditText getEditText() {
        return editText;
    }

    @Override
    public String getString() {
        return getClass().getSimpleName() + "@" + System.identityHashCode(editText);
    }
}
