/*
 * Shows a centered, full-width card with one user's charm data: avatar, the given title, level
 * group id, charm value and income with two decimals. All views are filled once in onCreate from
 * the bean passed to the constructor, and show() then resizes the window, so later changes to the
 * bean are not reflected.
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

public class CharmLeveDialog extends Dialog {

    private final Context mContext;
    /**
     * May be null; then the layout is shown as inflated, with none of its views filled.
     */
    private UserDetailInfoBean mDetailInfoBean;

    /**
     * Shown as given in the level-name view, and only when the bean is non-null.
     */
    private String charmTitle;

    // 构造方法
    public CharmLeveDialog(Context context,UserDetailInfoBean detailInfoBean,String title) {
        super(context, R.style.DefaultDialog);
        mContext = context;
        mDetailInfoBean = detailInfoBean;
        charmTitle = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.dialog_charm_lever, null);
        setContentView(view);
        // The getData() chain below has no further null checks, so a non-null bean must carry
        // data, user message and charm level.
        if (mDetailInfoBean != null) {
            // 优先使用头像缩略图
            String imgUrl = mDetailInfoBean.getData().getUserMessage().getAvatarThumbnail();
            // A null or empty thumbnail falls back to the full-size avatar URL.
            if (TextUtils.isEmpty(imgUrl)) {
                imgUrl = mDetailInfoBean.getData().getUserMessage().getAvatar();
            }

            CircleImageView circleImageView = view.findViewById(R.id.circleImageView);
            // The same default portrait drawable is passed for both fallback image arguments.
            UploadFileUtil.glideImage(mContext, imgUrl, R.mipmap.ic_person_deault_logo, R.mipmap.ic_person_deault_logo, circleImageView);

            TextView tvLevelName = view.findViewById(R.id.tv_level_name);
            tvLevelName.setText(charmTitle);

            TextView tvLevel = view.findViewById(R.id.tv_level);
            tvLevel.setText("Lv." + mDetailInfoBean.getData().getCharm().getLevel().getGroupId());

            TextView tvWealthLevel = view.findViewById(R.id.tv_wealth_level);
            // Concatenating with the empty string turns the value into text whatever its numeric
            // type.
            tvWealthLevel.setText("" + mDetailInfoBean.getData().getCharm().getValue());

            TextView tvIncome = view.findViewById(R.id.tv_wealth_num);
            // Formats with the default locale, so an income of 3.5 shows as 3.50, or 3,50 where a
            // comma is the decimal mark.
            tvIncome.setText(String.format("%.2f", mDetailInfoBean.getData().getCharm().getIncome()));
        }
    }

    @Override
    public void show() {
        // super.show() runs onCreate on the first call, so the content view exists before the
        // window is sized below.
        super.show();
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        //获取窗口对象
        Window dialogWindow = getWindow();
        //设置窗口居中
        dialogWindow.setGravity(Gravity.CENTER);
        //去掉dialog默认的padding
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        //获取对话框当前的参值
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        //宽度设置全屏显示
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // Writing the attributes back is what applies the new width; changing lp alone has no
        // effect.
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
    }
}
