package com.evvovik.android.stock.validator.listener;

/**
 * Result of Validator.validate(), called on the UI thread.
 */
public interface IValidationResultListener {

    void onValidationSuccess();

    /** msg is the error text of the first condition that failed. */
    void onValidationFailed(String msg);
}
