package com.elvevia.datumandroid.firebase;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Declares the Retrofit endpoints of the automation server. Each POST sends its request object as
 * XML with a text/xml header, and the reply is decoded by the converter that
 * AutomationServerApiUtil installs.
 */
public interface AutomationServerApi {

    @Headers("Content-Type: text/xml")
    @POST("Mobile/Handset.aspx")
    Call<AutomationResponseBase> addHandset(@Body AddHandsetRequest addHandsetRequest);

    @Headers("Content-Type: text/xml")
    @POST("Mobile/Ping.aspx")
    Call<AutomationResponseBase> reportStatus(@Body PingResponse pingResponse);

    @Headers("Content-Type: text/xml")
    @POST("Mobile/ConfigureFailed.aspx")
    Call<AutomationResponseBase> reportConfigurationFailedInfo(@Body ConfigurationFailedInfo configurationFailedInfo);

    /**
     * Uses the same path as addHandset and differs only in body type, as register and unregister
     * do on Automation.aspx.
     */
    @Headers("Content-Type: text/xml")
    @POST("Mobile/Handset.aspx")
    Call<AutomationResponseBase> reportInfo(@Body ReportInfoRequest reportInfoRequest);

    @Headers("Content-Type: text/xml")
    @POST("Mobile/Automation.aspx")
    Call<AutomationResponseBase> register(@Body RegisterAutomationRequest registerAutomationRequest);

    @Headers("Content-Type: text/xml")
    @POST("Mobile/Automation.aspx")
    Call<AutomationResponseBase> unregister(@Body UnregisterAutomationRequest unregisterAutomationRequest);

    @Headers("Content-Type: text/xml")
    @POST("Mobile/SyncTask.aspx")
    Call<SyncTaskResponse> syncTask(@Body SyncTask syncTask);

    /**
     * The only GET: encoded content travels as the id query parameter rather than as a body, so no
     * content type header is declared.
     */
    @GET("mobile/qr.aspx")
    Call<QRCodeResponse> getQRCodeData(@Query("id") String encodedContent);
}
