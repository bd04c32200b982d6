// Stand-in for JShare's cn.jiguang.share.qqmodel.QQ: names the QQ share platform.
package cn.jiguang.share.qqmodel;

public class QQ {
    public static final String Name = "QQ";
}
