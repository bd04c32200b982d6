/*
 * Wraps a LocationPoiBean with a checked flag so a list can show which place is selected. Both
 * fields stay mutable after construction.
 */
package com.raldera.bwsc.bean;

public class LocationPoiCheckBean {

    private LocationPoiBean locationPoiBean;
    /**
     * Nothing here keeps only one wrapper checked; callers clear the flag on the others
     * themselves.
     */
    private boolean isCheck;

    public LocationPoiCheckBean(LocationPoiBean bean,boolean isCheck){
        this.locationPoiBean = bean;
        this.isCheck = isCheck;
    }

    public LocationPoiBean getLocationPoiBean() {
        return locationPoiBean;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setLocationPoiBean(LocationPoiBean locationPoiBean) {
        this.locationPoiBean = locationPoiBean;
    }
}
