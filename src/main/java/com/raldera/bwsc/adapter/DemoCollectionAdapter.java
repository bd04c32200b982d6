/*
 * Feeds a ViewPager2 from a fixed list of ready-made Fragment instances. Each position i gets the
 * stable id 100 + i, and the adapter records in a set which ids have had their fragment handed
 * out. containsItem answers from that set, so FragmentStateAdapter treats an id as present only
 * after createFragment has run for it.
 */
package com.raldera.bwsc.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Demo pager adapter.
 */
public class DemoCollectionAdapter extends FragmentStateAdapter {

    private ArrayList<Fragment> fragments; //Fragment对象的集合
    private ArrayList<Long> ids; //Fragment对象id的集合

    /**
     * Raw set holding Long values taken from ids; containsItem's long argument autoboxes to Long,
     * so lookups match.
     */
    private HashSet createdIds = new HashSet(); //方便判断是否创建过该项(位置)

    public DemoCollectionAdapter(
            Fragment fragment, ArrayList<Fragment> fragments) {

        super(fragment);
        // ViewPager2初始化adapter时候 把对应的fragment传进来
        this.fragments = fragments;

        // For three fragments the ids are 100, 101 and 102, and getItemId(1) returns 101.
        ids = new ArrayList<>(); //给fragment定义一个id
        for (int i = 0; i < fragments.size(); i++) {
            ids.add((long) 100 + i);
        }
    }

    public DemoCollectionAdapter(FragmentActivity activity, ArrayList<Fragment> fragments) {
        super(activity);
        this.fragments = fragments;
        ids = new ArrayList<>();
        for (int i = 0; i < fragments.size(); i++) {
            ids.add((long) 100 + i);
        }
    }

    @Override
    public Fragment createFragment(int position) {
        //fragments.get(position) 根据条目的位置获取对应的Fragment对象
        createdIds.add(ids.get(position)); //说明这一项创建过

        // Returns the stored instance itself, so a second call for the same position yields the
        // same Fragment object.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
    @Override
    public long getItemId(int position) {
        return ids.get(position); //返回position对应项对应的id
    }

    @Override
    public boolean containsItem(long itemId) {
        //只有创建过的id才视为包含在数据集中
        return createdIds.contains(itemId);
    }


}
