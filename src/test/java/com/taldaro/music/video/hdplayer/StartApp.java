/*
 * Runs the app's launch walk as one long test. Starting from the launcher intent, it builds each
 * activity, waits on the paused main looper for the next started intent, and screenshots the
 * window and any open dialog. If nothing was started, it presses a start button and waits longer.
 * The walk ends when no intent comes, when an intent names no component, or after ten screens.
 * Native graphics mode lets draw paint real pixels into the bitmaps.
 */
package com.taldaro.music.video.hdplayer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.squareup.picasso.PicassoProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import adservice.AdServiceStandIn;

/**
 * The start command (README): boots the app and its launcher activity under Robolectric and follows
 * the screens it shows, as a user would: it grants the permissions the app asks for, accepts the privacy
 * dialog and taps each launch screen's start button. It prints each activity reached and writes a
 * screenshot of each to target/screens/. The ad service stand-in runs unless -Dstandin=off.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        if (!"off".equals(System.getProperty("standin"))) {
            AdServiceStandIn.start();
        }
        // Sets up Picasso's provider so image loading on the screens has a context.
        Robolectric.setupContentProvider(PicassoProvider.class);
        Application app = RuntimeEnvironment.getApplication();
        // Grants every permission the manifest requests, so permission requests do not hold up the
        // walk.
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        File screens = new File("target/screens");
        screens.mkdirs();
        // Removes the previous run's screenshots so the folder shows only this walk.
        for (File old : screens.listFiles()) {
            old.delete();
        }
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The ten-step cap stops the walk when screens keep starting one another.
        for (int step = 1; intent != null && step <= 10; step++) {
            // An implicit intent targets some other app and cannot be built here, so the walk
            // stops at it.
            if (intent.getComponent() == null) {
                System.out.println("Asked the system for " + intent);
                break;
            }
            // asSubclass throws if the named component is not an Activity.
            Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            String name = step + "-" + activity.getClass().getSimpleName();
            System.out.println("Reached " + activity.getClass().getName() + "  (target/screens/" + name + ".png)");
            // Waiting before the screenshot lets a screen that moves on by itself be caught, and
            // gives posted content time to appear.
            intent = waitForNext(app, 3000);
            screenshot(activity.getWindow().getDecorView(), name);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                screenshot(dialog.getWindow().getDecorView(), name + "-dialog");
                click(dialog.getWindow().getDecorView(), "Accept");
            }
            // Only a screen that did not move on by itself gets a button press. getIdentifier
            // returns 0 for an unknown name, so findViewById finds no view for it.
            if (intent == null) {
                for (String id : new String[]{"btn_strt", "start"}) {
                    View button = activity.findViewById(app.getResources().getIdentifier(id, "id", app.getPackageName()));
                    if (button != null) {
                        button.performClick();
                        break;
                    }
                }
                intent = waitForNext(app, 10000);
            }
        }
        System.out.println("Posts to the ad service stand-in: " + AdServiceStandIn.posts);
        AdServiceStandIn.stop();
    }

    /** Runs the main looper for up to millis of its clock, at about the pace of real time so the network keeps up. */
    private static Intent waitForNext(Application app, long millis) throws InterruptedException {
        Intent next = null;
        // Each pass sleeps 100 ms of real time and advances the looper clock 100 ms, so 3000 means
        // up to 30 passes, ending at the first started activity.
        for (long t = 0; t < millis && next == null; t += 100) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(app).getNextStartedActivity();
        }
        return next;
    }

    /**
     * Depth-first search that presses the first Button whose text equals label exactly, and
     * returns performClick's result.
     */
    private static boolean click(View view, String label) {
        if (view instanceof Button && label.equals(((Button) view).getText().toString())) {
            return view.performClick();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (click(((ViewGroup) view).getChildAt(i), label)) {
                return true;
            }
        }
        return false;
    }

    private static void screenshot(View view, String name) throws Exception {
        // The view must already be laid out; a zero width or height makes createBitmap throw
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screens/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
