// Stand-in for Android-PickerView's com.bigkoo.pickerview.view.TimePickerView: wheels year, month, day, hour,
// min, second of the custom layout (shown as setType says) kept within the range; returnData hands the chosen
// date to the select listener.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {
    private static final String[] IDS = {"year", "month", "day", "hour", "min", "second"};
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final WheelView[] wheels = new WheelView[6];
    private final List<List<Integer>> values = new ArrayList<>();
    private final Calendar chosen;

    public TimePickerView(PickerOptions options) {
        super(options);
        chosen = (Calendar) (options.date != null ? options.date : Calendar.getInstance()).clone();
        for (int i = 0; i < 6; i++) {
            values.add(new ArrayList<>());
            wheels[i] = wheel(IDS[i]);
            if (wheels[i] != null) {
                final int field = i;
                wheels[i].setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
                wheels[i].setLabel(options.labels[i]);
                wheels[i].setOnItemSelectedListener(index -> {
                    setField(field, values.get(field).get(index));
                    refresh();
                });
            }
        }
        refresh();
    }

    /** Month values on the wheels are 1-12, the calendar's 0-11; a new month keeps the day where it exists. */
    private void setField(int i, int value) {
        int day = chosen.get(Calendar.DAY_OF_MONTH);
        chosen.set(Calendar.DAY_OF_MONTH, 1);
        chosen.set(FIELDS[i], i == 1 ? value - 1 : value);
        if (i != 2) {
            chosen.set(Calendar.DAY_OF_MONTH, Math.min(day, chosen.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
    }

    private int bound(Calendar limit, int upTo, int i, int fallback) {
        if (limit == null) {
            return fallback;
        }
        for (int j = 0; j < upTo; j++) {
            if (chosen.get(FIELDS[j]) != limit.get(FIELDS[j])) {
                return fallback;
            }
        }
        return limit.get(FIELDS[i]) + (i == 1 ? 1 : 0);
    }

    private void refresh() {
        int day = chosen.get(Calendar.DAY_OF_MONTH);
        chosen.set(Calendar.DAY_OF_MONTH, 1);
        // With no range set, this stub offers a hundred years either side of the chosen year, and
        // that span moves each time the year changes. The library uses fixed default start and end
        // years instead.
        int[] max = {chosen.get(Calendar.YEAR) + 100, 12, chosen.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59};
        int[] min = {chosen.get(Calendar.YEAR) - 100, 1, 1, 0, 0, 0};
        chosen.set(Calendar.DAY_OF_MONTH, Math.min(day, max[2]));
        for (int i = 0; i < 6; i++) {
            int lo = bound(options.startDate, i, i, min[i]);
            int hi = bound(options.endDate, i, i, max[i]);
            int value = chosen.get(FIELDS[i]) + (i == 1 ? 1 : 0);
            int clamped = Math.max(lo, Math.min(hi, value));
            if (clamped != value) {
                setField(i, clamped);
            }
            List<Integer> list = values.get(i);
            list.clear();
            for (int v = lo; v <= hi; v++) {
                list.add(v);
            }
            if (wheels[i] != null) {
                wheels[i].setAdapter(OptionsPickerView.adapter(list));
                wheels[i].setCurrentItem(clamped - lo);
            }
        }
    }

    public void returnData() {
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(chosen.getTime(), null);
        }
    }
}
