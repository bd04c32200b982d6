/*
 * Plain coordinate pair with lat and lon as doubles, both 0.0 when unset.
 */
package com.raldera.bwsc.bean;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class LocationBean2 {
    private double lat;
    private double lon;
}
