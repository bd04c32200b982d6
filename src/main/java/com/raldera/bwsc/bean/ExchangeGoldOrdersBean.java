/*
 * Adds no fields, so everything it carries comes from BaseResponseBean.
 */
package com.raldera.bwsc.bean;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ExchangeGoldOrdersBean extends BaseResponseBean {
}
