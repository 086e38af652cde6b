/*
 * Lets the user find a nearby Bluetooth printer and connect to it. initData wires the views and
 * registers a receiver for discovery results. It then either reconnects to the saved printer, when
 * MainActivity holds a connection and a printer name is saved, or shows the searching ripple. Taps
 * and focus gains go through initBluetooth, then addPermissions; that callback sets
 * isGetPermission and, on a full grant, calls checkBluetooth, which starts discovery. The receiver
 * keeps matching devices in mBluetoothDevicesDatas, a tap connects through MainActivity.connectBt,
 * and onEventBtConnect saves or clears the printer depending on the outcome.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.Toaster;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.AppUserPreferenceUtil;
import com.jess.arms.utils.ArmsUtils;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.app.AppLifecyclesImpl;
import com.daldevel.zhongZhu.mvp.model.entry.PrintBean;
import com.daldevel.zhongZhu.mvp.model.event.EventBtConnect;
import com.daldevel.zhongZhu.mvp.ui.adapter.BluetoothSelAdapter;
import com.daldevel.zhongZhu.mvp.util.FileUtil;
import com.daldevel.zhongZhu.mvp.weight.RippleImageView;
import com.weioule.explainpermissionsutil.ExplainBean;
import com.weioule.explainpermissionsutil.ExplainPermissionsUtil;

import java.util.ArrayList;
import java.util.List;

import net.posprinter.IDeviceConnection;
import net.posprinter.label.LabelAuthentication;

import org.greenrobot.eventbus.Subscribe;

/**
 * 蓝牙页面
 */
public class BluetoothSelectActivity extends BaseActivity{
    LinearLayout mAllLl;
    TextView mAlTv;
    TextView mNameTv;
    TextView mMacTv;
    TextView mTtTv;
    TextView mConTv;
    RecyclerView mListLv;
    TextView mSearchTv;
    LinearLayout mListLl;
    LinearLayout mDLl;
    RippleImageView rippleView;//涟漪效果
    TextView mOpenBlue;//打开蓝牙搜索连接蓝牙
    private IDeviceConnection curConnect = null; // 打印机连接对象

    /**
     * Request code for the enable-Bluetooth prompt; onActivityResult acts only on results carrying
     * it.
     */
    public static final int REQUEST_ENABLE_BT = 1;
    private BluetoothAdapter mBluetoothAdapter;//蓝牙管理器
    /**
     * Backing list for the device adapter; searchDevices empties it before each discovery, and
     * addBluetoothDevice drops an earlier entry with the same MAC before adding a new one.
     */
    private ArrayList<PrintBean> mBluetoothDevicesDatas; // 蓝牙设备集合
    private BluetoothSelAdapter bluetoothSelAdapter; // 蓝牙设备适配器对象

    /**
     * Set true in the addPermissions callback whatever the answer, so it means the permission
     * dialog has been answered, not that every permission was granted.
     */
    private boolean isGetPermission = false; // 是否获取到所有权限
    private boolean oncePermission = true;
    private AppLifecyclesImpl appLifecycles;
    /**
     * Entry last tapped in the list; onEventBtConnect reads its MAC and name to save the printer
     * when a type 1 success event arrives.
     */
    private PrintBean printBean;
    /**
     * Static reference to the live instance, passed to ExplainPermissionsUtil; onDestroy clears it
     * only while it still points at this instance, so tearing down an older instance leaves a
     * newer one's reference in place.
     */
    private static FragmentActivity activity;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_bluetooth_select;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        activity = this;
        mListLv = findViewById(R.id.ay_bt_list_lv);
        mSearchTv = findViewById(R.id.ay_bt_search_tv);
        mAllLl = findViewById(R.id.ay_bt_al_ll);
        mAlTv = findViewById(R.id.ay_bt_al_tv);
        mNameTv = findViewById(R.id.ay_bt_name_tv);
        mMacTv = findViewById(R.id.ay_bt_mac_tv);
        mTtTv = findViewById(R.id.ay_bt_tt_tv);
        mConTv = findViewById(R.id.ay_bt_con_tv);
        mListLl = findViewById(R.id.ay_bt_list_ll);
        mDLl = findViewById(R.id.ay_bt_d_ll);
        rippleView = findViewById(R.id.rippleImageView);
        mOpenBlue = findViewById(R.id.open_blue);
        initTitle("蓝牙打印配对");



        mBluetoothDevicesDatas = new ArrayList<PrintBean>();
        // The receiver stays registered until onDestroy and gets one broadcast per found device
        // plus the end-of-discovery broadcast.
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        registerReceiver(mReceiver, filter);



        // The adapter must exist before any discovery result, or onActivityResult, calls
        // notifyDataSetChanged on it.
        initAdapter();

        /**
         * 搜索
         * **/
        mSearchTv.setOnClickListener((view)->{
            // Type 1 asks for the wider permission set that includes Bluetooth scan and connect,
            // chosen when the version from FileUtil equals the running SDK; any other value asks
            // only for location.
            if (Integer.valueOf(FileUtil.getSdkVersion()).intValue()==android.os.Build.VERSION.SDK_INT){
                addPermissions(1);
            }else {
                addPermissions(2);
            }

        });

        /**
         * 取消连接
         * **/
        mConTv.setOnClickListener((view)->{
            // With the saved MAC and name blank, the next opening of this screen takes the
            // not-connected branch below, because the reconnect branch needs a non-empty saved
            // name.
            AppUserPreferenceUtil.setKeyBtMac("");
            AppUserPreferenceUtil.setKeyBtName("");
            MainActivity.isClose();
            finish();
        });


        /**
         * 打开蓝牙界面时，判断是否已经连接打印机
         * **/
        if(MainActivity.getIDeviceConnection()==null){
            // No connection object, so blank the printer rows instead of showing stale text.
            mMacTv.setText("");
            mNameTv.setText("");
        }
        // Reconnects to the saved MAC only when a connection object exists and a printer name is
        // saved; the list panel replaces the search panel before the result arrives.
        if(MainActivity.getIDeviceConnection()!=null&&!AppUserPreferenceUtil.getKeyBtName().equals("")){
            mDLl.setVisibility(View.GONE);
            mOpenBlue.setVisibility(View.GONE);
            mListLl.setVisibility(View.VISIBLE);
            // The mAlTv check guards the view updates inside the callback; on failure the saved
            // printer is wiped, just as the cancel button does.
            MainActivity.getIDeviceConnection().connect(AppUserPreferenceUtil.getKeyBtMac(), (state, message, detail) -> {
                switch (state) {
                    // 连接成功
                    case 1: {
                        if(mAlTv!=null){
                            mAlTv.setVisibility(View.VISIBLE);
                            mAllLl.setVisibility(View.VISIBLE);
                            mMacTv.setText(AppUserPreferenceUtil.getKeyBtMac());
                            mNameTv.setText(AppUserPreferenceUtil.getKeyBtName());
                        }
                        break;
                    }
                    // 连接失败或断开
                    case 2:
                    case 4: {
                        if(mAlTv!=null){
                            mAlTv.setVisibility(View.GONE);
                            mAllLl.setVisibility(View.GONE);
                        }
                        AppUserPreferenceUtil.setKeyBtMac("");
                        AppUserPreferenceUtil.setKeyBtName("");
                        MainActivity.isClose();
                        break;
                    }
                }
            });
        }else{
            // No usable connection: start the ripple and show the open/search button, with the
            // list and the connected-printer rows hidden.
            rippleView.startWaveAnimation();
            mAlTv.setVisibility(View.GONE);
            mAllLl.setVisibility(View.GONE);
            mDLl.setVisibility(View.VISIBLE);
            mOpenBlue.setVisibility(View.VISIBLE);
            mListLl.setVisibility(View.GONE);
        }



        /**
         *
         * 判断用户是否给予定位权限
         */
        mSearchTv.setOnClickListener((view)->{
                // Set after the listener above on the same view, so this one replaces it: a tap on
                // the search text goes through initBluetooth(true), which may show the enable
                // prompt.
                initBluetooth(true);

        });

        /**
         * 判断是否打开蓝牙
         * **/
        if(!blueIsOpen()){
            Toaster.show("请打开蓝牙");
            mOpenBlue.setText(R.string.open_blue);
            mOpenBlue.setBackgroundResource(R.drawable.blue_btn_bg_gray);
        }else {
            rippleView.setVisibility(View.VISIBLE);
            mOpenBlue.setText(R.string.search_blue);
            mOpenBlue.setBackgroundResource(R.drawable.blue_btn_bg);
        }

        /**
         * 搜索蓝牙
         * */
        mOpenBlue.setOnClickListener((view) -> {
            // Compares with the literal label, so a search starts only when R.string.search_blue
            // shows exactly that text; while the open label is shown a tap does nothing.
            if (mOpenBlue.getText().toString().equals("搜索蓝牙")){
                initBluetooth(true);
            }
        });

    }



    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        /**
         * 用于弹出权限弹出框结束后触发重新获取蓝牙
         * **/
        if (!isGetPermission) {
            if (oncePermission) {
                if (hasFocus) {
                    initBluetooth(false);
                    if (!blueIsOpen()){
                        mOpenBlue.setText(R.string.open_blue);
                        mOpenBlue.setBackgroundResource(R.drawable.blue_btn_bg_gray);
                    }else {
                        mOpenBlue.setText(R.string.search_blue);
                        mOpenBlue.setBackgroundResource(R.drawable.blue_btn_bg);
                    }

                }
            }
        }


        /**
         * 关闭蓝牙重新开启解决搜索失败问题
         * **/
        if (isGetPermission){
            if (hasFocus){
                if (!blueIsOpen()){
                    mOpenBlue.setText(R.string.open_blue);
                    mOpenBlue.setBackgroundResource(R.drawable.blue_btn_bg_gray);
                }else {
                    mOpenBlue.setText(R.string.search_blue);
                    mOpenBlue.setBackgroundResource(R.drawable.blue_btn_bg);
                }
                initBluetooth(false);
            }
        }
    }


    /**
     * 是否已经打开蓝牙
     * ***/
    private boolean blueIsOpen() {
        // Reads the default adapter directly instead of mBluetoothAdapter, so it also works before
        // initBluetooth has run; a device without Bluetooth counts as off.
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if(bluetoothAdapter == null){
            return false;
        }else{
          return bluetoothAdapter.isEnabled();
        }


    }


    /***
     * 判断当前软件是否有权限去
     * ***/
    private boolean checkP() {
        /**
         * android12 去获取 connect权限
         * */
        if (Build.VERSION.SDK_INT>30) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_ADVERTISE) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED){
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT}, 1);

                return false;
            }else {
                return true;
            }
        } else {
            return true;
        }


    }


    /**
     * 获取到权限后初始化adapter
     */
    private void initAdapter() {
        ArmsUtils.configRecyclerView(mListLv, new LinearLayoutManager(this));
        // Starts empty; the receiver later passes mBluetoothDevicesDatas in through setNewData.
        bluetoothSelAdapter = new BluetoothSelAdapter(null);
        bluetoothSelAdapter.bindToRecyclerView(mListLv);
        bluetoothSelAdapter.setOnItemClickListener((adapter, view, position) -> {
            //点击连接
            printBean = mBluetoothDevicesDatas.get(position);
            // Connects to the tapped device's MAC with type 1; printerBean keeps the entry so its
            // name and MAC can be saved on success.
            MainActivity.connectBt(mBluetoothDevicesDatas.get(position).getMac(), 1);
        });
    }

    /**
     * 初始化蓝牙
     *
     * @param askEnable whether a disabled adapter also asks the user to switch it on; focus gains
     *                  pass false, so a refused prompt does not come back on its own
     */
    private void initBluetooth(boolean askEnable) {
        // 获取默认蓝牙适配器，来检测设备是否支持蓝牙，设备不支持蓝牙则获取的对象为null
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter == null) {
            // 提示用户该设备不支持蓝牙
            Toaster.show("该设备不支持蓝牙");
        } else {
            // 检查蓝牙是否开启，如果未开启，则申请开启蓝牙
            if (!mBluetoothAdapter.isEnabled()) {
                Toaster.show("请打开蓝牙");
                if (askEnable) {
                    Intent enableBtIntent = new Intent(
                            BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
                }
            } else {
                // From Android 12 (API S) on, type 1 also asks for BLUETOOTH_SCAN and
                // BLUETOOTH_CONNECT; older versions ask only for the two location permissions.
                if (Build.VERSION.SDK_INT  >= android.os.Build.VERSION_CODES.S) {
                    addPermissions(1);
                }else {
                    addPermissions(2);
                }

            }
        }
    }


    /**
     * 开启蓝牙返回值的接收
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the REQUEST_ENABLE_BT result is handled. RESULT_OK starts discovery once permission
        // was answered (before that, the regained focus asks for it and checkBluetooth searches);
        // a cancel only logs.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_ENABLE_BT) {
            Log.e("text", "开启蓝牙");
            if (isGetPermission) {
                // Discovery starts here only after the permission dialog has been answered; before
                // that, the regained focus asks for permissions and a full grant searches through
                // checkBluetooth.
                searchDevices();
            }
            // Empties the list even when no search was started, so no devices from before the
            // prompt stay visible.
            mBluetoothDevicesDatas.clear();
            bluetoothSelAdapter.notifyDataSetChanged();
        } else if (resultCode == Activity.RESULT_CANCELED
                && requestCode == REQUEST_ENABLE_BT) {
            Log.e("text", "没有开启蓝牙");
        }
    }


    /**
     * 打开 GPS
     */
    private void openGPS() {
        Intent intent1=new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent1);

    }


    /**
     * 检测蓝牙是否开启
     */
    private void checkBluetooth() {
        // Does nothing until initBluetooth has stored an adapter.
        if (mBluetoothAdapter != null) {
            if (!mBluetoothAdapter.isEnabled()) {//蓝牙没有开启
                Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                intent.putExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, 20);
                // The prompt's answer comes back to onActivityResult under REQUEST_ENABLE_BT,
                // which starts discovery on RESULT_OK.
                startActivityForResult(intent, REQUEST_ENABLE_BT);
            } else {
                //蓝牙开启了
                searchDevices();
            }
        }
    }


    /**
     * 关闭蓝牙
     */
    public void closeBluetooth() {
        // Needs mBluetoothAdapter already set by initBluetooth.
        mBluetoothAdapter.disable();
    }



    /**
     * 搜索设备
     */
    public void searchDevices() {
        // Clearing first means only devices seen in this discovery run are listed;
        // mBluetoothAdapter must already be set by initBluetooth.
        mBluetoothDevicesDatas.clear();
        bluetoothSelAdapter.notifyDataSetChanged();
        mBluetoothAdapter.startDiscovery();
    }


    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // 获取到已搜索到的设备
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                // Each ACTION_FOUND broadcast carries one device in EXTRA_DEVICE, and the same
                // device can be reported more than once during a run.
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                addBluetoothDevice(device);
                // 搜索结束时不做处理
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
            }
        }

        /**
         * 如果有蓝牙则加入蓝牙数组中
         * @param device
         */
        private void addBluetoothDevice(BluetoothDevice device) {
            // Drops an earlier entry with the same MAC, so a device reported again is re-added
            // instead of listed twice; this runs before the name filter, for every found device.
            for (int i = 0; i < mBluetoothDevicesDatas.size(); i++) {
                if(device.getAddress().equals(mBluetoothDevicesDatas.get(i).getMac())){
                    mBluetoothDevicesDatas.remove(i);
                    bluetoothSelAdapter.notifyDataSetChanged();
                }
            }
            /**
             * 根据设备名称进行筛选
             * **/
                if ((device.getName() != null) && (device.getName().startsWith("zhongzhuxy"))) {
                    // Accepts bonded and unbonded devices, leaving out any that are mid-bonding.
                    if (device.getBondState() == BluetoothDevice.BOND_BONDED||device.getBondState()==BluetoothDevice.BOND_NONE) {
                        PrintBean bluetoothData = new PrintBean(device);
                        bluetoothData.setName(device.getName());
                        bluetoothData.setMac(device.getAddress());
                        bluetoothData.setMatching(true);
                        mBluetoothDevicesDatas.add(bluetoothData);
                    }
                    // Example: the first matching device makes the size 1, so the list replaces
                    // the ripple; the else branch is reached only when a matching device was
                    // mid-bonding and the list was still empty.
                    if (mBluetoothDevicesDatas.size()>0){
                        mDLl.setVisibility(View.GONE);
                        mOpenBlue.setVisibility(View.GONE);
                        mListLl.setVisibility(View.VISIBLE);
                        rippleView.stopWaveAnimation();
                    }else {
                        mDLl.setVisibility(View.VISIBLE);
                        mOpenBlue.setVisibility(View.VISIBLE);
                        mListLl.setVisibility(View.GONE);
                        rippleView.startWaveAnimation();
                        mBluetoothDevicesDatas.clear();
                    }
                    // Refreshes the adapter with the whole list after every matching device.
                    bluetoothSelAdapter.setNewData(mBluetoothDevicesDatas);
                }
            }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a running discovery so it does not outlast the screen; only attempted after the
        // permission dialog was answered.
        if (isGetPermission) {
            if (mBluetoothAdapter.isDiscovering()) {
                mBluetoothAdapter.cancelDiscovery();
            }
        }
        // Pairs with registerReceiver in initData.
        unregisterReceiver(mReceiver);
        if (activity == this) {
            activity = null;
        }
    }


    /**
     * 添加权限
     */
    private void addPermissions(int type){
        List<ExplainBean> explainBeans = new ArrayList<>();
        // Type 1 adds BLUETOOTH_ADMIN, BLUETOOTH_SCAN and BLUETOOTH_CONNECT to the two location
        // permissions, all under one explanation entry.
        if (type==1){
            explainBeans.add(new ExplainBean("蓝牙权限", "我们想要蓝牙权限，用于您连接便携式蓝牙打印机打印订单", Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.BLUETOOTH_ADMIN,Manifest.permission.BLUETOOTH_SCAN,Manifest.permission.BLUETOOTH_CONNECT));
        }else {
            explainBeans.add(new ExplainBean("蓝牙权限", "我们想要蓝牙权限，用于您连接便携式蓝牙打印机打印订单", Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION));

        }

       // The callback marks the dialog as answered even when something was refused, and only a
       // full grant goes on to checkBluetooth and discovery.
       ExplainPermissionsUtil.Companion.requestPermissions(activity, ExplainPermissionsUtil.Intercept.LOW, explainBeans, (allGranted) ->{

           isGetPermission = true;
           /**
             * 判断是否打开蓝牙
             * **/
           if (allGranted) {
               checkBluetooth();
           }

       });
   }

    /**
     * 接收连接后通知更改view
     * */
    @Subscribe
    public void onEventBtConnect(EventBtConnect connect){
        if(connect!=null){
            // Only state 1 is handled; the type selects the outcome: 1 saves the printer, 2 resets
            // with a failure dialog, and any other type resets silently.
            if(connect.getState()==1){
                if(connect.getType()==1){
                    // Saving the tapped printer makes the next opening of this screen take the
                    // reconnect branch in initData.
                    AppUserPreferenceUtil.setKeyBtMac(printBean.getMac());
                    AppUserPreferenceUtil.setKeyBtName(printBean.getName());
                    showTipDialog("打印机连接成功！",2);
                    /**
                     * LabelId标签打印机激活
                     * **/
                    LabelAuthentication.cert(MainActivity.getIDeviceConnection());
                    setTimerTaskFinish();
                }else if(connect.getType()==2){
                    // Back to the search view with an empty list, then permissions are asked again
                    // so that a full grant restarts discovery through checkBluetooth.
                    mDLl.setVisibility(View.VISIBLE);
                    mOpenBlue.setVisibility(View.VISIBLE);
                    mListLl.setVisibility(View.GONE);
                    rippleView.startWaveAnimation();
                    mBluetoothDevicesDatas.clear();
                    //去刷新打开蓝牙
                    if (Integer.valueOf(FileUtil.getSdkVersion()).intValue()==android.os.Build.VERSION.SDK_INT){
                        addPermissions(1);
                    }else {
                        addPermissions(2);
                    }
                    mAlTv.setVisibility(View.GONE);
                    mAllLl.setVisibility(View.GONE);
                    showTipDialog("打印机连接失败！",3);
                }else {
                    // Same reset as type 2, without the failure dialog.
                    mDLl.setVisibility(View.VISIBLE);
                    mOpenBlue.setVisibility(View.VISIBLE);
                    mListLl.setVisibility(View.GONE);
                    rippleView.startWaveAnimation();
                    mBluetoothDevicesDatas.clear();
                    //去刷新打开蓝牙
                    if (Integer.valueOf(FileUtil.getSdkVersion()).intValue()==android.os.Build.VERSION.SDK_INT){
                        addPermissions(1);
                    }else {
                        addPermissions(2);
                    }
                    mAlTv.setVisibility(View.GONE);
                    mAllLl.setVisibility(View.GONE);
                }

            }
        }

    }

}
