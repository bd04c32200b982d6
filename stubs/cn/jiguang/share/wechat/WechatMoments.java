// Stand-in for JShare's cn.jiguang.share.wechat.WechatMoments: names the WechatMoments share platform.
package cn.jiguang.share.wechat;

public class WechatMoments {
    public static final String Name = "WechatMoments";
}
