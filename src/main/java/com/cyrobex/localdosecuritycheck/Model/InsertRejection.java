/*
 * Holds one rejection line: a reason code, the reason text, a rejected quantity and a quantity,
 * with plain accessors. BodyQualityStatusEntry keeps lists of these for both rejections and
 * rework.
 */
package com.cyrobex.localdosecuritycheck.Model;

public class InsertRejection {
    private String ReasonCode;
    private String RejectionReason;
    /**
     * Both quantities are boxed Float values that stay null until set. Nothing here requires
     * RejQty to be no larger than Qty.
     */
    private Float RejQty;
    private Float Qty;

    public String getRejectionReason() {
        return RejectionReason;
    }

    public void setRejectionReason(String rejectionReason) {
        RejectionReason = rejectionReason;
    }

    public Float getRejQty() {
        return RejQty;
    }

    public void setRejQty(Float rejQty) {
        RejQty = rejQty;
    }

    public Float getQty() {
        return Qty;
    }

    public void setQty(Float qty) {
        Qty = qty;
    }

    public String getReasonCode() {
        return ReasonCode;
    }

    public void setReasonCode(String reasonCode) {
        ReasonCode = reasonCode;
    }
}
