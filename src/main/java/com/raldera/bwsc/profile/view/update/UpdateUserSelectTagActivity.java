/*
 * Lets the user pick at most six tags from a dictionary loaded by the presenter, then submits the
 * choice and returns it to the caller. initData reads preselected tags from the "displayTag" extra
 * into selectedTags and starts the dictionary load; fillTags later turns the dictionary into check
 * items marked from selectedTags. Item clicks keep tagItems and selectedTags in step and refresh
 * the count in the title. Completing submits the joined tags, and onSubmitSuccess hands
 * selectedTags back with result code 2; leaving by the return button or the back key also uses
 * code 2, but with a null tag list.
 */
package com.raldera.bwsc.profile.view.update;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseActivity;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.UserSelectTagBean;
import com.raldera.bwsc.bean.UserSelectTagCheckBean;
import com.raldera.bwsc.profile.presenter.UpdateSelectTagPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.raldera.bwsc.utils.HelperUtils;
import com.raldera.bwsc.utils.ToastUtil;
import com.raldera.bwsc.databinding.ActivityUpdateUserSelectTagBinding;
import com.raldera.bwsc.utils.SharedUtil;
import com.raldera.bwsc.profile.adapter.UserSelectTagAdapter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UpdateUserSelectTagActivity extends BaseActivity<UpdateSelectTagPresenter>{
    public static final Logger LOGGER = LoggerFactory.getLogger(UpdateUserSelectTagActivity.class);
    public ActivityUpdateUserSelectTagBinding binding;
    public String access_token;
    public UserSelectTagAdapter adapter;
    /**
     * Raw list of UserSelectTagCheckBean items backing the adapter; every read casts, and a toggle
     * replaces the item instead of changing it.
     */
    public final List tagItems = new ArrayList();
    /**
     * Tag strings currently chosen, kept at six or fewer by the click handler and returned to the
     * caller on success.
     */
    public final ArrayList<String> selectedTags = new ArrayList<String>();
    public String displayTag;
    @Override
    public View createContentView() {
        binding = ActivityUpdateUserSelectTagBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void releaseResources() {

    }

    /**
     * Toggles a tag on click: an unchecked tag is checked only while fewer than six are selected,
     * and a checked one is unchecked and dropped from selectedTags; the title count is refreshed
     * in both cases.
     */
    public final void bindItemClick() {
        adapter .setOnItemClickListener((adapter, view, position) ->
        {
                if (!((UserSelectTagCheckBean) tagItems.get(position)).isCheck())
                {
                    // The cap is checked before adding, so with 5 selected a sixth click is
                    // accepted, giving 6/6, and a seventh shows a toast instead.
                    if (selectedTags.size() < 6)
                    {
                        // A new bean with the same tag replaces the old one at this position, then
                        // notifyDataSetChanged redraws the whole list.
                        tagItems.set(position, new UserSelectTagCheckBean(((UserSelectTagCheckBean) tagItems.get(position)).getTag(), true));
                        selectedTags.add(((UserSelectTagCheckBean) tagItems.get(position)).getTag());
                        adapter.notifyDataSetChanged();
                        binding.titleBtnTitle.setText("我的标签(" + (selectedTags.size()) + "/6)");
                    } else
                    {
                        showToast("最多选择6个标签");
                    }
                } else
                {
                    tagItems.set(position, new UserSelectTagCheckBean(((UserSelectTagCheckBean) tagItems.get(position)).getTag(), false));
                    adapter.notifyDataSetChanged();
                    // Scans selectedTags by index and removes the entry equal to the tag just
                    // unchecked.
                    for (int i = 0; i < selectedTags.size(); i++)
                    {
                        if (selectedTags.get(i).equals(((UserSelectTagCheckBean) tagItems.get(position)).getTag()))
                        {
                            selectedTags.remove(i);
                        }
                    }
                    binding.titleBtnTitle.setText("我的标签(" + (selectedTags.size()) + "/6)");
                }
        });

    }

    @Override
    public UpdateSelectTagPresenter createPresenter() {
        return new UpdateSelectTagPresenter();
    }

    public final void initTagList(){
        //标签列表
        FlexboxLayoutManager manager = new FlexboxLayoutManager(context);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setFlexWrap(FlexWrap.WRAP);
        binding.tagSelectRv.setLayoutManager(manager);
        adapter = new UserSelectTagAdapter(context,R.layout.item_tag,tagItems);
        binding.tagSelectRv.setAdapter(adapter);
    }
    public final void showToast(String toastStr)
    {
        ToastUtil.show(context, toastStr);
    }

    @Override
    public void initData() {
        binding.titleBtnReturn.setOnClickListener(this);
        binding.titleBtnComplete.setOnClickListener(this);
        access_token = SharedUtil.getAccessToken();
        presenter.loadTagDictionaries(access_token);
        displayTag = getIntent().getStringExtra("displayTag");
        if(!TextUtils.isEmpty(displayTag)){
            // The extra is a comma-separated list, so "a,b" yields two tags and a title of 2/6;
            // when the extra is empty the title keeps its layout text.
            String[] strtable = displayTag.split(",");
            binding.titleBtnTitle.setText("我的标签(" + (strtable.length) + "/6)");
            Collections.addAll(selectedTags, strtable);
        }
        // initTagList must come before bindItemClick, because the listener is set on the adapter
        // created there.
        initTagList();
        bindItemClick();

    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        if(v.getId()==R.id.title_btn_return){
            // Leaving without submitting still uses result code 2, but puts a null "tag" list.
            intent.putStringArrayListExtra("tag", null);
            setResult(2,intent);
            finish();
        }else if(v.getId()==R.id.title_btn_complete){
            LOGGER.error("数据是----"+selectedTags.size());
            // Stays null when nothing is selected, so an empty selection is submitted as a null
            // value for the "tag" field.
            String tagString = null;
            if(selectedTags.size()>0){
                tagString = HelperUtils.listToString(selectedTags);
                // Drops the final character of the string built by HelperUtils.listToString before
                // it is sent.
                tagString = tagString.substring(0,tagString.length()-1);
            }
            presenter.updateUserInfo(access_token, "tag",tagString);
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back finishes like the return button, and super.onKeyUp still runs afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK){ //拦截返回键
            Intent intent = new Intent();
            intent.putStringArrayListExtra("tag", null);
            setResult(2,intent);
            finish();
        }
        return super.onKeyUp(keyCode, event);
    }

    public void fillTags(UserSelectTagBean bean)
    {
        // A null bean leaves the list as it is; otherwise each dictionary tag is appended to
        // tagItems without clearing it first.
        if(bean!=null){
            for (int i = 0; i < bean.getData().size(); i++)
            {
                // Without a preselection, selectedTags stays empty, so every item starts
                // unchecked.
                if(!TextUtils.isEmpty(displayTag)){
                    // Checked only when the tag exactly matches one of the preselected tags.
                    if (selectedTags.contains(bean.getData().get(i)))
                    {
                        tagItems.add(new UserSelectTagCheckBean(bean.getData().get(i), true));
                    } else
                    {
                        tagItems.add(new UserSelectTagCheckBean(bean.getData().get(i), false));
                    }
                }else {
                    tagItems.add(new UserSelectTagCheckBean(bean.getData().get(i), false));
                }
            }
            adapter.notifyDataSetChanged();
        }
    }
    
    /**
     * The response bean is not read; success returns selectedTags under "tag" with result code 2.
     */
    public void onSubmitSuccess(BaseResponseBean bean) {
        Intent intent = new Intent();
        intent.putStringArrayListExtra("tag",selectedTags);
        setResult(2,intent);
        finish();
    }

    public void reponseError(String msg){
        showToast(msg);
    }
}
