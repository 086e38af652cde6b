/* Stand-in for parkingwang vehicle-keyboard (not served on Maven Central): shows and hides the keyboard of a plate
 * InputView (here the system soft keyboard) and owns its controller. */
package com.parkingwang.keyboard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import com.parkingwang.keyboard.engine.KeyboardEngine;
import com.parkingwang.keyboard.view.InputView;

public class PopupKeyboard {
    private final Context context;
    private final KeyboardEngine engine = new KeyboardEngine();
    private InputView inputView;
    private KeyboardInputController controller;

    public PopupKeyboard(Context context) {
        this.context = context;
    }

    public void attach(InputView inputView, Activity activity) {
        attach(inputView);
    }

    public void attach(InputView inputView, Dialog dialog) {
        attach(inputView);
    }

    private void attach(InputView view) {
        inputView = view;
        controller = new KeyboardInputController(view, engine);
        view.setOnClickListener(v -> show());
    }

    /** Focuses the plate input and opens the keyboard on it. */
    public void show() {
        if (inputView == null) {
            return;
        }
        inputView.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(inputView, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void dismiss(Activity activity) {
        dismiss(activity.getWindow());
    }

    /** Closes the keyboard of the window the plate input is in. */
    public void dismiss(Window window) {
        if (inputView == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(inputView.getWindowToken(), 0);
        }
        inputView.clearFocus();
    }

    public KeyboardInputController getController() {
        return controller;
    }

    public KeyboardEngine getKeyboardEngine() {
        return engine;
    }
}
