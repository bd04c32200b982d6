/*
 * Response bean whose data is a list of user cards with profile strings, an Integer userId, int
 * sex and authenticationType values, a Double distance and five boolean flags.
 */
package com.raldera.bwsc.bean;

import java.util.List;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class HomeUserBaseBean extends BaseResponseBean {
    private List<DataDTO> data;

    @Getter
    @Setter
    public static class DataDTO {
        private Integer userId;
        private String hxId;
        private String nickname;
        private String avatar;
        private String avatarThumbnail;
        private String bron;
        private int sex;
        /**
         * Boxed, so an unknown distance stays null, and unboxing it into a double would throw
         * NullPointerException.
         */
        private Double distance;
        private String lastCity;
        private String emotionState;
        private String signature;
        private int authenticationType;
        private boolean authentication;
        private boolean online;
        private boolean vip;
        private boolean greetings;
        private boolean weimi;
    }
}
