package com.raldera.bwsc.bean;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class DiscoverBannerBean {
    private String title;
    private String linkUrl;
}
