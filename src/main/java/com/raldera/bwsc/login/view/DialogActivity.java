/*
 * Shows the activity_progress_dialog layout and starts the frame animation set as the background
 * of its iv image.
 */
package com.raldera.bwsc.login.view;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ImageView;

import com.raldera.bwsc.R;

public class DialogActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_progress_dialog);
        ImageView imageView = (ImageView) findViewById(R.id.iv);
        // The background must be an AnimationDrawable; any other drawable makes this cast throw.
        AnimationDrawable animationDrawable=(AnimationDrawable)imageView.getBackground();
        animationDrawable.start();//执行动画效果
    }
}
