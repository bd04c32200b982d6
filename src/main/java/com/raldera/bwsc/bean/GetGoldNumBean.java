package com.raldera.bwsc.bean;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class GetGoldNumBean extends BaseResponseBean {
    private GetScoreNumBean.DataDTO data;
}
