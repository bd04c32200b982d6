/*
 * Renders an activity's window into a PNG. It idles the looper, and forces a full-screen layout if
 * the window was never sized. It then draws the decor view and, when the activity's own dialog is
 * showing, dims it and draws the dialog centred on top. The file is written as <name>.png into
 * -Dscreenshots.dir or target/screenshots, and the file is returned.
 */
package com.raldera.bwsc;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import org.robolectric.shadows.ShadowLooper;

/** Draws an activity's window into a PNG under target/screenshots (needs @GraphicsMode(NATIVE)). */
public final class Screenshots {
    private Screenshots() {}

    public static File write(Activity activity, String name) throws IOException {
        ShadowLooper.idleMainLooper();                       // let the first layout pass run
        View decor = activity.getWindow().getDecorView();
        // A zero size means no layout pass gave the window a size; it is then laid out at display
        // size, e.g. 720 by 1280 px under Launch's w360dp-h640dp-xhdpi qualifiers.
        if (decor.getWidth() == 0 || decor.getHeight() == 0) {
            android.util.DisplayMetrics dm = activity.getResources().getDisplayMetrics();
            decor.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, dm.widthPixels, dm.heightPixels);
        }
        // createBitmap throws for a zero width or height, which the fallback above prevents.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.content.Context owner = dialog == null ? null : dialog.getContext();
        // A dialog's context can be a wrapper such as a theme wrapper around the activity, so
        // wrappers are peeled until an Activity or a non-wrapper is reached.
        while (owner instanceof android.content.ContextWrapper && !(owner instanceof Activity)) {
            owner = ((android.content.ContextWrapper) owner).getBaseContext();
        }
        // owner is non-null only when a dialog was found, so isShowing() is only reached with a
        // dialog.
        if (owner == activity && dialog.isShowing()) {   // the activity's dialog on top: dimmed, centred
            View d = dialog.getWindow().getDecorView();
            // AT_MOST lets the dialog keep its natural height up to the window's.
            d.measure(View.MeasureSpec.makeMeasureSpec(decor.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(decor.getHeight(), View.MeasureSpec.AT_MOST));
            d.layout(0, 0, d.getMeasuredWidth(), d.getMeasuredHeight());
            canvas.drawColor(0x99000000);
            // Centres vertically: a 400 px dialog in a 1280 px window is drawn from y = 440.
            canvas.translate(0, (decor.getHeight() - d.getMeasuredHeight()) / 2f);
            d.draw(canvas);
        }
        File dir = new File(System.getProperty("screenshots.dir", "target/screenshots"));
        dir.mkdirs();
        File png = new File(dir, name + ".png");
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }
}
