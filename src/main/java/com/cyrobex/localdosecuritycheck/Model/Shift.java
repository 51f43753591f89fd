/*
 * Holds one shift as a number and a name, with plain accessors.
 */
package com.cyrobex.localdosecuritycheck.Model;

public class Shift {

    /**
     * ShiftNo is a primitive int, so an unset shift reads 0 rather than null.
     */
    private int ShiftNo;
    private String ShiftName;

    public int getShiftNo() {
        return ShiftNo;
    }

    public void setShiftNo(int shiftNo) {
        ShiftNo = shiftNo;
    }

    public String getShiftName() {
        return ShiftName;
    }

    public void setShiftName(String shiftName) {
        ShiftName = shiftName;
    }
}
