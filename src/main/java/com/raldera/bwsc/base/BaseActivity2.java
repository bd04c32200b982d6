package com.raldera.bwsc.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The AppCompatActivity that the base activities extend.
 */
public class BaseActivity2 extends AppCompatActivity {

    public double dp2px(double dp) {
        return Math.floor(getResources().getDisplayMetrics().density * dp);
    }
}
