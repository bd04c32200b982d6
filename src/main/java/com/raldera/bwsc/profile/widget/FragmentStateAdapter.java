/*
 * Feeds a ViewPager2. For each position it creates a new fragment by reflection from the class at
 * that position and hands it the photo address and type of the bean at the same index. The two
 * lists are parallel and read by index. The page count comes from the class list, so the bean list
 * must be at least as long.
 */
package com.raldera.bwsc.profile.widget;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.raldera.bwsc.bean.ImageSerializableBean2;

import java.util.ArrayList;

/**
 * One page per fragment class; each page gets the url and type of the item at its position as
 * the arguments "url" and "type" (read by BigPhotoFragment).
 */
public class FragmentStateAdapter extends androidx.viewpager2.adapter.FragmentStateAdapter {
    /**
     * Raw classes that are instantiated once per created page; each one needs an accessible
     * no-argument constructor.
     */
    private final ArrayList<Class> fragments;
    private final ArrayList<ImageSerializableBean2> list;

    public FragmentStateAdapter(@NonNull FragmentActivity fragmentActivity, ArrayList<Class> fragments, ArrayList<ImageSerializableBean2> list) {
        super(fragmentActivity);
        this.fragments = fragments;
        this.list = list;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        try {
            // newInstance calls the no-argument constructor, and the cast fails at run time if the
            // class is not a Fragment.
            Fragment fragment = (Fragment) fragments.get(position).newInstance();
            Bundle bundle = new Bundle();
            bundle.putString("url", list.get(position).getPhoto());
            bundle.putString("type", list.get(position).getType());
            fragment.setArguments(bundle);
            return fragment;
        } catch (IllegalAccessException | InstantiationException e) {
            // Reflection failures, such as no accessible no-argument constructor or an abstract
            // class, are rethrown unchecked because createFragment cannot declare checked
            // exceptions.
            throw new RuntimeException(e);
        }
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
