package com.daldevel.zhongZhu.mvp.ui.activity.login;

import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.evvovik.android.stock.style.view.UITitleBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.mvp.model.api.Api;

/**
 * /web/activity: the service agreement (extra type "1") or the privacy policy (type "2"),
 * loaded from the app's web folder (Api.WEB_URL).
 */
public class WebActivity extends BaseActivity {

    private WebView webView;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        UITitleBar titleBar = new UITitleBar(this);
        titleBar.setId(R.id.title_bar);
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient());
        root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        boolean privacy = "2".equals(getIntent().getStringExtra("type"));
        initTitle(privacy ? "隐私政策" : "用户服务协议");
        webView.loadUrl(Api.WEB_URL + (privacy ? "privacy.html" : "service.html"));
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
