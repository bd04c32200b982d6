/*
 * A spinner dialog whose layout comes from a generated binding; its frame animation is set and
 * started when the dialog is created.
 */
package com.raldera.bwsc.login.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;

import com.raldera.bwsc.R;
import com.raldera.bwsc.databinding.DialogWaitingBinding;

/**
 * The loading spinner shown while a request runs.
 */
public class WaitingDialog extends Dialog {

    public WaitingDialog(Context context) {
        super(context, R.style.DefaultDialog);
    }

    /**
     * @param cancelable whether Back closes it
     */
    public WaitingDialog(Context context, boolean cancelable) {
        this(context);
        // The setting is applied after the plain constructor, which leaves the Dialog default when
        // this one is not used.
        setCancelable(cancelable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogWaitingBinding binding = DialogWaitingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.imageIcon.setImageResource(R.drawable.anim_wait_loading);
        // The instanceof check means a drawable that is not a frame animation is simply shown
        // still instead of failing on the cast.
        if (binding.imageIcon.getDrawable() instanceof AnimationDrawable) {
            ((AnimationDrawable) binding.imageIcon.getDrawable()).start();
        }
    }
}
