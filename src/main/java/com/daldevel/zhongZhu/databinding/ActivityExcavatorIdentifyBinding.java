/*
 * Holds typed, final references to the views of the excavator identify layout, plus static
 * factories that build or attach a binding for that layout. The concrete subclass resolves each
 * view and passes it to the protected constructor, which stores it in the matching public field.
 * Every inflate overload ends in inflateInternal with R.layout.activity_excavator_identify, and
 * every bind overload ends in the inherited bind helper with the same layout id. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(), so callers normally use
 * those.
 */
package com.daldevel.zhongZhu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.parkingwang.keyboard.view.InputView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.daldevel.zhongZhu.R;

/**
 * Declares no binding variables, so callers interact with it only through the view fields and the
 * inherited ViewDataBinding methods.
 */
public abstract class ActivityExcavatorIdentifyBinding extends ViewDataBinding {
    /**
     * Each view field is set exactly once, to whatever view the subclass passes at the matching
     * constructor position, and is never reassigned.
     */
    @NonNull
    public final AppCompatTextView carNoTv;
    @NonNull
    public final AppCompatImageView changeIv;
    @NonNull
    public final RelativeLayout changeRl;
    @NonNull
    public final ImageView closeIv;
    @NonNull
    public final AppCompatImageView deleteIv;
    @NonNull
    public final RelativeLayout diaCarBodyRl;
    @NonNull
    public final RadioGroup diaCarChooseRg;
    @NonNull
    public final LinearLayout diaCarCodeLl;
    @NonNull
    public final LinearLayout diaCarDriverLl;
    @NonNull
    public final TextView diaCarFinishsTv;
    @NonNull
    public final QMUIRadiusImageView diaCarImgIv;
    @NonNull
    public final InputView diaCarInputView;
    @NonNull
    public final RecyclerView diaCarListLv;
    @NonNull
    public final RadioButton diaCarNoRb;
    @NonNull
    public final TextView diaCarNoTv;
    @NonNull
    public final TextView diaCarResetTv;
    @NonNull
    public final LinearLayout diaCarTipLl;
    @NonNull
    public final RadioButton diaCarYesRb;
    @NonNull
    public final LinearLayout diaTop;
    /**
     * This is typed as a plain View, so callers have to cast it to reach anything specific to the
     * included layout.
     */
    @NonNull
    public final View include;
    @NonNull
    public final LinearLayoutCompat loadDialog;
    @NonNull
    public final TextView locationTv;
    @NonNull
    public final AppCompatImageView lrftIv;
    @NonNull
    public final TextView nameTv;
    @NonNull
    public final TextView rightTv;
    @NonNull
    public final RelativeLayout rl;
    @NonNull
    public final AppCompatImageView showPicIv;
    @NonNull
    public final AppCompatTextView submitTv;
    @NonNull
    public final TextView timeTv;
    @NonNull
    public final AppCompatTextView tv1;
    /**
     * Parameters are matched to fields purely by position. If the parameter order changes without
     * the same change to the subclass's argument list, fields silently get the wrong views or the
     * subclass cast fails. _localFieldCount tells ViewDataBinding how many observable fields to
     * track.
     */
    protected ActivityExcavatorIdentifyBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView carNoTv,
        AppCompatImageView changeIv, RelativeLayout changeRl, ImageView closeIv,
        AppCompatImageView deleteIv, RelativeLayout diaCarBodyRl, RadioGroup diaCarChooseRg,
        LinearLayout diaCarCodeLl, LinearLayout diaCarDriverLl, TextView diaCarFinishsTv,
        QMUIRadiusImageView diaCarImgIv, InputView diaCarInputView, RecyclerView diaCarListLv,
        RadioButton diaCarNoRb, TextView diaCarNoTv, TextView diaCarResetTv,
        LinearLayout diaCarTipLl, RadioButton diaCarYesRb, LinearLayout diaTop, View include,
        LinearLayoutCompat loadDialog, TextView locationTv, AppCompatImageView lrftIv,
        TextView nameTv, TextView rightTv, RelativeLayout rl, AppCompatImageView showPicIv,
        AppCompatTextView submitTv, TextView timeTv, AppCompatTextView tv1) {
        // The superclass stores the root and component before any field is filled. Java requires
        // this call to come first.
        super(_bindingComponent, _root, _localFieldCount);
        this.carNoTv = carNoTv;
        this.changeIv = changeIv;
        this.changeRl = changeRl;
        this.closeIv = closeIv;
        this.deleteIv = deleteIv;
        this.diaCarBodyRl = diaCarBodyRl;
        this.diaCarChooseRg = diaCarChooseRg;
        this.diaCarCodeLl = diaCarCodeLl;
        this.diaCarDriverLl = diaCarDriverLl;
        this.diaCarFinishsTv = diaCarFinishsTv;
        this.diaCarImgIv = diaCarImgIv;
        this.diaCarInputView = diaCarInputView;
        this.diaCarListLv = diaCarListLv;
        this.diaCarNoRb = diaCarNoRb;
        this.diaCarNoTv = diaCarNoTv;
        this.diaCarResetTv = diaCarResetTv;
        this.diaCarTipLl = diaCarTipLl;
        this.diaCarYesRb = diaCarYesRb;
        this.diaTop = diaTop;
        this.include = include;
        this.loadDialog = loadDialog;
        this.locationTv = locationTv;
        this.lrftIv = lrftIv;
        this.nameTv = nameTv;
        this.rightTv = rightTv;
        this.rl = rl;
        this.showPicIv = showPicIv;
        this.submitTv = submitTv;
        this.timeTv = timeTv;
        this.tv1 = tv1;
    }
    /**
     * Passing attachToRoot true adds the inflated layout to root. Passing false uses root only for
     * layout parameters.
     */
    @NonNull
    public static ActivityExcavatorIdentifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This delegates with the default component so the layout id is written in only one place
        // per overload pair.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityExcavatorIdentifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding for it, cast to this type.
        return ViewDataBinding.<ActivityExcavatorIdentifyBinding>inflateInternal(inflater, R.layout.activity_excavator_identify, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityExcavatorIdentifyBinding inflate(@NonNull LayoutInflater inflater) {
        // The parent is null here, so the inflated root is never attached and its layout
        // parameters are not resolved against any parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityExcavatorIdentifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityExcavatorIdentifyBinding>inflateInternal(inflater, R.layout.activity_excavator_identify, null, false, component);
    }
    /**
     * Use this for a view already inflated from activity_excavator_identify, instead of inflating
     * again.
     */
    public static ActivityExcavatorIdentifyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityExcavatorIdentifyBinding bind(@NonNull View view, @Nullable Object component) {
        // The inherited helper looks up or creates the binding for this layout id on the view, and
        // the result is cast down to this type.
        return (ActivityExcavatorIdentifyBinding)bind(component, view, R.layout.activity_excavator_identify);
    }
}
