/*
 * Declares suspend Retrofit calls. A relative path resolves against the client's base URL, while
 * an @Url argument replaces it with a full address. App-server calls return the ApiResponse
 * wrapper, and the @Url calls return their own model or a raw JsonElement. Because these are
 * suspend functions returning a body type, a non-2xx reply surfaces as an exception rather than as
 * a value.
 */
package api

import cn.renletix.module.model.AlipayOrderInfoModel
import cn.renletix.module.model.ApiResponse
import cn.renletix.module.model.BaiduAccessModel
import cn.renletix.module.model.BaiduRecoverResultModel
import cn.renletix.module.model.VipInfoModel
import cn.renletix.module.model.VipPriceListModel
import cn.renletix.module.model.WxAccessTokenModel
import cn.renletix.module.model.WxLoginModel
import cn.renletix.module.model.WxOrderInfoModel
import com.google.gson.JsonElement
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * The app server's calls, plus the outside services' calls that take their address by @Url.
 */
interface ApiService {

    @GET("api/vip/price")
    suspend fun getVipPrice(): ApiResponse<VipPriceListModel>

    @FormUrlEncoded
    @POST("api/order/wx")
    suspend fun getWxOrderInfo(@FieldMap map: Map<String, String>): ApiResponse<WxOrderInfoModel>

    @FormUrlEncoded
    @POST("api/order/alipay")
    suspend fun getAlipayOrderInfo(@FieldMap map: Map<String, String>): ApiResponse<AlipayOrderInfoModel>

    @GET("api/order/result")
    suspend fun getPayResult(@Query("out_trade_no") outTradeNo: String): ApiResponse<Any?>

    @POST("api/user/cancel")
    suspend fun cancelAccount(): ApiResponse<Any?>

    @GET("api/vip/info")
    suspend fun getVipInfo(): ApiResponse<VipInfoModel>

    /** Trades the sign-in code for the sign-in service's token and openid. */
    @GET("api/wx/access_token")
    suspend fun getAccessToken(@Query("code") code: String): ApiResponse<WxAccessTokenModel>

    /**
     * The map's entries are appended to url as query parameters, and the reply is left as a
     * JsonElement for the caller to read.
     */
    @GET
    suspend fun getUserInfo(@Url url: String, @QueryMap map: Map<String, String>): JsonElement

    @POST("api/wx/login")
    suspend fun postWxLogin(@Body body: RequestBody): ApiResponse<WxLoginModel>

    /**
     * There is neither a body nor a parameter map, so anything the call needs must already be in
     * url.
     */
    @POST
    suspend fun getBaiduAccessToken(@Url url: String): BaiduAccessModel

    @FormUrlEncoded
    @POST
    suspend fun enhance(@Url url: String, @FieldMap map: Map<String, String>): BaiduRecoverResultModel
}
