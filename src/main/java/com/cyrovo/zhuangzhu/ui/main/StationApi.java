/*
 * Retrofit interface whose one call posts the user id as the form field appUserId and emits the
 * parsed station-list response. StationList wraps the payload, and StationListData holds the three
 * station groups: master, home and build.
 */
package com.cyrovo.zhuangzhu.ui.main;

import com.cyrovo.zhuangzhu.api.BaseModel;
import com.cyrovo.zhuangzhu.bean.Station;

import java.util.List;

import proguard.annotation.Keep;
import proguard.annotation.KeepClassMembers;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface StationApi {

    /**
     * 查询充电站列表
     */
    @FormUrlEncoded
    @POST("/api/station/getStationList")
    Observable<StationList> fetchStationList(@Field("appUserId") String id);

    /**
     * The Keep annotations stop ProGuard from removing or renaming these classes and their
     * members.
     */
    @Keep
    @KeepClassMembers
    class StationList extends BaseModel {

        private StationListData data;

        public StationListData getData() {
            return data;
        }

        public void setData(StationListData data) {
            this.data = data;
        }
    }

    @Keep
    @KeepClassMembers
    class StationListData {

        /**
         * MainFragment sorts these lists in place after parsing, so they must be mutable and
         * non-null for a load to succeed.
         */
        private List<Station> masterData;
        private List<Station> homeData;
        private List<Station> buildData;

        public List<Station> getBuildData() {
            return buildData;
        }

        public List<Station> getHomeData() {
            return homeData;
        }

        public List<Station> getMasterData() {
            return masterData;
        }

        public void setBuildData(List<Station> buildData) {
            this.buildData = buildData;
        }

        public void setHomeData(List<Station> homeData) {
            this.homeData = homeData;
        }

        public void setMasterData(List<Station> masterData) {
            this.masterData = masterData;
        }
    }

}
