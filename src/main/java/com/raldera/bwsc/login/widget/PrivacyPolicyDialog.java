/*
 * Shows a modal dialog of policy text from one string resource, in which six fixed character
 * ranges become styled spans: four open the user-agreement or privacy-policy screens and two only
 * recolour text. initView inflates the layout and builds the spans when the dialog is created.
 * show then sizes the window and makes it non-cancelable. Both buttons report through the listener
 * from setDialogListener, which must be registered before either is pressed, and the dialog never
 * dismisses itself.
 */
package com.raldera.bwsc.login.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.raldera.bwsc.R;
import com.raldera.bwsc.profile.view.PrivacyPolicyActivity;
import com.raldera.bwsc.profile.view.UserAgreementActivity;

public class PrivacyPolicyDialog extends Dialog implements View.OnClickListener {
	private final Context mContext;
	private TextView mSure, mCancel;
	private OnClickListener mClickListener;
	private TextView tvPolicy;

	public interface OnClickListener {
		void onSure();

		void onCancel();
	}

	public PrivacyPolicyDialog(Context context) {
		super(context, R.style.DefaultDialog);
		mContext = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
	}

	private void initView() {
		View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_privacy_policy, null);
		setContentView(view);
		mSure = (TextView) view.findViewById(R.id.sure_policy_btn);
		mCancel = (TextView) view.findViewById(R.id.cancel_policy_btn);
		tvPolicy = (TextView) view.findViewById(R.id.tv_dialog_policy);
		setRichText();
		mSure.setOnClickListener(this);
		mCancel.setOnClickListener(this);
	}

	private void setRichText() {
		// The whole text comes from one resource, so every offset used below is tied to that
		// resource's exact wording in each language that provides it.
		SpannableString sp = new SpannableString(mContext.getString(R.string.laws_and_regulations_with_name));
		ClickableSpan clickableSpanUserAgreement = new ClickableSpan() {
			@Override
			public void onClick(@NonNull View widget) {
				Intent intent = new Intent(mContext, UserAgreementActivity.class);
				mContext.startActivity(intent);
			}

			@Override
			public void updateDrawState(@NonNull TextPaint ds) {
				super.updateDrawState(ds);
				// Each link span keeps the default link drawing from the super call, then swaps
				// the colour and drops the underline.
				ds.setColor(mContext.getColor(R.color.color_f36b26));
				ds.setUnderlineText(false);
			}
		};

		ClickableSpan clickableSpanPrivacyPolicy = new ClickableSpan() {
			@Override
			public void onClick(@NonNull View widget) {
				Intent intent = new Intent(mContext, PrivacyPolicyActivity.class);
				mContext.startActivity(intent);
			}

			@Override
			public void updateDrawState(@NonNull TextPaint ds) {
				super.updateDrawState(ds);
				ds.setColor(mContext.getColor(R.color.color_f36b26));
				ds.setUnderlineText(false);
			}
		};

		ClickableSpan clickableSpanUserAgreement1 = new ClickableSpan() {
			@Override
			public void onClick(@NonNull View widget) {
				Intent intent = new Intent(mContext, UserAgreementActivity.class);
				mContext.startActivity(intent);
			}

			@Override
			public void updateDrawState(@NonNull TextPaint ds) {
				super.updateDrawState(ds);
				ds.setColor(mContext.getColor(R.color.color_f36b26));
				ds.setUnderlineText(false);
			}
		};

		ClickableSpan clickableSpanPrivacyPolicy1 = new ClickableSpan() {
			@Override
			public void onClick(@NonNull View widget) {
				Intent intent = new Intent(mContext, PrivacyPolicyActivity.class);
				mContext.startActivity(intent);
			}

			@Override
			public void updateDrawState(@NonNull TextPaint ds) {
				super.updateDrawState(ds);
				ds.setColor(mContext.getColor(R.color.color_f36b26));
				ds.setUnderlineText(false);
			}
		};


		// These two spans have an empty onClick, so tapping them does nothing and they only draw
		// their text in another colour.
		ClickableSpan clickableSpanCompany1 = new ClickableSpan() {
			@Override
			public void updateDrawState(@NonNull TextPaint ds) {
				super.updateDrawState(ds);
				ds.setColor(mContext.getColor(R.color.color_d10707));
				ds.setUnderlineText(false);
			}

			@Override
			public void onClick(@NonNull View widget) {

			}
		};
		ClickableSpan clickableSpanCompany2 = new ClickableSpan() {
			@Override
			public void updateDrawState(@NonNull TextPaint ds) {
				super.updateDrawState(ds);
				ds.setColor(mContext.getColor(R.color.color_d10707));
				ds.setUnderlineText(false);
			}

			@Override
			public void onClick(@NonNull View widget) {

			}
		};

		// Offsets refer to fixed positions in the policy text resource
		sp.setSpan(clickableSpanUserAgreement, 42, 48, 33);
		// In these calls 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE and end indices are exclusive, so
		// 50 to 56 marks six characters; an end past the text length, such as 3981 on a shorter
		// string, makes setSpan throw IndexOutOfBoundsException.
		sp.setSpan(clickableSpanPrivacyPolicy, 50, 56, 33);
		sp.setSpan(clickableSpanCompany1, 1060, 1067, 33);

		sp.setSpan(clickableSpanCompany2, 3646, 3651, 33);
		// The second pair needs its own span objects because setting one span object twice on a
		// Spannable moves it rather than adding a copy.
		sp.setSpan(clickableSpanUserAgreement1, 3967, 3973, 33);
		sp.setSpan(clickableSpanPrivacyPolicy1, 3975, 3981, 33);


		// Without LinkMovementMethod the TextView would not pass taps on to ClickableSpan.onClick.
		tvPolicy.setMovementMethod(LinkMovementMethod.getInstance());
		tvPolicy.setText(sp);

	}

	@Override
	public void show() {
		// On first display super.show() runs onCreate, so the content exists before the window is
		// sized below.
		super.show();
		setCanceledOnTouchOutside(false);
		// Neither the back key nor a touch outside closes the dialog, which leaves the two buttons
		// as the user's way out.
		setCancelable(false);
		Window dialogWindow = getWindow();
		dialogWindow.setGravity(Gravity.CENTER);
		// The padding is in pixels, 40 on each side, so the margin's physical width changes with
		// screen density.
		dialogWindow.getDecorView().setPadding(40, 0, 40, 0);
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		dialogWindow.setAttributes(lp);
		dialogWindow.setGravity(Gravity.CENTER);
	}


	public void setDialogListener(OnClickListener listener) {
		mClickListener = listener;
	}

	@Override
	public void onClick(View v) {
		// Each button only forwards to the listener, so hiding the dialog is up to the listener's
		// code.
		switch (v.getId()) {
			case R.id.sure_policy_btn:
				mClickListener.onSure();
				break;
			case R.id.cancel_policy_btn:
				mClickListener.onCancel();
				break;
		}
	}
}
