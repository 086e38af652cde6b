package com.jess.arms.mvp;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Base of the presenters. Requests started with {@link #sendRequest} run on an IO thread, report on the main
 * thread, and are disposed of when the presenter is destroyed.
 */
public class BasePresenter<M extends IModel, V extends IView> implements IPresenter {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    protected final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    protected M mModel;
    protected V mRootView;

    public BasePresenter(M model, V rootView) {
        this.mModel = model;
        this.mRootView = rootView;
    }

    /**
     * Subscribes the observer to the request; its callbacks run on the main thread. Raw types, because models
     * declare some responses without the data type their observers expect.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void sendRequest(Observable observable, Observer observer) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> mCompositeDisposable.add((Disposable) d))
                .subscribe(observer);
    }

    /**
     * The app's JSON text as a JSON request body.
     */
    public RequestBody transitionRequest(String json) {
        return RequestBody.create(JSON, json);
    }

    @Override
    public void onDestroy() {
        mCompositeDisposable.clear();
        if (mModel != null) mModel.onDestroy();
        mModel = null;
        mRootView = null;
    }
}
