/*
 * Records one quality entry for an item: a date, store, shift and document numbers, quantities for
 * the first pass and for rework, remarks, who entered and verified it, an image reference, and two
 * lists of per-reason lines. Each value is a private field with a plain getter and setter. Nothing
 * here checks that the quantities add up, that the lists are non-empty, or that the verification
 * fields are filled together. Both lists use InsertRejection, so one line shape serves first-pass
 * rejections and rework alike.
 */
package com.cyrobex.localdosecuritycheck.Model;

import java.util.List;

public class BodyQualityStatusEntry {

    private String TrnDate;
    private String StoreCode;
    /**
     * ShiftNo is a boxed Integer, unlike the primitive int in Shift. It can be null when no shift
     * was set, so it must be checked before unboxing.
     */
    private Integer ShiftNo;
    private String ItemCode;
    private String OfferNoteNo;
    private String InspReportNo;
    /**
     * Every quantity is a boxed Float that stays null until set. No rule ties the quantities
     * together: with Qty 10 and AccQty 8, the class will hold RejQty 2 or RejQty 5 equally. Any
     * balance between them must be kept by the caller.
     */
    private Float Qty;
    private Float AccQty;
    private Float RejQty;
    private Float QtyReworked;
    private Float AccQtyReworked;
    private Float RejQtyReworked;
    private String RejectionReason;
    private String Remark;
    private String EntryBy;
    private String VerifiedBy;
    /**
     * VerifiedDate, like TrnDate, is plain text, so its format is whatever the setter was given.
     */
    private String VerifiedDate;
    private String VerifiedRemark;
    private String RejImage;
    /**
     * The list setters store the reference passed in, so later changes the caller makes to that
     * list show through the getter. A null list stays null rather than becoming empty.
     */
    private List<InsertRejection> Rejections;
    private List<InsertRejection> Rework;


    public String getTrnDate() {
        return TrnDate;
    }

    public void setTrnDate(String trnDate) {
        TrnDate = trnDate;
    }

    public String getStoreCode() {
        return StoreCode;
    }

    public void setStoreCode(String storeCode) {
        StoreCode = storeCode;
    }

    public Integer getShiftNo() {
        return ShiftNo;
    }

    public void setShiftNo(Integer shiftNo) {
        ShiftNo = shiftNo;
    }

    public String getItemCode() {
        return ItemCode;
    }

    public void setItemCode(String itemCode) {
        ItemCode = itemCode;
    }

    public String getOfferNoteNo() {
        return OfferNoteNo;
    }

    public void setOfferNoteNo(String offerNoteNo) {
        OfferNoteNo = offerNoteNo;
    }

    public String getInspReportNo() {
        return InspReportNo;
    }

    public void setInspReportNo(String inspReportNo) {
        InspReportNo = inspReportNo;
    }

    public Float getQty() {
        return Qty;
    }

    public void setQty(Float qty) {
        Qty = qty;
    }

    public Float getAccQty() {
        return AccQty;
    }

    public void setAccQty(Float accQty) {
        AccQty = accQty;
    }

    public Float getRejQty() {
        return RejQty;
    }

    public void setRejQty(Float rejQty) {
        RejQty = rejQty;
    }

    public Float getQtyReworked() {
        return QtyReworked;
    }

    public void setQtyReworked(Float qtyReworked) {
        QtyReworked = qtyReworked;
    }

    public Float getAccQtyReworked() {
        return AccQtyReworked;
    }

    public void setAccQtyReworked(Float accQtyReworked) {
        AccQtyReworked = accQtyReworked;
    }

    public Float getRejQtyReworked() {
        return RejQtyReworked;
    }

    public void setRejQtyReworked(Float rejQtyReworked) {
        RejQtyReworked = rejQtyReworked;
    }

    public String getRejectionReason() {
        return RejectionReason;
    }

    public void setRejectionReason(String rejectionReason) {
        RejectionReason = rejectionReason;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getEntryBy() {
        return EntryBy;
    }

    public void setEntryBy(String entryBy) {
        EntryBy = entryBy;
    }

    public String getVerifiedBy() {
        return VerifiedBy;
    }

    public void setVerifiedBy(String verifiedBy) {
        VerifiedBy = verifiedBy;
    }

    public String getVerifiedDate() {
        return VerifiedDate;
    }

    public void setVerifiedDate(String verifiedDate) {
        VerifiedDate = verifiedDate;
    }

    public String getVerifiedRemark() {
        return VerifiedRemark;
    }

    public void setVerifiedRemark(String verifiedRemark) {
        VerifiedRemark = verifiedRemark;
    }

    public String getRejImage() {
        return RejImage;
    }

    public void setRejImage(String rejImage) {
        RejImage = rejImage;
    }

    public List<InsertRejection> getRejections() {
        return Rejections;
    }

    public void setRejections(List<InsertRejection> rejections) {
        Rejections = rejections;
    }

    public List<InsertRejection> getRework() {
        return Rework;
    }

    public void setRework(List<InsertRejection> rework) {
        Rework = rework;
    }
}
