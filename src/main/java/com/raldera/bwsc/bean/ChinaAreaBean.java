/*
 * Two-level place list of provinces, each with a name and a list of cities given as a code and a
 * name. It does not extend BaseResponseBean, and its list sits in the area field.
 */
package com.raldera.bwsc.bean;

import java.util.List;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ChinaAreaBean {
    private List<AreaDTO> area;

    @Getter
    @Setter
    public static class AreaDTO {
        private String provinceName;
        private List<MallCityListDTO> mallCityList;

        @Getter
        @Setter
        public static class MallCityListDTO {
            private String cityCode;
            private String cityName;
        }
    }
}
