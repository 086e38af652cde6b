/*
 * Dialog for entering a licence plate on a popup plate keyboard and handing it back through the
 * event bus. The caller passes the starting plate as the tag to show, which is stored in carNum;
 * since the fragment commit is deferred, onViewCreated later seeds the keyboard with it. Keyboard
 * callbacks keep carNum and the yes/no radio buttons in step with the plate type, and the finish
 * button posts the plate in an EventCarNum before dismissing.
 */
package com.daldevel.zhongZhu.mvp.weight;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.jess.arms.integration.EventBusManager;
import com.parkingwang.keyboard.KeyboardInputController;
import com.parkingwang.keyboard.OnInputChangedListener;
import com.parkingwang.keyboard.PopupKeyboard;
import com.parkingwang.keyboard.view.InputView;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.mvp.model.event.EventCarNum;

/**
 * 车辆登记输入车牌号的dialog
 */
public class VehicleDialog extends DialogFragment {
    private PopupKeyboard mPopupKeyboard;
    private String carNum;//车牌号

    private RadioGroup mChooseRg;

    private RadioButton mYesRb;//yes
    private RadioButton mNoRb;//no
    private InputView mInputView;
    /**
     * Stays 0 until a keyboard callback sets it: 2 when the plate is new-energy, 1 otherwise.
     */
    private int carType = 0;//车辆的类型
    public VehicleDialog() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.dialog_car_licence, container, false);
        return inflate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //关闭dialog
        view.findViewById(R.id.dia_car_finish_tv).setOnClickListener(view1 -> dismissAllowingStateLoss());

        mChooseRg = view.findViewById(R.id.dia_car_choose_rg);
        mYesRb = view.findViewById(R.id.dia_car_yes_rb);
        mNoRb = view.findViewById(R.id.dia_car_no_rb);
        mInputView = view.findViewById(R.id.dia_car_input_view);

        mPopupKeyboard = new PopupKeyboard(getContext());
        mPopupKeyboard.attach(mInputView, getDialog());
        mPopupKeyboard.getKeyboardEngine().setHideOKKey(false);
        mPopupKeyboard.getController().updateNumberLockType("", false);
        mPopupKeyboard.getController()
                .setDebugEnabled(true)
                .bindLockTypeProxy(new KeyboardInputController.ButtonProxyImpl(mChooseRg) {
                    @Override
                    public void onNumberTypeChanged(boolean isNewEnergyType) {
                        super.onNumberTypeChanged(isNewEnergyType);
                        if (isNewEnergyType) {
                            mYesRb.setChecked(true);
                            mNoRb.setChecked(false);
                            carType = 2;
                        } else {
                            mYesRb.setChecked(false);
                            mNoRb.setChecked(true);
                            carType = 1;
                        }
                    }

                });
        mPopupKeyboard.getController()
                .addOnInputChangedListener(new OnInputChangedListener() {
                    @Override
                    public void onChanged(String number, boolean isCompleted) {
                        // Tracks every edit so the finish button posts whatever is typed, even a
                        // plate that is not yet complete.
                        carNum = number;
                    }

                    @Override
                    public void onCompleted(String number, boolean isAutoCompleted) {
                        mPopupKeyboard.dismiss(getDialog().getWindow());
                        // Picks the type by length: an 8-character plate selects yes and carType
                        // 2, a 7-character one selects no and carType 1.
                        if (number.length() > 7) {
                            mYesRb.setChecked(true);
                            mNoRb.setChecked(false);
                            carType = 2;
                        } else {
                            mYesRb.setChecked(false);
                            mNoRb.setChecked(true);
                            carType = 1;
                        }
                        carNum = number;
                    }
                });

        // Choosing yes locks the keyboard to the new-energy type for the current plate; choosing
        // no sends false for either plate length.
        mChooseRg.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.dia_car_yes_rb:
                    mYesRb.setChecked(true);
                    mPopupKeyboard.getController().updateNumberLockType(carNum, true);
                    break;
                case R.id.dia_car_no_rb:
                    mNoRb.setChecked(true);
                    if (carNum.length() > 7) {
                        mPopupKeyboard.getController().updateNumberLockType(carNum, false);
                    } else {
                        mPopupKeyboard.getController().updateNumberLockType(carNum, false);
                    }
                    break;
            }

        });
        view.findViewById(R.id.dia_car_reset_tv).setOnClickListener(view1 -> dismissAllowingStateLoss());
        // Replaces the dismiss-only listener set on this same view earlier, so finishing now posts
        // the current plate to the event bus before closing.
        view.findViewById(R.id.dia_car_finish_tv).setOnClickListener(view1 -> {
            EventCarNum eventCarNum = new EventCarNum();
            eventCarNum.setCarCode(carNum);
            EventBusManager.getInstance().post(eventCarNum);
            dismissAllowingStateLoss();
        });
        // Seeds the keyboard with the plate given to show, then hides the keyboard so the dialog
        // opens without it.
        mPopupKeyboard.getController().updateNumberLockType(carNum, false);
        mPopupKeyboard.dismiss(getDialog().getWindow());
    }


    @Override
    public void show(FragmentManager manager, String tag) {
        // The tag argument is not used as the fragment tag; it is kept as the starting plate, and
        // storing it after super.show still lands before onViewCreated because the show
        // transaction runs later.
        super.show(manager, getTag());
        carNum = tag;
    }
}
