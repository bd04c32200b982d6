/*
 * Shows the signed-in user's charm level: a header with the current level, charm value and
 * progress toward the next level, and a four-column grid of all levels. Two requests run in a
 * fixed chain. initData asks the presenter for the login user, and getLoginUserResponse fills the
 * header and only then requests the grouped levels. charmGroupedLevelResponse fills the grid and
 * sets the group title and background, reading the infoBean stored by the first response.
 */
package com.raldera.bwsc.profile.view.normal;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseNormalActivity;
import com.raldera.bwsc.bean.CharmLevelBean;
import com.raldera.bwsc.bean.CharmLevelEntity;
import com.raldera.bwsc.bean.LoginUserInfoBean;
import com.raldera.bwsc.databinding.ActivityCharmLevelNormalBinding;
import com.raldera.bwsc.profile.adapter.normal.CharmLevelNormalAdapter;
import com.raldera.bwsc.profile.presenter.normal.CharmLevelNormalPresenter;
import com.raldera.bwsc.utils.SharedUtil;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**魅力等级*/
public class CharmLevelNormalActivity extends BaseNormalActivity<CharmLevelNormalPresenter> {
    private static final Logger log= LoggerFactory.getLogger(CharmLevelNormalActivity.class);
    private ActivityCharmLevelNormalBinding binding;

    private CharmLevelNormalAdapter adapter;

    /**
     * Kept from the first response so that charmGroupedLevelResponse can look up the user's group
     * id once the second request returns.
     */
    private LoginUserInfoBean infoBean;
    private String access_token;



    @Override
    public View createContentView() {
        binding=ActivityCharmLevelNormalBinding.inflate(getLayoutInflater());
        binding.charmTop.icBack.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void initData() {
        binding.charmTop.tvOneTitle.setText("我的魅力等级");
        access_token= SharedUtil.getAccessToken();

        // The adapter is built before any request is sent, because charmGroupedLevelResponse adds
        // items to it.
        initAdapter();
        mPresenter.getLoginUser(access_token,"charm");
    }
    private void initAdapter(){
        binding.charmHead.layoutLevelHeadBg.setBackground(getDrawable(R.drawable.giadual_faab82_fffee5d8_ra30));
        // Four level cells per row.
        GridLayoutManager layoutManager=new GridLayoutManager(mContext,4);
        binding.charmRv.setLayoutManager(layoutManager);
        adapter=new CharmLevelNormalAdapter(mContext);
        binding.charmRv.setAdapter(adapter);
    }

    @Override
    public CharmLevelNormalPresenter createPresenter() {
        return new CharmLevelNormalPresenter();
    }

    @Override
    public void onClick(View view) {
        if(view.getId()==R.id.ic_back){
            finish();
        }
    }

    @Override
    public void releaseResources() {

    }

    @Override
    public void reponseError(String message) {
    }
    /**
     * Called with the login user; it stores the bean, starts the grouped-level request and, when
     * data is present, fills the header from the charm level's id, min and max and the charm
     * value.
     */
    public void getLoginUserResponse(LoginUserInfoBean bean){
        this.infoBean=bean;
        // Issued after infoBean is assigned, so the later grouped-level callback can read it, and
        // issued even when getData() is null.
        mPresenter.charmGroupedLevel(access_token);

        if (bean.getData()!=null){
            CharmLevelNormalAdapter.setLevelImageHead(this,bean.getData().getCharm().getLevel().getId(),binding.charmHead.ivWealthHead);
            CharmLevelNormalAdapter.setLevelBackgroundWo(this,bean.getData().getCharm().getLevel().getId(),binding.charmHead.layoutLevelHeadBg);

            int charmValue=bean.getData().getCharm().getValue().intValue();
            binding.charmHead.tvWealthNumber.setText("魅力值   "+charmValue);
            binding.charmHead.tvLevelNumber.setText("等级     "+bean.getData().getCharm().getLevel().getId());
            binding.charmHead.tvLevelMin.setText("Lv"+bean.getData().getCharm().getLevel().getId());
            // The next level is shown as the current id plus one.
            binding.charmHead.tvLevelMax.setText("Lv"+(bean.getData().getCharm().getLevel().getId()+1));

            // The gap to the next level is the level's max minus the current charm value.
            binding.charmHead.tvLevelDifference.setText("距离升级还差："+(bean.getData().getCharm().getLevel().getMax()-charmValue));
            // Above max the bar is simply full. Otherwise progress is the share of the level's
            // range already covered: with min 100, max 200 and value 150, difference 50 over range
            // 100 gives 50.
            if (charmValue>bean.getData().getCharm().getLevel().getMax()){
                binding.charmHead.progressBar.setProgress(100);
            }else {
                // Both values are doubles so the ratio is not cut to 0 by integer division.
                double difference=charmValue-bean.getData().getCharm().getLevel().getMin();
                double levelRange=bean.getData().getCharm().getLevel().getMax()-bean.getData().getCharm().getLevel().getMin();
                // intValue truncates, so a ratio of 0.666 gives 66.
                int progress=new Double((difference/levelRange)*100).intValue();
                binding.charmHead.progressBar.setProgress(progress);
            }
        }
    }
    /**
     * Called with the list of levels; each one is added to the grid as a TYPE_OTHER entity, and
     * its title is recorded against its id to name the user's group.
     */
    public void charmGroupedLevelResponse(CharmLevelBean bean){
        Map<String,String > groupMap=new HashMap<>();
        if (bean.getData()!=null){
            for (int i=0;i<bean.getData().size();i++){
                adapter.addData(new CharmLevelEntity(bean.getData().get(i),CharmLevelEntity.TYPE_OTHER));
                // Keys are ids turned into strings, matched below with the same string form of
                // groupId.
                groupMap.put(""+bean.getData().get(i).getId(),bean.getData().get(i).getTitle());
            }
        }
        adapter.notifyDataSetChanged();
        // infoBean comes from getLoginUserResponse, which sent this request, so it is set by the
        // time this runs.
        if (infoBean.getData()!=null){
            int groupId=infoBean.getData().getCharm().getLevel().getGroupId();
            binding.charmHead.tvWealthTitle.setText(groupMap.get(""+groupId));
            CharmLevelNormalAdapter.setCharmLevelBackground(this, groupId,binding.charmHead.rlLevelTitle);
        }
    }

}
