package com.evvovik.android.stock.validator.condiction;

/**
 * A condition written by the caller that shows its own error.
 */
public interface ValidatorCallBack extends IValidator {

    void showError();
}
