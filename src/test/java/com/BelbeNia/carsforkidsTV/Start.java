/*
 * Shared helpers for the app tests, plus a test that launches the app, waits for replies and
 * prints each shown TextView of the activity and its dialogs to standard output. launch starts
 * whatever activity the package manager names as launcher, and awaitReplies alternates real
 * sleeps, which let network threads finish, with idling the main looper, which delivers their
 * callbacks.
 */
package com.BelbeNia.carsforkidsTV;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The start: the manifest's launcher activity in Robolectric, and the texts that it shows. */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Activity activity = launch();
        awaitReplies(() -> false);
        print(activity.getWindow().getDecorView());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            print(dialog.getWindow().getDecorView());
        }
    }

    static Activity launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // getLaunchIntentForPackage gives null when no launcher activity is declared, which fails
        // here with NullPointerException.
        Class<?> launcher = Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(launcher.asSubclass(Activity.class), intent).setup().get();
    }

    /** Runs the main looper while the servers' replies arrive, until done or for five seconds. */
    static void awaitReplies(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            // At most 50 rounds: 50 × 100 ms gives the five seconds, and the looper clock also
            // advances 100 ms per round.
            Thread.sleep(100);
            idleFor(100);
        }
    }

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void print(View view) {
        if (view instanceof TextView && view.isShown()) {
            System.out.println(view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        // The loop condition also checks the type, so a view that is not a group runs no
        // iterations.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
