/*
 * Hosts a three-tab gallery for one user. The user id arrives as an intent extra through
 * startActivity, survives recreation through the saved-state bundle, and is passed to three
 * fragments as arguments. The fragments sit in a horizontal ViewPager2, and TabLayoutMediator
 * links its tabs to a title list kept in the same order as the fragment list. With an offscreen
 * limit of 3 and only three pages, each fragment stays alive once it has been created.
 */
package com.raldera.bwsc.home.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayoutMediator;
import com.raldera.bwsc.R;
import com.raldera.bwsc.adapter.DemoCollectionAdapter;
import com.raldera.bwsc.base.BaseActivity;
import com.raldera.bwsc.base.EmptyPresenter;
import com.raldera.bwsc.databinding.ActivityUserAllAtlasBinding;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserAllAtlasActivity extends BaseActivity<EmptyPresenter> {
    private static final Logger log = LoggerFactory.getLogger(UserAllAtlasActivity.class);
    /**
     * Read from the saved state when the activity is recreated, otherwise from the launching
     * intent; stays null if neither holds the key, and each fragment then gets a null userId.
     */
    String userId;

    private ActivityUserAllAtlasBinding binding;
    private ArrayList<Fragment> fragments;
    private ArrayList<String> titles;

    /**
     * Stores the id under the same key that initView reads back, so callers should launch through
     * this helper.
     */
    public static void startActivity(Context context, String userId) {
        Intent intent = new Intent(context, UserAllAtlasActivity.class);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }


    @Override
    public View createContentView() {
        binding = ActivityUserAllAtlasBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saved under the key initView checks first, so a recreated activity takes the id from
        // this bundle rather than from the intent.
        outState.putSerializable("userId",userId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        if (savedInstanceState != null){
            userId = savedInstanceState.getString("userId");
        }else {
            userId = getIntent().getStringExtra("userId");
        }
    }

    @Override
    public void initData() {
        binding.userAtlasTop.tvOneTitle.setText("Ta的图册");
        fragments = new ArrayList<>();
        // One Bundle instance becomes the arguments of all three fragments, so each one reads the
        // same userId under the key userId.
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        UserAllFragment userAllFragment = new UserAllFragment();
        UserImageFragment userImageFragment = new UserImageFragment();
        UserVideoFragment userVideoFragment = new UserVideoFragment();
        userAllFragment.setArguments(bundle);
        userImageFragment.setArguments(bundle);
        userVideoFragment.setArguments(bundle);
        fragments.add(userAllFragment);
        fragments.add(userImageFragment);
        fragments.add(userVideoFragment);
        // Titles are matched to fragments by index: the mediator labels tab i with titles.get(i),
        // so a fragment added without a title at the same index makes titles.get throw
        // IndexOutOfBoundsException.
        titles = new ArrayList<>();
        titles.add("全部");
        titles.add("照片");
        titles.add("视频");
        binding.myAtlasVp2.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        DemoCollectionAdapter adapter = new DemoCollectionAdapter(this, fragments);
        binding.myAtlasVp2.setAdapter(adapter);
        new TabLayoutMediator(binding.userAtlasTab, binding.myAtlasVp2, (tab, position) -> {
            //联动标题名
            tab.setText(titles.get(position));
        }).attach();

        binding.myAtlasVp2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Only logs the selected index; the mediator and adapter handle the switching
                // between tabs and pages.
                log.error("zoe    " + position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
        //设置预加载
        binding.myAtlasVp2.setOffscreenPageLimit(3);
    }

    @Override
    public void releaseResources() {

    }

    @Override
    public void reponseError(String msg) {

    }

    @Override
    public EmptyPresenter createPresenter() {
        return new EmptyPresenter();
    }


    @Override
    public void onClick(View v) {
        // Finishes on the title bar's return view and ignores every other click.
        if (v.getId() == R.id.one_title_return) {
            finish();
        }
    }
}
