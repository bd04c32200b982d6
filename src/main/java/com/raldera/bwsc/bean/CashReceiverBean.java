/*
 * Response bean whose data holds four strings: an Alipay account and real name, and a WeChat
 * nickname and open id; any absent value stays null.
 */
package com.raldera.bwsc.bean;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class CashReceiverBean extends BaseResponseBean {
    private DataDTO data;

    @Getter
    @Setter
    public static class DataDTO {
        private String alipayAccount;
        private String alipayRealName;
        private String wechatNickname;
        private String wechatOpenId;
    }
}
