/*
 * Binds the profile screen layout to typed view references. Either inflate overload builds the
 * view tree from R.layout.fragment_profile and hands the root to bind. bind looks up 19 child
 * views by id in a fixed order and, only when every one is found, passes them with the ScrollView
 * root to the private constructor. Each field is final and set once, so callers read views
 * straight from the fields and take the tree itself from getRoot. A missing view stops binding
 * with a NullPointerException that names the first absent id.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;
import com.raldera.bwsc.profile.widget.CircleImageView;

/**
 * Profile 页头像、昵称、积分与用户信息。
 */
public final class FragmentProfileBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final ImageView ivDiscoverSex;

    @NonNull
    public final ImageView ivHomeUserVip;

    @NonNull
    public final ImageView ivHuiyuan;

    @NonNull
    public final ImageView ivPronewReality;

    @NonNull
    public final ImageView ivPronewRealname;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final LinearLayout linearLayout4;

    @NonNull
    public final LinearLayout llPronewMoney;

    @NonNull
    public final LinearLayout llPronewWallet;

    /**
     * Typed with the app's own CircleImageView, so the layout view with this id must be that class
     * or a subclass; bind's lookup casts to this type and would throw ClassCastException
     * otherwise.
     */
    @NonNull
    public final CircleImageView pronewHead;

    @NonNull
    public final TextView pronewNickname;

    @NonNull
    public final ImageView pronewSetting;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final RelativeLayout rlDiscoverAge;

    @NonNull
    public final TextView tvDiscoverAge;

    @NonNull
    public final TextView tvId;

    @NonNull
    public final TextView tvScoreNum;

    @NonNull
    public final TextView tvTitle;

    private FragmentProfileBinding(@NonNull ScrollView rootView,
            @NonNull ConstraintLayout constraintLayout, @NonNull ImageView ivDiscoverSex,
            @NonNull ImageView ivHomeUserVip, @NonNull ImageView ivHuiyuan,
            @NonNull ImageView ivPronewReality, @NonNull ImageView ivPronewRealname,
            @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout4,
            @NonNull LinearLayout llPronewMoney, @NonNull LinearLayout llPronewWallet,
            @NonNull CircleImageView pronewHead, @NonNull TextView pronewNickname,
            @NonNull ImageView pronewSetting, @NonNull RecyclerView recycler,
            @NonNull RelativeLayout rlDiscoverAge, @NonNull TextView tvDiscoverAge,
            @NonNull TextView tvId, @NonNull TextView tvScoreNum, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
        this.ivDiscoverSex = ivDiscoverSex;
        this.ivHomeUserVip = ivHomeUserVip;
        this.ivHuiyuan = ivHuiyuan;
        this.ivPronewReality = ivPronewReality;
        this.ivPronewRealname = ivPronewRealname;
        this.linearLayout = linearLayout;
        this.linearLayout4 = linearLayout4;
        this.llPronewMoney = llPronewMoney;
        this.llPronewWallet = llPronewWallet;
        this.pronewHead = pronewHead;
        this.pronewNickname = pronewNickname;
        this.pronewSetting = pronewSetting;
        this.recycler = recycler;
        this.rlDiscoverAge = rlDiscoverAge;
        this.tvDiscoverAge = tvDiscoverAge;
        this.tvId = tvId;
        this.tvScoreNum = tvScoreNum;
        this.tvTitle = tvTitle;
    }

    /**
     * Narrows ViewBinding's return type to ScrollView and returns the same root object on each
     * call, the top of the inflated tree that holds all the bound views.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no LayoutParams from a container;
     * use the three-argument form when the future parent is known.
     */
    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, because the attach step calls parent.addView
     * directly; a null parent is fine when attachToParent is false.
     */
    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent only so the inflater can build LayoutParams for the root, and always
        // passes false for attaching, which is done by the explicit addView below.
        View root = inflater.inflate(R.layout.fragment_profile, parent, false);
        if (attachToParent) {
            // Runs before bind, so if bind then throws for a missing id, the inflated root stays
            // added to parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any ScrollView whose descendants carry all 19 ids. Lookups follow field-name order,
     * so if iv_huiyuan and tv_title were both missing, the error would name only iv_huiyuan.
     */
    @NonNull
    public static FragmentProfileBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
            id = R.id.constraintLayout;
            // findChildViewById returns null when no view below rootView has this id. Its generic
            // result is cast to the declared local type, so a view with the right id but the wrong
            // class throws ClassCastException here instead of taking the null path.
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.iv_discover_sex;
            ImageView ivDiscoverSex = ViewBindings.findChildViewById(rootView, id);
            if (ivDiscoverSex == null) {
                break missingId;
            }

            id = R.id.iv_home_user_vip;
            ImageView ivHomeUserVip = ViewBindings.findChildViewById(rootView, id);
            if (ivHomeUserVip == null) {
                break missingId;
            }

            id = R.id.iv_huiyuan;
            ImageView ivHuiyuan = ViewBindings.findChildViewById(rootView, id);
            if (ivHuiyuan == null) {
                break missingId;
            }

            id = R.id.iv_pronew_reality;
            ImageView ivPronewReality = ViewBindings.findChildViewById(rootView, id);
            if (ivPronewReality == null) {
                break missingId;
            }

            id = R.id.iv_pronew_realname;
            ImageView ivPronewRealname = ViewBindings.findChildViewById(rootView, id);
            if (ivPronewRealname == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.linearLayout4;
            LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout4 == null) {
                break missingId;
            }

            id = R.id.ll_pronew_money;
            LinearLayout llPronewMoney = ViewBindings.findChildViewById(rootView, id);
            if (llPronewMoney == null) {
                break missingId;
            }

            id = R.id.ll_pronew_wallet;
            LinearLayout llPronewWallet = ViewBindings.findChildViewById(rootView, id);
            if (llPronewWallet == null) {
                break missingId;
            }

            id = R.id.pronew_head;
            CircleImageView pronewHead = ViewBindings.findChildViewById(rootView, id);
            if (pronewHead == null) {
                break missingId;
            }

            id = R.id.pronew_nickname;
            TextView pronewNickname = ViewBindings.findChildViewById(rootView, id);
            if (pronewNickname == null) {
                break missingId;
            }

            id = R.id.pronew_setting;
            ImageView pronewSetting = ViewBindings.findChildViewById(rootView, id);
            if (pronewSetting == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.rl_discover_age;
            RelativeLayout rlDiscoverAge = ViewBindings.findChildViewById(rootView, id);
            if (rlDiscoverAge == null) {
                break missingId;
            }

            id = R.id.tv_discover_age;
            TextView tvDiscoverAge = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscoverAge == null) {
                break missingId;
            }

            id = R.id.tv_id;
            TextView tvId = ViewBindings.findChildViewById(rootView, id);
            if (tvId == null) {
                break missingId;
            }

            id = R.id.tv_score_num;
            TextView tvScoreNum = ViewBindings.findChildViewById(rootView, id);
            if (tvScoreNum == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all 19 lookups succeeded; the cast requires the root itself to be
            // a ScrollView, and any other root type fails here with ClassCastException.
            return new FragmentProfileBinding((ScrollView) rootView, constraintLayout,
                    ivDiscoverSex, ivHomeUserVip, ivHuiyuan, ivPronewReality, ivPronewRealname,
                    linearLayout, linearLayout4, llPronewMoney, llPronewWallet, pronewHead,
                    pronewNickname, pronewSetting, recycler, rlDiscoverAge, tvDiscoverAge, tvId,
                    tvScoreNum, tvTitle);
        }
        // Turns the int id kept from the failed step into its full resource name, of the form
        // package:id/entry, so the message reads as a name ending in, say, id/tv_title rather than
        // a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
