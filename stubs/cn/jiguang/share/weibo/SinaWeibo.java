// Stand-in for JShare's cn.jiguang.share.weibo.SinaWeibo: names the SinaWeibo share platform.
package cn.jiguang.share.weibo;

public class SinaWeibo {
    public static final String Name = "SinaWeibo";
}
