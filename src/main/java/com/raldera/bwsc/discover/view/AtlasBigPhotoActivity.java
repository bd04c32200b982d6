/*
 * Shows a list of image or video entries as full-screen pages that swipe horizontally, opening at
 * a given index with a "position/total" counter. initView reads the list and start index from
 * saved state if there is any, otherwise from the launching intent, under the keys "ImageBean" and
 * "count". initData then adds one fragment class per entry, installs the pager adapter and
 * registers the page listener, so initView must run before it. The back button closes the
 * activity.
 */
package com.raldera.bwsc.discover.view;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseActivity;
import com.raldera.bwsc.base.EmptyPresenter;
import com.raldera.bwsc.bean.ImageSerializableBean2;
import com.raldera.bwsc.databinding.ActivityAtlasBigPhotoBinding;
import com.raldera.bwsc.profile.view.BigPhotoFragment;
import com.raldera.bwsc.profile.widget.FragmentStateAdapter;

import java.util.ArrayList;

public class AtlasBigPhotoActivity extends BaseActivity<EmptyPresenter> {

    /**
     * Holds one BigPhotoFragment class per entry of beanList, so its size matches the list handed
     * to the adapter alongside it.
     */
    private final ArrayList<Class> phFragments = new ArrayList<>();

    private ArrayList<ImageSerializableBean2> beanList = new ArrayList<>();
    private int count;
    private ActivityAtlasBigPhotoBinding binding;

    @Override
    public View createContentView() {
        binding = ActivityAtlasBigPhotoBinding.inflate(getLayoutInflater());
        binding.oneTitleReturn.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The saved bundle is checked first so the list and start index survive recreation; the
        // intent is read only on a fresh launch.
        if (savedInstanceState != null) {
            beanList = (ArrayList<ImageSerializableBean2>) savedInstanceState.getSerializable("ImageBean");
            count = savedInstanceState.getInt("count", 0);
        } else {
            beanList = (ArrayList<ImageSerializableBean2>) getIntent().getSerializableExtra("ImageBean");
            count = getIntent().getIntExtra("count", 0);
        }


    }

    @Override
    public void releaseResources() {

    }

    @Override
    public void reponseError(String message) {

    }

    @Override
    public void initData() {
        // A null list leaves this empty, so the pager gets no pages and the counter text is not
        // set.
        if (beanList != null) {
            for (int i = 0; i < beanList.size(); i++) {
                phFragments.add(BigPhotoFragment.class);
            }
        }
        setVpAdapter();
        PageChangeCallback();


    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putSerializable("ImageBean", beanList);
        outState.putInt("count", count);
        super.onSaveInstanceState(outState);
    }

    private void setVpAdapter() {
        binding.bigPhotoVp.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        FragmentStateAdapter adapter = new com.raldera.bwsc.profile.widget.FragmentStateAdapter(this,
                phFragments, beanList);

        binding.bigPhotoVp.setAdapter(adapter);
        // Jumps without animation so the pager opens directly on the tapped item. The counter is
        // 1-based: count 2 in a list of 5 shows "3/5".
        binding.bigPhotoVp.setCurrentItem(count, false);
        if (beanList != null) {
            binding.bigPhotoTv.setText(count + 1 + "/" + beanList.size());
        }
    }

    private void PageChangeCallback() {
        binding.bigPhotoVp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Refreshes the counter on every page change, in the same 1-based form as the
                // first text.
                binding.bigPhotoTv.setText(position + 1 + "/" + beanList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });

    }

    @Override
    public EmptyPresenter createPresenter() {
        return new EmptyPresenter();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.one_title_return) {
            finish();
        }
    }
}
