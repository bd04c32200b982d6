package com.raldera.bwsc.bean;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class AuthTokenBean extends BaseResponseBean {
    private DataDTO data;

    @Getter
    @Setter
    public static class DataDTO {
        private String access_token;
        private String token_type;
        private String refresh_token;
        private Long expires_in;
    }
}
