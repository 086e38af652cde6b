/*
 * Full-screen viewer for one image URL passed in the launching intent. initData sets up a title
 * bar with a back button and reads the "imgUrl" and "type" extras. It then gives the ViewPager an
 * adapter over a one-element list, so the pager has a single page. That page is a PhotoView that
 * Glide fills, and "type" chooses how the picture is scaled.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;

import com.bumptech.glide.request.RequestOptions;
import com.evvovik.android.stock.style.view.UITitleBar;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.mvp.weight.HackyViewPager;
import com.wuzy.photoviewex.PhotoView;

import java.util.ArrayList;
import java.util.List;

public class ImageSimpleActivity extends BaseActivity {
    @BindView(R.id.iv_photo)
    HackyViewPager hackyViewPager;
    private ImmersionBar mImmersionBar;//状态栏管理工具

    private List<String> img;
    private String type;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_simple_imge;
    }

    /**
     * No dependencies are injected; this screen has no presenter.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }


    @Override
    public void initData(Bundle savedInstanceState) {
        init();
        // type may be null; any value other than "1" falls back to FIT_XY in SamplePagerAdapter.
        type = getIntent().getStringExtra("type");
        img=new ArrayList<>();
        // The pager reads from this list, which holds exactly one entry; that entry is null when
        // the extra is absent.
        img.add(getIntent().getStringExtra("imgUrl"));
        hackyViewPager.setAdapter(new SamplePagerAdapter());

    }

    private void init(){
        // Empty title with the dialog background color and a white back icon that behaves like the
        // system back button.
        UITitleBar mTitleUitb=initTitle("");
        mTitleUitb.setBackgroundColor(getResources().getColor(R.color.app_dialog_bg));
        mTitleUitb.addLeftAction(new UITitleBar.Action() {
            @Override
            public void performAction(View view) {
                onBackPressed();
            }

            @Override
            public int getDrawable() {
                return R.mipmap.back_white;
            }

            @Override
            public String getText() {
                // No label, so the action shows only its icon.
                return null;
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        // Solid blk_a status bar with light icons; fitsSystemWindows keeps the content below it.
        mImmersionBar.statusBarColor(R.color.blk_a).statusBarDarkFont(false, 0.3f).fitsSystemWindows(true).init();
    }

    /**
     * Pages are built on demand from img. The view itself is the page key, which is why
     * isViewFromObject compares identity and destroyItem removes the object as a View.
     */
    private class SamplePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return img.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(container.getContext());

            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.bg_defaultpic)
                    .error(R.drawable.bg_defaultpic);
            // The placeholder shows while loading, and the same drawable shows if loading fails.
            GlideArms.with(getAct()).load(img.get(position)).apply(requestOptions).into(photoView);
            // type "1" shows the image unscaled and centered; any other value, including null,
            // stretches it to fill the page.
            if ("1".equals(type)) {
                photoView.setScaleType(ImageView.ScaleType.CENTER);
            } else {
                photoView.setScaleType(ImageView.ScaleType.FIT_XY);
            }
            // Now just add PhotoView to ViewPager and return it
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
