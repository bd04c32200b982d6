/*
 * Full-screen pager over a list of photos in which the photo being viewed can be deleted through
 * BigPhotoDeleteNormalPresenter. initView reads the list, start index, type and flag from saved
 * state or from the launch intent, and initData then adds one fragment class per image, builds the
 * adapter and registers the page listener. The page callback keeps currentPosition and the
 * "n/total" label in step. A delete click records pendingDelete and calls the presenter;
 * onDeleteResponse later removes that entry from imageList and fragmentClasses at the same index.
 * onSaveInstanceState writes the four keys that initView reads.
 */
package com.raldera.bwsc.profile.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseNormalActivity;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.ImageSerializableBean;
import com.raldera.bwsc.profile.presenter.BigPhotoDeleteNormalPresenter;

import java.util.ArrayList;

import com.raldera.bwsc.databinding.ActivityBigPhotoDeleteNormalBinding;
import com.raldera.bwsc.profile.widget.MyFragmentStateAdapter;
import com.raldera.bwsc.utils.ToastUtil;
import com.raldera.bwsc.utils.SharedUtil;

public class BigPhotoDeleteNormalActivity extends BaseNormalActivity<BigPhotoDeleteNormalPresenter> {

    /**
     * One BigPhotoFragment class per image; the adapter gets this list, so it must stay the same
     * length as imageList.
     */
    public final ArrayList<Class<? extends BigPhotoFragment>> fragmentClasses = new ArrayList<>();
    public MyFragmentStateAdapter adapter;
    public String type;
    /**
     * Start index taken from the launch; setupViewPager clamps it into the list's range.
     */
    public int imageCount;
    /**
     * Index of the page on screen, changed by page selection and deletes and used to pick the
     * photo to delete.
     */
    public int currentPosition;
    public ArrayList<ImageSerializableBean> imageList =new ArrayList<>();
    public ActivityBigPhotoDeleteNormalBinding binding;
    public String accessToken;
    /**
     * A value of 1 hides the delete button in initData.
     */
    public int flag;
    /**
     * Held so the response can find the entry again with indexOf instead of relying on
     * currentPosition, which may change while the request is in flight.
     */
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
        // restore from saved state when recreated, otherwise read the launch intent
        if (savedInstanceState != null) {
            // If the key is absent the list is null, and initData then skips the pager setup.
            imageList = (ArrayList<ImageSerializableBean>) savedInstanceState.getSerializable("ImageBean");
            imageCount = savedInstanceState.getInt("count", 0);
            type = savedInstanceState.getString("type");
            flag = savedInstanceState.getInt("flag", 0);
        } else {
            imageList = (ArrayList<ImageSerializableBean>) getIntent().getSerializableExtra("ImageBean");
            imageCount = getIntent().getIntExtra("count", 0);
            type = getIntent().getStringExtra("type");
            flag = getIntent().getIntExtra("flag", 0);
        }
    }



    public final void setupViewPager() {
        binding.bigPhotoVp.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        adapter = new MyFragmentStateAdapter(this, fragmentClasses, imageList,type);
        binding.bigPhotoVp.setAdapter(adapter);
        // Clamp into [0, size-1]: with 5 images a count of 7 becomes 4 and -2 becomes 0; an empty
        // list gives min(count, -1) and then 0.
        imageCount = Math.max(0, Math.min(imageCount, imageList.size() - 1));
        binding.bigPhotoVp.setCurrentItem(imageCount,false);
        currentPosition = imageCount;
        // Label is 1-based, e.g. index 0 of 5 shows "1/5".
        binding.bigPhotoTv.setText((imageCount+1)+"/"+imageList.size());
    }

    @Override
    public void initData() {
        accessToken = SharedUtil.getAccessToken();
        if(flag == 1){
            binding.rlOneDelete.setVisibility(View.GONE);
        }

        // With no list, no pager, adapter or page listener is set up.
        if(imageList != null){
          for(int i=0; i<imageList.size(); i++) {
              fragmentClasses.add(BigPhotoFragment.class);
        }
        setupViewPager();
        registerPageListener();
        }
    }

    @Override
    public BigPhotoDeleteNormalPresenter createPresenter() {
        return new BigPhotoDeleteNormalPresenter();
    }
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        switch (viewId) {
            case R.id.one_title_return:
                finish();
                break;
            case R.id.rl_one_delete:
                if(imageList != null){
                    // A photoFlag of 0 blocks deletion with a toast, and no request is sent.
                    if(imageList.get(currentPosition).getPhotoFlag() == 0){
                        ToastUtil.show(this,"正在审核，暂时不能删除！");
                    } else {
                        // Stored before the request so onDeleteResponse knows which entry the
                        // server removed.
                        pendingDelete = imageList.get(currentPosition);
                        presenter.deletePhoto(accessToken,pendingDelete.getPhotoId());
                    }
                }

                break;

        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putSerializable("ImageBean",imageList);
        // Saves imageCount, the start index, under the same key initView restores.
        outState.putInt("count",imageCount);
        outState.putString("type",type);
        outState.putInt("flag",flag);
        super.onSaveInstanceState(outState);
    }

    public final void registerPageListener() {
        binding.bigPhotoVp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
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
                currentPosition = position;
                // Keeps the label in step with swipes, e.g. position 2 of 6 shows "3/6".
                binding.bigPhotoTv.setText((position+1)+"/"+imageList.size());
            }
        });
    }

    @Override
    public void releaseResources() {

    }

    public void reponseError(String message) {
    }

    /**
     * Removes the deleted entry from both lists at the same index so they stay aligned. Deleting
     * the last remaining photo closes the screen.
     */
    public void onDeleteResponse(BaseResponseBean baseResponseBean) {
        // If the entry is no longer in the list, for example after a repeated response, nothing
        // changes.
        int index = imageList.indexOf(pendingDelete);
        if(index < 0){
            return;
        }
        imageList.remove(index);
        // Deleting the last photo closes the screen before fragmentClasses or the adapter are
        // touched.
        if(imageList.size() == 0){
            finish();

        } else {
            // Removing at the same index keeps fragmentClasses aligned with imageList before the
            // adapter is told.
            fragmentClasses.remove(index);
            adapter.notifyItemRemoved(index);
            // Only a removal before the current page shifts it: viewing index 3 of 5 and deleting
            // index 1 moves to 2 and shows "3/4". Deleting index 3 itself keeps position 3, which
            // now holds the next photo.
            if(index < currentPosition){
                currentPosition--;
                binding.bigPhotoVp.setCurrentItem(currentPosition,false);
            }
            binding.bigPhotoTv.setText((currentPosition+1)+"/"+imageList.size());
        }
    }
}
