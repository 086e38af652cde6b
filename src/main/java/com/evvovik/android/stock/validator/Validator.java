/*
 * Collects field checks in one shared instance and runs them in insertion order, stopping at the
 * first that fails. Each builder method wraps an EditText in a condition object and stores it
 * through addCondition, which also keeps the field's Context in a weak reference. validate()
 * copies the map, runs the checks on a new thread and posts the outcome to the Activity's UI
 * thread. There the listener hears of success or gets the failing message, and theme decides
 * whether a toast, a field error or both are shown.
 */
package com.evvovik.android.stock.validator;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.evvovik.android.stock.validator.condiction.IValidator;
import com.evvovik.android.stock.validator.condiction.ValidatorCallBack;
import com.evvovik.android.stock.validator.condiction.ValidatorEmail;
import com.evvovik.android.stock.validator.condiction.ValidatorEmpty;
import com.evvovik.android.stock.validator.condiction.ValidatorEquals;
import com.evvovik.android.stock.validator.condiction.ValidatorLength;
import com.evvovik.android.stock.validator.condiction.ValidatorNumber;
import com.evvovik.android.stock.validator.condiction.ValidatorPhone;
import com.evvovik.android.stock.validator.condiction.ValidatorRange;
import com.evvovik.android.stock.validator.condiction.ValidatorRegular;
import com.evvovik.android.stock.validator.condiction.ValidatorText;
import com.evvovik.android.stock.validator.listener.IValidationResultListener;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * 表单验证
 */
public class Validator {

    private static Validator validator = new Validator();
    /**
     * Insertion order is the order the checks run in; keys come from IValidator.getString() or
     * from a callback's hash code.
     */
    private LinkedHashMap<String, IValidator> conditions = new LinkedHashMap<>();
    /**
     * The stored context is cast to Activity when results are posted, so it has to come from an
     * Activity.
     */
    private WeakReference<Context> contextWeakReference;
    /**
     * Display codes read when a check fails: 1 shows a toast and 2 sets the field error; while
     * this is null, neither is shown.
     */
    private int[] theme;
    private IValidationResultListener validationListener;

    private Validator() {
    }

    public static Validator getInstance() {
        return validator;
    }

    /**
     * An empty or missing argument keeps the previous codes. For example, theme(1, 2) shows a
     * toast and then sets the field error.
     */
    public Validator theme(int... theme) {
        if (theme != null && theme.length > 0) {
            this.theme = theme;
        }
        return this;
    }

    public Validator empty(EditText editText, String error) {
        addCondition(editText, new ValidatorEmpty(editText, error));
        return this;
    }

    public Validator betweenLen(EditText editText, int min, int max, String error) {
        addCondition(editText, new ValidatorLength(editText, min, max, error));
        return this;
    }

    /**
     * Passes min and min + 1 as the bounds, so length(field, 6, msg) builds the same condition as
     * betweenLen(field, 6, 7, msg).
     */
    public Validator length(EditText editText, int min, String error) {
        addCondition(editText, new ValidatorLength(editText, min, min + 1, error));
        return this;
    }

    public Validator equals(EditText editText, EditText equalsEditText, String error) {
        addCondition(editText, new ValidatorEquals(editText, equalsEditText, error));
        return this;
    }

    public Validator email(EditText editText, String error) {
        addCondition(editText, new ValidatorEmail(editText, error));
        return this;
    }

    public Validator phone(EditText editText, String error) {
        addCondition(editText, new ValidatorPhone(editText, error));
        return this;
    }

    public Validator between(EditText editText, double min, double max, String error) {
        addCondition(editText, new ValidatorRange(editText, min, max, error));
        return this;
    }

    public Validator number(EditText editText, String error) {
        addCondition(editText, new ValidatorNumber(editText, error));
        return this;
    }

    public Validator text(EditText editText, String error) {
        addCondition(editText, new ValidatorText(editText, error));
        return this;
    }

    public Validator validator(EditText editText, String regex, String error) {
        addCondition(editText, new ValidatorRegular(editText, regex, error));
        return this;
    }

    /**
     * Replaces the stored context with the one given here. The key is the callback's hash code as
     * text, so adding the same object twice keeps the first entry and its position.
     */
    public Validator validator(Context context, ValidatorCallBack validator) {
        contextWeakReference = new WeakReference<>(context);
        String key = "" + validator.hashCode();
        if (TextUtils.isEmpty(key) || !conditions.containsKey(key)) {
            conditions.put(key, validator);
        }
        return this;
    }

    /**
     * A context is taken from the field only when none is stored yet or the stored one was
     * collected. A non-empty key is removed before the put, which moves a re-added condition to
     * the end of the run order.
     */
    private void addCondition(EditText editText, IValidator validator) {
        if (editText != null) {
            if (contextWeakReference == null) {
                contextWeakReference = new WeakReference<>(editText.getContext());
            } else {
                if (contextWeakReference.get() == null) {
                    contextWeakReference.clear();
                    contextWeakReference = new WeakReference<>(editText.getContext());
                }
            }
        }
        String key = validator.getString();
        if (!TextUtils.isEmpty(key)) {
            conditions.remove(key);
        }
        conditions.put(key, validator);
    }

    public Validator listener(IValidationResultListener listener) {
        validationListener = listener;
        return this;
    }

    public void validate() {
        // The copy lets the background thread iterate while callers go on adding or clearing
        // conditions.
        final LinkedHashMap<String, IValidator> snapshot = new LinkedHashMap<>(conditions);
        new Thread() {
            @Override
            public void run() {
                super.run();
                boolean allPassed = true;
                IValidator failedValidator = null;
                Set set = snapshot.entrySet();
                // The first false result stops the loop, so later checks are not run and only one
                // error is reported.
                for (Iterator iterator = set.iterator(); iterator.hasNext(); ) {
                    Map.Entry<String, IValidator> entry = (Map.Entry<String, IValidator>) iterator.next();
                    failedValidator = entry.getValue();
                    // With no stored context no check runs and allPassed stays true, but nothing
                    // is reported either, because the post below needs the context as well.
                    if (contextWeakReference != null && failedValidator != null) {
                        allPassed = failedValidator.validator();
                        if (!allPassed) {
                            break;
                        }
                    }
                }
                final boolean finalAllPassed = allPassed;
                final IValidator finalFailedValidator = failedValidator;
                // no conditions registered: nothing to report as error
                final String msg = finalFailedValidator != null ? finalFailedValidator.getErrorMessage() : null;
                final EditText alertEditText = finalFailedValidator != null ? finalFailedValidator.getEditText() : null;
                if (contextWeakReference != null && contextWeakReference.get() != null) {
                    ((Activity) contextWeakReference.get()).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The listener and theme are read when the posted task runs, not when
                            // validate() was called.
                            if (validationListener == null) {
                                return;
                            }
                            if (finalAllPassed) {
                                validationListener.onValidationSuccess();
                            } else {
                                // A callback check shows its own error and skips theme handling;
                                // the listener is told of the failure in both cases.
                                if (finalFailedValidator instanceof ValidatorCallBack) {
                                    ((ValidatorCallBack) finalFailedValidator).showError();
                                } else {
                                    if (theme != null) {
                                        int l = theme.length;
                                        alertEditText.clearFocus();
                                        alertEditText.requestFocus();
                                        // Codes are applied in array order, and codes other than 1
                                        // and 2 are ignored.
                                        for (int j = 0; j < l; j++) {
                                            if (1 == theme[j]) {
                                                Toast.makeText(alertEditText.getContext(), msg, Toast.LENGTH_SHORT).show();
                                            }
                                            if (2 == theme[j]) {
                                                alertEditText.setError(msg);
                                                alertEditText.requestFocus();
                                            }
                                        }
                                    }
                                }
                                validationListener.onValidationFailed(msg);
                            }
                        }
                    });
                }
            }
        }.start();

    }

    /**
     * Theme and the context reference are kept, so later validations reuse the last theme unless
     * theme() is called again.
     */
    public void clear() {
        validationListener = null;
        if (conditions != null) {
            conditions.clear();
        }
    }
}
