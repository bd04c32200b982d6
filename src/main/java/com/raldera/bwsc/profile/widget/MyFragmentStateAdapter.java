/*
 * Feeds ViewPager2 one fragment per entry of a class list, creating each page by reflection and
 * giving it, as arguments, the photo URL of the matching ImageSerializableBean plus a shared type
 * string. Page identity comes from the bean objects, so getItemId, containsItem and createFragment
 * all index the bean list with positions bounded by the class list.
 */
package com.raldera.bwsc.profile.widget;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.raldera.bwsc.bean.ImageSerializableBean;

import java.util.ArrayList;

public class MyFragmentStateAdapter extends FragmentStateAdapter {
    /**
     * Each class needs a public no-argument constructor, since createFragment builds pages through
     * newInstance.
     */
    private ArrayList<? extends Class> fragments;
    private ArrayList<Long> ids;
    /**
     * Kept by reference along with fragments; removing a page means removing from both lists, and
     * this list must be at least as long as fragments or position lookups throw
     * IndexOutOfBoundsException.
     */
    private ArrayList<ImageSerializableBean> list;
    private String type;
    public MyFragmentStateAdapter(@NonNull FragmentActivity fragmentActivity,ArrayList<? extends Class> fragments,ArrayList<ImageSerializableBean> list,String type) {
        super(fragmentActivity);
        this.fragments = fragments;
        this.list = list;
        this.type = type;
        ids = new ArrayList<>();
        for (int i = 0; i < fragments.size(); i++) {
            ids.add((long) (i + 100));
        }
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        try {
            Fragment fragment = (Fragment) fragments.get(position).newInstance();
            Bundle bundle = new Bundle();
            bundle.putString("url",list.get(position).getPhoto());
            bundle.putString("type",type);
            fragment.setArguments(bundle);
            return fragment;
        } catch (IllegalAccessException e) {
            // Wrapped because createFragment cannot declare checked exceptions.
            throw new RuntimeException(e);
        } catch (InstantiationException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each page is keyed by its photo entry, not its position, so after a deletion the page that
     * takes the deleted one's place gets its own fragment.
     */
    @Override
    public long getItemId(int position) {
        return System.identityHashCode(list.get(position));
    }

    @Override
    public boolean containsItem(long itemId) {
        // Scans the current positions: an id belonging to a removed bean matches none of them, so
        // ViewPager2 drops that page's fragment.
        for (int i = 0; i < fragments.size(); i++) {
            if (getItemId(i) == itemId) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getItemCount() {
        //ViewPager2 从adapter的getItemCount()中获得fragment的数量
        return fragments.size();
    }
}
