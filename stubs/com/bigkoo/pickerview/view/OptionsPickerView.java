// Stand-in for Android-PickerView's com.bigkoo.pickerview.view.OptionsPickerView: wheels options1 (and options2,
// linked to the first) of the custom layout; returnData hands the selected indices to the select listener.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final WheelView wheel1;
    private final WheelView wheel2;
    private final WheelView wheel3;
    private List<List<T>> items2;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel1 = wheel("options1");
        wheel2 = wheel("options2");
        wheel3 = wheel("options3");
    }

    static <E> WheelAdapter<E> adapter(final List<E> items) {
        return new WheelAdapter<E>() {
            @Override
            public int getItemsCount() {
                return items.size();
            }

            @Override
            public E getItem(int index) {
                return items.get(index);
            }
        };
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        items2 = options2Items;
        wheel1.setAdapter(adapter(options1Items));
        wheel1.setCurrentItem(0);
        wheel1.setOnItemSelectedListener(index -> linkSecond(index));
        if (wheel2 != null) {
            wheel2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        }
        if (wheel3 != null) {
            wheel3.setVisibility(View.GONE);
        }
        linkSecond(0);
    }

    private void linkSecond(int index1) {
        if (items2 != null && wheel2 != null) {
            wheel2.setAdapter(adapter(index1 < items2.size() ? items2.get(index1) : Collections.<T>emptyList()));
            // This stub always puts the second wheel back on its first item when the first wheel
            // moves. By default the library keeps the second wheel's index, cut down to the new
            // list's last item, unless isRestoreItem is set.
            wheel2.setCurrentItem(0);
        }
    }

    public void returnData() {
        if (options.optionsSelectListener != null) {
            int second = items2 != null && wheel2 != null ? wheel2.getCurrentItem() : 0;
            options.optionsSelectListener.onOptionsSelect(wheel1.getCurrentItem(), second, 0, null);
        }
    }
}
