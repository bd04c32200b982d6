/*
 * Shows a swipeable full-screen pager of photos with a position counter and a delete button.
 * initView takes the photo list, start index and type from saved state or the intent extras.
 * initData then adds one BigPhotoFragment class per photo and passes both lists to
 * MyFragmentStateAdapter. currentPos tracks the page on screen; the delete click uses it to pick
 * the photo, and deleteAtlasResponse uses it to remove the same index from both lists so they stay
 * aligned.
 */
package com.raldera.bwsc.profile.view;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseActivity;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.ImageSerializableBean;
import com.raldera.bwsc.databinding.ActivityBigPhotoDeleteBinding;
import com.raldera.bwsc.profile.presenter.BigPhotoDeletePresenter;
import com.raldera.bwsc.profile.widget.MyFragmentStateAdapter;
import com.raldera.bwsc.utils.SharedUtil;
import com.raldera.bwsc.utils.ToastUtil;

import java.util.ArrayList;

public class BigPhotoDeleteActivity extends BaseActivity<BigPhotoDeletePresenter> {
    private ActivityBigPhotoDeleteBinding binding;
    private ArrayList<ImageSerializableBean> beanList = new ArrayList<>();
    private int count;//当前位置
    private String type;
    /**
     * Index of the page now shown, while count stays the index the screen was opened at.
     */
    private int currentPos;
    /**
     * One entry per photo, kept at the same length and order as beanList.
     */
    private final ArrayList<Class> phFragments = new ArrayList<>();
    private MyFragmentStateAdapter adapter;
    private String access_token;

    @Override
    public View createContentView() {
        binding = ActivityBigPhotoDeleteBinding.inflate(getLayoutInflater());
        binding.oneTitleReturn.setOnClickListener(this);
        binding.rlOneDelete.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Saved state wins over the intent. Only the opening index is saved, since count is never
        // updated, so after recreation the pager reopens at the first photo opened, not the last
        // one viewed.
        if (savedInstanceState != null) {
            beanList = (ArrayList<ImageSerializableBean>) savedInstanceState.getSerializable("ImageBean");
            count = savedInstanceState.getInt("count", 0);
            type = savedInstanceState.getString("type");
        } else {
            beanList = (ArrayList<ImageSerializableBean>) getIntent().getSerializableExtra("ImageBean");
            count = getIntent().getIntExtra("count", 0);
            type = getIntent().getStringExtra("type");
        }
    }

    @Override
    public void initData() {
        access_token = SharedUtil.getAccessToken();

        // With a null or empty list, no adapter or page callback is set and the counter stays
        // blank.
        if (beanList != null && beanList.size() > 0) {
            for (int i = 0; i < beanList.size(); i++) {
                phFragments.add(BigPhotoFragment.class);
            }
            setVpAdapter();
            PageChangeCallback();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putSerializable("ImageBean", beanList);
        outState.putInt("count", count);
        outState.putString("type", type);
        super.onSaveInstanceState(outState);
    }

    private void setVpAdapter() {
        binding.bigPhotoVp.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);//水平滑动
        adapter = new MyFragmentStateAdapter(this, phFragments, beanList, type);
        binding.bigPhotoVp.setAdapter(adapter);
        // Passing false jumps without animation, and the counter is 1-based: count 2 of 5 photos
        // reads "3/5".
        binding.bigPhotoVp.setCurrentItem(count, false);//跳转到初次点击所对应的位置
        // Seeded here so a delete before any swipe targets the photo shown first.
        currentPos = count;
        binding.bigPhotoTv.setText((count + 1) + "/" + beanList.size());
    }

    /**
     * vp滑动监听
     **/
    private void PageChangeCallback() {
        binding.bigPhotoVp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Each selection updates both the index the delete uses and the counter text.
                currentPos = position;
                binding.bigPhotoTv.setText((position + 1) + "/" + beanList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
    }

    @Override
    public BigPhotoDeletePresenter createPresenter() {
        return new BigPhotoDeletePresenter();
    }

    @Override
    public void releaseResources() {
    }

    @Override
    public void reponseError(String errorMassage) {
    }

    /**
     * 删除图集返回
     **/
    public void deleteAtlasResponse(BaseResponseBean data) {
        // The removed index is the page shown when the response arrives. Removing the last photo
        // finishes the screen; otherwise the matching fragment entry goes too. Deleting index 0 of
        // 3 leaves the counter at "1/2".
        beanList.remove(currentPos);
        if (beanList.size() == 0) {
            finish();
        } else {
            phFragments.remove(currentPos);
            adapter.notifyItemRemoved(currentPos);
            binding.bigPhotoTv.setText((currentPos + 1) + "/" + beanList.size());
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.one_title_return) {
            finish();
        } else if (id == R.id.rl_one_delete) {
            if (beanList != null) {
                // A photoFlag of 0 blocks deletion with a toast; any other value sends the photo
                // id to the presenter.
                if (beanList.get(currentPos).getPhotoFlag() == 0) {
                    ToastUtil.showShort(this, "正在审核，暂时不能删除！");
                } else {
                    mPresenter.deleteAtlas(access_token, beanList.get(currentPos).getPhotoId());
                }
            }
        }
    }
}
