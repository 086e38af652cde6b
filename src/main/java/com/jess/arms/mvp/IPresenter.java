package com.jess.arms.mvp;

public interface IPresenter {
    /**
     * Called when the page goes away: drops running requests and lets go of model and view.
     */
    void onDestroy();
}
