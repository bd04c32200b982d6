/*
 * Greeting text, audio and image, each carrying its own review status. Lombok @Data generates the
 * accessors.
 */
package com.raldera.bwsc.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class MyGreetingText implements Serializable
{
    private MyGreetingText.Status status; // 打招呼状态：自动审核：pending、审核通过：pass、拒绝：rejected
    private String content; // 打招呼文本内容
    private String audio; // 打招呼语音地址
    /**
     * Boxed, so it stays null when no audio duration was given.
     */
    private Integer audioDuration; // 语音时长
    private String image; // 打招呼图片地址
    private MyGreetingText.Status audioStatus; // 打招呼音频状态：自动审核：pending、审核通过：pass、拒绝：rejected
    private MyGreetingText.Status imageStatus; // 打招呼图片状态：自动审核：pending、审核通过：pass、拒绝：rejected

    /**
     * Constant names are lowercase, matching the status values listed in the field comments.
     */
    public enum Status
    {
        pending, pass, rejected
    }
}
