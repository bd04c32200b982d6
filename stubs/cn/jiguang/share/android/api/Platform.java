// Stand-in for JShare's cn.jiguang.share.android.api.Platform: a share target, known by its name.
package cn.jiguang.share.android.api;

public class Platform {
    public static final int ACTION_SHARE = 9;

    private final String name;

    public Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
