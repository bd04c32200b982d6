/*
 * Keeps each row's data wrapped in a CheckableItem so the adapter can track a checked flag per
 * row, and adds bulk and per-row selection operations on top of the base list. Lookups by data
 * compare each wrapped value with equals in list order and stop at the first match. Of the methods
 * that change flags, contents or order, only move calls a notify method, so callers refresh the
 * view themselves. The choose-mode flag is only stored and returned here.
 */
package com.github.talrolor.common.ui.base;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.github.talrolor.common.model.CheckableItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 支持选择列表项功能的RecyclerViewAdapter
 *
 * @param <D> 真实数据类型
 * @param <VH> ViewHolder
 */

public abstract class CheckableRecyclerViewAdapter<D,VH extends RecyclerView.ViewHolder> extends BaseRecyclerViewAdapter<CheckableItem<D>,VH> {

    private boolean chooseMode;

    public CheckableRecyclerViewAdapter(Context context){
        super(context);
    }

    /**
     * 设置启用或禁用选择模式
     * <p>禁用选择模式再重新启用，可能需要覆写Adapter相关逻辑以提高性能</p>
     * @param chooseMode 选择模式，true启用，false禁用
     */
    public void setChooseMode(boolean chooseMode) {
        this.chooseMode = chooseMode;
    }

    /**
     * 判断当前是否启用了选择模式
     * @return true启用，false禁用
     */
    public boolean isChooseMode() {
        return chooseMode;
    }

    /**
     * 从真实数据列表填充可选择项
     * @param dataList 要显示的数据源
     */
    public void setByData(List<D> dataList){
        List<CheckableItem<D>> items = new ArrayList<>();
        if(dataList != null){
            for (D data : dataList){
                // Each wrapped item starts unchecked, so refilling from data drops any earlier
                // selection.
                items.add(new CheckableItem<>(data));
            }
        }
        super.set(items);
    }

    /**
     * 获取指定位置的真实数据
     * @param position  索引标识符
     * @return          真实数据
     */
    public D getItemData(int position){
        CheckableItem<D> item = getItem(position);
        if(item != null)
            return item.getInfo();
        return null;
    }

    /**
     * 全选或取消全选
     * @param checked   true选中 false未选中
     */
    public void setAllChecked(boolean checked){
        for (CheckableItem<D> dCheckableItem : getItems()) {
            dCheckableItem.setChecked(checked);
        }
    }

    /**
     * 设置反转列表项
     */
    public void reverseSelected(){
        for (CheckableItem<D> dCheckableItem : getItems()) {
            dCheckableItem.setChecked(!dCheckableItem.isChecked());
        }
    }

    /**
     * 切换item选中状态
     * @param position  position
     */
    public void toggleCheck(int position) {
        CheckableItem<D> item = getItem(position);
        // The position must be between 0 and getItemCount() - 1, because getItem returns null
        // outside that range.
        item.setChecked(!item.isChecked());
    }

    /**
     * 判断指定数据是否已被选中
     *
     * @param data  任意数据
     * @return      若存在且被选中则返回true,存在但却被未选中则返回false,数据项不存在则返回null
     */
    public Boolean isCheckByTag(D data){
        for (int i = 0; i < getItemCount(); i++) {
            CheckableItem<D> item = getItem(i);
            // The return type is Boolean so that null can mean no row holds the data. A primitive
            // could not tell that case apart from unchecked.
            if(item.getInfo().equals(data))
                return item.isChecked();
        }
        return null;
    }

    /**
     * 设置选中状态
     *
     * @param data  任意数据
     * @param checked true已选中， fasle未选中
     * @return      若修改成功则返回索引标识符，否则返回-1
     */
    public int setCheckByTag(D data, boolean checked){
        for (int i = 0; i < getItemCount(); i++) {
            CheckableItem<D> item = getItem(i);
            if(item.getInfo().equals(data)){
                item.setChecked(checked);
                return i;
            }
        }
        return -1;
    }

    /**
     * 若指定的数据项存在则返回其索引
     * @param data 目标数据项(请注意定义数据类型的 {@link Object#equals(Object)})
     * @return 若存在则返回其索引，否则返回-1
     */
    public int indexOfByData(D data) {
        for (int i = 0; i < getItemCount(); i++) {
            if(getItem(i).getInfo().equals(data)){
                return i;
            }
        }
        return -1;
    }

    /**
     * 返回选中的item列表
     *
     * @return      返回选中项
     */
    public List<D> getCheckedItems(){
        List<D> list = new ArrayList<>();
        for (CheckableItem<D> dCheckableItem : getItems()) {
            if (dCheckableItem.isChecked()) {
                list.add(dCheckableItem.getInfo());
            }
        }
        return list;
    }

    /**
     * 根据数据移除可选数据项
     *
     * @param data 待移除的数据
     */
    public void removeByData(D data) {
        for (CheckableItem<D> dCheckableItem : getItems()) {
            if (dCheckableItem.getInfo().equals(data)) {
                // Breaking right after the removal is required, because continuing the for-each
                // over a list that has just changed would throw ConcurrentModificationException.
                // Only the first matching row is removed.
                getItems().remove(dCheckableItem);
                break;
            }
        }
    }

    /**
     * 返回已选中的条目数
     *
     * @return  已经选中的条目数量
     */
    public int getCheckedCount() {
        int count = 0;
        for (CheckableItem<D> dCheckableItem : getItems()) {
            if (dCheckableItem.isChecked()) {
                count++;
            }
        }
        return count;
    }

    /**
     * 上移或下移条目
     *
     * @param from 移动前的位置
     * @param to 移动后的位置
     * @return 是否可移动
     */
    public boolean move(int from, int to){
        if(!canMove(from) || !canMove(to))
            return false;
        // Moving an item to its own position returns false, since nothing changes.
        if(from == to)
            return false;
        // Removing first and then reinserting at `to` gives the final order. With rows A, B, C, D,
        // move(0, 2) removes A to leave B, C, D, then inserts at 2 to give B, C, A, D. A ends at
        // index 2, as notifyItemMoved(0, 2) reports.
        CheckableItem<D> item = removeAt(from);
        notifyItemMoved(from,to);
        add(to,item,false);
        return true;
    }

    /**
     * 判断指定位置是否可移动
     *
     * @param index 待判断的位置
     * @return 是否可移动 true可以 false不可以
     */
    public boolean canMove(int index){
        // Every index is movable here. Subclasses can override this to pin rows, and move checks
        // both ends.
        return true;
    }

}
