/*
 * Declares the app's server calls in Retrofit's asynchronous style. Each method maps to one path
 * and sends its String or int arguments as query parameters, or a model as a JSON body. Each
 * returns nothing and delivers either the parsed response or the error through the Callback given
 * as its last argument. Retrofit generates the implementation, and the leading slash makes each
 * path resolve against the base URL that implementation is built with. The site, check-in and
 * check-out list calls return the model types that this package's adapters display.
 */
package com.cyrobex.localdosecuritycheck.ApiService;

import com.cyrobex.localdosecuritycheck.Model.AppUpdateBody;
import com.cyrobex.localdosecuritycheck.Model.AppUpdateResponse;
import com.cyrobex.localdosecuritycheck.Model.BodyQualityStatusEntry;
import com.cyrobex.localdosecuritycheck.Model.ChangePasswordResponse;
import com.cyrobex.localdosecuritycheck.Model.GetLocalODSecurityCheckInList;
import com.cyrobex.localdosecuritycheck.Model.GetLocalODSecurityCheckOutList;
import com.cyrobex.localdosecuritycheck.Model.GetSitesHrms;
import com.cyrobex.localdosecuritycheck.Model.Inward_QC.ASNList;
import com.cyrobex.localdosecuritycheck.Model.Inward_QC.ASNSupplierList;
import com.cyrobex.localdosecuritycheck.Model.Inward_QC.Asn_List_Records;
import com.cyrobex.localdosecuritycheck.Model.Inward_QC.ViewEntrieslist;
import com.cyrobex.localdosecuritycheck.Model.MainModel.AccountingResponse;
import com.cyrobex.localdosecuritycheck.Model.MainModel.ChildPartNo;
import com.cyrobex.localdosecuritycheck.Model.MainModel.CompanyList;
import com.cyrobex.localdosecuritycheck.Model.MainModel.ConcernInsertSendBody;
import com.cyrobex.localdosecuritycheck.Model.MainModel.ConcernPendingBody;
import com.cyrobex.localdosecuritycheck.Model.MainModel.ConnectionStringResponse;
import com.cyrobex.localdosecuritycheck.Model.MainModel.GetConsSubStations;
import com.cyrobex.localdosecuritycheck.Model.MainModel.GetItemStockforStore_pStrStoreCode;
import com.cyrobex.localdosecuritycheck.Model.MainModel.GetStoreList;
import com.cyrobex.localdosecuritycheck.Model.MainModel.ImageResponse;
import com.cyrobex.localdosecuritycheck.Model.MainModel.LoginResponse;
import com.cyrobex.localdosecuritycheck.Model.MainModel.SlectedCompanyList;
import com.cyrobex.localdosecuritycheck.Model.MainModel.ViewlistResponse;
import com.cyrobex.localdosecuritycheck.Model.RejectionReasons;
import com.cyrobex.localdosecuritycheck.Model.Shift;
import com.cyrobex.localdosecuritycheck.Model.ViewModel.AsssStations;
import com.cyrobex.localdosecuritycheck.Model.ViewModel.BodyParms;
import com.cyrobex.localdosecuritycheck.Model.ViewModel.GetAllAssyMachinesV1;
import com.cyrobex.localdosecuritycheck.Model.ViewModel.GetAssemblyLines;
import com.cyrobex.localdosecuritycheck.Model.ViewModel.GetMachineName;
import com.cyrobex.localdosecuritycheck.Model.ViewModel.GetPartDeatils;
import com.cyrobex.localdosecuritycheck.Model.ViewModel.SendBodyParamss;
import com.cyrobex.localdosecuritycheck.Model.ViewModel.SubStation;

import java.util.List;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

public interface ApiService {

    /**
     * The credentials and device id travel as query parameters on a POST with no body. A
     * LoginResponse reaches the callback's success method, and network or HTTP errors reach its
     * failure method.
     */
    @POST("/api/LogIn/Login")
    void postUserDetail(@Query("pstrUserCode") String pstrUserCode,
                        @Query("pstrPassword") String PStrPassword,
                        @Query("pstrDeviceId") String pStrDeviceId,
                        final Callback<LoginResponse> loginUser);

    /**
     * Takes only a callback. ConnectionStringResponse serves as the general result type for this
     * call and for most update calls below.
     */
    @POST("/api/LogIn/LogOut")
    void LogOut(final Callback<ConnectionStringResponse> loginUser);


    /**
     * Returns all sites. These GetSitesHrms items are what SitesAdpater shows by name.
     */
    @GET("/api/HRMS/GetSites")
    void GetSites(Callback<List<GetSitesHrms>> cb);

    /**
     * Lists the records awaiting check-out for one site code, as the item type that
     * CheckoutAdapter renders.
     */
    @GET("/api/HRMS/GetLocalODSecurityCheckOutList")
    void GetLocalODSecurityCheckOutList(@Query("pStrSiteCode") String pStrSiteCode,
                                        Callback<List<GetLocalODSecurityCheckOutList>> cb);

    /**
     * Lists the records awaiting check-in for one site code, as the item type that CheckInAdapter
     * renders.
     */
    @GET("/api/HRMS/GetLocalODSecurityCheckInList")
    void GetLocalODSecurityCheckInList(@Query("pStrSiteCode") String pStrSiteCode, Callback<List<GetLocalODSecurityCheckInList>> cb);


    /**
     * Identifies the record to check in by its document number and site, both sent as text. A
     * numeric document number must be turned into a String by the caller first.
     */
    @POST("/api/HRMS/UpdateLocalODSecurityCheckIn")
    void UpdateLocalODSecurityCheckIn(@Query("pStrDocNo")          String pStrDocNo,
                                      @Query("pStrSiteCode")       String pStrSiteCode,
                                      Callback<ConnectionStringResponse> cb);

    /**
     * Unlike check-in, check-out also sends an application type and a destination site code. The
     * query key in each annotation, not the Java parameter name, is what goes on the wire.
     */
    @POST("/api/HRMS/UpdateLocalODSecurityCheckOut")
    void UpdateLocalODSecurityCheckOut(@Query("pStrAppType")        String pStrAppType,
                                      @Query("pStrDocNo")          String pStrDocNo,
                                      @Query("pStrSiteCode")       String pStrSiteCode,
                                      @Query("pStrToSiteCode")     String pStrToSiteCode,
                                      Callback<ConnectionStringResponse> cb);

    /**
     * The request model is serialized into the JSON body instead of the query string.
     */
    @POST("/api/LogIn/AppVersionCheck")
    void AppVersionCheck(@Body AppUpdateBody body, Callback<AppUpdateResponse> cb);

    /**
     * ChangePasswordResponse is used here as the request body type, and the reply is a
     * ConnectionStringResponse.
     */
    @POST("/api/LogIn/ChangePassword")
    void ChangePassword(@Body ChangePasswordResponse body, Callback<ConnectionStringResponse> cb);

    /**
     * The Java name differs from the server path. Only the annotation decides the endpoint, so
     * renaming the method does not change the request.
     */
    @GET("/api/Maintenance/GetBOMPlainList")
    void ChildPartNo(@Query("pStrItemCode") String pStrItemCode, Callback<List<ChildPartNo>> cb);

    /**
     * Combines both styles: the source and destination store codes go in the query string, and the
     * BodyParms model goes in the body.
     */
    @POST("/api/InternalIssues/GenerateConsIssueEntry")
    void GenerateConsIssueEntry(@Query("pStrSourceStore") String pStrSourceStore,
                                @Query("pStrDestStore") String pStrDestStore,
                                @Body BodyParms body,
                                Callback<ConnectionStringResponse> cb);

    /**
     * The date is sent as a String in whatever format the caller builds, and it is not parsed
     * here.
     */
    @GET("/api/MaterialInward/GetASNNoList")
    void GetASNNoList(@Query("pdtDate") String pdtDate, Callback<List<ASNList>> cb);

    @GET("/api/MaterialInward/GetASNSupplierList")
    void GetASNSupplierList(Callback<List<ASNSupplierList>> cb);

    @GET("/api/FixtureCheckList/GetAllAssyMachinesV1")
    void GetAllAssyMachinesV1(@Query("pStrParentStoreCode") String pStrParentStoreCode,
                              Callback<List<GetAllAssyMachinesV1>> cb);

    /**
     * An int query value is sent as its decimal text. For example, 12 becomes pIntParentId=12.
     */
    @GET("/api/ChieselTest/GetAssemblyLines")
    void GetAssemblyLines(@Query("pIntParentId") int pIntParentId, Callback<List<GetAssemblyLines>> cb);

    /**
     * Calls the TipAlignment entry path despite the method name, filtering by a date range and
     * store code and parsing the rows as ViewlistResponse.
     */
    @GET("/api/TipAlignment/GetTipAlignmentEntry")
    void GetConsIssueEntry(@Query("pDtFromDate") String pDtFromDate,
                           @Query("pDtToDate") String pDtToDate,
                           @Query("pStrStoreCode") String pStrStoreCode,
                           Callback<List<ViewlistResponse>> cb);

    @GET("/api/InternalIssues/GetConsSubStations")
    void GetConsSubStations(@Query("pStrStoreCode") String pStrStoreCode, Callback<List<GetConsSubStations>> cb);

    /**
     * This method and GetItemStockforStore1 share one path. Retrofit drops a null query value, so
     * calling the second with a null station sends the same request as this one.
     */
    @GET("/api/InternalIssues/GetItemStockforStore")
    void GetItemStockforStore(@Query("pStrStoreCode") String pStrStoreCode,
                              Callback<List<GetItemStockforStore_pStrStoreCode>> cb);

    @GET("/api/InternalIssues/GetItemStockforStore")
    void GetItemStockforStore1(@Query("pStrStoreCode") String pStrStoreCode,
                               @Query("pStrStationCode") String pStrStationCode,
                               Callback<List<GetItemStockforStore_pStrStoreCode>> cb);

    /**
     * Sends both a store code and free search text, and the server decides how to match the
     * search.
     */
    @GET("/api/Quality/GetItems")
    void GetItems(@Query("pStrStoreCode") String pStrStoreCode,
                  @Query("pStrSearch") String pStrSearch,
                  Callback<List<GetPartDeatils>> cb);

    /**
     * The ASN number is passed as a String, even though its key reads as an int.
     */
    @GET("/api/MaterialInward/GetItemsFromASN")
    void GetItemsFromASN(@Query("pIntASNNo") String pIntASNNo, Callback<List<Asn_List_Records>> cb);

    @GET("/api/DieSettingChkList/GetMachineList")
    void GetMachineList(@Query("pStrScheduleFilter") String pStrScheduleFilter,
                        @Query("pStrPSOrAssy") String pStrPSOrAssy,
                        Callback<List<GetMachineName>> cb);

    @GET("/api/ChieselTest/GetOutputItems")
    void GetPartDeatils(@Query("pStrStoreCode") String pStrStoreCode, Callback<List<GetPartDeatils>> cb);

    /**
     * Returns a single ImageResponse for one numeric key rather than a list.
     */
    @GET("/api/Maintenance/GetQualityIssueImage")
    void GetQualityIssueImage(@Query("pIntPKId") int pIntPKId, Callback<ImageResponse> cb);

    @GET("/api/Maintenance/GetQualityIssueRecords")
    void GetQualityIssueRecords(@Query("pStrStatus") String pStrStatus, Callback<List<ConcernPendingBody>> cb);

    /**
     * Extends the status-only query with a date range, a store code and a source filter, all as
     * text.
     */
    @GET("/api/Maintenance/GetQualityIssueRecordsV1")
    void GetQualityIssueRecordsV1(@Query("pdtFromDate") String pdtFromDate,
                                  @Query("pdtToDate") String pdtToDate,
                                  @Query("pstrStoreCode") String pstrStoreCode,
                                  @Query("pstrSource") String pstrSource,
                                  @Query("pStrStatus") String pStrStatus,
                                  Callback<List<ConcernPendingBody>> cb);

    @GET("/api/AssyProduction/GetRejectionReasons")
    void GetRejectionReasons(Callback<List<RejectionReasons>> cb);

    @GET("/api/Supervisor/GetShift")
    void GetShift(Callback<List<Shift>> cb);

    @GET("/api/ChieselTest/GetStoreItems")
    void GetStoreItems(@Query("pStrStoreCode") String pStrStoreCode, Callback<List<GetPartDeatils>> cb);

    /**
     * This method and the next overload share one path and are told apart by argument count. The
     * first sends an item code as well and parses rows as GetAllAssyMachinesV1, while the second
     * parses them as GetPartDeatils.
     */
    @GET("/api/InternalIssues/GetSubStations")
    void GetSubStations(@Query("pStrStoreCode") String pStrStoreCode,
                        @Query("pStrItemCode") String pStrItemCode,
                        Callback<List<GetAllAssyMachinesV1>> cb);

    @GET("/api/InternalIssues/GetSubStations")
    void GetSubStations(@Query("pStrStoreCode") String pStrStoreCode, Callback<List<GetPartDeatils>> cb);

    @GET("/api/TipAlignment/GetSubStations")
    void GetTipSubStations(@Query("pStrStationCode") String pStrStationCode, Callback<List<SubStation>> cb);

    @GET("/api/SelectDate/GetUserRights")
    void GetUserRights(@Query("pstrModuleCode") String pstrModuleCode, Callback<List<ConnectionStringResponse>> cb);

    @GET("/api/MaterialInward/MaterialInwardDTView")
    void MaterialInwardDTView(@Query("pdtFromDate") String pdtFromDate,
                              @Query("pdtToDate") String pdtToDate,
                              @Query("pstrPartyCode") String pstrPartyCode,
                              Callback<List<ViewEntrieslist>> cb);

    @POST("/api/Maintenance/QualityIssueInsert")
    void QualityIssueInsert(@Body ConcernInsertSendBody body, Callback<ConnectionStringResponse> cb);

    @POST("/api/Maintenance/QualityIssueUpdate")
    void QualityIssueUpdate(@Body ConcernPendingBody body, Callback<ConnectionStringResponse> cb);

    @POST("/api/Quality/QualityStatusEntry")
    void QualityStatusEntry(@Body BodyQualityStatusEntry body, Callback<ConnectionStringResponse> cb);

    /**
     * This call, QualityStatusSelect and QualityStatus_Select take the same date, store, int shift
     * and item filters and return the same row type, but each hits a different path.
     */
    @GET("/api/Quality/QualityStatusPendingForVerification")
    void QualityStatusPendingForVerification(@Query("pDtDate") String pDtDate,
                                             @Query("pStrStoreCode") String pStrStoreCode,
                                             @Query("pIntShiftNo") int pIntShiftNo,
                                             @Query("pStrItemCode") String pStrItemCode,
                                             Callback<List<BodyQualityStatusEntry>> cb);

    @GET("/api/Quality/QualityStatusSelect")
    void QualityStatusSelect(@Query("pDtDate") String pDtDate,
                             @Query("pStrStoreCode") String pStrStoreCode,
                             @Query("pIntShiftNo") int pIntShiftNo,
                             @Query("pStrItemCode") String pStrItemCode,
                             Callback<List<BodyQualityStatusEntry>> cb);

    /**
     * Verification posts the four filters plus a remark, all in the query string, with no request
     * body.
     */
    @POST("/api/Quality/QualityStatusVerify")
    void QualityStatusVerify(@Query("pDtDate") String pDtDate,
                             @Query("pStrStoreCode") String pStrStoreCode,
                             @Query("pIntShiftNo") int pIntShiftNo,
                             @Query("pStrItemCode") String pStrItemCode,
                             @Query("pStrRemark") String pStrRemark,
                             Callback<ConnectionStringResponse> cb);

    @GET("/api/Quality/QualityStatus_Select")
    void QualityStatus_Select(@Query("pDtDate") String pDtDate,
                              @Query("pStrStoreCode") String pStrStoreCode,
                              @Query("pIntShiftNo") int pIntShiftNo,
                              @Query("pStrItemCode") String pStrItemCode,
                              Callback<List<BodyQualityStatusEntry>> cb);

    @GET("/api/SelectDate/SelectSiteV1")
    void SelectSiteV1(Callback<List<SlectedCompanyList>> cb);

    /**
     * The Java name and the final path segment differ, and the path is what the server receives.
     */
    @POST("/api/TipAlignment/UpdateTipAlnItem")
    void UpdateTilAlnItem(@Body SendBodyParamss body, Callback<ConnectionStringResponse> cb);

    /**
     * Key casing varies across these methods (pstr here, pStr elsewhere), and each annotation
     * string is sent exactly as written.
     */
    @GET("/api/SelectDate/SelectControl")
    void getAccounting(@Query("pstrSiteCode") String pstrSiteCode, Callback<List<AccountingResponse>> cb);

    @GET("/api/FixtureCheckList/GetAssyStations")
    void getAssemblyStationResponse(@Query("pIntParentStation") int pIntParentStation, Callback<List<AsssStations>> cb);

    @GET("/api/SelectDate/SelectCompany")
    void getCompanyResponse(Callback<List<CompanyList>> cb);

    @GET("/api/SafetyCheckList/GetStoreList")
    void getGetSafetyStoreList(Callback<List<GetStoreList>> cb);

    @GET("/api/HouseKeepingCheckList/GetStoreList")
    void getGetStoreList(Callback<List<GetStoreList>> cb);

    /**
     * Lists the sites of one company code, using the same SlectedCompanyList type that
     * SelectSiteV1 returns without a filter.
     */
    @GET("/api/SelectDate/SelectSite")
    void getSitesd(@Query("pstrCoCode") String pstrCoCode, Callback<List<SlectedCompanyList>> cb);

    /**
     * Posts a company code, a site code and an int key as query parameters, with no body, and
     * replies with a ConnectionStringResponse.
     */
    @POST("/api/SelectDate/SelectDateOk")
    void postCompanyResponse(@Query("pstrCoCode") String pstrCoCode,
                             @Query("pstrSiteCode") String pstrSiteCode,
                             @Query("pintPKId") int pintPKId,
                             Callback<ConnectionStringResponse> cb);


}
