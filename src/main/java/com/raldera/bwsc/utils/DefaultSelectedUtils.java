/*
 * Answers feature switches from the app's Umeng channel name and, for some switches, from the
 * gender value stored in SharedUtil. Each answer comes from an exact match or a prefix check on
 * the channel string.
 */
package com.raldera.bwsc.utils;

import android.content.Context;
import android.text.TextUtils;

import com.raldera.bwsc.MyApplication;
import com.umeng.analytics.AnalyticsConfig;

public class DefaultSelectedUtils {

    public static boolean isDefaultCheck(Context context){
        String channel = AnalyticsConfig.getChannel(MyApplication.getApplication());

        // Exact matches only, so a channel such as "xbanwo07" returns false.
        return channel.equals("zhubo") || channel.equals("xbanwo01") || channel.equals("xbanwo02")|| channel.equals("xbanwo03") || channel.equals("xbanwo04") || channel.equals("xbanwo05") || channel.equals("xbanwo06") || channel.equals("sbanwo31");
    }



    public static boolean showRecharge(Context context){
        String channel =  AnalyticsConfig.getChannel(MyApplication.getApplication());
        // A prefix check: "zhubo" and "zhubo2" both return true.
        if(channel.startsWith("zhubo")){
            return true;
        }
        return false;
    }

    // 是统计
    public static boolean isAnalysis(Context context){
        String channel =  AnalyticsConfig.getChannel(MyApplication.getApplication());
        // Returns true for every channel.
        return true;
    }


    // 显示城市 和 距离
    public static boolean isShowCityOrDistance(Context context){
        // True when gender is empty or any value other than "1": "2" gives true, and only "1"
        // gives false.
        if (TextUtils.isEmpty(SharedUtil.getGender()) || !SharedUtil.getGender().equals("1")){
            return true;
        }else {
            return false;
        }
    }

    //主页---设置---你好Hi--tab显示
    public static boolean isShowSettingHiWord() {

        String channel =  AnalyticsConfig.getChannel(MyApplication.getApplication());

        // True for channels that start with any of the five listed prefixes.
        if (channel.startsWith("zhubo") || channel.startsWith("sbanwo") || channel.startsWith("abanwo") || channel.startsWith("jbanwo") || channel.startsWith("squdao")) {
            return true;
        } else {
            return false;
        }
    }


    // 首页  聊天tab 土豪 魅力
    public static boolean showWealthCharm(Context context){
        String channel =  AnalyticsConfig.getChannel(MyApplication.getApplication());
        // Needs both the "zhubo" prefix and a gender of exactly "2".
        if(channel.startsWith("zhubo") && !TextUtils.isEmpty(SharedUtil.getGender()) && SharedUtil.getGender().equals("2")){
            return true;
        }
        return false;
    }

    //主播奖励VIP开关
    public static boolean showVoiceHi(Context context){
        String channel =  AnalyticsConfig.getChannel(MyApplication.getApplication());
        // Only the "zhubo" prefix returns true. Every other branch and the final return give
        // false, so "kbanwo" and an unlisted channel get the same answer.
        if(channel.startsWith("zhubo")){
            return true;
        }else if (channel.startsWith("sbanwo")){
            return false;
        }else if (channel.startsWith("abanwo")){
            return false;
        }else if (channel.startsWith("jbanwo")){
            return false;
        }else if (channel.startsWith("squdao")){
            return false;
        }else if (channel.startsWith("kbanwo")){
            return false;
        }
        return false;
    }

}
