/*
 * Gives typed access to the ten child views of the fragment_home_normal layout, which include a
 * ViewPager2, a MagicIndicator, three ImageViews, three TextViews, a RelativeLayout and a plain
 * View. inflate builds the tree and optionally attaches it to a parent, then bind resolves every
 * child by id and stores them in public final fields. If any lookup fails, bind throws a
 * NullPointerException whose message is the resource name of the first missing view. Callers reach
 * the root through getRoot, typed as RelativeLayout.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.raldera.bwsc.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentHomeNormalBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final ViewPager2 homeVp2;
    public final ImageView imgSearch;
    public final ImageView imgTaskCenter;
    public final MagicIndicator magicIndicator;
    public final RelativeLayout rlNotice;
    public final TextView tvBarrage;
    public final TextView tvOnekeyHi;
    public final TextView tvTitle;
    public final ImageView promoImage;
    /**
     * Typed as plain View, so the float_view element in the layout can be any widget without a
     * cast failing.
     */
    public final View floatView;

    private FragmentHomeNormalBinding(RelativeLayout rootView, ViewPager2 home_vp2, ImageView img_search, ImageView img_task_center, MagicIndicator magic_indicator, RelativeLayout rl_notice, TextView tv_barrage, TextView tv_onekey_hi, TextView tv_title, ImageView promo_image, View float_view) {
        this.rootView = rootView;
        this.homeVp2 = home_vp2;
        this.imgSearch = img_search;
        this.imgTaskCenter = img_task_center;
        this.magicIndicator = magic_indicator;
        this.rlNotice = rl_notice;
        this.tvBarrage = tv_barrage;
        this.tvOnekeyHi = tv_onekey_hi;
        this.tvTitle = tv_title;
        this.promoImage = promo_image;
        this.floatView = float_view;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static FragmentHomeNormalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentHomeNormalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the root is measured with the parent's layout params; the
        // optional addView runs before bind, so lookups see the same tree either way.
        View root = inflater.inflate(R.layout.fragment_home_normal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentHomeNormalBinding bind(View rootView) {
        // i is set to each id before its lookup. When several views are missing, the exception
        // names the first in this order, home_vp2 through float_view. The message ends in the
        // resource name, e.g. "...:id/tv_title".
        int i = R.id.home_vp2;
        ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(rootView, R.id.home_vp2);
        if (viewPager2 != null) {
            i = R.id.img_search;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_search);
            if (imageView != null) {
                i = R.id.img_task_center;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_task_center);
                if (imageView2 != null) {
                    i = R.id.magic_indicator;
                    MagicIndicator magicIndicator = (MagicIndicator) ViewBindings.findChildViewById(rootView, R.id.magic_indicator);
                    if (magicIndicator != null) {
                        i = R.id.rl_notice;
                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_notice);
                        if (relativeLayout != null) {
                            i = R.id.tv_barrage;
                            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_barrage);
                            if (textView != null) {
                                i = R.id.tv_onekey_hi;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_onekey_hi);
                                if (textView2 != null) {
                                    i = R.id.tv_title;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
                                    if (textView3 != null) {
                                      // The promo_image and float_view steps are not nested like
                                      // the others: i advances to float_view only when promo_image
                                      // was found.
                                      i = R.id.promo_image;
                                      ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.promo_image);
                                      if (imageView3 != null) {
                                        i = R.id.float_view;
                                      }
                                      // float_view is looked up even when promo_image is absent;
                                      // in that case i still holds promo_image, so the check below
                                      // throws naming promo_image.
                                      View view4 = ViewBindings.findChildViewById(rootView, R.id.float_view);
                                      // Both must be present to build the binding. For example,
                                      // promo_image found and float_view missing leaves i at
                                      // float_view, and the message names float_view.
                                      if (imageView3 != null && view4 != null) {
                                        // The root is cast to RelativeLayout, so a layout whose
                                        // root is another type fails here with ClassCastException.
                                        return new FragmentHomeNormalBinding((RelativeLayout) rootView, viewPager2, imageView, imageView2, magicIndicator, relativeLayout, textView, textView2, textView3, imageView3, view4);
                                      }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
