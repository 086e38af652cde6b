/* Stand-in for RxErrorHandler (me.jessyan:rxerrorhandler, not served on Maven Central): holds the app's
   ResponseErrorListener and hands it every error an ErrorHandleSubscriber does not handle itself. */
package me.jessyan.rxerrorhandler.core;

import android.content.Context;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

public final class RxErrorHandler {
    private final Context mContext;
    private final ResponseErrorListener mListener;

    private RxErrorHandler(Builder builder) {
        this.mContext = builder.context;
        this.mListener = builder.listener;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void handleError(Throwable t) {
        if (mListener != null) mListener.handleResponseError(mContext, t);
    }

    public static final class Builder {
        private Context context;
        private ResponseErrorListener listener;

        private Builder() {
        }

        public Builder with(Context context) {
            this.context = context;
            return this;
        }

        public Builder responseErrorListener(ResponseErrorListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * The library's build throws IllegalStateException without a context or listener; this one
         * accepts both unset.
         */
        public RxErrorHandler build() {
            return new RxErrorHandler(this);
        }
    }
}
