/*
 * Banner entry made of a local image resource id, a title and a link, with a static factory that
 * builds the fixed slide list.
 */
package com.raldera.bwsc.bean;

import com.raldera.bwsc.R;
import com.raldera.bwsc.network.IHttpClient;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class DiscoverBannerBean {
    /**
     * This field is public, unlike the others, so it can be read directly as well as through
     * getImageRes().
     */
    public Integer imageRes;
    private String title;
    private String linkUrl;

    public DiscoverBannerBean(Integer imageRes, String title, String linkUrl) {
        this.imageRes = imageRes;
        this.title = title;
        this.linkUrl = linkUrl;
    }

    /** The discover tab's fixed banner slides: local art, a title and the page a tap opens. */
    public static List<DiscoverBannerBean> getDicoverData() {
        // A new mutable list is built on each call, so a caller may change it without affecting
        // later calls.
        List<DiscoverBannerBean> list = new ArrayList<>();
        // The link comes from IHttpClient.page applied to a relative h5 path, and the image from a
        // mipmap resource.
        list.add(new DiscoverBannerBean(R.mipmap.ic_discover_banner1, "常见问题", IHttpClient.page("h5/common_problem-mobile.html")));
        return list;
    }
}
