// Stand-in for JShare's cn.jiguang.share.wechat.Wechat: names the Wechat share platform.
package cn.jiguang.share.wechat;

public class Wechat {
    public static final String Name = "Wechat";
}
