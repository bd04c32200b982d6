/*
 * Renders the charm level list in its normal style and offers static helpers that map a charm
 * level id to backgrounds and icons. The adapter registers two layouts by CharmLevelEntity type
 * but binds only TYPE_OTHER rows, filling the range, title and icon from a CharmLevelBean.DataDTO.
 * The public static helpers take the target view as an argument. Other screens can therefore apply
 * the same id mapping to title backgrounds, header icons and a LinearLayout background without an
 * adapter instance.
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

//魅力等级
public class CharmLevelNormalAdapter extends BaseMultiItemQuickAdapter<CharmLevelEntity, BaseViewHolder> {

    private final static Logger log = LoggerFactory.getLogger(CharmLevelNormalAdapter.class);

    /**
     * Used by setLevelImage to load icons, while the static helpers take their own Context
     * argument instead.
     */
    private final Context context;

    /**
     * TYPE_ONE and TYPE_OTHER each get their own normal-style layout, and the item's type decides
     * which one the base adapter inflates for a row.
     */
    public CharmLevelNormalAdapter(Context context) {
        this.context = context;
        addItemType(CharmLevelEntity.TYPE_ONE, R.layout.item_charm_level_one_normal);
        addItemType(CharmLevelEntity.TYPE_OTHER, R.layout.item_charm_level_normal);
    }

    @Override
    protected void convert(BaseViewHolder holder, CharmLevelEntity item) {
        // Only TYPE_OTHER is bound here, so a TYPE_ONE row keeps the fixed content of its layout.
        switch (holder.getItemViewType()) {
            case CharmLevelEntity.TYPE_OTHER:
                initOtherType(holder, item.getDataDTO());

                break;
        }
    }

    /**
     * Unlike the wealth adapter's initOtherType, this one sets no title background: only the
     * range, the title and the level icon are bound.
     */
    private void initOtherType(BaseViewHolder holder, CharmLevelBean.DataDTO dataDTO) {
        TextView tv_level_range = holder.getView(R.id.tv_level_range);

        TextView tv_level_title = holder.getView(R.id.tv_level_title);
        ImageView iv_level = holder.getView(R.id.iv_level);

        // Equal min and max collapse to one number. For example, min 3 and max 3 shows 3级, while
        // min 6 and max 8 shows 6-8级.
        if (dataDTO.getMax() == dataDTO.getMin()) {
            tv_level_range.setText(dataDTO.getMin() + "级");
        } else {
            tv_level_range.setText(dataDTO.getMin() + "-" + dataDTO.getMax() + "级");
        }

        tv_level_title.setText(dataDTO.getTitle());

        // The id is read once and passed to setLevelImage, which picks the icon for ids 1 to 11.
        int id = dataDTO.getId();
        setLevelImage(context, id, iv_level);

    }

    /**
     * Maps ids 1 to 11 to title background drawables through setBackgroundResource. Any other id,
     * including 0 or a negative one, changes nothing.
     */
    public static void setCharmLevelBackground(Context context, int id, RelativeLayout rl_level_title) {
        if (id == 1) {
            rl_level_title.setBackgroundResource(R.drawable.page_charm_title_bg_normal1);
        } else if (id == 2) {
            rl_level_title.setBackgroundResource(R.drawable.page_charm_title_bg_normal2);
        } else if (id == 3) {
            rl_level_title.setBackgroundResource(R.drawable.page_charm_title_bg_normal3);
        } else if (id == 4) {
            rl_level_title.setBackgroundResource(R.drawable.page_charm_title_bg_normal4);
        } else if (id == 5) {
            rl_level_title.setBackgroundResource(R.drawable.page_charm_title_bg_normal5);
        } else if (id == 6) {
            rl_level_title.setBackgroundResource(R.drawable.page_charm_title_bg_normal6);
        } else if (id == 7) {
            rl_level_title.setBackgroundResource(R.drawable.page_charm_title_bg_normal7);
        } else if (id == 8) {
            rl_level_title.setBackgroundResource(R.drawable.page_charm_title_bg_normal8);
        } else if (id == 9) {
            rl_level_title.setBackgroundResource(R.drawable.page_charm_title_bg_normal9);
        } else if (id == 10) {
            rl_level_title.setBackgroundResource(R.drawable.page_charm_title_bg_normal10);
        } else if (id == 11) {
            rl_level_title.setBackgroundResource(R.drawable.page_charm_title_bg_normal11);
        }
    }

    /**
     * Sets the in-row level icon from the page_charm_iv set. It is private and called only from
     * initOtherType, while setLevelImageHead offers a public mapping to a separate
     * ic_page_charm_iv set.
     */
    private void setLevelImage(Context context, int id, ImageView iv_level) {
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

    /**
     * Public counterpart to setLevelImage for callers outside the adapter. For example, id 4
     * selects ic_page_charm_iv4, and an id outside 1 to 11 leaves the image unchanged.
     */
    public static void setLevelImageHead(Context context, int id, ImageView iv_level) {
        if (id == 1) {
            iv_level.setImageDrawable(context.getDrawable(R.mipmap.ic_page_charm_iv1));
        } else if (id == 2) {
            iv_level.setImageDrawable(context.getDrawable(R.mipmap.ic_page_charm_iv2));
        } else if (id == 3) {
            iv_level.setImageDrawable(context.getDrawable(R.mipmap.ic_page_charm_iv3));
        } else if (id == 4) {
            iv_level.setImageDrawable(context.getDrawable(R.mipmap.ic_page_charm_iv4));
        } else if (id == 5) {
            iv_level.setImageDrawable(context.getDrawable(R.mipmap.ic_page_charm_iv5));
        } else if (id == 6) {
            iv_level.setImageDrawable(context.getDrawable(R.mipmap.ic_page_charm_iv6));
        } else if (id == 7) {
            iv_level.setImageDrawable(context.getDrawable(R.mipmap.ic_page_charm_iv7));
        } else if (id == 8) {
            iv_level.setImageDrawable(context.getDrawable(R.mipmap.ic_page_charm_iv8));
        } else if (id == 9) {
            iv_level.setImageDrawable(context.getDrawable(R.mipmap.ic_page_charm_iv9));
        } else if (id == 10) {
            iv_level.setImageDrawable(context.getDrawable(R.mipmap.ic_page_charm_iv10));
        } else if (id == 11) {
            iv_level.setImageDrawable(context.getDrawable(R.mipmap.ic_page_charm_iv11));
        }
    }

    /**
     * Applies the same id mapping to a LinearLayout, choosing from the page_wode_charm_bg_normal
     * drawables. The parameter named rl_level_title takes a LinearLayout, so this method fits
     * containers that setCharmLevelBackground cannot take.
     */
    public static void setLevelBackgroundWo(Context context, int id, LinearLayout rl_level_title) {
        if (id == 1) {
            rl_level_title.setBackgroundResource(R.drawable.page_wode_charm_bg_normal1);
        } else if (id == 2) {
            rl_level_title.setBackgroundResource(R.drawable.page_wode_charm_bg_normal2);
        } else if (id == 3) {
            rl_level_title.setBackgroundResource(R.drawable.page_wode_charm_bg_normal3);
        } else if (id == 4) {
            rl_level_title.setBackgroundResource(R.drawable.page_wode_charm_bg_normal4);
        } else if (id == 5) {
            rl_level_title.setBackgroundResource(R.drawable.page_wode_charm_bg_normal5);
        } else if (id == 6) {
            rl_level_title.setBackgroundResource(R.drawable.page_wode_charm_bg_normal6);
        } else if (id == 7) {
            rl_level_title.setBackgroundResource(R.drawable.page_wode_charm_bg_normal7);
        } else if (id == 8) {
            rl_level_title.setBackgroundResource(R.drawable.page_wode_charm_bg_normal8);
        } else if (id == 9) {
            rl_level_title.setBackgroundResource(R.drawable.page_wode_charm_bg_normal9);
        } else if (id == 10) {
            rl_level_title.setBackgroundResource(R.drawable.page_wode_charm_bg_normal10);
        } else if (id == 11) {
            rl_level_title.setBackgroundResource(R.drawable.page_wode_charm_bg_normal11);
        }
    }
}
