/*
 * Declares the Retrofit form posts behind one station's tabs, each returning an RxJava Observable
 * of a BaseModel subclass. Station detail and parking are fetched by appUserId and stationId;
 * paged charge records and paged statistics are fetched by stationId; one record's detail is
 * fetched by its own id. Each reply keeps its payload in a data field whose nested types mirror
 * the reply's structure, so a caller unwraps getData() before reading anything. A record from
 * getChargeRecordList is Serializable, so it can be carried to the detail page, which passes that
 * record's id to getChargeRecordInfo.
 */
package com.cyrovo.zhuangzhu.ui.main.plug;

import com.cyrovo.zhuangzhu.api.BaseModel;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import proguard.annotation.Keep;
import proguard.annotation.KeepClassMembers;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * The tabs of one station: its detail, parking areas, charge records and their statistics. The
 * paths and form field names were chosen for the stub server (stubs/server/PlugEndpoints), in the
 * style of StationApi.
 */
public interface PlugApi {

    /**
     * 查询站点详情
     */
    @FormUrlEncoded
    @POST("/api/station/getStationInfo")
    Observable<StationInfo> getStationInfo(@Field("appUserId") String appUserId, @Field("stationId") String stationId);

    /**
     * 查询站点车位
     */
    @FormUrlEncoded
    @POST("/api/station/getStationParkInfo")
    Observable<StationParkInfo> getStationParkInfo(@Field("appUserId") String appUserId, @Field("stationId") String stationId);

    /**
     * 查询充电记录，page从1开始
     */
    @FormUrlEncoded
    @POST("/api/order/getChargeRecordList")
    Observable<ChargeRecordList> getChargeRecordList(@Field("pageSize") int pageSize, @Field("page") int page, @Field("stationId") String stationId);

    /**
     * 查询充电记录详情
     */
    @FormUrlEncoded
    @POST("/api/order/getChargeRecordInfo")
    Observable<ChargeRecordInfo> getChargeRecordInfo(@Field("id") String id);

    /**
     * 查询充电统计，page从1开始
     */
    @FormUrlEncoded
    @POST("/api/order/getChargeRecordStatistics")
    Observable<ChargeRecordStatistics> getChargeRecordStatistics(@Field("pageSize") int pageSize, @Field("page") int page, @Field("stationId") String stationId);

    /**
     * Reply of getStationInfo, with the station's fields under data.
     */
    @Keep
    @KeepClassMembers
    class StationInfo extends BaseModel {
        private StationInfoData data;

        public StationInfoData getData() {
            return data;
        }
    }

    /**
     * Apart from lat and lng, which are parsed as doubles, every value is text taken as the server
     * words it, so this type does no formatting of fees, times or restrictions.
     */
    @Keep
    @KeepClassMembers
    class StationInfoData {
        private String fullAddress;
        private String chargeFeeDesc;
        private String serviceFeeDesc;
        private String parkingFeeDesc;
        private String serviceTel;
        private String restriction;
        private String restrictionNote;
        private String serviceTime;
        private double lat;
        private double lng;

        public String getFullAddress() {
            return fullAddress;
        }

        public String getChargeFeeDesc() {
            return chargeFeeDesc;
        }

        public String getServiceFeeDesc() {
            return serviceFeeDesc;
        }

        public String getParkingFeeDesc() {
            return parkingFeeDesc;
        }

        /**
         * Kept as text, so the number stays exactly as sent, including leading zeros or
         * separators.
         */
        public String getServiceTel() {
            return serviceTel;
        }

        public String getRestriction() {
            return restriction;
        }

        public String getRestrictionNote() {
            return restrictionNote;
        }

        public String getServiceTime() {
            return serviceTime;
        }

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }
    }

    /**
     * Reply of getStationParkInfo. data is a list of parking areas, each a
     * StationInfoParkDataWrapper holding its own spaces, so a reader walks two levels: area, then
     * space.
     */
    @Keep
    @KeepClassMembers
    class StationParkInfo extends BaseModel {
        private List<StationParkInfoData.StationInfoParkDataWrapper> data;

        public List<StationParkInfoData.StationInfoParkDataWrapper> getData() {
            return data;
        }
    }

    /**
     * One parking space and the readings of its charger.
     */
    @Keep
    @KeepClassMembers
    class StationParkInfoData {
        /**
         * chargeSpeed, parkStatus and abnormal are integers, while the readings voltage, current
         * and electricity are kept as text, so no rounding or unit change happens here.
         */
        private int chargeSpeed;
        private String parkNumber;
        private int parkStatus;
        private String parkStatusDesc;
        private String equipmentName;
        private int abnormal;
        private String voltage;
        private String current;
        private String electricity;

        public int getChargeSpeed() {
            return chargeSpeed;
        }

        public String getParkNumber() {
            return parkNumber;
        }

        public int getParkStatus() {
            return parkStatus;
        }

        public String getParkStatusDesc() {
            return parkStatusDesc;
        }

        public String getEquipmentName() {
            return equipmentName;
        }

        public int getAbnormal() {
            return abnormal;
        }

        public String getVoltage() {
            return voltage;
        }

        public String getCurrent() {
            return current;
        }

        public String getElectricity() {
            return electricity;
        }

        /**
         * One parking area and its spaces.
         */
        @Keep
        @KeepClassMembers
        public static class StationInfoParkDataWrapper {
            private String areaName;
            /**
             * A separate number in the reply; nothing here ties it to parks.size().
             */
            private int quantity;
            private List<StationParkInfoData> parks;

            public String getAreaName() {
                return areaName;
            }

            public int getQuantity() {
                return quantity;
            }

            public List<StationParkInfoData> getParks() {
                return parks;
            }
        }
    }

    /**
     * Reply of getChargeRecordList: data is one page, holding its count and its records.
     */
    @Keep
    @KeepClassMembers
    class ChargeRecordList extends BaseModel {
        private ChargeRecordListData.ChargeRecordListDataWrapper data;

        public ChargeRecordListData.ChargeRecordListDataWrapper getData() {
            return data;
        }
    }

    /**
     * One charge record of the list; it travels to the detail page in a Bundle.
     */
    @Keep
    @KeepClassMembers
    class ChargeRecordListData implements Serializable {
        /**
         * Every value but orderStatus arrives as text, fee, electricity and times included, so
         * this type parses no numbers or dates. Because it holds only Strings and an int, Java
         * serialization of a record needs no other Serializable type; a field of another type
         * would have to be Serializable too.
         */
        private String id;
        private String startTime;
        private String endTime;
        private String parkNo;
        private String fee;
        private String electricity;
        private String timeDesc;
        private int orderStatus;

        public String getId() {
            return id;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getParkNo() {
            return parkNo;
        }

        public String getFee() {
            return fee;
        }

        public String getElectricity() {
            return electricity;
        }

        public String getTimeDesc() {
            return timeDesc;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        /**
         * One page of records; num is the number of records in this page.
         */
        @Keep
        @KeepClassMembers
        public static class ChargeRecordListDataWrapper {
            private int num;
            private List<ChargeRecordListData> list;

            public int getNum() {
                return num;
            }

            public List<ChargeRecordListData> getList() {
                return list;
            }
        }
    }

    /**
     * Reply of getChargeRecordInfo, with the user, station and order parts nested under data.
     */
    @Keep
    @KeepClassMembers
    class ChargeRecordInfo extends BaseModel {
        private ChargeRecordInfoData data;

        public ChargeRecordInfoData getData() {
            return data;
        }
    }

    /**
     * Splits one record's detail into three groups taken straight from the reply.
     */
    @Keep
    @KeepClassMembers
    class ChargeRecordInfoData {
        private UserInfo userInfo;
        /**
         * Resolves to ChargeRecordInfoData.StationInfo, because the nested class shadows the
         * top-level StationInfo reply of the same name; renaming or moving either one would change
         * which type gets parsed here.
         */
        private StationInfo stationInfo;
        private OrderInfo orderInfo;

        public UserInfo getUserInfo() {
            return userInfo;
        }

        public StationInfo getStationInfo() {
            return stationInfo;
        }

        public OrderInfo getOrderInfo() {
            return orderInfo;
        }

        @Keep
        @KeepClassMembers
        public static class UserInfo {
            private int type;
            private String name;

            public int getType() {
                return type;
            }

            public String getName() {
                return name;
            }
        }

        @Keep
        @KeepClassMembers
        public static class StationInfo {
            private String name;
            private String parkNo;
            private String equipmentName;

            public String getName() {
                return name;
            }

            public String getParkNo() {
                return parkNo;
            }

            public String getEquipmentName() {
                return equipmentName;
            }
        }

        /**
         * Carries the same values as a list record, except that parkNo sits in the nested
         * StationInfo and the status field is named status instead of orderStatus.
         */
        @Keep
        @KeepClassMembers
        public static class OrderInfo {
            private String id;
            private String fee;
            private int status;
            private String startTime;
            private String endTime;
            private String timeDesc;
            private String electricity;

            public String getId() {
                return id;
            }

            public String getFee() {
                return fee;
            }

            public int getStatus() {
                return status;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getTimeDesc() {
                return timeDesc;
            }

            public String getElectricity() {
                return electricity;
            }
        }
    }

    /**
     * Reply of getChargeRecordStatistics; both the totals and the months sit under data.
     */
    @Keep
    @KeepClassMembers
    class ChargeRecordStatistics extends BaseModel {
        private ChargeRecordStatisticsData data;

        public ChargeRecordStatisticsData getData() {
            return data;
        }
    }

    /**
     * The totals of all records, and one entry per month (current month first, in the reply's
     * order).
     */
    @Keep
    @KeepClassMembers
    class ChargeRecordStatisticsData {
        private Statistic allOrderStatistic;
        /**
         * Keyed by one string per month. Each Statistic also carries its own month, so code can
         * read the month from the value as well as from the key.
         */
        private Map<String, Statistic> monthOrderStatistic;

        public Statistic getAllOrderStatistic() {
            return allOrderStatistic;
        }

        public Map<String, Statistic> getMonthOrderStatistic() {
            return monthOrderStatistic;
        }
    }

    /**
     * Serves both the all-time total and each month. fee and elec are text and num is an int.
     */
    @Keep
    @KeepClassMembers
    class Statistic {
        private String month;
        private String fee;
        private int num;
        private String elec;

        public String getMonth() {
            return month;
        }

        public String getFee() {
            return fee;
        }

        public int getNum() {
            return num;
        }

        public String getElec() {
            return elec;
        }
    }
}
