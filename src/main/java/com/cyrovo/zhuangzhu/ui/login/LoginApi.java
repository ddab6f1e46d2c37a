/*
 * Declares the Retrofit account endpoints, each returning an RxJava Observable: password login,
 * sign-up, SMS and e-mail verification codes, the area-code list and two password resets. Form
 * posts send every parameter as a url-encoded field under its @Field name, so the order of
 * parameters in a signature does not matter to the server. Replies are parsed into the nested
 * BaseModel subclasses below, whose @Keep annotations keep their field names matching the reply's
 * keys. A login or sign-up reply yields a token and a User; a code request yields the server's
 * vcode.
 */
package com.cyrovo.zhuangzhu.ui.login;

import com.cyrovo.zhuangzhu.api.BaseModel;
import com.cyrovo.zhuangzhu.bean.Area;
import com.cyrovo.zhuangzhu.bean.User;

import java.util.ArrayList;

import proguard.annotation.Keep;
import proguard.annotation.KeepClassMembers;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Account calls on the forum host (ApiConfig.webHost). A null field is left out of the form.
 */
public interface LoginApi {

    /**
     * 登录; areaCode is "852"/"853" for a Hong Kong / Macau number, else null
     */
    @FormUrlEncoded
    @POST("/api/user/login")
    Observable<SignUp> login(@Field("account") String account, @Field("password") String password, @Field("areaCode") String areaCode);

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("/api/user/signUp")
    Observable<SignUp> signUp(@Field("account") String account, @Field("password") String password, @Field("platform") String platform,
                              @Field("nickname") String nickname, @Field("vcode") String vcode, @Field("areaCode") String areaCode);

    /**
     * 短信验证码; type 1 = register, 3 = reset password
     */
    @FormUrlEncoded
    @POST("/api/user/getVerifyCode")
    Observable<VerifyCode> getVerifyCode(@Field("phone") String phone, @Field("areaCode") String areaCode, @Field("type") int type);

    /**
     * 邮箱验证码
     */
    @FormUrlEncoded
    @POST("/api/user/requestVerifyCode")
    Observable<VerifyCode> requestVerifyCode(@Field("email") String email, @Field("type") int type);

    /**
     * 国家/地区代码列表
     */
    @GET("/api/user/getAreaList")
    Observable<AreaList> getAreaList();

    /**
     * 邮箱重置密码
     */
    @FormUrlEncoded
    @POST("/api/user/resetPassword")
    Observable<BaseModel> resetPassword(@Field("account") String account, @Field("vcode") String vcode, @Field("password") String password);

    /**
     * 手机重置密码
     */
    @FormUrlEncoded
    @POST("/api/user/resetPasswordWithAreaCode")
    Observable<BaseModel> resetPasswordWithAreaCode(@Field("account") String account, @Field("vcode") String vcode,
                                                    @Field("areaCode") String areaCode, @Field("password") String password);

    /**
     * Reply of login and signUp: the session token, and the user's data as a User.
     */
    @Keep
    @KeepClassMembers
    class SignUp extends BaseModel {

        private String token;
        private User profile;

        public String getToken() {
            return token;
        }

        public User getProfile() {
            return profile;
        }
    }

    /**
     * Reply of both getVerifyCode and requestVerifyCode, carrying the code in vcode.
     */
    @Keep
    @KeepClassMembers
    class VerifyCode extends BaseModel {

        private String vcode;

        public String getVcode() {
            return vcode;
        }
    }

    /**
     * Reply of getAreaList: the Area entries offered for the area code.
     */
    @Keep
    @KeepClassMembers
    class AreaList extends BaseModel {

        private ArrayList<Area> data;

        public ArrayList<Area> getData() {
            return data;
        }
    }
}
