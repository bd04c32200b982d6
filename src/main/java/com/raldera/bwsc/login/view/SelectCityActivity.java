/*
 * Lets the user pick a limited number of cities from a province list and a city list, then returns
 * the chosen city names to the caller. initData reads and parses the area.json asset, builds the
 * adapters, fills the province list and wires the click handlers. The three lists are shared with
 * their adapters and are changed in place, then redrawn with notifyDataSetChanged. A province tap
 * fills the city list, a city tap adds it to the selection, and a selection tap removes it.
 * Confirming returns the joined names; the return bar and the back key return an empty "city"
 * extra, also with RESULT_OK.
 */
package com.raldera.bwsc.login.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseActivity;
import com.raldera.bwsc.base.EmptyPresenter;
import com.raldera.bwsc.bean.ChinaAreaBean;
import com.raldera.bwsc.bean.CityCheckBean;
import com.raldera.bwsc.bean.ProvinceCheckBean;
import com.raldera.bwsc.bean.SelectedCityBean;

import java.util.ArrayList;
import java.util.List;

import com.raldera.bwsc.databinding.ActivitySelectCityBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.raldera.bwsc.login.adapter.CityAdapter;
import com.raldera.bwsc.login.adapter.ProvinceAdapter;
import com.raldera.bwsc.login.adapter.SelectedCityAdapter;
import com.raldera.bwsc.utils.HelperUtils;
import com.raldera.bwsc.utils.ToastUtil;

public class SelectCityActivity extends BaseActivity<EmptyPresenter> {

    public ActivitySelectCityBinding binding;

    public RecyclerView selectedRecyclerView,provinceRecyclerView,cityRecyclerView;
    public RelativeLayout titleBar;
    public TextView titleTextView;

    /**
     * Backing list of ProvinceCheckBean owned by provinceAdapter; it is never reassigned, so the
     * adapter keeps seeing its contents.
     */
    public final List provinceList=new ArrayList<>();
    public ChinaAreaBean chinaArea;
    public ProvinceAdapter provinceAdapter;
    public CityAdapter cityAdapter;
    public SelectedCityAdapter selectedAdapter;
    /**
     * CityCheckBean entries for the province tapped last; it is rebuilt on each province tap.
     */
    public final List cityList=new ArrayList();
    /**
     * SelectedCityBean entries in the order they were picked; this list persists across province
     * switches and is the one read on confirm.
     */
    public final List selectedList=new ArrayList();
    /**
     * Stays 0 unless gender is "1" or "2", so with any other value every city tap takes the limit
     * branch and nothing can be picked.
     */
    public int maxSelectCount;
    public String gender;


    @Override
    public EmptyPresenter createPresenter() {
        return new EmptyPresenter();
    }

    @Override
    public void releaseResources() {

    }

    @Override
    public View createContentView() {
        binding=ActivitySelectCityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {

        titleBar=binding.selectCityReturn;
        selectedRecyclerView=binding.selectCityRc3;
        provinceRecyclerView=binding.selectCityRc;
        cityRecyclerView=binding.selectCityRc2;
        titleTextView=binding.selectCityThree;

        titleBar.setOnClickListener(this);
        binding.selectCityComplete.setOnClickListener(this);
        // The gender extra sets both the selection limit and the hint text: "1" allows one city,
        // "2" allows three.
        gender=getIntent().getStringExtra("gender");

        if (!TextUtils.isEmpty(gender)){
            if (gender.equals("1")){
                maxSelectCount=1;
                titleTextView.setText(getString(R.string.can_only_choose_one));
            }else if (gender.equals("2")){
                maxSelectCount=3;
                titleTextView.setText(getString(R.string.can_only_choose_three));
            }
        }

        String result=HelperUtils.readAssetFile("area.json",this);

        // Must run before provinceList is filled and before setListeners, since both use the
        // adapters it creates.
        initAdapters();

        // The parsed tree keeps the raw provinces; city taps index into its per-province city
        // lists, not into provinceList.
        chinaArea=new Gson().fromJson(result,ChinaAreaBean.class);

        for (int i = 0; i < chinaArea.getArea().size(); i++) {
            provinceList.add(new ProvinceCheckBean(chinaArea.getArea().get(i),false));
        }
        provinceAdapter.notifyDataSetChanged();
        setListeners();
    }

    /**
     * Needs initAdapters and chinaArea to exist first. A city's check flag always comes from
     * whether its code is in selectedList.
     */
    public final void setListeners() {
        provinceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Cleared before rebuilding, so only the tapped province's cities are shown.
                cityList.clear();
                // Each entry is replaced with a new bean so that exactly one province, the tapped
                // one, is checked.
                for (int i = 0; i < provinceList.size(); i++) {
                    if (position==i){
                        provinceList.set(i,new ProvinceCheckBean(((ProvinceCheckBean)provinceList.get(i)).getAreaDTO(),true));
                    }else {
                        provinceList.set(i,new ProvinceCheckBean(((ProvinceCheckBean)provinceList.get(i)).getAreaDTO(),false));
                    }
                }
                adapter.notifyDataSetChanged();
                List selectedCities=new ArrayList();
                for (int i = 0; i < selectedList.size(); i++) {
                    selectedCities.add(((SelectedCityBean)selectedList.get(i)).getCityCode());
                }
                // Marks a city as checked when its code is already selected, so picks made under
                // another province still show when you return to it.
                for (int j = 0; j < chinaArea.getArea().get(position).getMallCityList().size(); j++) {
                    if (selectedCities.contains(chinaArea.getArea().get(position).getMallCityList().get(j).getCityCode())){
                        cityList.add(new CityCheckBean(chinaArea.getArea().get(position).getMallCityList().get(j),true));
                    }else {
                        cityList.add(new CityCheckBean(chinaArea.getArea().get(position).getMallCityList().get(j),false));
                    }
                    cityAdapter.notifyDataSetChanged();
                }
            }
        });

        cityAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The limit is checked before duplicates, so at the limit a tap on an already
                // selected city shows the limit message, not the duplicate one.
                if (selectedList.size()<maxSelectCount){
                    List temp=new ArrayList();
                    for (int i = 0; i < selectedList.size(); i++) {
                        temp.add(((SelectedCityBean)selectedList.get(i)).getCityCode());
                    }
                    // A city whose code is already in selectedList is not added again; a toast
                    // says it already exists.
                    if (temp.contains(((CityCheckBean)cityList.get(position)).getMallCityListDTO().getCityCode())){
                        Toast.makeText(SelectCityActivity.this, "已存在", Toast.LENGTH_SHORT).show();
                    }else {
                        // Only the tapped position is switched to checked; the other entries keep
                        // their current flags.
                        for (int i = 0; i < cityList.size(); i++) {
                            if (position==i){
                                cityList.set(i,new CityCheckBean(((CityCheckBean)cityList.get(i)).getMallCityListDTO(),true));
                            }
                            cityAdapter.notifyDataSetChanged();
                        }
                        // Stores both the code, which is used for matching, and the name, which is
                        // what gets returned.
                        selectedList.add(new SelectedCityBean(((CityCheckBean)cityList.get(position)).getMallCityListDTO().getCityCode()
                                ,((CityCheckBean)cityList.get(position)).getMallCityListDTO().getCityName()));
                        selectedAdapter.notifyDataSetChanged();
                    }
                }else {
                    // Picks the hint that matches the limit. An empty gender falls back to the
                    // one-city message, and a non-empty value other than "1" or "2" shows no
                    // toast.
                    if (!TextUtils.isEmpty(gender)){
                        if (gender.equals("1")){
                            ToastUtil.show(SelectCityActivity.this, R.string.can_only_choose_one);
                        }else if (gender.equals("2")){
                            ToastUtil.show(SelectCityActivity.this, R.string.can_only_choose_three);
                        }
                    }else {
                        ToastUtil.show(SelectCityActivity.this, R.string.can_only_choose_one);
                    }
                }
            }
        });

        selectedAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position refers to selectedList, because selectedAdapter is backed by it.
                selectedList.remove(position);
                selectedAdapter.notifyDataSetChanged();
                List selectedCities=new ArrayList();
                for (int i = 0; i < selectedList.size(); i++) {
                    selectedCities.add(((SelectedCityBean)selectedList.get(i)).getCityCode());
                }
                // Only the city list on screen is re-flagged; other provinces get fresh flags the
                // next time they are tapped. For example, removing a city from the current
                // province unchecks it here at once.
                for (int j = 0; j < cityList.size(); j++) {
                    if (selectedCities.contains(((CityCheckBean)cityList.get(j)).getMallCityListDTO().getCityCode())){
                        cityList.set(j,new CityCheckBean(((CityCheckBean)cityList.get(j)).getMallCityListDTO(),true));
                    }else {
                        cityList.set(j,new CityCheckBean(((CityCheckBean)cityList.get(j)).getMallCityListDTO(),false));
                    }
                    cityAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Province and city lists use vertical LinearLayoutManagers and share the item_city layout;
     * the selected list uses a flexbox layout.
     */
    public final void initAdapters() {

        LinearLayoutManager provinceLayoutManager=new LinearLayoutManager(this,RecyclerView.VERTICAL,false);
        provinceRecyclerView.setLayoutManager(provinceLayoutManager);
        provinceAdapter=new ProvinceAdapter(this,R.layout.item_city,provinceList);
        provinceRecyclerView.setAdapter(provinceAdapter);

        LinearLayoutManager cityLayoutManager=new LinearLayoutManager(this,RecyclerView.VERTICAL,false);
        cityRecyclerView.setLayoutManager(cityLayoutManager);
        cityAdapter=new CityAdapter(this,R.layout.item_city,cityList);
        cityRecyclerView.setAdapter(cityAdapter);

        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        //方向 主轴为水平方向，起点在左端
        layoutManager.setFlexDirection(0);
        // Lets selected-city items wrap onto more rows instead of staying on one line.
        layoutManager.setFlexWrap(1);
        selectedRecyclerView.setLayoutManager(layoutManager);
        selectedAdapter=new SelectedCityAdapter(this,R.layout.item_selected_city,selectedList);
        selectedRecyclerView.setAdapter(selectedAdapter);
    }

    @Override
    public void onClick(View v) {
        int resId=v.getId();
        // Leaving by the return bar still reports RESULT_OK, with an empty city, so the caller has
        // to check for an empty string.
        if (resId==R.id.select_city_return){
            Intent intent=new Intent();
            intent.putExtra("city","");
            setResult(RESULT_OK,intent);
            finish();
        }else if (resId==R.id.select_city_complete){
            // Confirm needs at least one pick. Names are joined by HelperUtils.listToString in the
            // order they were selected.
            if (selectedList.size()>0){
                List cityNameList=new ArrayList();
                for (int i = 0; i < selectedList.size(); i++) {
                    cityNameList.add(((SelectedCityBean)selectedList.get(i)).getCityName());
                }
                Intent intent=new Intent();
                intent.putExtra("city", HelperUtils.listToString(cityNameList));
                setResult(RESULT_OK,intent);
                finish();
            }else {
                ToastUtil.showText(context,"还未选择城市！");
            }
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Only the back key release ends the screen, with an empty result; super.onKeyUp still
        // runs after finish.
        if (keyCode==KeyEvent.KEYCODE_BACK){
            Intent intent=new Intent();
            intent.putExtra("city","");
            setResult(RESULT_OK,intent);
            finish();
        }
        return super.onKeyUp(keyCode, event);
    }
}
