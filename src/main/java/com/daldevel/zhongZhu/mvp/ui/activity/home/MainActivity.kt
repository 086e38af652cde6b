/*
 * Runs the home screen: a bottom tab bar switches among three fragments that stay alive and are
 * toggled with hide and show. At startup it asks the presenter for update info and compares
 * version strings. If a newer version exists, it offers to download the APK with a progress dialog
 * and install it, handling the storage and unknown-source install permissions along the way. The
 * companion object keeps one process-wide printer connection, shared by connectBt, isClose and
 * getIDeviceConnection, which report status over LiveEventBus and EventBus. The back key must be
 * pressed twice within 2000 ms to exit.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home

import android.app.AlertDialog
import android.app.Dialog
import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView

import com.evvovik.android.stock.util.AppUtil
import com.google.android.material.tabs.TabLayout
import com.helper.stock.runtime.PageHistory
import com.helper.stock.runtime.RtEnv
import com.hjq.toast.Toaster
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jess.arms.base.BaseActivity
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.http.NetError
import com.jess.arms.integration.AppManager
import com.jess.arms.integration.EventBusManager
import com.jess.arms.utils.AppUserPreferenceUtil
import com.jess.arms.utils.DeviceUtils
import com.rmondjone.camera.PermissionUtils
import com.daldevel.zhongZhu.R
import com.daldevel.zhongZhu.di.component.DaggerHomeComponent
import com.daldevel.zhongZhu.di.model.HomeModule
import com.daldevel.zhongZhu.mvp.contract.HomeContract
import com.daldevel.zhongZhu.mvp.helper.DataGenerator
import com.daldevel.zhongZhu.mvp.model.entry.BaseResponse
import com.daldevel.zhongZhu.mvp.model.entry.UpdateAppBean
import com.daldevel.zhongZhu.mvp.model.event.EventBtConnect
import com.daldevel.zhongZhu.mvp.model.event.EventRefreshUser
import com.daldevel.zhongZhu.mvp.model.event.MainFishEvent
import com.daldevel.zhongZhu.mvp.presenter.HomePresenter
import com.daldevel.zhongZhu.mvp.ui.activity.home.fragment.ContactPeopleFragment
import com.daldevel.zhongZhu.mvp.ui.activity.home.fragment.ManageFragment
import com.daldevel.zhongZhu.mvp.ui.activity.home.fragment.MineFragment
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.Permission
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.FileCallBack

import java.io.File

import net.posprinter.IDeviceConnection
import net.posprinter.IPOSListener
import net.posprinter.POSConnect

import okhttp3.Call

import org.greenrobot.eventbus.Subscribe

import timber.log.Timber

class MainActivity : BaseActivity<HomePresenter>(), HomeContract.View {

    private var mineFragment: MineFragment? = null// 我的
    /**
     * Each fragment is created only when its tab is first chosen. Position 0 maps to this one, 1
     * to contactPeopleFragment and 2 to mineFragment.
     */
    private var manageFragment: ManageFragment? = null
    private var contactPeopleFragment: ContactPeopleFragment? = null // 联系人
    /**
     * Holds the fragment now shown, so the next switch knows which one to hide. It is null until
     * the first switch.
     */
    private var currentTab: BaseFragment<*>? = null
    private var selectPosition = 0 // 当前选中的是第几个

    /**
     * Changed only by MyReceive, according to which loading broadcast arrived.
     */
    private var isLoading = false

    @BindView(R.id.ll_bottom_content)
    lateinit var llBottomContent: LinearLayout

    @BindView(R.id.bottom_tab_layout)
    lateinit var bottomTabLayout: TabLayout

    /**
     * Self-reference assigned in initData.
     */
    private var mainActivity: MainActivity? = null

    companion object {
        private const val MINE_KEY = "mineFragment"
        private const val MANAGE_KEY = "manageFragment"
        private const val CONTACT_KEY = "contactPeopleFragment"
        private const val SELECT_POSITION = "select_position"
        /**
         * onRequestPermissionsResult only acts on results that carry this request code.
         */
        private const val REQUEST_CODE_WRITE_STORAGE = 1002
        /**
         * When an activity result returns with this code, the download permission check starts
         * again.
         */
        private const val REQUEST_CODE_UNKNOWN_APP = 2001

        private var iposListener: IPOSListener? = null

        /**
         * A null or empty address does nothing. Otherwise the previous connection is closed and
         * replaced. The caller's state is copied into the EventBtConnect posted by the callback,
         * so subscribers can tell which caller started the connection.
         */
        @JvmStatic fun connectBt(address: String?, state: Int) {
            if (!TextUtils.isEmpty(address)) {
                if (curConnect != null) {
                    curConnect!!.close()
                }
                curConnect = POSConnect.createDevice(2)
                curConnect!!.connect(
                    address
                ) { code, connInfo, msg ->
                    val connect = EventBtConnect()
                    // Code 1 maps to event type 1, code 2 to type 2 and code 4 to type 3. For
                    // example, connectBt(mac, 5) ending in code 4 posts false on LiveEventBus and
                    // an event with type 3 and state 5.
                    when (code) {
                        1 -> {
                            LiveEventBus.get("EVENT_CONNECT_STATUS").post(true)
                            connect.type = 1
                            connect.state = state
                        }
                        2 -> {
                            LiveEventBus.get("EVENT_CONNECT_STATUS").post(false)
                            // On codes 2 and 4 the shared connection is dropped and the saved
                            // printer MAC and name are blanked. After that, getIDeviceConnection
                            // returns null.
                            curConnect = null
                            AppUserPreferenceUtil.setKeyBtMac("")
                            AppUserPreferenceUtil.setKeyBtName("")
                            connect.type = 2
                            connect.state = state
                        }
                        4 -> {
                            LiveEventBus.get("EVENT_CONNECT_STATUS").post(false)
                            curConnect = null
                            AppUserPreferenceUtil.setKeyBtMac("")
                            AppUserPreferenceUtil.setKeyBtName("")
                            connect.type = 3
                            connect.state = state
                        }
                    }
                    // This post sits outside the when, so an unhandled code still sends an event
                    // carrying the default type and state.
                    EventBusManager.getInstance().post(connect)
                }
            }
        }

        /**
         * Lives in the companion object, so one connection is shared by every MainActivity
         * instance and outlives any of them.
         */
        private var curConnect: IDeviceConnection? = null

        /**
         * Closes the connection if one exists, then always clears the reference.
         */
        @JvmStatic fun isClose(){
            if (curConnect!=null){
                curConnect!!.close()
            }
            curConnect = null
        }

        /**
         * Returns null before any connection is made, after a code 2 or 4 disconnect, and after
         * isClose.
         */
        @JvmStatic fun getIDeviceConnection(): IDeviceConnection? { return curConnect }
    }

    /**
     * Builds the Dagger component with this activity as the view and injects mPresenter, which
     * checkVersion then uses.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerHomeComponent
            .builder()
            .appComponent(appComponent)
            .homeModule(HomeModule(this))
            .build()
            .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_main
    }

    override fun initData(savedInstanceState: Bundle?) {
        mainActivity = this
        // The listener is added before the tabs. Adding the selected tab in the loop below then
        // fires onTabSelected, and that call is what shows the first fragment.
        bottomTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                selectPosition = tab.position
                selectTab()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        // Fragments come back under the same keys onSaveInstanceState wrote. The position is read
        // as a string; for example, "2" restores selectPosition 2, so the loop selects tab 2 and
        // shows MineFragment.
        if (savedInstanceState != null) {
            manageFragment = supportFragmentManager.getFragment(savedInstanceState, MANAGE_KEY) as ManageFragment?
            contactPeopleFragment = supportFragmentManager.getFragment(savedInstanceState, CONTACT_KEY) as ContactPeopleFragment?
            mineFragment = supportFragmentManager.getFragment(savedInstanceState, MINE_KEY) as MineFragment?
            val position = savedInstanceState.getString(SELECT_POSITION)
            if (!TextUtils.isEmpty(position)) {
                selectPosition = Integer.parseInt(position)
            }
        }

        // One tab is added per entry in DataGenerator.mTabRes, and only the one matching
        // selectPosition is added as selected.
        for (i in DataGenerator.mTabRes.indices) {
            if (i == selectPosition) {
                bottomTabLayout.addTab(
                    bottomTabLayout.newTab().setCustomView(DataGenerator.getTabView(this, i)),
                    true
                )
            } else {
                bottomTabLayout.addTab(
                    bottomTabLayout.newTab().setCustomView(DataGenerator.getTabView(this, i)),
                    false
                )
            }
        }
        // The update check runs after the tabs exist; its reply comes back through
        // onIsUpdateSuccess or onIsUpdateError.
        checkVersion()
    }


    private fun checkVersion() {
        mPresenter.getIsUpdate(DeviceUtils.getVersionName(getAct()), "3012")
    }

    /**
     * First swaps the shown fragment. Then every tab is repainted: the selected index gets the
     * pressed icon and accent color, and all others get the normal icon and color. Each tab's
     * custom view must contain iv_bottom_icon and title, or the non-null assertions throw. An
     * EventRefreshUser is posted on every selection.
     */
    private fun selectTab() {
        onTabItemSelected(selectPosition)
        for (i in 0 until bottomTabLayout.tabCount) {
            val tab = bottomTabLayout.getTabAt(i)
            val view = tab!!.customView
            val ivBottomIcon = view!!.findViewById<ImageView>(R.id.iv_bottom_icon)
            val title = view.findViewById<TextView>(R.id.title)
            if (i == selectPosition) {
                ivBottomIcon.setImageResource(DataGenerator.mTabResPressed[i])
                title.setTextColor(resources.getColor(R.color.colorAccent))
            } else {
                ivBottomIcon.setImageResource(DataGenerator.mTabRes[i])
                title.setTextColor(resources.getColor(R.color.login_0708))
            }
        }
        val refreshUser = EventRefreshUser()
        EventBusManager.getInstance().post(refreshUser)
    }

    /**
     * Saves each fragment that was ever created, so initData can get it back instead of building a
     * duplicate.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        if (null != manageFragment) {
            supportFragmentManager.putFragment(outState, MANAGE_KEY, manageFragment!!)
        }
        if (null != contactPeopleFragment) {
            supportFragmentManager.putFragment(outState, CONTACT_KEY, contactPeopleFragment!!)
        }
        if (null != mineFragment) {
            supportFragmentManager.putFragment(outState, MINE_KEY, mineFragment!!)
        }
        if (-1 != selectPosition) {
            // Saved as a string because initData reads it back with getString and parseInt.
            outState.putString(SELECT_POSITION, selectPosition.toString() + "")
        }
        super.onSaveInstanceState(outState)
    }

    /**
     * All three branches follow one pattern. The fragment is created if missing. If it is already
     * added, the current one is hidden and this one shown. If not, the current one is hidden and
     * this one added to R.id.content. The tag key is only used when nothing was shown before. A
     * position outside 0 to 2 commits an empty transaction.
     */
    private fun onTabItemSelected(position: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        when (position) {
            0 -> {
                if (null == manageFragment) {
                    manageFragment = ManageFragment()
                }
                if (manageFragment!!.isAdded) {
                    if (currentTab != null) {
                        transaction.hide(currentTab!!).show(manageFragment!!)
                    }
                    currentTab = manageFragment
                } else {
                    if (currentTab != null) {
                        transaction.hide(currentTab!!).add(R.id.content, manageFragment!!)
                    } else {
                        transaction.add(R.id.content, manageFragment!!, MANAGE_KEY)
                    }
                    currentTab = manageFragment
                }
            }
            1 -> {
                if (null == contactPeopleFragment) {
                    contactPeopleFragment = ContactPeopleFragment()
                }
                if (contactPeopleFragment!!.isAdded) {
                    if (currentTab != null) {
                        transaction.hide(currentTab!!).show(contactPeopleFragment!!)
                    }
                    currentTab = contactPeopleFragment
                } else {
                    if (currentTab != null) {
                        transaction.hide(currentTab!!).add(R.id.content, contactPeopleFragment!!)
                    } else {
                        transaction.add(R.id.content, contactPeopleFragment!!, CONTACT_KEY)
                    }
                    currentTab = contactPeopleFragment
                }
            }
            2 -> {
                if (null == mineFragment) {
                    mineFragment = MineFragment()
                }
                if (mineFragment!!.isAdded) {
                    if (currentTab != null) {
                        transaction.hide(currentTab!!).show(mineFragment!!)
                    }
                    currentTab = mineFragment
                } else {
                    if (currentTab != null) {
                        transaction.hide(currentTab!!).add(R.id.content, mineFragment!!)
                    } else {
                        transaction.add(R.id.content, mineFragment!!, MINE_KEY)
                    }
                    currentTab = mineFragment
                }
            }
        }
        // Allows the commit even after the state has been saved. The change may then be lost on
        // restore, rather than causing an exception.
        transaction.commitAllowingStateLoss()
    }

    /**
     * 记录用户首次点击返回键的时间
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Checking repeatCount 0 ignores the auto-repeat from a held key. The first press stores
        // the time under "exittime" and schedules its removal after 2000 ms. A second press reads
        // and removes that time; for example, presses at 10000 and 11500 ms are 1500 ms apart,
        // which is under 2000, so the app exits. A press after the removal finds no time and
        // starts the cycle over.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            val secondTime = System.currentTimeMillis()
            if (null == RtEnv.getData("exittime")) {
                toast(getString(R.string.exit_msg))
                RtEnv.setData("exittime", secondTime)
                mHandler.postDelayed({ RtEnv.rmvData("exittime") }, 2000)
                return true
            } else {
                // The value is safe to cast to Long because it was stored from currentTimeMillis.
                val firstTime = RtEnv.getData("exittime") as Long
                RtEnv.rmvData("exittime")
                if (secondTime - firstTime < 2000) {
                    try {
                        PageHistory.getInstance()
                        RtEnv.destory()
                        AppManager.getAppManager().appExit()
                    } catch (ex: Exception) {
                        Timber.d(javaClass.name, ex.message)
                    }
                }
            }
        }
        // Back is always consumed, so the default back action never closes this activity; other
        // keys go to super.
        return if (keyCode == KeyEvent.KEYCODE_BACK) true else super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any APK download still running, matched by the tag set when the request was
        // built.
        OkHttpUtils.getInstance().cancelTag(this)
        // The isInitialized check is needed because reading a lateinit property that was never
        // assigned throws. The dialog only exists once a download has started.
        if (::sHorizontalProgressDialog.isInitialized) {
            sHorizontalProgressDialog.dismiss()
        }
    }

    /**
     * Sets isLoading from two custom broadcast actions; any other action leaves it unchanged.
     */
    inner class MyReceive : BroadcastReceiver() {
        override fun onReceive(
            context: Context,
            intent: Intent
        ) {
            val action = intent.action
            if ("android.intent.action.loading_over" == action) {
                isLoading = false
            } else if ("android.intent.action.loading" == action) {
                isLoading = true
            }
        }
    }

    override fun onIsUpdateError(e: NetError) {
        showTipDialog(e.msg, 3)
    }

    override fun onIsUpdateSuccess(response: BaseResponse<UpdateAppBean>) {
        // The dialog is offered only for code 1 with a non-empty version, and only when that
        // version is greater than the installed one.
        if (response.code == 1 && !TextUtils.isEmpty(response.data.version)) {
            val version = response.data.version
            //获取当前版本
            val currentVersion = AppUtil.getVersion(getAct())
            if (compareVersion(version, currentVersion) > 0) {
                showDialog(response.data.remark, response.data)
            }
        }
    }

    /**
     * Splits both strings on dots and compares them part by part as integers. A missing or
     * non-numeric part counts as 0, and the first part that differs decides. For example, "1.10"
     * against "1.9" gives 10 vs 9, so the result is positive. "2.0" against "2.0.0" returns 0.
     */
    private fun compareVersion(a: String, b: String): Int {
        val x = a.split(".")
        val y = b.split(".")
        for (i in 0 until maxOf(x.size, y.size)) {
            val p = x.getOrNull(i)?.trim()?.toIntOrNull() ?: 0
            val q = y.getOrNull(i)?.trim()?.toIntOrNull() ?: 0
            if (p != q) return p.compareTo(q)
        }
        return 0
    }

    /**
     * Set when the update dialog opens and read when each download starts, so a retry reuses the
     * same URL.
     */
    private var mDownloadUrl: String? = null

    /**
     * A new dialog is created each time storage permission is granted.
     */
    private lateinit var sHorizontalProgressDialog: ProgressDialog

    /**
     * The dialog is full width and can't be closed by back or by an outside touch; only its two
     * buttons close it.
     */
    private fun showDialog(remark: String, bean: UpdateAppBean) {
        mDownloadUrl = bean.downloadAddress
        val dialog: Dialog = Dialog(getAct(), R.style.TipDialog)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        val view = LayoutInflater.from(getAct()).inflate(R.layout.dialog_download, null)
        dialog.setContentView(view)
        val window = dialog.window
        window!!.setGravity(Gravity.CENTER)
        val params = window.attributes
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = params
        val contentTv = view.findViewById<TextView>(R.id.dia_update_content_tv)
        contentTv.text = remark
        val cacenlTv = view.findViewById<View>(R.id.dia_update_cancel_tv)
        cacenlTv.setOnClickListener {
            // Every forceStatus value ends in cancel(), so this button always just closes the
            // dialog.
            if (bean.forceStatus == 1) {
                dialog.cancel()
            } else if (bean.forceStatus == 2) {
                dialog.cancel()
            } else {
                dialog.cancel()
            }
        }
        val submitTv = view.findViewById<View>(R.id.dia_update_submit_tv)
        submitTv.setOnClickListener {
            // Download starts through the permission check; the dialog is closed right after,
            // whatever the result.
            checkDownloadPermission()
            dialog.cancel()
        }
        dialog.show()
    }


    /**
     * Asks for the storage group. If granted, it shows a progress dialog, deletes any old
     * zhongzhu.apk at DeviceUtils.mSavePath and downloads mDownloadUrl to that same path. The
     * request is tagged with this activity so onDestroy can cancel it. The retry button,
     * onActivityResult and onRequestPermissionsResult all call this method again.
     */
    private fun checkDownloadPermission() {
        PermissionUtils.applicationPermissions(
            this,
            object : PermissionUtils.PermissionsListener {
                override fun onSuccess(context: Context) {

                    sHorizontalProgressDialog =
                        ProgressDialog(getAct())
                    sHorizontalProgressDialog.setMessage("下载中")
                    sHorizontalProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
                    sHorizontalProgressDialog.setCancelable(false)
                    sHorizontalProgressDialog.show()

                    //删除之前下载的安装包
                    val file =
                        File(
                            DeviceUtils.mSavePath + "zhongzhu.apk"
                        )
                    if (file.exists()) {
                        file.delete()
                    }

                    OkHttpUtils.get().tag(this@MainActivity).url(mDownloadUrl).build()
                        .execute(
                            object :
                                FileCallBack(
                                    DeviceUtils.mSavePath,
                                    "zhongzhu.apk"
                                ) {
                                override fun inProgress(
                                    progress: Float,
                                    total: Long,
                                    id: Int
                                ) {
                                    super.inProgress(progress, total, id)
                                    // progress is a fraction from 0 to 1 and becomes a percent;
                                    // for example, 0.42 becomes 42.
                                    sHorizontalProgressDialog.progress = (progress * 100).toInt()
                                    // At exactly 1f, DeviceUtils.getContentIntent is also
                                    // scheduled after 1000 ms, apart from the dialog in
                                    // onResponse.
                                    if (progress == 1f) {
                                        mHandler.postDelayed(
                                            {
                                                DeviceUtils.getContentIntent(
                                                    getAct(),
                                                    "zhongzhu.apk"
                                                )
                                            },
                                            1000
                                        )
                                    }
                                }

                                override fun onError(
                                    call: Call,
                                    e: Exception,
                                    id: Int
                                ) {
                                    // Once the activity is finishing or destroyed, no dialog is
                                    // shown, because a window cannot be attached to a dead
                                    // activity.
                                    if (isFinishing || isDestroyed) return
                                    sHorizontalProgressDialog.dismiss()
                                    AlertDialog.Builder(getAct())
                                        .setTitle("下载失败")
                                        .setMessage("是否重新下载?")
                                        .setPositiveButton(
                                            "确定"
                                        ) { dialog: DialogInterface, which: Int ->
                                            dialog.dismiss()
                                            // The retry runs the whole permission-and-download
                                            // flow again.
                                            checkDownloadPermission()
                                        }
                                        .setNegativeButton(
                                            "取消"
                                        ) { _: DialogInterface?, _: Int ->
                                            finish()
                                        }
                                        .setCancelable(false)
                                        .show()
                                }

                                override fun onResponse(downfile: File, id: Int) {
                                    if (isFinishing || isDestroyed) return
                                    sHorizontalProgressDialog.dismiss()
                                    // The positive button gets a null listener here and a real one
                                    // below. A listener set directly on the button does not close
                                    // the dialog, so "install" can be pressed again after
                                    // returning from the settings screen.
                                    val installAlertDialog = AlertDialog.Builder(getAct())
                                        .setTitle("下载完成")
                                        .setMessage("是否立即安装")
                                        .setPositiveButton(
                                            "安装",
                                            null
                                        )
                                        .setNegativeButton(
                                            "取消"
                                        ) { dialog: DialogInterface?, which: Int ->
                                            finish()
                                        }
                                        .setCancelable(false)
                                        .show()
                                    installAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                                        .setOnClickListener { v: View? ->
                                            installProcess("zhongzhu.apk")
                                        }
                                }
                            })
                }

                override fun onFailed(context: Context) {
                    // If storage is permanently denied, this opens the app's permission settings.
                    // The toast below is shown in every case.
                    if (AndPermission.hasAlwaysDeniedPermission(
                            context,
                            Permission.Group.STORAGE
                        )
                    ) {
                        if (AndPermission.hasAlwaysDeniedPermission(
                                context,
                                Permission.Group.STORAGE
                            )
                        ) {
                            AndPermission.with(context)
                                .runtime()
                                .setting()
                                .start()
                        }
                    }
                    Toaster.show(context.getString(R.string.permission_storage))
                }
            }, Permission.Group.STORAGE)
    }

    /**
     * On API 26 and above, installing needs canRequestPackageInstalls. Without it, the
     * unknown-source settings screen opens with request 10086 and the method returns;
     * onActivityResult then calls this again and re-checks. Below API 26, the install starts
     * directly.
     */
    private fun installProcess(fileName: String) {
        var haveInstallPermission: Boolean
        //兼容8.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            haveInstallPermission = packageManager.canRequestPackageInstalls()
            if (!haveInstallPermission) { //没有未知来源安装权限
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startInstallPermissionSettingActivity()
                }
                return
            }
        } else {
            haveInstallPermission = true
        }
        if (haveInstallPermission) { //有安装未知来源应用的权限
            DeviceUtils.getContentIntent(getAct(), fileName)
        }
    }

    private fun startInstallPermissionSettingActivity() {
        val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES)
        // ACTION_MANAGE_UNKNOWN_APP_SOURCES exists from API 26. The only caller reaches this line
        // only on API 26 or above.
        startActivityForResult(intent, 10086)
        //注意这个是8.0新API
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 10086 comes back from the unknown-source settings screen. If the permission is
        // still missing, installProcess opens that screen again.
        if (requestCode == REQUEST_CODE_UNKNOWN_APP) {
            checkDownloadPermission()
        } else if (requestCode == 10086) {
            installProcess("zhongzhu.apk")
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first grant result is checked. A denial shows a toast and stops; a grant
        // restarts the download check.
        if (requestCode == REQUEST_CODE_WRITE_STORAGE) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                toast("请到设置-应用管理中打开应用的读写权限")
                return
            }
            checkDownloadPermission()
        }
    }

    /**
     * 销毁页面
     */
    @Subscribe
    fun onMainFishEvent(event: MainFishEvent?) {
        // Any MainFishEvent, even null, closes this activity; the event's contents are never read.
        finish()
    }

}
