/*
 * Hands ValidatorRegular a pattern of a name part, an @, and a host with dotted labels.
 */
package com.evvovik.android.stock.validator.condiction;

import android.widget.EditText;

/** An e-mail address such as name@host.cn. */
public class ValidatorEmail extends ValidatorRegular {

    public ValidatorEmail(EditText editText, String errorMessage) {
        super(editText, "[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+", errorMessage);
    }
}
