/*
 * Builds and shows bottom wheel pickers and turns the chosen wheel positions back into strings for
 * a callback. There are three: a linked province and city picker fed from area.json, a
 * year-month-day picker bounded between 1940 and eighteen years before today, and a one-column
 * picker over a caller's list. Each method stores its built view in a field so the finish button
 * in its custom layout can call returnData and then dismiss. returnData fires the builder's select
 * listener, which maps the indices to the matching strings. The instance comes from a lazily
 * created holder, and each show replaces the stored view of its kind.
 */
package com.raldera.bwsc.utils;

import android.content.Context;
import android.graphics.Color;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.view.WheelView;
import com.google.gson.Gson;
import com.raldera.bwsc.R;
import com.raldera.bwsc.bean.ChinaAreaBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * pickerview工具
 */
public class PickerViewUtils {
    private static final Logger log = LoggerFactory.getLogger(PickerViewUtils.class);

    private static final class InstanceHolder {
        private static final PickerViewUtils INSTANCE = new PickerViewUtils();
    }


    /**
     * 统一调佣接口
     */
    public static PickerViewUtils getInstance() {
        return PickerViewUtils.InstanceHolder.INSTANCE;
    }

    /**
     * The finish-button lambdas read these fields when clicked, which happens after build has
     * assigned them.
     */
    private TimePickerView pvCustomTime;
    private OptionsPickerView pvCustomOptions;
    private OptionsPickerView pvOptionsCity;

    public interface PickerTimeCallBack {
        void timeResponse(String date);
    }

    public interface PickerOptionCallBack {
        void optionResponse(String option);
    }

    public interface PickerCityCallBack {
        void cityResponse(String city);
    }

    public interface PickerCallback {
        void onPicked(String selected);
    }

    public void showCityPicker(Context mContext, PickerCallback mCallBack) {
        // The method reference adapts a PickerCallback to PickerCityCallBack, so onPicked receives
        // the city name.
        CustomCityPicker(mContext, mCallBack::onPicked);
    }

    public void showDatePicker(Context mContext, PickerTimeCallBack mCallBack) {
        CustomTimePicker(mContext, mCallBack);
    }

    public void CustomCityPicker(Context mContext, PickerCityCallBack mCallBack) {
        List<String> provinceList = new ArrayList<>();
        ArrayList<ArrayList<String>> items = new ArrayList<>();
        String areaJson = HelperUtils.getJson("area.json", mContext);
        Gson gson = new Gson();
        ChinaAreaBean bean = gson.fromJson(areaJson, ChinaAreaBean.class);
        // Each province adds one name to provinceList and one city list to items at the same
        // index. So a province at index 2 with three cities gives an items.get(2) of size 3, which
        // is the list its second wheel shows.
        for (int i = 0; i < bean.getArea().size(); i++) {
            provinceList.add(bean.getArea().get(i).getProvinceName());
            ArrayList<String> cContent = new ArrayList<>();
            for (int x = 0; x < bean.getArea().get(i).getMallCityList().size(); x++) {
                cContent.add(bean.getArea().get(i).getMallCityList().get(x).getCityName());
            }
            items.add(cContent);
        }
        OptionsPickerBuilder builder = new OptionsPickerBuilder(mContext, (provinceIndex, cityIndex, options3, v) -> {
            // cityIndex counts within the province picked in the first wheel.
            mCallBack.cityResponse(items.get(provinceIndex).get(cityIndex));
        });
        pvOptionsCity = builder
                .setLayoutRes(R.layout.pickerview_custom_options, v -> {
                    TextView tvTitle = v.findViewById(R.id.tv_title);
                    tvTitle.setText("请选择您所在的城市");
                    final RelativeLayout tvFinish = (RelativeLayout) v.findViewById(R.id.tv_finish);
                    tvFinish.setOnClickListener(finishView -> {
                        // returnData must come before dismiss: it reports the current wheel
                        // positions to the select listener, which sends the city name to
                        // mCallBack.
                        pvOptionsCity.returnData();
                        pvOptionsCity.dismiss();
                    });
                }).setContentTextSize(17)
                .isDialog(false)
                .setOutSideCancelable(true)
                .setLineSpacingMultiplier(1.8f)
                .setItemVisibleCount(5)
                .setBgColor(Color.WHITE)
                .setDividerType(WheelView.DividerType.WRAP)
                .build();
        // Passing a list of lists makes the second wheel follow the first.
        pvOptionsCity.setPicker(provinceList, items);
        pvOptionsCity.show();
    }


    public void CustomTimePicker(Context mContext, PickerTimeCallBack mCallBack) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // MONTH is zero-based, and it goes back into Calendar.set unchanged, so no shift is
        // needed.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        Calendar minDate = Calendar.getInstance();
        // Calendar months are zero-based, so month 1 here is February, not January; the time of
        // day stays the current one.
        minDate.set(1940, 1, 1);
        Calendar maxDate = Calendar.getInstance();
        // Goes eighteen years back from today with the same month and day, so year Y gives a
        // maximum in year Y-18. When today is the leap day and the target year is not a leap year,
        // the lenient Calendar rolls it to the first of March.
        maxDate.set(year - 18, month, day);
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(mContext, (date, v) -> {//选中事件回调
            // 这里回调过来的v,就是show()方法里面所添加的 View 参数，如果show的时候没有添加参数，v则为null
            mCallBack.timeResponse(getTime(date));
        })
                .setDate(maxDate)
                .setRangDate(minDate, maxDate)
                .setLayoutRes(R.layout.pickerview_custom_time, v -> {
                    final RelativeLayout tvFinish = (RelativeLayout) v.findViewById(R.id.tv_finish);
                    tvFinish.setOnClickListener(finishView -> {
                        pvCustomTime.returnData();
                        pvCustomTime.dismiss();
                    });

                })
                .setContentTextSize(17)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.8f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setBgColor(Color.WHITE)
                .setDividerType(WheelView.DividerType.WRAP);
        pvCustomTime = timePickerBuilder.build();
        pvCustomTime.show();
    }


    public void CustomOptionPicker(Context mContext, String title, List<String> jobItem, PickerOptionCallBack mCallBack) {

        // Only the first index is used, and it indexes jobItem directly, the same list passed to
        // setPicker below.
        OptionsPickerBuilder builder = new OptionsPickerBuilder(mContext, (position, options2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            mCallBack.optionResponse(jobItem.get(position));
        })
                .setLayoutRes(R.layout.pickerview_custom_options, v -> {
                    final RelativeLayout tvFinish = (RelativeLayout) v.findViewById(R.id.tv_finish);
                    TextView tv_title = v.findViewById(R.id.tv_title);
                    tv_title.setText(title);
                    tvFinish.setOnClickListener(finishView -> {
                        // Same returnData-then-dismiss order as the city picker, which sends
                        // jobItem.get(position) to mCallBack.
                        pvCustomOptions.returnData();
                        pvCustomOptions.dismiss();
                    });
                })
                .setContentTextSize(17)
                .isDialog(false)
                .setOutSideCancelable(true)
                .setLineSpacingMultiplier(1.8f)
                .setBgColor(Color.WHITE)
                .setDividerType(WheelView.DividerType.WRAP);
        pvCustomOptions = builder.build();
        pvCustomOptions.setPicker(jobItem);
        pvCustomOptions.show();

    }

    private String getTime(Date date) {//可根据需要自行截取数据显示
        // Formats as a four-digit year, two-digit month and two-digit day joined by hyphens, in
        // the default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

}
