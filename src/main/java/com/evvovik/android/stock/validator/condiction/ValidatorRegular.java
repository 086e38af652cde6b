/*
 * Compiles the regex once per condition and checks the trimmed field against it; subclasses only
 * pass their pattern.
 */
package com.evvovik.android.stock.validator.condiction;

import android.widget.EditText;

import java.util.regex.Pattern;

/** The whole text matches a regular expression. */
public class ValidatorRegular extends BaseFieldValidator {

    private final Pattern pattern;

    public ValidatorRegular(EditText editText, String regex, String errorMessage) {
        super(editText, errorMessage);
        this.pattern = Pattern.compile(regex);
    }

    @Override
    public boolean validator() {
        // matches() needs the whole text to match, so "12a" fails a digits-only pattern.
        return pattern.matcher(text()).matches();
    }
}
