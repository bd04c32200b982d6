/*
 * Shows full-size media items passed in the launching Intent as a horizontally swipeable pager,
 * with a "current/total" indicator. initData reads the serialized bean list under "ImageBean" and
 * the start index under "count". It registers one BigPhotoFragment class per bean, then builds the
 * adapter and the page callback. The indicator is set once when the adapter is attached and
 * rewritten on every page selection. The back icon finishes the screen.
 */
package com.raldera.bwsc.discover.view.normal;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseNormalActivity;
import com.raldera.bwsc.base.EmptyPresenter;
import com.raldera.bwsc.bean.ImageSerializableBean2;
import com.raldera.bwsc.databinding.ActivityAtlasBigPhotoNormalBinding;
import com.raldera.bwsc.profile.view.BigPhotoFragment;
import com.raldera.bwsc.profile.widget.FragmentStateAdapter;

import java.util.ArrayList;

public class AtlasBigPhotoNormalActivity extends BaseNormalActivity<EmptyPresenter> {
    /**
     * Holds one fragment class per bean, so the adapter receives two lists of equal length that
     * pair class and bean by index.
     */
    private final ArrayList<Class> phFragments = new ArrayList<>();
    private ArrayList<ImageSerializableBean2> beanList = new ArrayList<>();
    private int count;
    private ActivityAtlasBigPhotoNormalBinding binding;

    @Override
    public View createContentView() {
        binding = ActivityAtlasBigPhotoNormalBinding.inflate(getLayoutInflater());
        binding.bigPhotoTop.icBack.setOnClickListener(this);
        binding.bigPhotoTop.tvOneTitle.setText("查看详情");
        return binding.getRoot();
    }

    @Override
    public void initData() {
        // This is an unchecked cast of the serialized extra. If the extra is absent it is null,
        // and no pager, adapter or indicator is set up at all.
        beanList = (ArrayList<ImageSerializableBean2>) getIntent().getSerializableExtra("ImageBean");
        // The start page defaults to 0, the first item, when the caller passes no index.
        count = getIntent().getIntExtra("count", 0);
        if (beanList != null) {
            for (int i = 0; i < beanList.size(); i++) {
                phFragments.add(BigPhotoFragment.class);
            }
            setVpAdapter();
            PageChangeCallback();
        }
    }

    private void setVpAdapter() {
        binding.bigPhotoVp.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        FragmentStateAdapter adapter = new FragmentStateAdapter(this, phFragments, beanList);
        binding.bigPhotoVp.setAdapter(adapter);
        // Jumps without animation to the requested page. The indicator shows the one-based
        // position, for example count 2 with five beans gives "3/5".
        binding.bigPhotoVp.setCurrentItem(count, false);
        //设置大图片指示器数目
        binding.bigPhotoTv.setText(count + 1 + "/" + beanList.size());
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
                // ViewPager2 positions are zero-based, so one is added: position 0 of 4 reads
                // "1/4".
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
    public void releaseResources() {

    }

    @Override
    public void reponseError(String error) {

    }

    @Override
    public void onClick(View v) {
        // Only the back icon is handled; it closes the viewer.
        int id = v.getId();
        if (id == R.id.ic_back) {
            finish();

        }
    }
}
