/*
 * Builds its layout in code with no resource file. The confirm button is the only path that sets a
 * result, so leaving with back ends with the default cancelled result.
 */
package com.telnero.plate.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Plate from outside the live scan: the plate number is entered and returned with the same
 * "result" JSON ({plateNumber, plateColor}) as PlateScanActivity. Plates longer than 7
 * characters are new-energy plates, coloured "绿", the others "蓝".
 */
public class PlateRecogActivity extends Activity {

    private EditText plateEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // 16 dp of padding converted to pixels and truncated: at density 2.75 that is 44 px.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        plateEt = new EditText(this);
        plateEt.setHint("请输入车牌号");
        plateEt.setSingleLine();
        root.addView(plateEt);
        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(v -> returnPlate());
        root.addView(ok);
        setContentView(root);
    }

    private void returnPlate() {
        // Trimmed and upper-cased, so " 粤b12345 " becomes "粤B12345". Input of only whitespace
        // counts as empty and keeps the screen open with a prompt.
        String plate = plateEt.getText().toString().trim().toUpperCase();
        if (TextUtils.isEmpty(plate)) {
            Toast.makeText(this, "请输入车牌号", Toast.LENGTH_SHORT).show();
            return;
        }
        JSONObject result = new JSONObject();
        try {
            result.put("plateNumber", plate);
            // Length counts chars: "粤B12345" has 7 and gets 蓝, while "粤BD12345" has 8 and gets 绿.
            result.put("plateColor", plate.length() > 7 ? "绿" : "蓝");
        } catch (JSONException e) {
            // put with a non-null key and a string value does not throw, so the checked exception
            // is only rethrown as an unchecked one.
            throw new IllegalStateException(e);
        }
        setResult(RESULT_OK, new Intent().putExtra("result", result.toString()));
        finish();
    }
}
