/*
 * Wraps one data value with a mutable checked flag so that list adapters can track selection row
 * by row. Two items are equal when their wrapped values are equal, whatever their flags, so
 * indexOf or contains finds an item by its data alone.
 */
package com.github.talrolor.common.model;

import java.util.Objects;

/**
 * 可选列表项实体定义，封装了一条携带选中数据
 *
 * @param <T> 要封装的数据类型
 */

public class CheckableItem<T> {

    /**
     * 携带数据
     */
    private final T mInfo;
    /**
     * 是否被选中
     */
    private boolean checked;

    public CheckableItem(T info) {
        // New items start unchecked.
        this(info, false);
    }

    public CheckableItem(T info, boolean checked) {
        this.mInfo = info;
        this.checked = checked;
    }

    /**
     * 判断当前条目是否被选中
     *
     * @return 是否被选中
     */
    public boolean isChecked() {
        return checked;
    }

    /**
     * 获取当前条目携带的实际数据
     */
    public T getInfo() {
        return mInfo;
    }

    /**
     * Returns the same value as getInfo.
     */
    public T getData(){
        return mInfo;
    }

    /**
     * @param checked 指定当前条目选中状态
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CheckableItem)) return false;
        @SuppressWarnings("rawtypes")
        CheckableItem that = (CheckableItem) o;
        return mInfo.equals(that.mInfo);
    }

    @Override
    public int hashCode() {

        return Objects.hash(mInfo);
    }
}
