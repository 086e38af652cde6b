/* Stand-in for UniversalToast (xyz.bboylin.universialtoast, not served on Maven Central): a real android Toast
   with the given text and duration; setColor tints the toast's background where the platform gives it a view. */
package xyz.bboylin.universialtoast;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

public class UniversalToast {
    private final Context mContext;
    private final Toast mToast;

    private UniversalToast(Context context, CharSequence text, int duration) {
        this.mContext = context;
        this.mToast = Toast.makeText(context, text, duration);
    }

    public static UniversalToast makeText(Context context, CharSequence text, int duration) {
        return new UniversalToast(context, text, duration);
    }

    /**
     * The type (plain or emphasised) only changes the look of the library's toast; the text shown is the same.
     */
    public static UniversalToast makeText(Context context, CharSequence text, int duration, int type) {
        return new UniversalToast(context, text, duration);
    }

    /**
     * @param colorRes a color resource id
     */
    public UniversalToast setColor(int colorRes) {
        View view = mToast.getView();
        if (view != null && view.getBackground() != null) {
            view.getBackground().setColorFilter(ContextCompat.getColor(mContext, colorRes), PorterDuff.Mode.SRC_IN);
        }
        return this;
    }

    public void show() {
        mToast.show();
    }

    public void showSuccess() {
        mToast.show();
    }

    public void showError() {
        mToast.show();
    }

    public void showWarning() {
        mToast.show();
    }
}
