package com.raldera.bwsc.bean;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class AliResultBean {
    private String memo;
    private String result;
    private String resultStatus;
}
