/*
 * Retrofit endpoints for email verification. verifyEmail sends the address and the otpEnabled flag
 * as query parameters, and verifyOtp puts the code and the address in path segments. Both parse
 * the reply into EmailVerificationResponse.
 */
package com.elvevia.datumandroid.xml;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ClientSecurityApi {
    @Headers({"Content-Type: text/xml"})
    @GET("web/api/verification/user/validateCode/{otp}/{email}")
    Call<EmailVerificationResponse> verifyOtp(@Path("otp") String otp, @Path(value = "email", encoded = false) String email);

    @Headers({"Content-Type: text/xml"})
    @GET("web/api/verification/user")
    Call<EmailVerificationResponse> verifyEmail(@Query(value = "email", encoded = false) String email, @Query("otpEnabled") int otpEnabled);
}
