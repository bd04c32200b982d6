package com.raldera.bwsc;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

/**
 * Shows one of several fragments in a container: the current one is shown, the others hidden.
 */
public class FragmentTabAdapter {

    public interface OnTabChangeListener {
        void onTabChange(int position);
    }

    private final FragmentActivity activity;
    private final List<Fragment> fragments;
    private final int containerId;
    private int current = -1;
    private OnTabChangeListener listener;

    public FragmentTabAdapter(FragmentActivity activity, List<Fragment> fragments, int containerId) {
        this.activity = activity;
        this.fragments = fragments;
        this.containerId = containerId;
        setCurrentFragment(0);
    }

    public void setOnTabChangeListener(OnTabChangeListener listener) {
        this.listener = listener;
    }

    public int getCurrentTab() {
        return current;
    }

    public void setCurrentFragment(int position) {
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        Fragment fragment = fragments.get(position);
        if (!fragment.isAdded()) {
            ft.add(containerId, fragment);
        }
        for (int i = 0; i < fragments.size(); i++) {
            if (i == position) {
                ft.show(fragments.get(i));
            } else if (fragments.get(i).isAdded()) {
                ft.hide(fragments.get(i));
            }
        }
        ft.commitAllowingStateLoss();
        current = position;
        if (listener != null) {
            listener.onTabChange(position);
        }
    }
}
