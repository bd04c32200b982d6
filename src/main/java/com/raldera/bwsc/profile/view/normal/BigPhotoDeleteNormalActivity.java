package com.raldera.bwsc.profile.view.normal;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseNormalActivity;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.ImageSerializableBean;
import com.raldera.bwsc.databinding.ActivityBigPhotoDeleteNormalBinding;
import com.raldera.bwsc.profile.presenter.normal.BigPhotoDeleteNormalPresenter;
import com.raldera.bwsc.profile.view.BigPhotoFragment;
import com.raldera.bwsc.profile.widget.MyFragmentStateAdapter;
import com.raldera.bwsc.utils.SharedUtil;
import com.raldera.bwsc.utils.ToastUtil;

import java.util.ArrayList;

/**
 * Full-screen pager over a photo list with a delete button. The counter reads "position/total".
 */
public class BigPhotoDeleteNormalActivity extends BaseNormalActivity<BigPhotoDeleteNormalPresenter> {
    private ActivityBigPhotoDeleteNormalBinding binding;
    private MyFragmentStateAdapter adapter;
    private final ArrayList<Class> phFragments = new ArrayList<>();

    private int count;
    private int flag;
    private int currentPos;
    private String type;
    private ArrayList<ImageSerializableBean> beanList = new ArrayList<>();
    private String access_token;
    private ImageSerializableBean pendingDelete;

    @Override
    public View createContentView() {
        binding = ActivityBigPhotoDeleteNormalBinding.inflate(getLayoutInflater());
        binding.oneTitleReturn.setOnClickListener(this);
        binding.rlOneDelete.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Saved state wins over the intent extras, so a recreated activity keeps the list as
        // trimmed by earlier deletions. The keys must match onSaveInstanceState.
        if (savedInstanceState != null) {
            beanList = (ArrayList<ImageSerializableBean>) savedInstanceState.getSerializable("ImageBean");
            count = savedInstanceState.getInt("count", 0);
            type = savedInstanceState.getString("type");
            flag = savedInstanceState.getInt("flag", 0);
        } else {
            beanList = (ArrayList<ImageSerializableBean>) getIntent().getSerializableExtra("ImageBean");
            count = getIntent().getIntExtra("count", 0);
            type = getIntent().getStringExtra("type");
            flag = getIntent().getIntExtra("flag", 0);
        }
    }

    @Override
    public void initData() {
        access_token  = SharedUtil.getAccessToken();
        // flag 1 hides the delete button, making the screen view-only.
        if (flag==1) { binding.rlOneDelete.setVisibility(View.GONE); }
        // With a null list, no adapter or page callback is set.
        if (beanList != null) {
            for (int i = 0; i < beanList.size(); i++) {
                // One fragment class per image. phFragments and beanList must keep the same length
                // and order, because a deletion removes the same index from both.
                phFragments.add(BigPhotoFragment.class);
            }
            setVpAdapter();
            PageChangeCallback();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putSerializable("ImageBean", beanList);
        outState.putInt("count", currentPos);
        outState.putString("type",type);
        outState.putInt("flag", flag);
        super.onSaveInstanceState(outState);
    }

    /**
     * 设置适配器
     */
    private void setVpAdapter() {
        binding.bigPhotoVp.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        adapter = new MyFragmentStateAdapter(this, phFragments, beanList, type);
        binding.bigPhotoVp.setAdapter(adapter);
        // count is a zero-based start index, and false jumps without scrolling. With count 2 and
        // five images, the counter reads "3/5".
        binding.bigPhotoVp.setCurrentItem(count, false);
        currentPos = count;
        binding.bigPhotoTv.setText((count + 1) + "/" + beanList.size());
    }

    /**
     * ViewPager滑动改变数字监听
     */
    private void PageChangeCallback() {
        binding.bigPhotoVp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // currentPos decides which photo the delete button and the delete response act on.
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
    public void reponseError(String errorMsg) {
        pendingDelete = null;
    }

    @Override
    public BigPhotoDeleteNormalPresenter createPresenter() {
        return new BigPhotoDeleteNormalPresenter();
    }

    @Override
    public void releaseResources() {

    }

    public void deleteAtlasResponse(BaseResponseBean responseBean) {
        // Removes the entry whose delete was requested. Deleting the
        // last photo closes the screen, and phFragments is left untouched in that case.
        int pos = beanList.indexOf(pendingDelete);
        pendingDelete = null;
        if (pos < 0) {
            return;
        }
        beanList.remove(pos);
        if (beanList.size() == 0) {
            finish();
        } else {
            phFragments.remove(pos);
            adapter.notifyItemRemoved(pos);
            if (pos < currentPos) {
                currentPos--;
                binding.bigPhotoVp.setCurrentItem(currentPos, false);
            }
            // The counter keeps currentPos. For example, deleting photo 2 of 4 shows "2/3" as the
            // next photo takes its place.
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
                // photoFlag 0 blocks deletion, and the toast tells the user the photo is under
                // review.
                if (beanList.get(currentPos).getPhotoFlag() == 0) {
                    ToastUtil.showShort(this, "正在审核，暂时不能删除！");
                } else if (pendingDelete == null) {
                    pendingDelete = beanList.get(currentPos);
                    mPresenter.deleteAtlas(access_token, pendingDelete.getPhotoId());
                }
            }
        }
    }

}
