/*
 * Feeds a ViewPager2 from a list of Fragment classes, creating a fresh instance by reflection each
 * time the pager asks for a position. The adapter holds no fragment objects of its own. Item ids
 * come from FragmentStateAdapter's defaults because getItemId is not overridden here.
 */
package com.raldera.bwsc.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

public class DemoCollectionAdapter2 extends FragmentStateAdapter {

    private ArrayList<Class> fragments; //Fragment类的集合
    private ArrayList<Long> ids; //Fragment对象id的集合

    public DemoCollectionAdapter2(FragmentActivity activity, ArrayList<Class> fragments) {
        super(activity);
        this.fragments = fragments;
        ids = new ArrayList<>();
        for (int i = 0; i < fragments.size(); i++) {
            ids.add((long) 100 + i);
        }
    }
    public DemoCollectionAdapter2(Fragment fragment, ArrayList<Class> fragments) {
        super(fragment);
        // ViewPager2初始化adapter时候 把对应的fragment传进来
        this.fragments = fragments;

        ids = new ArrayList<>(); //给fragment定义一个id
        for (int i = 0; i < fragments.size(); i++) {
            ids.add((long) 100 + i);
        }
    }

    @Override
    public Fragment createFragment(int position) {
        try {
            // Class.newInstance needs an accessible no-argument constructor, and its checked
            // failures are rethrown unchecked. A listed class that is not a Fragment fails here
            // with ClassCastException.
            return (Fragment) this.fragments.get(position).newInstance();
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InstantiationException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public int getItemCount() {
        return this.fragments.size();
    }

}
