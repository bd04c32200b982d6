/*
 * Turns the personal-center activity layout into one object that holds a typed reference to each
 * of its thirty-nine child views found by ID, plus the root. Either inflate method inflates the
 * layout without attaching it, adds it to the parent only on request, and passes the root to bind.
 * bind looks up each view by ID in a fixed order inside a labelled block, stops at the first
 * lookup that returns null, and throws a NullPointerException carrying that ID's resource name.
 * When every lookup succeeds, it casts the root to RelativeLayout and hands all references to the
 * private constructor, and the resulting object holds nothing beyond those final references.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;
import com.raldera.bwsc.profile.widget.CircleImageView;

/**
 * Instances are created only through bind, because the constructor is private, so every instance
 * has passed all thirty-nine ID checks before any caller can read its fields.
 */
public final class ActivityPersonalCenterBinding implements ViewBinding {
    /**
     * The same view object that was passed to bind, narrowed to RelativeLayout; getRoot returns it
     * unchanged.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Every public view field is final and assigned once in the constructor from bind's lookups,
     * so it refers to the view found under this root at bind time and never changes afterwards.
     */
    @NonNull
    public final ImageView ivPersonalAuth;

    /**
     * Declared with the project's CircleImageView type, so the view bind finds for
     * iv_personal_head must be of that class; any other class fails at the assignment in bind with
     * a ClassCastException instead of taking the missing-view path.
     */
    @NonNull
    public final CircleImageView ivPersonalHead;

    @NonNull
    public final ImageView ivPersonalHeadBig;

    @NonNull
    public final ImageView ivPersonalPhone;

    @NonNull
    public final ImageView ivPersonalRealname;

    @NonNull
    public final ImageView ivPersonalVoice;

    @NonNull
    public final LinearLayout llPersonalCall;

    /**
     * The field type, not the name, decides what bind casts to, so this stays a RelativeLayout
     * only as long as the view with ID ll_personal_center_head is one in the layout.
     */
    @NonNull
    public final RelativeLayout llPersonalCenterHead;

    @NonNull
    public final LinearLayout llPersonalChat;

    @NonNull
    public final LinearLayout llPersonalWechat;

    @NonNull
    public final RelativeLayout oneTitleReturn;

    @NonNull
    public final RecyclerView personalCenterDyRv;

    @NonNull
    public final TextView personalCenterDyTv;

    @NonNull
    public final RecyclerView personalCenterGiftRv;

    @NonNull
    public final RecyclerView personalCenterInfoRv;

    @NonNull
    public final ImageView personalCenterMore;

    @NonNull
    public final RecyclerView personalCenterTagRv;

    @NonNull
    public final TextView personalCenterTagTip;

    @NonNull
    public final RelativeLayout personalCenterTop;

    @NonNull
    public final RecyclerView personalVideoRv;

    @NonNull
    public final TextView personalVideoTv;

    @NonNull
    public final RelativeLayout rlCharmTitle;

    /**
     * Typed LinearLayout; changing the class of rl_personal_bottom in the layout requires changing
     * this field, the constructor parameter and the local in bind together.
     */
    @NonNull
    public final LinearLayout rlPersonalBottom;

    @NonNull
    public final RelativeLayout rlPersonalCenterDy;

    @NonNull
    public final RelativeLayout rlPersonalVoice;

    @NonNull
    public final RelativeLayout rlWealthTitle;

    @NonNull
    public final RelativeLayout top1;

    @NonNull
    public final TextView tvCharmTitle;

    @NonNull
    public final TextView tvOneTitle;

    @NonNull
    public final TextView tvPersonalAuth;

    @NonNull
    public final TextView tvPersonalCenterGift;

    @NonNull
    public final TextView tvPersonalDistance;

    @NonNull
    public final TextView tvPersonalPhone;

    @NonNull
    public final TextView tvPersonalRealname;

    @NonNull
    public final TextView tvPersonalSign;

    @NonNull
    public final TextView tvPersonalSignTips;

    @NonNull
    public final TextView tvPersonalVoice;

    @NonNull
    public final TextView tvPersonalWechat;

    @NonNull
    public final TextView tvWealthTitle;

    private ActivityPersonalCenterBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivPersonalAuth, @NonNull CircleImageView ivPersonalHead,
            @NonNull ImageView ivPersonalHeadBig, @NonNull ImageView ivPersonalPhone,
            @NonNull ImageView ivPersonalRealname, @NonNull ImageView ivPersonalVoice,
            @NonNull LinearLayout llPersonalCall, @NonNull RelativeLayout llPersonalCenterHead,
            @NonNull LinearLayout llPersonalChat, @NonNull LinearLayout llPersonalWechat,
            @NonNull RelativeLayout oneTitleReturn, @NonNull RecyclerView personalCenterDyRv,
            @NonNull TextView personalCenterDyTv, @NonNull RecyclerView personalCenterGiftRv,
            @NonNull RecyclerView personalCenterInfoRv, @NonNull ImageView personalCenterMore,
            @NonNull RecyclerView personalCenterTagRv, @NonNull TextView personalCenterTagTip,
            @NonNull RelativeLayout personalCenterTop, @NonNull RecyclerView personalVideoRv,
            @NonNull TextView personalVideoTv, @NonNull RelativeLayout rlCharmTitle,
            @NonNull LinearLayout rlPersonalBottom, @NonNull RelativeLayout rlPersonalCenterDy,
            @NonNull RelativeLayout rlPersonalVoice, @NonNull RelativeLayout rlWealthTitle,
            @NonNull RelativeLayout top1, @NonNull TextView tvCharmTitle,
            @NonNull TextView tvOneTitle, @NonNull TextView tvPersonalAuth,
            @NonNull TextView tvPersonalCenterGift, @NonNull TextView tvPersonalDistance,
            @NonNull TextView tvPersonalPhone, @NonNull TextView tvPersonalRealname,
            @NonNull TextView tvPersonalSign, @NonNull TextView tvPersonalSignTips,
            @NonNull TextView tvPersonalVoice, @NonNull TextView tvPersonalWechat,
            @NonNull TextView tvWealthTitle) {
        this.rootView = rootView;
        this.ivPersonalAuth = ivPersonalAuth;
        this.ivPersonalHead = ivPersonalHead;
        this.ivPersonalHeadBig = ivPersonalHeadBig;
        this.ivPersonalPhone = ivPersonalPhone;
        this.ivPersonalRealname = ivPersonalRealname;
        this.ivPersonalVoice = ivPersonalVoice;
        this.llPersonalCall = llPersonalCall;
        this.llPersonalCenterHead = llPersonalCenterHead;
        this.llPersonalChat = llPersonalChat;
        this.llPersonalWechat = llPersonalWechat;
        this.oneTitleReturn = oneTitleReturn;
        this.personalCenterDyRv = personalCenterDyRv;
        this.personalCenterDyTv = personalCenterDyTv;
        this.personalCenterGiftRv = personalCenterGiftRv;
        this.personalCenterInfoRv = personalCenterInfoRv;
        this.personalCenterMore = personalCenterMore;
        this.personalCenterTagRv = personalCenterTagRv;
        this.personalCenterTagTip = personalCenterTagTip;
        this.personalCenterTop = personalCenterTop;
        this.personalVideoRv = personalVideoRv;
        this.personalVideoTv = personalVideoTv;
        this.rlCharmTitle = rlCharmTitle;
        this.rlPersonalBottom = rlPersonalBottom;
        this.rlPersonalCenterDy = rlPersonalCenterDy;
        this.rlPersonalVoice = rlPersonalVoice;
        this.rlWealthTitle = rlWealthTitle;
        this.top1 = top1;
        this.tvCharmTitle = tvCharmTitle;
        this.tvOneTitle = tvOneTitle;
        this.tvPersonalAuth = tvPersonalAuth;
        this.tvPersonalCenterGift = tvPersonalCenterGift;
        this.tvPersonalDistance = tvPersonalDistance;
        this.tvPersonalPhone = tvPersonalPhone;
        this.tvPersonalRealname = tvPersonalRealname;
        this.tvPersonalSign = tvPersonalSign;
        this.tvPersonalSignTips = tvPersonalSignTips;
        this.tvPersonalVoice = tvPersonalVoice;
        this.tvPersonalWechat = tvPersonalWechat;
        this.tvWealthTitle = tvWealthTitle;
    }

    /**
     * Satisfies ViewBinding with a narrowed return type, so callers get the root layout as a
     * RelativeLayout without casting.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater cannot build layout params for the layout's root, and the root
     * is left unattached for the caller to place.
     */
    @NonNull
    public static ActivityPersonalCenterBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes null and false, so this form never attaches the view and never touches a parent.
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, because this method calls
     * parent.addView itself; with false, parent may be null and only the inflater sees it.
     */
    @NonNull
    public static ActivityPersonalCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is always left off here so the inflater returns the layout's own root rather
        // than parent; a non-null parent still lets the inflater build matching layout params for
        // that root.
        View root = inflater.inflate(R.layout.activity_personal_center, parent, false);
        // Attaching after inflation keeps root pointing at the inflated view, which bind needs,
        // and addView reuses the layout params set during inflation.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so when a required view is missing the exception is thrown
        // after the root has already been added to parent.
        return bind(root);
    }

    /**
     * Can also be called directly on a view inflated elsewhere, as long as that view is a
     * RelativeLayout and contains every ID looked up below; otherwise it throws.
     */
    @NonNull
    public static ActivityPersonalCenterBinding bind(@NonNull View rootView) {
        // Each missing view breaks out of the block with its ID for the error below.
        int id;
        // Code after this block is reached only by a break, since the block's last statement is a
        // return, and id is assigned before each lookup, so at that point it holds the failing ID.
        // For example, if every view up to tv_one_title is found but tv_personal_auth is not, id
        // equals R.id.tv_personal_auth when the block exits and later lookups never run.
        missingId: {
            id = R.id.iv_personal_auth;
            // findChildViewById searches rootView's children and returns null when none has the
            // ID; the result is cast to the declared local type, so a view of the wrong class
            // fails here with a ClassCastException rather than through the null check.
            ImageView ivPersonalAuth = ViewBindings.findChildViewById(rootView, id);
            if (ivPersonalAuth == null) {
                break missingId;
            }

            id = R.id.iv_personal_head;
            CircleImageView ivPersonalHead = ViewBindings.findChildViewById(rootView, id);
            if (ivPersonalHead == null) {
                break missingId;
            }

            id = R.id.iv_personal_head_big;
            ImageView ivPersonalHeadBig = ViewBindings.findChildViewById(rootView, id);
            if (ivPersonalHeadBig == null) {
                break missingId;
            }

            id = R.id.iv_personal_phone;
            ImageView ivPersonalPhone = ViewBindings.findChildViewById(rootView, id);
            if (ivPersonalPhone == null) {
                break missingId;
            }

            id = R.id.iv_personal_realname;
            ImageView ivPersonalRealname = ViewBindings.findChildViewById(rootView, id);
            if (ivPersonalRealname == null) {
                break missingId;
            }

            id = R.id.iv_personal_voice;
            ImageView ivPersonalVoice = ViewBindings.findChildViewById(rootView, id);
            if (ivPersonalVoice == null) {
                break missingId;
            }

            id = R.id.ll_personal_call;
            LinearLayout llPersonalCall = ViewBindings.findChildViewById(rootView, id);
            if (llPersonalCall == null) {
                break missingId;
            }

            id = R.id.ll_personal_center_head;
            RelativeLayout llPersonalCenterHead = ViewBindings.findChildViewById(rootView, id);
            if (llPersonalCenterHead == null) {
                break missingId;
            }

            id = R.id.ll_personal_chat;
            LinearLayout llPersonalChat = ViewBindings.findChildViewById(rootView, id);
            if (llPersonalChat == null) {
                break missingId;
            }

            id = R.id.ll_personal_wechat;
            LinearLayout llPersonalWechat = ViewBindings.findChildViewById(rootView, id);
            if (llPersonalWechat == null) {
                break missingId;
            }

            id = R.id.one_title_return;
            RelativeLayout oneTitleReturn = ViewBindings.findChildViewById(rootView, id);
            if (oneTitleReturn == null) {
                break missingId;
            }

            id = R.id.personal_center_dy_rv;
            RecyclerView personalCenterDyRv = ViewBindings.findChildViewById(rootView, id);
            if (personalCenterDyRv == null) {
                break missingId;
            }

            id = R.id.personal_center_dy_tv;
            TextView personalCenterDyTv = ViewBindings.findChildViewById(rootView, id);
            if (personalCenterDyTv == null) {
                break missingId;
            }

            id = R.id.personal_center_gift_rv;
            RecyclerView personalCenterGiftRv = ViewBindings.findChildViewById(rootView, id);
            if (personalCenterGiftRv == null) {
                break missingId;
            }

            id = R.id.personal_center_info_rv;
            RecyclerView personalCenterInfoRv = ViewBindings.findChildViewById(rootView, id);
            if (personalCenterInfoRv == null) {
                break missingId;
            }

            id = R.id.personal_center_more;
            ImageView personalCenterMore = ViewBindings.findChildViewById(rootView, id);
            if (personalCenterMore == null) {
                break missingId;
            }

            id = R.id.personal_center_tag_rv;
            RecyclerView personalCenterTagRv = ViewBindings.findChildViewById(rootView, id);
            if (personalCenterTagRv == null) {
                break missingId;
            }

            id = R.id.personal_center_tag_tip;
            TextView personalCenterTagTip = ViewBindings.findChildViewById(rootView, id);
            if (personalCenterTagTip == null) {
                break missingId;
            }

            id = R.id.personal_center_top;
            RelativeLayout personalCenterTop = ViewBindings.findChildViewById(rootView, id);
            if (personalCenterTop == null) {
                break missingId;
            }

            id = R.id.personal_video_rv;
            RecyclerView personalVideoRv = ViewBindings.findChildViewById(rootView, id);
            if (personalVideoRv == null) {
                break missingId;
            }

            id = R.id.personal_video_tv;
            TextView personalVideoTv = ViewBindings.findChildViewById(rootView, id);
            if (personalVideoTv == null) {
                break missingId;
            }

            id = R.id.rl_charm_title;
            RelativeLayout rlCharmTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlCharmTitle == null) {
                break missingId;
            }

            id = R.id.rl_personal_bottom;
            LinearLayout rlPersonalBottom = ViewBindings.findChildViewById(rootView, id);
            if (rlPersonalBottom == null) {
                break missingId;
            }

            id = R.id.rl_personal_center_dy;
            RelativeLayout rlPersonalCenterDy = ViewBindings.findChildViewById(rootView, id);
            if (rlPersonalCenterDy == null) {
                break missingId;
            }

            id = R.id.rl_personal_voice;
            RelativeLayout rlPersonalVoice = ViewBindings.findChildViewById(rootView, id);
            if (rlPersonalVoice == null) {
                break missingId;
            }

            id = R.id.rl_wealth_title;
            RelativeLayout rlWealthTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlWealthTitle == null) {
                break missingId;
            }

            id = R.id.top1;
            RelativeLayout top1 = ViewBindings.findChildViewById(rootView, id);
            if (top1 == null) {
                break missingId;
            }

            id = R.id.tv_charm_title;
            TextView tvCharmTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCharmTitle == null) {
                break missingId;
            }

            id = R.id.tv_one_title;
            TextView tvOneTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvOneTitle == null) {
                break missingId;
            }

            id = R.id.tv_personal_auth;
            TextView tvPersonalAuth = ViewBindings.findChildViewById(rootView, id);
            if (tvPersonalAuth == null) {
                break missingId;
            }

            id = R.id.tv_personal_center_gift;
            TextView tvPersonalCenterGift = ViewBindings.findChildViewById(rootView, id);
            if (tvPersonalCenterGift == null) {
                break missingId;
            }

            id = R.id.tv_personal_distance;
            TextView tvPersonalDistance = ViewBindings.findChildViewById(rootView, id);
            if (tvPersonalDistance == null) {
                break missingId;
            }

            id = R.id.tv_personal_phone;
            TextView tvPersonalPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPersonalPhone == null) {
                break missingId;
            }

            id = R.id.tv_personal_realname;
            TextView tvPersonalRealname = ViewBindings.findChildViewById(rootView, id);
            if (tvPersonalRealname == null) {
                break missingId;
            }

            id = R.id.tv_personal_sign;
            TextView tvPersonalSign = ViewBindings.findChildViewById(rootView, id);
            if (tvPersonalSign == null) {
                break missingId;
            }

            id = R.id.tv_personal_sign_tips;
            TextView tvPersonalSignTips = ViewBindings.findChildViewById(rootView, id);
            if (tvPersonalSignTips == null) {
                break missingId;
            }

            id = R.id.tv_personal_voice;
            TextView tvPersonalVoice = ViewBindings.findChildViewById(rootView, id);
            if (tvPersonalVoice == null) {
                break missingId;
            }

            id = R.id.tv_personal_wechat;
            TextView tvPersonalWechat = ViewBindings.findChildViewById(rootView, id);
            if (tvPersonalWechat == null) {
                break missingId;
            }

            // Last required view; getting past this check means all thirty-nine lookups returned
            // non-null views, so every field the constructor sets will be non-null.
            id = R.id.tv_wealth_title;
            TextView tvWealthTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvWealthTitle == null) {
                break missingId;
            }

            // The cast of rootView happens only after all lookups. A root of another class
            // therefore reports a missing ID first if one is absent, and fails here with a
            // ClassCastException only when every ID was found.
            return new ActivityPersonalCenterBinding((RelativeLayout) rootView, ivPersonalAuth,
                    ivPersonalHead, ivPersonalHeadBig, ivPersonalPhone, ivPersonalRealname,
                    ivPersonalVoice, llPersonalCall, llPersonalCenterHead, llPersonalChat,
                    llPersonalWechat, oneTitleReturn, personalCenterDyRv, personalCenterDyTv,
                    personalCenterGiftRv, personalCenterInfoRv, personalCenterMore,
                    personalCenterTagRv, personalCenterTagTip, personalCenterTop, personalVideoRv,
                    personalVideoTv, rlCharmTitle, rlPersonalBottom, rlPersonalCenterDy,
                    rlPersonalVoice, rlWealthTitle, top1, tvCharmTitle, tvOneTitle, tvPersonalAuth,
                    tvPersonalCenterGift, tvPersonalDistance, tvPersonalPhone, tvPersonalRealname,
                    tvPersonalSign, tvPersonalSignTips, tvPersonalVoice, tvPersonalWechat,
                    tvWealthTitle);
        }
        // getResourceName gives the package-qualified form, for example "com.raldera.bwsc:id/top1"
        // when the top1 lookup fails, which is more readable than the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a partly bound object;
        // the message ends with the resource name resolved just above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
