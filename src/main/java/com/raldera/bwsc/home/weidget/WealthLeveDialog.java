/*
 * Shows a dialog summarizing a user's wealth level: avatar, a caller-supplied title, the level's
 * group id, the wealth value and the outcome figure. The constructor only stores its arguments.
 * onCreate inflates the layout and fills the views from the bean, and show() then sizes and
 * centers the window. When the bean is null the layout appears with none of these views filled,
 * including the title.
 */
package com.raldera.bwsc.home.weidget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.raldera.bwsc.R;
import com.raldera.bwsc.bean.UserDetailInfoBean;
import com.raldera.bwsc.oss.UploadFileUtil;
import com.raldera.bwsc.profile.widget.CircleImageView;

public class WealthLeveDialog extends Dialog {

    private final Context mContext;
    private String wealthTitle;
    private UserDetailInfoBean mDetailInfoBean;

    public WealthLeveDialog(Context context, UserDetailInfoBean detailInfoBean, String wealthTitle) {
        super(context, R.style.DefaultDialog);
        this.mContext = context;
        mDetailInfoBean = detailInfoBean;
        this.wealthTitle = wealthTitle;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_wealth_lever, null);
        setContentView(view);
        // Only the bean itself is null-checked. getData(), getUserMessage(), getWealth() and
        // getLevel() are dereferenced directly.
        if (mDetailInfoBean != null) {
            String thumbnail = mDetailInfoBean.getData().getUserMessage().getAvatarThumbnail();
            // Falls back to the full avatar URL when the thumbnail is null or empty. The same
            // default logo is passed for both the placeholder and the error image.
            String avatarThumbnail = TextUtils.isEmpty(thumbnail) ? mDetailInfoBean.getData().getUserMessage().getAvatar() : thumbnail;
            CircleImageView circleImageView = view.findViewById(R.id.circleImageView);
            UploadFileUtil.glideImage(mContext, avatarThumbnail, R.mipmap.ic_person_deault_logo, R.mipmap.ic_person_deault_logo, circleImageView);

            TextView tvLevelName = view.findViewById(R.id.tv_level_name);
            tvLevelName.setText(wealthTitle);

            TextView tv_level = view.findViewById(R.id.tv_level);
            // The level is shown as its group id with a prefix, so group id 3 renders as "Lv.3".
            tv_level.setText("Lv." + mDetailInfoBean.getData().getWealth().getLevel().getGroupId());

            TextView tv_wealth_level = view.findViewById(R.id.tv_wealth_level);
            tv_wealth_level.setText(mDetailInfoBean.getData().getWealth().getValue() + "");

            TextView tv_wealth_num = view.findViewById(R.id.tv_wealth_num);
            // Formats with the default locale to two decimals, e.g. an outcome of 12.5 renders as
            // "12.50".
            tv_wealth_num.setText(String.format("%.2f", mDetailInfoBean.getData().getWealth().getOutcome()));
        }
    }

    @Override
    public void show() {
        super.show();
        // Window attributes are applied after super.show() on every call. Zero decor padding
        // removes the default inset, so the MATCH_PARENT width reaches the screen edges.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);

        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
    }

}
