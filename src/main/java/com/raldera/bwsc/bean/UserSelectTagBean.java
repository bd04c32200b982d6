/*
 * Response bean whose data is a plain list of tag strings.
 */
package com.raldera.bwsc.bean;

import java.util.List;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class UserSelectTagBean extends BaseResponseBean {
    private List<String> data;
}
