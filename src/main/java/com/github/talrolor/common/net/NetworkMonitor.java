/*
 * Reports connectivity changes from the system connectivity service to one listener, and answers
 * point-in-time questions about the active network. onStart registers this object as a callback
 * for a default NetworkRequest and onStop unregisters it. While registered, a capability change or
 * the loss of any matched network calls the listener with this monitor. The query methods read the
 * active network's capabilities on every call and treat any failure as having no network.
 * getGlobal lazily creates one shared instance on the application context, but the listener, start
 * and stop methods return at once on that shared instance.
 */
package com.github.talrolor.common.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

/**
 * 网络连接状态监听器
 */
public class NetworkMonitor extends ConnectivityManager.NetworkCallback {

    /**
     * 单例导出变量 
     */
    private static NetworkMonitor INSTANCE;

    /**
     * 全局获取模式，获取程序全局唯一的监听器实例
     * @param context  获取所处的上下文
     * @return  全局唯一的实例
     */
    public static NetworkMonitor getGlobal(Context context) {
        if(INSTANCE == null) {
            synchronized (NetworkMonitor.class){
                if(INSTANCE == null){
                    // Passing the application context rather than the caller's keeps the shared
                    // instance from holding an activity or service context for the life of the
                    // process.
                    INSTANCE = new NetworkMonitor(context.getApplicationContext());
                }
            }
        }
        return INSTANCE;
    }

    //当前所处的应用上下文对象
    private final Context mContext;
    //系统网络连接管理器
    private final ConnectivityManager mConnectivityManager;
    //网络状态变化请求匹配包装实体
    private NetworkRequest mRequest;
    //自定义系统广播
    private BroadcastReceiver mBroadcastReceiver;
    //网络连接状态改变回调
    private IOnNetworkChangedListener mListener;

    /**
     * NetworkMonitor 构造函数
     * @param context  要使用的上下文
     */
    public NetworkMonitor(Context context){
        mContext = context;
        mConnectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * 设置网络连接状态变化监听器
     * @param listener 要监听网络连接变化的Handler，该回调将在变化时被调用
     */
    public void setOnNetworkChangedListener(IOnNetworkChangedListener listener) {
        // 防止单例被覆盖
        if(this == INSTANCE) return ;
        this.mListener = listener;
    }

    /**
     * 通知监听器开启监听
     */
    public void onStart() {
        // 防止单例被覆盖
        if(this == INSTANCE) return ;
        // A builder with no added criteria keeps only its default capabilities.
        mRequest = new NetworkRequest.Builder().build();
        mConnectivityManager.registerNetworkCallback(mRequest, this);
    }

    /**
     * 通知监听器注销网络连接变化监听
     */
    public void onStop() {
        // 防止单例被覆盖
        if(this == INSTANCE) return ;
        // mRequest doubles as the registered flag, so calling onStop before onStart, or twice in a
        // row, skips the unregister call. That call throws for a callback that is not registered.
        if (mRequest != null) {
            mConnectivityManager.unregisterNetworkCallback(this);
            mRequest = null;
        }
    }

    @Override
    public void onCapabilitiesChanged(Network network,
                                      NetworkCapabilities networkCapabilities) {
        onNetworkChanged();
    }

    @Override
    public void onLost(Network network) {
        onNetworkChanged();
    }

    /**
     * 网络连接变化的回调
     */
    private void onNetworkChanged() {
        // Reads the field once, so a listener cleared on another thread between the check and the
        // call cannot become a null call.
        IOnNetworkChangedListener listener = this.mListener;
        if(listener != null)
            listener.onNetworkChanged(NetworkMonitor.this);
    }

    /**
     * 检索当前目标网络是否可用
     * @return 是否可用
     */
    public boolean isNetworkAvailable() {
        NetworkCapabilities networkCapabilities = getActiveNetworkCapabilities();
        return networkCapabilities != null
                && networkCapabilities
                .hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    /**
     * 检索当前目标网络是否为Wifi类型
     * @return 是否是Wifi网络
     */
    public boolean isWifiAvailable() {
        NetworkCapabilities networkCapabilities = getActiveNetworkCapabilities();
        return networkCapabilities != null
                && networkCapabilities
                .hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }

    /**
     * 检索当前目标网络是否为收费网络
     * @return 是否是收费网络
     */
    public boolean isActiveNetworkMetered() {
        NetworkCapabilities networkCapabilities = getActiveNetworkCapabilities();
        // A network counts as metered when it lacks NOT_METERED. With no capabilities this returns
        // false, the same answer as for an unmetered network.
        return networkCapabilities != null
                && !networkCapabilities
                .hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED);
    }

    /**
     * 检索当前正在使用的网络信息
     * @return 网络信息实体，获取失败时返回null
     */
    private NetworkCapabilities getActiveNetworkCapabilities(){
        // getActiveNetwork may return null, and either call can throw, for instance without the
        // network-state permission. Both cases end in null, which all three query methods read as
        // false.
        try {
            Network network =
                    mConnectivityManager.getActiveNetwork();
            return mConnectivityManager.getNetworkCapabilities(network);
        }catch (Throwable ignored){
            return null;
        }
    }

    private class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            onNetworkChanged();
        }

    }

    /**
     * 网络连接变化监听器
     */
    public interface IOnNetworkChangedListener {
        /**
         * 该方法会在网络连接状态变化时被触发
         *
         * @param monitor 触发本次回调的监听器
         */
        void onNetworkChanged(NetworkMonitor monitor);
    }

}
