/* Stand-in for parkingwang vehicle-keyboard (not served on Maven Central): ties the plate InputView to its listeners
 * and to the plate type (ordinary 7 characters / new-energy 8). */
package com.parkingwang.keyboard;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.inputmethod.EditorInfo;
import android.widget.RadioGroup;

import com.parkingwang.keyboard.engine.KeyboardEngine;
import com.parkingwang.keyboard.view.InputView;

import java.util.ArrayList;
import java.util.List;

public class KeyboardInputController {
    private static final String TAG = "KeyboardInputController";

    /** Shown the plate type whenever the keyboard is locked to a type. */
    public interface LockTypeProxy {
        void onNumberTypeChanged(boolean isNewEnergyType);
    }

    /** This app's variant of the library: the plate type is shown by a RadioGroup, which the subclass updates. */
    public static class ButtonProxyImpl implements LockTypeProxy {
        protected final RadioGroup radioGroup;

        public ButtonProxyImpl(RadioGroup radioGroup) {
            this.radioGroup = radioGroup;
        }

        @Override
        public void onNumberTypeChanged(boolean isNewEnergyType) {
        }
    }

    private final InputView inputView;
    private final List<OnInputChangedListener> listeners = new ArrayList<>();
    private LockTypeProxy lockTypeProxy;
    private boolean debug;
    private boolean updating;
    private boolean notifyingType;

    public KeyboardInputController(InputView inputView, KeyboardEngine engine) {
        this.inputView = inputView;
        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!updating) {
                    notifyChanged();
                }
            }
        });
        inputView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        inputView.setOnEditorActionListener((v, actionId, event) -> {
            if (engine.isHideOKKey()) {
                return false;
            }
            for (OnInputChangedListener l : new ArrayList<>(listeners)) {
                l.onCompleted(inputView.getNumber(), false);
            }
            return true;
        });
    }

    private void notifyChanged() {
        String number = inputView.getNumber();
        boolean completed = inputView.isCompleted();
        if (debug) {
            Log.d(TAG, "number=" + number + ", completed=" + completed);
        }
        for (OnInputChangedListener l : new ArrayList<>(listeners)) {
            l.onChanged(number, completed);
        }
        if (completed) {
            for (OnInputChangedListener l : new ArrayList<>(listeners)) {
                l.onCompleted(number, true);
            }
        }
    }

    public KeyboardInputController setDebugEnabled(boolean enabled) {
        debug = enabled;
        return this;
    }

    public KeyboardInputController bindLockTypeProxy(LockTypeProxy proxy) {
        lockTypeProxy = proxy;
        return this;
    }

    public KeyboardInputController addOnInputChangedListener(OnInputChangedListener listener) {
        listeners.add(listener);
        return this;
    }

    /**
     * Shows number (without telling the listeners) and sets the plate type: new-energy when lockNewEnergy or
     * when number is longer than 7 characters. The bound proxy is told the type.
     */
    public void updateNumberLockType(String number, boolean lockNewEnergy) {
        String value = number == null ? "" : number;
        boolean newEnergy = lockNewEnergy || value.length() > 7;
        updating = true;
        try {
            inputView.setNewEnergy(newEnergy);
            inputView.setText(value);
            inputView.setSelection(inputView.length());
        } finally {
            updating = false;
        }
        if (debug) {
            Log.d(TAG, "lock number=" + value + ", newEnergy=" + newEnergy);
        }
        if (lockTypeProxy != null && !notifyingType) {
            notifyingType = true;
            try {
                lockTypeProxy.onNumberTypeChanged(newEnergy);
            } finally {
                notifyingType = false;
            }
        }
    }
}
