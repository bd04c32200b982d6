/*
 * Shows a swipeable gallery of the image strings passed in the starting Intent, opening at a
 * chosen index and keeping a position counter such as 3/5. initData reads the list and the start
 * index and adds one BigPhotoFragment class per image. It then builds the ViewPager2 adapter and
 * registers the page callback; when the list extra is missing, none of this is set up. The back
 * button in the title bar finishes the activity.
 */
package com.raldera.bwsc.discover.view;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseNormalActivity;
import com.raldera.bwsc.base.EmptyPresenter;
import com.raldera.bwsc.databinding.ActivityAtlasBigPhotoBinding;
import com.raldera.bwsc.discover.adapter.AtlasPagerAdapter;
import com.raldera.bwsc.profile.view.BigPhotoFragment;

import java.util.ArrayList;

public class AtlasBigPhotoNormalActivity extends BaseNormalActivity<EmptyPresenter> {
    private ActivityAtlasBigPhotoBinding binding;
    /**
     * Holds one BigPhotoFragment class per image, so its size matches images.size() when both are
     * handed to AtlasPagerAdapter.
     */
    private final ArrayList<Class<? extends Fragment>> mFragments = new ArrayList<>();

    private ArrayList<String> images = new ArrayList<>();

    /**
     * Start index read from the "count" extra, 0 when that extra is absent.
     */
    private int count;

    @Override
    public View createContentView() {
        this.binding = ActivityAtlasBigPhotoBinding.inflate(getLayoutInflater());
        binding.titleBar.backButton.setOnClickListener(this);
        binding.titleBar.titleText.setText("查看详情");

        return binding.getRoot();
    }

    @Override
    public EmptyPresenter createPresenter() {
        return new EmptyPresenter();
    }

    @Override
    public void initData() {
        // Unchecked cast of the serializable extra; it is null when the extra is missing, which
        // skips all pager setup below.
        this.images = (ArrayList<String>) getIntent().getSerializableExtra("ImageBean");
        this.count = getIntent().getIntExtra("count", 0);

        if (images != null) {
            for (int i = 0; i < images.size(); i++) {
                mFragments.add(BigPhotoFragment.class);
            }

            initViewPager();
            initPageChangeListener();
        }

    }

    /**
     * With count 2 and five images, the pager opens on the third page and the counter reads 3/5.
     */
    private void initViewPager() {
        binding.viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // 创建适配器
        AtlasPagerAdapter adapter = new AtlasPagerAdapter(this, mFragments, images);
        // The adapter is set before the jump to count, since ViewPager2 has no pages to move to
        // without one; passing false makes the jump instant.
        binding.viewPager.setAdapter(adapter);
        // 设置初始位置
        binding.viewPager.setCurrentItem(count, false);
        // 更新计数器
        binding.counter.setText((count + 1) + "/" + images.size());
    }

    private void initPageChangeListener() {
        // The callback is registered after setCurrentItem, so initViewPager writes the first
        // counter text by hand; from then on each selection rewrites it, e.g. position 0 of five
        // images shows 1/5.
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);

            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // 更新计数器
                binding.counter.setText((position + 1) + "/" + images.size());
            }
        });
    }

    @Override
    public void releaseResources() {
    }

    @Override
    public void onClick(View v) {
        // back_button is the title bar view given this listener in createContentView; other clicks
        // are ignored.
        if (v.getId() == R.id.back_button) {
            finish();
        }
    }
}
