/*
 * Shows a full-width, cancelable tip about a failed upload, with an icon picked from a level
 * string given at construction and a fixed message. The single button cancels it, as do the back
 * key and a touch outside.
 */
package com.raldera.bwsc.login.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raldera.bwsc.R;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UploadFailedTipDialog extends Dialog implements View.OnClickListener {
	private static final Logger log = LoggerFactory.getLogger(UploadFailedTipDialog.class);
	private final Context mContext;
	/**
	 * Must be non-null because initView calls equals on it; "warn" picks the yellow image, "error"
	 * the red one, and any other value keeps the layout's own image.
	 */
	private final String mLevel;

	public UploadFailedTipDialog(Context context, String level) {
		super(context, R.style.DefaultDialog);
		mContext = context;
		mLevel = level;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
	}

	private void initView() {
		View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_upload_failed_tip, null);
		setContentView(view);
		ImageView imageView = (ImageView) view.findViewById(R.id.upload_failed_iv);
		TextView textView = (TextView) view.findViewById(R.id.upload_failed_tv);
		RelativeLayout uploadFailedBtn = (RelativeLayout) view.findViewById(R.id.upload_failed_btn);

		if (mLevel.equals("warn")) {
			imageView.setImageResource(R.mipmap.page_failed_pass_yellow_big);
		} else if (mLevel.equals("error")) {
			imageView.setImageResource(R.mipmap.page_failed_pass_red_big);
		}

		// The message is the same resource whatever the level.
		textView.setText(R.string.male_failed_tips);

		uploadFailedBtn.setOnClickListener(this);
	}

	@Override
	public void show() {
		super.show();
		setCanceledOnTouchOutside(true);
		setCancelable(true);
		Window dialogWindow = getWindow();
		dialogWindow.setGravity(Gravity.CENTER);
		// Zero decor padding lets the MATCH_PARENT content fill the whole window width.
		dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		dialogWindow.setAttributes(lp);
		dialogWindow.setGravity(Gravity.CENTER);
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.upload_failed_btn:
				// cancel() rather than dismiss() also fires any cancel listener a caller has set,
				// just as the back key and an outside touch do.
				cancel();
				break;
		}
	}
}
