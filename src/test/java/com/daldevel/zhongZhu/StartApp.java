/*
 * Starts MockServer and sets the zhongZhu.server property before any activity is built. It then
 * launches whatever activity the package manager reports as the launch entry. It walks the visible
 * view tree, printing each non-empty text indented by depth, and also prints the latest dialog if
 * one is still showing. Whichever window was printed last is rendered into target/start.png.
 */
package com.daldevel.zhongZhu;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daldevel.zhongZhu.server.MockServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command (not part of `mvn test`): starts the backend stand-in, points the app at it,
 * starts the app from the launcher activity its manifest declares, prints what the first screen shows and
 * draws it to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // With no -Dport property, 0 is passed to MockServer.start, as AppTest does.
        String url = MockServer.start(Integer.getInteger("port", 0));
        System.setProperty("zhongZhu.server", url);
        System.out.println("backend stand-in: " + url);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity first = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        System.out.println("screen: " + first.getClass().getName());
        print(first.getWindow().getDecorView(), "");
        View shown = first.getWindow().getDecorView();
        // getLatestDialog can return a dialog that is already dismissed, hence the isShowing
        // check; when one is showing, its window replaces the activity's as the view that is
        // drawn.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog:");
            print(shown = dialog.getWindow().getDecorView(), "");
        }
        // The bitmap takes the drawn view's laid-out size, and a zero width or height makes
        // createBitmap throw. It is erased to opaque white so transparent areas come out white in
        // the PNG.
        Bitmap picture = Bitmap.createBitmap(shown.getWidth(), shown.getHeight(), Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xFFFFFFFF);
        shown.draw(new Canvas(picture));
        // The output path is relative to the working directory, so the target directory must exist
        // there.
        try (java.io.FileOutputStream out = new java.io.FileOutputStream("target/start.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MockServer.stop();
    }

    /**
     * Invisible and gone views are skipped along with their whole subtree, and each level adds two
     * spaces, so a text three levels below the decor view prints after six spaces.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
