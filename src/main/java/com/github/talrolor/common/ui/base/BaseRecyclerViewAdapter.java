package com.github.talrolor.common.ui.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * RecyclerView.Adapter封装基类
 * @param <T> 要显示的数据类型
 * @param <VH> Item的ViewHolder
 */

public abstract class BaseRecyclerViewAdapter<T,VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * 待显示的数据集对象
     */
    protected final List<T> mItems = new ArrayList<>();

    /**
     * 创建Adapter的上下文对象
     */
    protected Context context;

    /**
     * 当前Adapter所处上下文的布局加载器
     */
    protected LayoutInflater mLayoutInflater;

    /**
     * Constructor
     * @param context   Context
     */
    public BaseRecyclerViewAdapter(Context context){
        this.context = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * 获取Adapter创建时的上下文对象
     * @return  Context
     */
    public Context getContext() {
        return context;
    }

    /**
     * 构造VH对象
     * @param parent    父容器
     * @param viewType  定义的View Item类型（一个Adapter可以有若干种不同的类型）
     * @return          Item对应的ViewHolder
     */
    @NonNull
    @Override
    public abstract VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType);

    /**
     * 将指定位置的数据分派到对应的View Holder上进行呈现
     * @param holder    ViewHolder
     * @param position  View Item位置
     */
    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        onBindViewHolder(holder, position, getItem(position));
    }

    /**
     * 将指定位置的数据分派到对应的View Holder上进行呈现
     * @param holder    ViewHolder
     * @param position  View Item位置
     * @param data      数据
     */
    public abstract void onBindViewHolder(VH holder, int position, T data);

    /**
     * 添加数据项
     * @param item  数据项
     * @return      true添加 false不添加

     */
    public boolean add(T item) {
        // None of the mutators here notify the adapter; callers must send the matching notify call
        // for the change to show.
        mItems.add(item);
        return true;
    }

    /**
     * 将数据插入到指定的索引标识位上，默认允许插入重复数据
     * @param index 指定插入的位置
     * @param item  要插入的数据对象
     * @return      是否插入成功
     */
    public boolean add(int index,T item) {
        return add(index,item,false);
    }

    /**
     * 将数据插入到指定的索引标识位上，索引小于0时追加到末尾
     * @param index         指定插入的位置
     * @param item          要插入的数据对象
     * @param noReplace     是否禁止插入已存在的数据
     * @return              是否插入成功
     */
    public boolean add(int index, @Nullable T item, boolean noReplace) {
        // A null item is dropped yet still reports true; only a duplicate rejected under noReplace
        // reports false.
        if (item != null) {
            if (noReplace && exist(item)) { //不允许重复数据时，若数据已存在则抛弃
                return false;
            }
            // Any negative index appends; an index above the size throws
            // IndexOutOfBoundsException.
            if (index >= 0) {
                mItems.add(index, item);
            } else {
                mItems.add(item);
            }
        }
        return true;
    }

    /**
     * 返回指定数据项的索引标识
     * @param item 检索的数据项（请注意对应数据类型是否实现了{@link Object#equals(Object)}）
     * @return  索引标识
     */
    public int indexOf(T item) {
        return mItems.indexOf(item);
    }

    /**
     * 根据索引标识移除数据项
     * @param index 数据项的索引标识
     * @return  被移除的数据
     */
    public T removeAt(int index) {
        return mItems.remove(index);
    }

    /**
     * 若存在相同数据则移除数据项
     * @param item 要检索移除的数据项（请注意对应数据类型是否实现了{@link Object#equals(Object)}）
     * @return 若存在该数据则返回其索引
     */
    public int remove(T item) {
        // Only the first equal item is removed; -1 means nothing matched.
        int result = mItems.indexOf(item);
        if (result >= 0)
            mItems.remove(result);
        return result;
    }

    /**
     * 直接导出数据列表
     * @return  数据列表
     */
    public List<T> getItems() {
        // This is the live backing list, so changes made through it bypass the adapter and need
        // their own notify calls.
        return mItems;
    }

    /**
     * 加载RecyclerView的子Item视图(用于创建RecyclerViewHolder)
     * @param layoutRes 指定要加载的itemView布局文件
     * @param root      itemView的父容器视图
     * @param <VW>      返回的视图类型
     * @return          加载后的ItemView对象
     */
    protected <VW extends View> VW inflate(@LayoutRes int layoutRes, @Nullable ViewGroup root) {
        // The root only supplies layout params; the inflated view is returned without being
        // attached, as RecyclerView attaches item views itself.
        return (VW) mLayoutInflater.inflate(layoutRes, root, false);
    }

    /**
     * 加载RecyclerView的子Item视图(用于创建RecyclerViewHolder)
     * @param layoutRes     指定要加载的itemView布局文件
     * @param root          当前itemView的父容器视图
     * @param attachToRoot  是否将itemView添加到父容器中
     * @param <VW>          返回的视图类型
     * @return              加载后的ItemView对象
     */
    protected <VW extends View> VW inflate(@LayoutRes int layoutRes, @Nullable ViewGroup root, boolean attachToRoot) {
        return (VW) mLayoutInflater.inflate(layoutRes, root, attachToRoot);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /** 交换数据项位置，默认为空实现
     * @param fromPosition 移动前的位置
     * @param toPosition   移动后的位置
     */
    public void swap(final int fromPosition, final int toPosition){}

    /**
     * 根据索引标识获取数据项
     * @param position  索引标识
     * @return          数据项，索引越界时返回null
     */
    public final T getItem(int position) {
        // Stale positions yield null instead of throwing, so the three-argument onBindViewHolder
        // can receive null data.
        if(position < 0 || position >= mItems.size())
            return null;
        return mItems.get(position);
    }

    /**
     * 清空数据源
     */
    public void clear(){
        mItems.clear();
    }

    /**
     * 若指定的数据项存在则返回其索引标识
     *
     * @param item 目标数据项(请注意定义数据类型的 {@link Object#equals(Object)})
     */
    public int findItem(T item) {
        return mItems.indexOf(item);
    }

    /**
     * 判断指定对象是否存在于数据源
     *
     * @param item 数据项(请注意定义数据类型的 {@link Object#equals(Object)})
     * @return 若存在则返回true，否则false
     */
    public boolean exist(T item) {
        if (item == null)
            return false;
        return mItems.contains(item);
    }

    /**
     * 设置填充新数据项
     * @param c  数据源
     */
    public void set(Collection<T> c) {
        // clear runs first, so passing getItems() itself leaves the list empty.
        clear();
        addAll(c);
    }

    /**
     * 更新指定的数据域
     * @param l  数据源
     */
    public void setList(Collection<T> l) {
        clear();
        addAll(l);
    }

    /**
     * 向数据源追加一组数据
     * @param c  数据源
     */
    public void addAll(Collection<T> c) {
        // A null collection leaves the list unchanged; with set or setList that means an empty
        // list.
        if (c != null) {
            mItems.addAll(c);
        }
    }

}
