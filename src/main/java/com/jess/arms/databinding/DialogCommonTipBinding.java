/*
 * View binding for the dialog_common_tip layout. inflate builds the view tree, and bind looks up
 * each required child by id, then either returns a binding holding all of them or throws naming
 * the first id not found. getRoot returns the outer LinearLayout.
 */
package com.jess.arms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jess.arms.R;

public final class DialogCommonTipBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llBottomContent;

    @NonNull
    public final LinearLayout llTopContent;

    @NonNull
    public final TextView tipDlgCancel;

    @NonNull
    public final View tipDlgDivider;

    @NonNull
    public final TextView tipDlgSure;

    @NonNull
    public final TextView tipDlgTitle;

    @NonNull
    public final ImageView tipImg;

    @NonNull
    public final TextView tvContentTilte;

    @NonNull
    public final View vwLineModel;

    /**
     * Private, so a binding exists only once bind has found every child view.
     */
    private DialogCommonTipBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBottomContent,
            @NonNull LinearLayout llTopContent, @NonNull TextView tipDlgCancel, @NonNull View tipDlgDivider,
            @NonNull TextView tipDlgSure, @NonNull TextView tipDlgTitle, @NonNull ImageView tipImg,
            @NonNull TextView tvContentTilte, @NonNull View vwLineModel) {
        this.rootView = rootView;
        this.llBottomContent = llBottomContent;
        this.llTopContent = llTopContent;
        this.tipDlgCancel = tipDlgCancel;
        this.tipDlgDivider = tipDlgDivider;
        this.tipDlgSure = tipDlgSure;
        this.tipDlgTitle = tipDlgTitle;
        this.tipImg = tipImg;
        this.tvContentTilte = tvContentTilte;
        this.vwLineModel = vwLineModel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCommonTipBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCommonTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the layout root itself rather than the
        // parent, which bind needs; a given parent still supplies layout params.
        View root = inflater.inflate(R.layout.dialog_common_tip, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCommonTipBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each step stores the id before looking it up, so breaking out of this block leaves id
        // pointing at the view that was missing.
        missingId: {
            id = R.id.ll_bottom_content;
            // findViewById searches the whole subtree, so these ids may sit at any depth under the
            // root.
            LinearLayout llBottomContent = rootView.findViewById(id);
            if (llBottomContent == null) {
                break missingId;
            }

            id = R.id.ll_top_content;
            LinearLayout llTopContent = rootView.findViewById(id);
            if (llTopContent == null) {
                break missingId;
            }

            id = R.id.tipDlg_cancel;
            TextView tipDlgCancel = rootView.findViewById(id);
            if (tipDlgCancel == null) {
                break missingId;
            }

            id = R.id.tipDlg_divider;
            View tipDlgDivider = rootView.findViewById(id);
            if (tipDlgDivider == null) {
                break missingId;
            }

            id = R.id.tipDlg_sure;
            TextView tipDlgSure = rootView.findViewById(id);
            if (tipDlgSure == null) {
                break missingId;
            }

            id = R.id.tipDlg_title;
            TextView tipDlgTitle = rootView.findViewById(id);
            if (tipDlgTitle == null) {
                break missingId;
            }

            id = R.id.tip_img;
            ImageView tipImg = rootView.findViewById(id);
            if (tipImg == null) {
                break missingId;
            }

            id = R.id.tv_content_tilte;
            TextView tvContentTilte = rootView.findViewById(id);
            if (tvContentTilte == null) {
                break missingId;
            }

            id = R.id.vw_line_model;
            View vwLineModel = rootView.findViewById(id);
            if (vwLineModel == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new DialogCommonTipBinding((LinearLayout) rootView, llBottomContent, llTopContent,
                    tipDlgCancel, tipDlgDivider, tipDlgSure, tipDlgTitle, tipImg, tvContentTilte,
                    vwLineModel);
        }
        // Example: if tip_img is absent, id holds R.id.tip_img and the message ends with its full
        // resource name in package:id/tip_img form.
        String missingId = rootView.getResources().getResourceName(id);
        // The method throws rather than returning null, so callers never get a half-filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
