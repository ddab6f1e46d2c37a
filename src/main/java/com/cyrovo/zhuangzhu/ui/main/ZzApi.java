/*
 * Declares the Retrofit calls for applying to build or take over a site and for sharing a private
 * charging point, all returning RxJava Observables. applyNewPlug and applyPlugUpdate post
 * url-encoded forms whose field names match ApplyPlugDataBean's fields. consignList pages through
 * the user's shares. The property-type and category lookups return the lists that PropertyType's
 * isSelected and the car brands are picked from. addStation sends the share form as a multipart
 * body: each text value must first be wrapped by the caller as an okhttp3 RequestBody, and each
 * photo as a MultipartBody.Part. Every reply type below extends BaseModel and is kept by @Keep, so
 * its field names still match the reply keys.
 */
package com.cyrovo.zhuangzhu.ui.main;

import com.cyrovo.zhuangzhu.api.BaseModel;
import com.cyrovo.zhuangzhu.bean.CarBrand;
import com.cyrovo.zhuangzhu.bean.CollectAndShareData;
import com.cyrovo.zhuangzhu.bean.PropertyType;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import proguard.annotation.Keep;
import proguard.annotation.KeepClassMembers;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Applications and shared charging points, on ApiConfig.webHost. Null fields and parts are left
 * out of the request.
 */
public interface ZzApi {

    /**
     * 提交新的建站&运营申请 (also the owner application for a point that has no plug id).
     */
    @FormUrlEncoded
    @POST("/api/apply/applyNewPlug")
    Observable<BaseModel> applyNewPlug(@Field("id") String id, @Field("lat") String lat,
            @Field("lng") String lng, @Field("province") String province, @Field("city") String city,
            @Field("district") String district, @Field("address") String address,
            @Field("addressExt") String addressExt, @Field("quantity") String quantity,
            @Field("carType") String carType, @Field("uid") String uid,
            @Field("username") String username,
            @Field("areaOtherRequirement") String areaOtherRequirement,
            @Field("email") String email, @Field("phone") String phone);

    /**
     * 桩主申请 for an existing plug.
     */
    @FormUrlEncoded
    @POST("/api/apply/applyPlugUpdate")
    Observable<BaseModel> applyPlugUpdate(@Field("id") String id,
            @Field("username") String username, @Field("email") String email,
            @Field("phone") String phone, @Field("uid") String uid);

    /**
     * The signed-in user's shared charging points.
     */
    @GET("/api/share/consignList")
    Observable<CollectAndShareDataList> consignList(@Query("pageSize") int pageSize,
            @Query("page") int page);

    /**
     * The reply nests its list one level down, as data.propertyTypes, hence the PropertyTypes and
     * PropertyTypesData pair below.
     */
    @GET("/api/share/propertyTypes")
    Observable<PropertyTypes> getPropertyTypes();

    /**
     * type 1: car brands.
     */
    @GET("/api/share/categoryList")
    Observable<CategoryList> getCategoryList(@Query("type") int type);

    /**
     * 共享个人充电点: the form as text parts and up to four photos (parts "picture[0]".."picture[3]").
     */
    @Multipart
    @POST("/api/share/addStation")
    Observable<BaseModel> addStation(@Part("uid") RequestBody uid, @Part("lat") RequestBody lat,
            @Part("lng") RequestBody lng, @Part("province") RequestBody province,
            @Part("city") RequestBody city, @Part("district") RequestBody district,
            @Part("address") RequestBody address, @Part("addressExt") RequestBody addressExt,
            @Part("isReservation") RequestBody isReservation, @Part("phone") RequestBody phone,
            @Part("isOpen") RequestBody isOpen, @Part("free") RequestBody free,
            @Part("chargeType") RequestBody chargeType,
            @Part("electricizePrice") RequestBody electricizePrice,
            @Part("servicePrice") RequestBody servicePrice,
            @Part("priceParking") RequestBody priceParking, @Part("payType") RequestBody payType,
            @Part("propertyType") RequestBody propertyType,
            @Part("codeBitList") RequestBody codeBitList, @Part("deviceType") RequestBody deviceType,
            @Part("plugType") RequestBody plugType, @Part("quantity") RequestBody quantity,
            @Part("deviceRemark") RequestBody deviceRemark, @Part MultipartBody.Part picture0,
            @Part MultipartBody.Part picture1, @Part MultipartBody.Part picture2,
            @Part MultipartBody.Part picture3);

    /**
     * Reply of consignList: one page of the user's shared points in list.
     */
    @Keep
    @KeepClassMembers
    class CollectAndShareDataList extends BaseModel {
        private List<CollectAndShareData> list;

        public List<CollectAndShareData> getList() {
            return list;
        }
    }

    /**
     * Reply of getPropertyTypes. data wraps the list rather than holding it, so callers go through
     * getData().getPropertyTypes().
     */
    @Keep
    @KeepClassMembers
    class PropertyTypes extends BaseModel {
        private PropertyTypesData data;

        public PropertyTypesData getData() {
            return data;
        }
    }

    /**
     * Does not extend BaseModel, being only the inner object of the PropertyTypes reply.
     */
    @Keep
    @KeepClassMembers
    class PropertyTypesData {
        private List<PropertyType> propertyTypes;

        public List<PropertyType> getPropertyTypes() {
            return propertyTypes;
        }
    }

    /**
     * Reply of getCategoryList; with type 1 the list holds car brands as CarBrand items.
     */
    @Keep
    @KeepClassMembers
    class CategoryList extends BaseModel {
        private List<CarBrand> list;

        public List<CarBrand> getList() {
            return list;
        }
    }
}
