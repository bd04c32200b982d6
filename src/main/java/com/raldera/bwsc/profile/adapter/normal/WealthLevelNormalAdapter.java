/*
 * Lists level tiers with a multi-type adapter: each CharmLevelEntity reports its item type, which
 * addItemType maps to either a header layout or a tier-row layout. Only tier rows are bound,
 * showing the level range, the title and a level icon. Four static helpers map a level id from 1
 * to 11 onto a title background, a second background for a LinearLayout, a level image and a head
 * image. They need no adapter instance and leave the view untouched for any other id.
 */
package com.raldera.bwsc.profile.adapter.normal;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raldera.bwsc.R;
import com.raldera.bwsc.bean.CharmLevelBean;
import com.raldera.bwsc.bean.CharmLevelEntity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WealthLevelNormalAdapter extends BaseMultiItemQuickAdapter<CharmLevelEntity, BaseViewHolder> {
    private static final Logger log = LoggerFactory.getLogger(WealthLevelNormalAdapter.class);
    private final Context context;

    /**
     * No data list is passed, so the adapter starts empty and is filled later through the
     * library's data setters. Both type registrations must exist before rows are created, because
     * the library looks up each item type's layout here; a type with no registered layout has
     * nothing to inflate.
     */
    public WealthLevelNormalAdapter(Context context) {
        this.context = context;
        addItemType(CharmLevelEntity.TYPE_ONE, R.layout.item_charm_level_one_normal);
        addItemType(CharmLevelEntity.TYPE_OTHER, R.layout.item_charm_level_normal);
    }


    @Override
    protected void convert(BaseViewHolder helper, CharmLevelEntity item) {
        // 顶部类型(0)无需绑定数据
        switch (helper.getItemViewType()) {
            // Any type other than TYPE_OTHER gets no binding, so TYPE_ONE rows show only what
            // their layout declares.
            case CharmLevelEntity.TYPE_OTHER:
                // getDataDTO() must return a tier for TYPE_OTHER entries, since initOtherType
                // reads from it without a null check.
                initOtherType(helper, item.getDataDTO());
                break;
        }
    }

    private void initOtherType(BaseViewHolder helper, CharmLevelBean.DataDTO item) {
        TextView tvLevelRange = helper.getView(R.id.tv_level_range);
        TextView tvTitle = helper.getView(R.id.tv_level_title);
        ImageView iv_level = helper.getView(R.id.iv_level);
        // Equal bounds print a single level, e.g. min 5 and max 5 give "5级". Otherwise both bounds
        // are joined, e.g. min 1 and max 3 give "1-3级".
        if (item.getMax() == item.getMin()) {
            tvLevelRange.setText(item.getMin() + "级");
        } else {
            tvLevelRange.setText(item.getMin() + "-" + item.getMax() + "级");
        }
        tvTitle.setText(item.getTitle());
        // The icon is chosen by the tier's id, not by its min or max, through setLevelImage with
        // the adapter's context.
        int id = item.getId();
        setLevelImage(context, id, iv_level);

    }


    /**
     * Sets the matching title background for level ids 1 to 11. For any other id, 0 included, the
     * layout keeps its current background, which on a reused view is the last one set.
     */
    public static void setLevelBackground(Context context, int id, RelativeLayout rlTitle) {
        if (id == 1) {
            rlTitle.setBackgroundResource(R.drawable.page_wealth_title_bg_normal1);
        } else if (id == 2) {
            rlTitle.setBackgroundResource(R.drawable.page_wealth_title_bg_normal2);
        } else if (id == 3) {
            rlTitle.setBackgroundResource(R.drawable.page_wealth_title_bg_normal3);
        } else if (id == 4) {
            rlTitle.setBackgroundResource(R.drawable.page_wealth_title_bg_normal4);
        } else if (id == 5) {
            rlTitle.setBackgroundResource(R.drawable.page_wealth_title_bg_normal5);
        } else if (id == 6) {
            rlTitle.setBackgroundResource(R.drawable.page_wealth_title_bg_normal6);
        } else if (id == 7) {
            rlTitle.setBackgroundResource(R.drawable.page_wealth_title_bg_normal7);
        } else if (id == 8) {
            rlTitle.setBackgroundResource(R.drawable.page_wealth_title_bg_normal8);
        } else if (id == 9) {
            rlTitle.setBackgroundResource(R.drawable.page_wealth_title_bg_normal9);
        } else if (id == 10) {
            rlTitle.setBackgroundResource(R.drawable.page_wealth_title_bg_normal10);
        } else if (id == 11) {
            rlTitle.setBackgroundResource(R.drawable.page_wealth_title_bg_normal11);
        }
    }

    /**
     * Uses the same id-to-drawable mapping as setLevelBackground, but with a second set of
     * backgrounds and a LinearLayout target. Ids outside 1 to 11 change nothing.
     */
    public static void setLevelBackgroundWo(Context context, int id, LinearLayout rlTitle) {
        if (id == 1) {
            rlTitle.setBackgroundResource(R.drawable.page_wode_wealth_bg_normal1);
        } else if (id == 2) {
            rlTitle.setBackgroundResource(R.drawable.page_wode_wealth_bg_normal2);
        } else if (id == 3) {
            rlTitle.setBackgroundResource(R.drawable.page_wode_wealth_bg_normal3);
        } else if (id == 4) {
            rlTitle.setBackgroundResource(R.drawable.page_wode_wealth_bg_normal4);
        } else if (id == 5) {
            rlTitle.setBackgroundResource(R.drawable.page_wode_wealth_bg_normal5);
        } else if (id == 6) {
            rlTitle.setBackgroundResource(R.drawable.page_wode_wealth_bg_normal6);
        } else if (id == 7) {
            rlTitle.setBackgroundResource(R.drawable.page_wode_wealth_bg_normal7);
        } else if (id == 8) {
            rlTitle.setBackgroundResource(R.drawable.page_wode_wealth_bg_normal8);
        } else if (id == 9) {
            rlTitle.setBackgroundResource(R.drawable.page_wode_wealth_bg_normal9);
        } else if (id == 10) {
            rlTitle.setBackgroundResource(R.drawable.page_wode_wealth_bg_normal10);
        } else if (id == 11) {
            rlTitle.setBackgroundResource(R.drawable.page_wode_wealth_bg_normal11);
        }
    }

    /**
     * Sets the level image for ids 1 to 11 via Context.getDrawable(int), which needs API level 21
     * or higher. Any other id leaves the current image in place; for example, id 12 keeps whatever
     * the view showed before.
     */
    public static void setLevelImage(Context context, int id, ImageView iv_level) {
        if (id == 1) {
            iv_level.setImageDrawable(context.getDrawable(R.mipmap.page_wealth_iv1));
        } else if (id == 2) {
            iv_level.setImageDrawable(context.getDrawable(R.mipmap.page_wealth_iv2));
        } else if (id == 3) {
            iv_level.setImageDrawable(context.getDrawable(R.mipmap.page_wealth_iv3));
        } else if (id == 4) {
            iv_level.setImageDrawable(context.getDrawable(R.mipmap.page_wealth_iv4));
        } else if (id == 5) {
            iv_level.setImageDrawable(context.getDrawable(R.mipmap.page_wealth_iv5));
        } else if (id == 6) {
            iv_level.setImageDrawable(context.getDrawable(R.mipmap.page_wealth_iv6));
        } else if (id == 7) {
            iv_level.setImageDrawable(context.getDrawable(R.mipmap.page_wealth_iv7));
        } else if (id == 8) {
            iv_level.setImageDrawable(context.getDrawable(R.mipmap.page_wealth_iv8));
        } else if (id == 9) {
            iv_level.setImageDrawable(context.getDrawable(R.mipmap.page_wealth_iv9));
        } else if (id == 10) {
            iv_level.setImageDrawable(context.getDrawable(R.mipmap.page_wealth_iv10));
        } else if (id == 11) {
            iv_level.setImageDrawable(context.getDrawable(R.mipmap.page_wealth_iv11));
        }
    }

    /**
     * Works like setLevelImage but picks from the head-image set of drawables. The same 1 to 11
     * range applies, and other ids leave the view unchanged.
     */
    public static void setLevelImageHead(Context context, int id, ImageView iv_level) {
        if (id == 1) {
            iv_level.setImageDrawable(context.getDrawable(R.mipmap.ic_page_wealth_iv1));
        } else if (id == 2) {
            iv_level.setImageDrawable(context.getDrawable(R.mipmap.ic_page_wealth_iv2));
        } else if (id == 3) {
            iv_level.setImageDrawable(context.getDrawable(R.mipmap.ic_page_wealth_iv3));
        } else if (id == 4) {
            iv_level.setImageDrawable(context.getDrawable(R.mipmap.ic_page_wealth_iv4));
        } else if (id == 5) {
            iv_level.setImageDrawable(context.getDrawable(R.mipmap.ic_page_wealth_iv5));
        } else if (id == 6) {
            iv_level.setImageDrawable(context.getDrawable(R.mipmap.ic_page_wealth_iv6));
        } else if (id == 7) {
            iv_level.setImageDrawable(context.getDrawable(R.mipmap.ic_page_wealth_iv7));
        } else if (id == 8) {
            iv_level.setImageDrawable(context.getDrawable(R.mipmap.ic_page_wealth_iv8));
        } else if (id == 9) {
            iv_level.setImageDrawable(context.getDrawable(R.mipmap.ic_page_wealth_iv9));
        } else if (id == 10) {
            iv_level.setImageDrawable(context.getDrawable(R.mipmap.ic_page_wealth_iv10));
        } else if (id == 11) {
            iv_level.setImageDrawable(context.getDrawable(R.mipmap.ic_page_wealth_iv11));
        }
    }

}
