/*
 * Renders a list of wealth levels with two row layouts chosen by CharmLevelEntity type. Only
 * TYPE_OTHER rows are bound in code: their range text comes from the level's min and max, and the
 * level id picks one of eleven title backgrounds and one of eleven level images.
 * setLevelBackground is public and static, so other screens can reuse the same id-to-background
 * mapping without this adapter.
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

public class WealthLevelAdapter extends BaseMultiItemQuickAdapter<CharmLevelEntity, BaseViewHolder> {

    private final static Logger log = LoggerFactory.getLogger(WealthLevelAdapter.class);

    private final Context context;

    /**
     * Each call maps a CharmLevelEntity item type to its own layout, and BaseMultiItemQuickAdapter
     * inflates the one matching each item's type.
     */
    public WealthLevelAdapter(Context context) {
        this.context = context;
        addItemType(CharmLevelEntity.TYPE_ONE, R.layout.item_charm_level_one);
        addItemType(CharmLevelEntity.TYPE_OTHER, R.layout.item_charm_level);
    }

    @Override
    protected void convert(BaseViewHolder holder, CharmLevelEntity item) {
        // TYPE_ONE rows fall through with nothing bound, so their layout's fixed content is shown
        // as is.
        switch (holder.getItemViewType()) {
            case CharmLevelEntity.TYPE_OTHER:
                initOtherType(holder, item.getDataDTO());
                break;
        }
    }

    /**
     * The title container, title text and icon come from the TYPE_OTHER layout, and dataDTO is the
     * level wrapped by this row's entity.
     */
    private void initOtherType(BaseViewHolder holder, CharmLevelBean.DataDTO dataDTO) {
        TextView tv_level_range = holder.getView(R.id.tv_level_range);
        RelativeLayout rl_level_title = holder.getView(R.id.rl_level_title);
        TextView tv_level_title = holder.getView(R.id.tv_level_title);
        ImageView iv_level = holder.getView(R.id.iv_level);

        // A single-level band shows one number, while a wider band shows both ends. For example,
        // min 5 and max 5 gives 5级, and min 1 and max 4 gives 1-4级.
        if (dataDTO.getMax() == dataDTO.getMin()) {
            tv_level_range.setText(dataDTO.getMin() + "级");
        } else {
            tv_level_range.setText(dataDTO.getMin() + "-" + dataDTO.getMax() + "级");
        }

        tv_level_title.setText(dataDTO.getTitle());

        // The same id drives both the background and the icon, so the two always stay paired for a
        // level.
        int id = dataDTO.getId();
        setLevelBackground(context, id, rl_level_title);
        setLevelImage(context, id, iv_level);
    }

    /**
     * Ids 1 through 11 each select a matching title background. Any other id leaves the current
     * background untouched, so a recycled row keeps the background of the row it last showed.
     */
    public static void setLevelBackground(Context context, int id, RelativeLayout rl_level_title) {
        if (id == 1) {
            rl_level_title.setBackground(context.getDrawable(R.mipmap.page_wealth_title_bg1));
        } else if (id == 2) {
            rl_level_title.setBackground(context.getDrawable(R.mipmap.page_wealth_title_bg2));
        } else if (id == 3) {
            rl_level_title.setBackground(context.getDrawable(R.mipmap.page_wealth_title_bg3));
        } else if (id == 4) {
            rl_level_title.setBackground(context.getDrawable(R.mipmap.page_wealth_title_bg4));
        } else if (id == 5) {
            rl_level_title.setBackground(context.getDrawable(R.mipmap.page_wealth_title_bg5));
        } else if (id == 6) {
            rl_level_title.setBackground(context.getDrawable(R.mipmap.page_wealth_title_bg6));
        } else if (id == 7) {
            rl_level_title.setBackground(context.getDrawable(R.mipmap.page_wealth_title_bg7));
        } else if (id == 8) {
            rl_level_title.setBackground(context.getDrawable(R.mipmap.page_wealth_title_bg8));
        } else if (id == 9) {
            rl_level_title.setBackground(context.getDrawable(R.mipmap.page_wealth_title_bg9));
        } else if (id == 10) {
            rl_level_title.setBackground(context.getDrawable(R.mipmap.page_wealth_title_bg10));
        } else if (id == 11) {
            rl_level_title.setBackground(context.getDrawable(R.mipmap.page_wealth_title_bg11));
        }
    }

    /**
     * Uses the same id range as setLevelBackground but sets the level icon. Ids outside 1 to 11
     * leave the previous image in place.
     */
    private void setLevelImage(Context context, int id, ImageView iv_level) {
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
}
