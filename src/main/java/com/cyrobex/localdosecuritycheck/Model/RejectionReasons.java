/*
 * Holds one rejection reason as a code and a description, plus a selection flag, each with a plain
 * getter and setter.
 */
package com.cyrobex.localdosecuritycheck.Model;

public class RejectionReasons {

    private String ReasonCode;
    private String ReasonDesc;
    /**
     * isSelected is a primitive boolean, so a new instance starts as false. Its accessors are
     * named isSelected and setSelected.
     */
    private boolean isSelected;

    public String getReasonCode() {
        return ReasonCode;
    }

    public void setReasonCode(String reasonCode) {
        ReasonCode = reasonCode;
    }

    public String getReasonDesc() {
        return ReasonDesc;
    }

    public void setReasonDesc(String reasonDesc) {
        ReasonDesc = reasonDesc;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
