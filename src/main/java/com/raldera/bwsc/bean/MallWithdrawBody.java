/*
 * Request body for withdrawing against one commodity id, filled in one of two ways.
 */
package com.raldera.bwsc.bean;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class MallWithdrawBody {
    private int commodityId;
    private String account;
    private String name;
    private String appId;
    private String code;
    private String openId;

    public MallWithdrawBody() {
    }

    /**
     * Account-and-name form, which leaves appId, code and openId null.
     */
    public MallWithdrawBody(int commodityId, String account, String name) {
        this.commodityId = commodityId;
        this.account = account;
        this.name = name;
    }

    /**
     * App id, code and open id form, which leaves account and name null. Both overloads begin with
     * an int, so they differ only by the number of arguments.
     */
    public MallWithdrawBody(int commodityId, String appId, String code, String openId) {
        this.commodityId = commodityId;
        this.appId = appId;
        this.code = code;
        this.openId = openId;
    }
}
