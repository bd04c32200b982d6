/*
 * Binds a list of charm levels with two row layouts chosen by CharmLevelEntity type. Only
 * TYPE_OTHER rows get data: a level range, the level title, and a background and icon picked by
 * level id from eleven drawables each. setCharmLevelBackground is public and static, so it can be
 * called without an adapter instance.
 */
package com.raldera.bwsc.profile.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raldera.bwsc.R;
import com.raldera.bwsc.bean.CharmLevelBean;
import com.raldera.bwsc.bean.CharmLevelEntity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CharmLevelAdapter extends BaseMultiItemQuickAdapter<CharmLevelEntity, BaseViewHolder> {
    private final Context context;

    public CharmLevelAdapter(Context context) {
        super();
        this.context = context;
        // The base adapter inflates the layout registered for each entity's type, so every type
        // must be registered here before rows are bound.
        addItemType(CharmLevelEntity.TYPE_ONE, R.layout.item_charm_level_one);
        addItemType(CharmLevelEntity.TYPE_OTHER, R.layout.item_charm_level);
    }

    private static final Logger log = LoggerFactory.getLogger(CharmLevelAdapter.class);

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CharmLevelEntity item) {
        // No binding is done for TYPE_ONE rows.
        if (baseViewHolder.getItemViewType() == CharmLevelEntity.TYPE_OTHER) {
            initOtherType(baseViewHolder, item.getDataDTO());
        }
    }

    private void initOtherType(BaseViewHolder baseViewHolder, CharmLevelBean.DataDTO item) {
        TextView tvLevelRange = baseViewHolder.getView(R.id.tv_level_range);
        TextView tvLevelTitle = baseViewHolder.getView(R.id.tv_level_title);
        RelativeLayout rl_level_title = baseViewHolder.getView(R.id.rl_level_title);
        ImageView iv_level = baseViewHolder.getView(R.id.iv_level);
        // Example: min 3 and max 5 show "3-5级", while min and max both 7 show "7级".
        if (item.getMax() == item.getMin()) {
            tvLevelRange.setText(item.getMin() + "级");
        } else {
            tvLevelRange.setText(item.getMin() + "-" + item.getMax() + "级");
        }
        tvLevelTitle.setText(item.getTitle());
        // One id drives both the background and the icon, so the two always belong to the same
        // level.
        int id = item.getId();
        setCharmLevelBackground(context,id,rl_level_title);
        setLevelImage(context,id,iv_level);
    }

    /**
     * 魅力值等级底部背景设置
     */
    public static void setCharmLevelBackground(Context context,int id, RelativeLayout rl_level_title) {
        // Ids 1 to 11 each pick the drawable with the same number. Any other id sets nothing, so
        // the view keeps its earlier background, which on a recycled row is the previous level's.
        if (id == 1) {
            rl_level_title.setBackground(context.getDrawable(R.mipmap.page_charm_title_bg1));
        } else if (id == 2) {
            rl_level_title.setBackground(context.getDrawable(R.mipmap.page_charm_title_bg2));
        } else if (id == 3) {
            rl_level_title.setBackground(context.getDrawable(R.mipmap.page_charm_title_bg3));
        } else if (id == 4) {
            rl_level_title.setBackground(context.getDrawable(R.mipmap.page_charm_title_bg4));
        } else if (id == 5) {
            rl_level_title.setBackground(context.getDrawable(R.mipmap.page_charm_title_bg5));
        } else if (id == 6) {
            rl_level_title.setBackground(context.getDrawable(R.mipmap.page_charm_title_bg6));
        } else if (id == 7) {
            rl_level_title.setBackground(context.getDrawable(R.mipmap.page_charm_title_bg7));
        } else if (id == 8) {
            rl_level_title.setBackground(context.getDrawable(R.mipmap.page_charm_title_bg8));
        } else if (id == 9) {
            rl_level_title.setBackground(context.getDrawable(R.mipmap.page_charm_title_bg9));
        } else if (id == 10) {
            rl_level_title.setBackground(context.getDrawable(R.mipmap.page_charm_title_bg10));
        } else if (id == 11) {
            rl_level_title.setBackground(context.getDrawable(R.mipmap.page_charm_title_bg11));
        }
    }

    /**
     * 魅力值等级设置
     */
    private void setLevelImage(Context context,int id, ImageView iv_level) {
        // Uses the same 1-to-11 mapping as the background, applied to the level icon; other ids
        // leave the icon untouched.
        if (id == 1) {
            iv_level.setImageDrawable(context.getDrawable(R.mipmap.page_charm_iv1));
        } else if (id == 2) {
            iv_level.setImageDrawable(context.getDrawable(R.mipmap.page_charm_iv2));
        } else if (id == 3) {
            iv_level.setImageDrawable(context.getDrawable(R.mipmap.page_charm_iv3));
        } else if (id == 4) {
            iv_level.setImageDrawable(context.getDrawable(R.mipmap.page_charm_iv4));
        } else if (id == 5) {
            iv_level.setImageDrawable(context.getDrawable(R.mipmap.page_charm_iv5));
        } else if (id == 6) {
            iv_level.setImageDrawable(context.getDrawable(R.mipmap.page_charm_iv6));
        } else if (id == 7) {
            iv_level.setImageDrawable(context.getDrawable(R.mipmap.page_charm_iv7));
        } else if (id == 8) {
            iv_level.setImageDrawable(context.getDrawable(R.mipmap.page_charm_iv8));
        } else if (id == 9) {
            iv_level.setImageDrawable(context.getDrawable(R.mipmap.page_charm_iv9));
        } else if (id == 10) {
            iv_level.setImageDrawable(context.getDrawable(R.mipmap.page_charm_iv10));
        } else if (id == 11) {
            iv_level.setImageDrawable(context.getDrawable(R.mipmap.page_charm_iv11));
        }
    }
}
