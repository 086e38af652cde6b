/*
 * Sets up app-wide libraries when the application starts and holds one Bluetooth printer
 * connection. onCreate stores the Application and itself, registers route classes by reflection
 * before calling ARouter.init, then configures image loading, the printer SDK, Fresco, the LoadSir
 * page states and the map privacy flags. connectBt uses the printer SDK set up in onCreate,
 * replaces any earlier connection and reports the result through LiveEventBus.
 */
package com.daldevel.zhongZhu.app

import android.app.Application
import android.content.Context
import android.text.TextUtils

import androidx.multidex.MultiDex

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.location.AMapLocationClient
import com.amap.api.services.core.ServiceSettings
import com.facebook.drawee.backends.pipeline.Fresco
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jess.arms.base.delegate.AppLifecycles
import com.kingja.loadsir.core.LoadSir
import com.lzy.ninegrid.NineGridView
import com.daldevel.zhongZhu.mvp.helper.GlideImageLoader
import com.daldevel.zhongZhu.mvp.ui.callback.EmptyCallback
import com.daldevel.zhongZhu.mvp.ui.callback.ErrorCallback
import com.daldevel.zhongZhu.mvp.ui.callback.LoadingCallback

import net.posprinter.IDeviceConnection
import net.posprinter.POSConnect

class AppLifecyclesImpl : AppLifecycles {
    /**
     * Null until onCreate runs, then it points at this same instance.
     */
    var appLifecycles: AppLifecyclesImpl? = null

    var curConnect: IDeviceConnection? = null

    private var application: Application? = null

    override fun attachBaseContext(base: Context) {
        MultiDex.install(base)
    }

    override fun onCreate(application: Application) {
        this.application = application
        appLifecycles = this
        //路由表：没有 APK 可扫描时，按 ARouter 编译插件的方式注册
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java).apply { isAccessible = true }
        // Each suffix is appended to the routes package, so Root$$app becomes
        // com.alibaba.android.arouter.routes.ARouter$$Root$$app, and it is passed to register with
        // a null receiver because the method is static.
        listOf("Root\$\$app", "Root\$\$arouterapi", "Providers\$\$arouterapi").forEach { register.invoke(null, "com.alibaba.android.arouter.routes.ARouter\$\$$it") }
        ARouter.init(application)

        NineGridView.setImageLoader(GlideImageLoader())

        POSConnect.init(application)

        Fresco.initialize(application)

        LoadSir.beginBuilder()
            .addCallback(EmptyCallback())
            .addCallback(ErrorCallback())
            .addCallback(LoadingCallback())
            .setDefaultCallback(LoadingCallback::class.java)
            .commit()

        //高德定位隐私合规设置
        AMapLocationClient.updatePrivacyShow(application, true, true)
        // The location client and the search ServiceSettings both get their show and agree flags
        // set to true here.
        AMapLocationClient.updatePrivacyAgree(application, true)
        ServiceSettings.updatePrivacyShow(application, true, true)
        ServiceSettings.updatePrivacyAgree(application, true)
    }

    override fun onTerminate(application: Application) {

    }

    fun connectBt(context: Context, address: String) {
        // An empty address does nothing, so the existing connection stays open and no event is
        // posted.
        if (!TextUtils.isEmpty(address)) {
            // The previous connection is closed before it is replaced, so only one is held.
            if (curConnect != null) {
                curConnect?.close()
            }
            curConnect = POSConnect.createDevice(2)
            curConnect!!.connect(
                address
            ) { code, msg ->
                when (code) {
                    1 -> {
                        LiveEventBus.get("EVENT_CONNECT_STATUS").post(true)
                    }
                    2,
                    4 -> {
                        LiveEventBus.get("EVENT_CONNECT_STATUS").post(false)
                    }
                }
            }
        }
    }


}
