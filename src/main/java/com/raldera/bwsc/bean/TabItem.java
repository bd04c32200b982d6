/*
 * Describes one tab by drawable id, title and notification text.
 */
package com.raldera.bwsc.bean;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NonNull;

@Data
@AllArgsConstructor
public class TabItem {
    private int drawableId;
    /**
     * Lombok makes the generated constructor and setter throw NullPointerException on null.
     */
    @NonNull private String title;
    private String notification;

    /**
     * drawableId stays 0 and notification null.
     */
    public TabItem(@NonNull String title) {
        this.title = title;
    }

}
