/*
 * Launches one activity under Robolectric, lets it run, then reports what it shows. launch() first
 * points the app at an in-process stub backend. It then resolves the activity class from the
 * launcher intent or a property and drives it through setup. After idling the main looper, it
 * walks the window's views, and those of any showing dialog, with printTexts, then passes the
 * activity to Screenshots.write. main runs the same test through JUnitCore and turns its result
 * into an exit status.
 */
package com.raldera.bwsc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import java.io.File;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app the way a launcher would: the manifest's MAIN/LAUNCHER activity (or -Dlaunch.activity=...),
 * lets it run for -Dlaunch.seconds (default 1) of looper time, prints the text on screen and writes
 * target/screenshots/launch.png.
 *
 *   mvn -q test -Dtest=Launch
 *
 * The name does not end in Test, so a plain "mvn test" does not run it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launch {

    @Test
    public void launch() throws Exception {
        if (System.getProperty("bwsc.server.url") == null) {    // the app's backend, in-process on 127.0.0.1
            // Set only when absent, so a -Dbwsc.server.url given on the command line wins; it is
            // set before the activity is built so everything started below sees it.
            System.setProperty("bwsc.server.url", server.StubServer.start(0).url());
        }
        Context context = RuntimeEnvironment.getApplication();
        String name = System.getProperty("launch.activity", "");
        Intent intent;
        if (name.isEmpty()) {
            intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (intent == null) throw new IllegalStateException("no MAIN/LAUNCHER activity in the manifest");
            // The class name comes from the resolved launcher component so Class.forName below can
            // load it just as a named -Dlaunch.activity would be loaded.
            name = intent.getComponent().getClassName();
        } else {
            intent = new Intent().setClassName(context, name);
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
        // setup() runs create, start, postCreate, resume and visible in order, as a real launch
        // would.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        long seconds = Long.getLong("launch.seconds", 1L);
        // Runs every main-looper task due within that much fake clock time; with
        // -Dlaunch.seconds=3 a post delayed by 2500 ms runs, one delayed by 4000 ms does not.
        ShadowLooper.idleMainLooper(seconds, java.util.concurrent.TimeUnit.SECONDS);
        Activity activity = controller.get();
        System.out.println("Launched " + name + " (" + activity.getClass().getName() + ")");
        printTexts(activity.getWindow().getDecorView(), "  ");
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog on top: " + dialog.getClass().getName());
            printTexts(dialog.getWindow().getDecorView(), "  ");
        }
        File png = Screenshots.write(activity, System.getProperty("launch.screenshot", "launch"));
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    private static void printTexts(View view, String indent) {
        // A hidden or gone view is skipped together with its whole subtree, so only text a user
        // could see is printed.
        if (view.getVisibility() != View.VISIBLE) return;
        // EditText and Button are TextViews too, so their text is printed as well; empty ones are
        // left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // The same indent is passed down, so the printout is a flat list rather than a tree.
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i), indent);
        }
    }

    /** Same launch without surefire: java -cp <test class path> com.raldera.bwsc.Launch */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Launch.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        // Exit status 0 only when the test passed, so scripts can check the launch.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
