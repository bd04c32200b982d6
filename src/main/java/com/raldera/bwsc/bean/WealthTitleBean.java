/*
 * Holds four title lists split by male or female and by wealth or charm, each entry an int id and
 * a title string.
 */
package com.raldera.bwsc.bean;

import java.util.List;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class WealthTitleBean {
    private List<TitleDTO> maleWealth;
    private List<TitleDTO> maleCharm;
    private List<TitleDTO> femaleWealth;
    private List<TitleDTO> femaleCharm;

    @Getter
    @Setter
    public static class TitleDTO {
        private int id;
        private String title;
    }
}
