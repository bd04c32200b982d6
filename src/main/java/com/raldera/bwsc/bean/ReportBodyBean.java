/*
 * Holds the fields of one report: text, an int type, a photo list, informedId, a description and
 * an optional visitor contact, each exposed through a plain getter and setter.
 */
package com.raldera.bwsc.bean;

import java.util.List;

public class ReportBodyBean {
    private String text;
    private int type;  //举报类型
    /**
     * The list is stored by reference, so later changes the caller makes to it show up here.
     */
    private List<String> photoList;
    /**
     * Primitive int, so it reads 0 when never set.
     */
    private int informedId;
    private  String describe;
    private String visitorContact; //联系方式

    /**
     * Leaves visitorContact null; use the six-argument constructor or setVisitorContact to fill
     * it.
     */
    public ReportBodyBean(String text, int type, List<String> photoList, int informedId, String describe) {
        this.text = text;
        this.type = type;
        this.photoList = photoList;
        this.informedId = informedId;
        this.describe = describe;
    }

    /**
     * Same as the five-argument constructor, with contact stored into visitorContact.
     */
    public ReportBodyBean(String text, int type, List<String> photoList, int informedId, String describe, String contact){
        this.text = text;
        this.type = type;
        this.photoList = photoList;
        this.informedId = informedId;
        this.describe = describe;
        this.visitorContact=contact;
    }

    public String getDescribe() {
        return describe;
    }

    public int getInformedId() {
        return informedId;
    }

    public List<String> getPhotoList() {
        return photoList;
    }

    public String getText() {
        return text;
    }

    public int getType() {
        return type;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setInformedId(int informedId) {
        this.informedId = informedId;
    }

    public void setPhotoList(List<String> photoList) {
        this.photoList = photoList;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getVisitorContact() {
        return visitorContact;
    }

    public void setVisitorContact(String visitorContact) {
        this.visitorContact = visitorContact;
    }
}
