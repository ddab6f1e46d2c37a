/*
 * Holds one charging-point record (location, contact, pricing, status, operators and reviews) and
 * converts its nested user, owner and image list to and from JSON with the app's shared Gson.
 * setLat and setLng accept plain numbers or Base64 strings that they decrypt first. update and
 * updatePlug each merge a different group of fields from a newer copy of the same point, and
 * updatePlug rebuilds operatorTypes from the operator list. That comma-bounded string picks the
 * map icon that getOperatorLogoBitmap loads and scales. Equality and hashing use the id alone.
 */
package com.cyrovo.zhuangzhu.bean;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;

import com.google.gson.annotations.JsonAdapter;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.cyrovo.zhuangzhu.App;
import com.cyrovo.zhuangzhu.codec.IntegerAdapter;
import com.cyrovo.zhuangzhu.util.PlugUi;
import com.google.gson.reflect.TypeToken;
import com.obvezo.utils.BitmapUtils;
import com.obvezo.xxtea.Tea;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import proguard.annotation.Keep;
import proguard.annotation.KeepClassMembers;

/**
 * The ProGuard keep annotations stop the class and its members from being renamed or stripped, so
 * Gson reflection and Java serialization still find the fields by their declared names.
 */
@Keep
@KeepClassMembers
public class Plug implements Serializable {
    /**
     * Code strings for the type field. Only HOME is read in the shown code, by isHome. FAST and
     * DESTINATION share the value "2", so a comparison against one also matches the other.
     */
    public final static String ALL = "0";
    public final static String FAST = "2";
    public final static String SLOW = "1";
    public final static String DESTINATION = "2";
    public final static String HOME = "home";
    public final static String SUPER = "4";
    /**
     * Returned by getOperatorMapIcon when operatorTypes does not name exactly one operator. It
     * then becomes part of the icon file name and is passed to PlugUi.getLevelIcon like any single
     * operator code.
     */
    public static final int MUTI_OPERATORS = 999999;
    private String id;
    private double lat;
    private double lng;
    private String contact;
    private String phone;
    private String email;
    private String address;
    private String note;
    private String province;
    private String city;
    private String company;
    private String floorAndParkNo;
    private String type;
    /**
     * Plain int counters default to 0 when absent from JSON. The boxed Integer fields further down
     * stay null instead, so callers must null-check those before unboxing.
     */
    private int free;
    private int quantity;
    private int exists;
    /**
     * Copied by both update and updatePlug, so a refresh through either path keeps the check-in
     * flag current.
     */
    private int isCheckIn;

    public int getIsAdorables() {
        return isAdorables;
    }
    private int isAdorables;

    public void setIsAdorables(int isAdorables) {
        this.isAdorables = isAdorables;
    }

    public String getOperatorTypes() {
        return operatorTypes;
    }
    /**
     * Comma-bounded list of operator map-icon codes, for example ",5,". It is parsed by
     * getOperatorMapIcon and replaced in updatePlug only when the new operator list yields a
     * non-empty string.
     */
    private String operatorTypes;

    public void setOperatorTypes(String operatorTypes) {
        this.operatorTypes = operatorTypes;
    }
    public List<Operator> getOperators() {
        return operators;
    }

    public void setOperators(List<Operator> operators) {
        this.operators = operators;
    }

    /**
     * Source list for getOperatorTypesFromOperators. update and updatePlug copy the reference, so
     * both Plug objects then share one list.
     */
    private List<Operator> operators;

    public Operator getOperator() {
        return operator;
    }

    public void setOperator(Operator operator) {
        this.operator = operator;
    }

    private Operator operator;
    private String businessTime;

    public int getFavorite() {
        return favorite;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    private int link;
    private int favorite;
    private String box_no;
    /**
     * Gson reads status through IntegerAdapter rather than its default int handling, so JSON for
     * this field goes through that adapter's conversion.
     */
    @JsonAdapter(IntegerAdapter.class)
    private int status;
    private User user;
    private List<Picture> images;
    private String cityName;
    private String areaName;
    private String cityCode;
    private String restriction;


    /**
     * Boxed so an absent value stays null. update copies it as-is, null included.
     */
    private Integer restrictionCode;
    private String electricizePrice;
    private String plugStandar;
    private Integer plugCurrent;
    private String serviceDesc;
    private Integer serviceCode;
    private Owner owner;
    private Integer plugType;
    private Integer deviceType;
    private Integer currentType;
    private Integer connectorType;
    private Integer blackList;
    private int score;
    private int propertyType;
    private String priceParking;
    private int priceRational;
    private int certifiedCharger;
    /**
     * Expected to hold car codes with a comma on both sides of each code, for example ",3,7,".
     * isSupportCars searches for ",code," and would miss the first or last code without those
     * outer commas.
     */
    private String codeBitList;
    private MarketImageList marketingImage;

    public String getPriviledgeUrl() {
        return priviledgeUrl;
    }

    public void setPriviledgeUrl(String priviledgeUrl) {
        this.priviledgeUrl = priviledgeUrl;
    }

    private String priviledgeUrl;

    public MarketImageList getMarketingImage() {
        return marketingImage;
    }

    public void setMarketingImage(MarketImageList marketingImage) {
        this.marketingImage = marketingImage;
    }

    private long ctime;
    private long created_at;
    private int offcialVerifyNum;
    private List<BrandVerifys> brandVerify;
    private int verifyStatus;

    public int getIsDelete() {
        return isDelete;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    private int isDelete;

    public long getCtime() {
        return ctime;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }
    public Plug() {
    }

    public Plug(String id) {
        this.id = id;
    }

    private List<CarBrand>supportCarList;

    public int getServicePeople() {
        return servicePeople;
    }

    public void setServicePeople(int servicePeople) {
        this.servicePeople = servicePeople;
    }

    public int getServiceTimes() {
        return serviceTimes;
    }

    public void setServiceTimes(int serviceTimes) {
        this.serviceTimes = serviceTimes;
    }

    private int servicePeople;
    private int serviceTimes;

    //用户签到
    public int getIsCheckIn() {
        return isCheckIn;
    }

    public void setIsCheckIn(int isCheckIn) {
        this.isCheckIn = isCheckIn;
    }

    /**
     * Builds a Plug from flat column-style values, with the user, images and owner given as JSON
     * strings. Every boxed argument stored into a primitive field (lat, lng, free, quantity,
     * exists, favorite, status, link, score, propertyType, priceRational, certifiedCharger) is
     * unboxed, so a null there throws NullPointerException.
     */
    public Plug(String id, Double lat, Double lng, String contact, String phone, String email, String address, String note,
                String province, String city, String company, String floorAndParkNo, String type, Integer free, Integer quantity,
                Integer exists, String userJson,
                String images_json, String businessTime, Integer favorite, String box_no, Integer status,
                String restriction, Integer restrictionCode, String electricizePrice,String plugStandar,Integer plugCurrent,String serviceDesc,Integer serviceCode,String owner_json,
                Integer plugType,Integer devicType,Integer currentType,Integer connectorType,Integer blackList,Integer link,Integer score,Integer propertyType,String
                        priceParking,Integer priceRational,
                Integer certifiedCharger,String codeBitList, String operatorTypes) {
        this.id = id;
        // Assigned straight to the field, not through setLat, so these coordinates must already be
        // plain numbers; no Base64 decryption happens here.
        this.lat = lat;
        this.lng = lng;
        this.contact = contact;
        this.phone = phone;
        this.email = email;
        this.address = address;
        this.note = note;
        this.province = province;
        this.city = city;
        this.company = company;
        this.floorAndParkNo = floorAndParkNo;
        this.type = type;
        this.free = free;
        this.quantity = quantity;
        this.exists = exists;
        // Goes through the JSON setters, so a null string leaves user, images or owner null
        // instead of failing.
        this.setUser_json(userJson);
        this.setImages_json(images_json);
        this.businessTime = businessTime;
        this.favorite = favorite;
        this.box_no = box_no;
        this.status = status;
        this.restriction = restriction;
        this.restrictionCode = restrictionCode;
        this.electricizePrice = electricizePrice;
        this.plugStandar = plugStandar;
        this.plugCurrent = plugCurrent;
        this.serviceDesc = serviceDesc;
        this.serviceCode = serviceCode;
        this.setOwner_json(owner_json);
        this.plugType = plugType;
        this.deviceType = devicType;
        this.currentType = currentType;
        this.connectorType = connectorType;
        this.blackList = blackList;
        this.link = link;
        this.score = score;
        this.propertyType = propertyType;
        this.priceParking = priceParking;
        this.priceRational = priceRational;
        this.certifiedCharger = certifiedCharger;
        this.codeBitList = codeBitList;
        this.operatorTypes = operatorTypes;
    }

    public double getLat() {
        return lat;
    }

    // 字符串形式的坐标为 Base64 编码的加密数据
    public void setLat(Object lat) {
        // Matches the exact boxed class, so other Number types such as Short or BigDecimal fall
        // through both branches and leave lat unchanged. A null argument throws
        // NullPointerException from getClass().
        if (lat.getClass().equals(Double.class) || lat.getClass().equals(Float.class) || lat.getClass().equals(Integer.class) || lat.getClass().equals(Long.class)) {
            this.lat = Double.valueOf(lat.toString());
        } else if (lat.getClass().equals(String.class)) {
            // Base64-decodes the text, decrypts the bytes with Tea's default key, reads them as a
            // string in the platform charset and parses a double. Text that does not decrypt to a
            // number throws NumberFormatException.
            this.lat = Double.valueOf(new String(Tea.decryptByDefaultKey(Base64.decode(lat.toString(), Base64.DEFAULT))));
        }
    }

    public double getLng() {
        return lng;
    }

    /**
     * Same decoding rules as setLat: exact boxed numeric classes are copied, a String is
     * Base64-decoded and decrypted, and any other type is ignored.
     */
    public void setLng(Object lng) {
        if (lng.getClass().equals(Double.class) || lng.getClass().equals(Float.class) || lng.getClass().equals(Integer.class) || lng.getClass().equals(Long.class)) {
            this.lng = Double.valueOf(lng.toString());
        } else if (lng.getClass().equals(String.class)) {
            this.lng = Double.valueOf(new String(Tea.decryptByDefaultKey(Base64.decode(lng.toString(), Base64.DEFAULT))));
        }
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }


    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getFloorAndParkNo() {
        return floorAndParkNo;
    }

    public void setFloorAndParkNo(String floorAndParkNo) {
        this.floorAndParkNo = floorAndParkNo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isHome() {
        // The emptiness check guards against a null type; only the exact string "home" counts.
        return !TextUtils.isEmpty(type) && type.equals(HOME);
    }

    public int getFree() {
        return free;
    }

    public void setFree(int free) {
        this.free = free;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getExists() {
        return exists;
    }

    public void setExists(int exists) {
        this.exists = exists;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getUser_json() {
        // Serializes the current user with the app-wide Gson instance, giving null rather than the
        // text "null" when no user is set.
        return user == null ? null : App.getInstance().getGson().toJson(user);
    }

    public void setUser_json(String user_json) {
        // A null string is ignored and does not clear an existing user, so this setter can only
        // set the user, never remove it.
        if (user_json != null) {
            this.user = App.getInstance().getGson().fromJson(user_json, User.class);
        }
    }

    public boolean isExists() {
        // True when exists is 0, so a Plug built with the no-argument constructor counts as
        // existing until a non-zero value is set.
        return exists == 0;
    }

    public List<Picture> getImages() {
        return images;
    }

    public void setImages(List<Picture> images) {
        this.images = images;
    }

    public String getImage() {
        // The first picture's filename serves as the cover image. An empty or missing list gives
        // null.
        return (images == null || images.size() == 0) ? null : images.get(0).getFilename();
    }

    public String getImages_json() {
        return images == null ? null : App.getInstance().getGson().toJson(images);
    }

    public void setImages_json(String images_json) {
        if (images_json != null) {
            // The anonymous TypeToken subclass keeps the generic List<Picture> type, which a plain
            // class literal cannot express, so Gson builds Picture elements rather than untyped
            // maps.
            this.images = App.getInstance().getGson().fromJson(images_json, new TypeToken<List<Picture>>() {
            }.getType());
        }
    }

    /**
     * Set only by setDistance and updateDistance; neither merge method copies it, so it keeps the
     * last computed value across refreshes.
     */
    private float mDistance;
    private int identified;
    private int userCkCount;
    private int numOfComments;

    public boolean isChanged() {
        return isChanged;
    }

    public void setChanged(boolean changed) {
        isChanged = changed;
    }

    /**
     * Raised by update, set to true or false by updateStatus, and set directly through setChanged.
     */
    private boolean isChanged;

    public String getBusinessTime() {
        return businessTime;
    }

    public void setBusinessTime(String businessTime) {
        this.businessTime = businessTime;
    }

    public String getBox_no() {
        return box_no;
    }

    public void setBox_no(String box_no) {
        this.box_no = box_no;
    }

    public float getDistance() {
        return mDistance;
    }

    public void setDistance(float distance) {
        mDistance = distance;
    }

    public void updateDistance(LatLng latLng) {
        // Straight-line distance from the given point to this record's current lat and lng. Call
        // it after the coordinates are set; changing them later does not refresh mDistance.
        mDistance = AMapUtils.calculateLineDistance(latLng, new LatLng(lat, lng));
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    private boolean isChecked = false;

    public boolean isShowCancenlOrder() {
        // Only the value 1 shows the cancel option; any other code hides it.
        return canCancelOrder == 1;
    }

    public int getCanCancelOrder() {
        return canCancelOrder;
    }

    public void setCanCancelOrder(int canCancelOrder) {
        this.canCancelOrder = canCancelOrder;
    }

    private int canCancelOrder;

    public String getRestriction() {
        return restriction;
    }

    public void setRestriction(String restriction) {
        this.restriction = restriction;
    }

    public Integer getRestrictionCode() {
        return restrictionCode;
    }

    public void setRestrictionCode(Integer restrictionCode) {
        this.restrictionCode = restrictionCode;
    }

    /**
     * Copies the location, contact, type, media, technical and verification fields from another
     * copy, keeping this object's id. Lists and nested objects are shared by reference, not
     * duplicated. operatorTypes is taken as stored, even if null.
     */
    public void update(Plug plug) {
        lat = plug.getLat();
        lng = plug.getLng();
        contact = plug.getContact();
        status = plug.getStatus();
        phone = plug.getPhone();
        email = plug.getEmail();
        address = plug.getAddress();
        note = plug.getNote();
        province = plug.getProvince();
        city = plug.getCity();
        company = plug.getCompany();
        floorAndParkNo = plug.getFloorAndParkNo();
        type = plug.getType();
        quantity = plug.getQuantity();
        free = plug.getFree();
        exists = plug.getExists();
        user = plug.getUser();
        images = plug.getImages();
        businessTime = plug.getBusinessTime();
        favorite = plug.getFavorite();
        box_no = plug.getBox_no();
        // Set to true unconditionally, even if every copied value was already equal.
        isChanged = true;
        restriction = plug.getRestriction();
        restrictionCode = plug.getRestrictionCode();
        plugStandar = plug.getPlugStandar();
        plugCurrent = plug.getPlugCurrent();
        plugType = plug.getPlugType();
        deviceType = plug.getDeviceType();
        currentType = plug.getCurrentType();
        connectorType = plug.getConnectorType();
        blackList = plug.getBlackList();
        link = plug.getLink();
        score = plug.getScore();
        propertyType = plug.getPropertyType();
        priceParking = plug.getPriceParking();
        priceRational = plug.getPriceRational();
        certifiedCharger = plug.getCertifiedCharger();
        codeBitList = plug.getCodeBitList();
        isCheckIn = plug.getIsCheckIn();
        userCkCount = plug.getUserCkCount();
        offcialVerifyNum = plug.getOffcialVerifyNum();
        brandVerify = plug.getBrandVerify();
        verifyStatus = plug.getVerifyStatus();
        operatorTypes = plug.getOperatorTypes();
        operators = plug.getOperators();
    }

    /**
     * Reports whether the other copy's operator list would give a different operatorTypes string
     * than the one stored here. Example: stored ",5," against a new list giving ",5,7," returns
     * true. A new list giving "" never counts as a change.
     */
    public boolean checkOperatorsTypesChange(Plug plug) {
        if (null == plug) {
            return false;
        }
        // A null id on this object throws NullPointerException here, because id is dereferenced
        // before any null test.
        if (!id.equals(plug.getId())) {
            return false;
        }
        // Case one: nothing stored yet and the other copy now has operators.
        if (TextUtils.isEmpty(operatorTypes) && !TextUtils.isEmpty(plug.getOperatorTypesFromOperators())) {
            return true;
        }
        // Case two: both sides have values and the strings differ.
        if (!TextUtils.isEmpty(operatorTypes) && !TextUtils.isEmpty(plug.getOperatorTypesFromOperators()) && !operatorTypes.equals(plug.getOperatorTypesFromOperators())) {
            return true;
        }
        return false;
    }


    /**
     * An empty result from the new copy keeps the existing operatorTypes, so an update without
     * operators cannot wipe the map icon choice.
     */
    private void updateOperatorTypes(Plug newPlug) {
        String newOperatorTypes = newPlug.getOperatorTypesFromOperators();
        if (!TextUtils.isEmpty(newOperatorTypes)) {
            operatorTypes = newOperatorTypes;
        }
    }

    /**
     * Merges the detail-view group of fields (scores, prices, service and payment text, parks,
     * ordering flags, charger status and counts, verification). A null argument does nothing.
     * Fields such as lat, lng, address and contact are left alone; update covers those.
     */
    public void updatePlug(Plug newPlug) {
        if (newPlug != null) {
            free = newPlug.getFree();
            score = newPlug.getScore();
            selfScore = newPlug.getSelfScore();
            status = newPlug.getStatus();
            scoreAlready = newPlug.getScoreAlready();
            marketingImage = newPlug.getMarketingImage();
            numOfComments = newPlug.numOfComments;
            priviledgeUrl = newPlug.getPriviledgeUrl();
            businessTime = newPlug.getBusinessTime();
            electricizePrice = newPlug.getElectricizePrice();
            supportCarList = newPlug.getSupportCarList();
            plugType = newPlug.getPlugType();
            images = newPlug.getImages();
            serviceDesc = newPlug.getServiceDesc();
            serviceCode = newPlug.getServiceCode();
            chargeDesc = newPlug.getChargeDesc();
            payInfo = newPlug.getPayInfo();
            parks = newPlug.getParks();
            phone = newPlug.getPhone();
            scoreCount = newPlug.getScoreCount();
            owner = newPlug.getOwner();
            supportOrder = newPlug.getSupportOrder();
            canCancelOrder = newPlug.getCanCancelOrder();
            identified = newPlug.getIdentified();
            supportCarDesc = newPlug.getSupportCarDesc();
            payTypeDesc = newPlug.getPayTypeDesc();
            payDesc = newPlug.getPayDesc();
            contactType = newPlug.getContactType();
            appointment = newPlug.getAppointment();
            plugNotice = newPlug.getPlugNotice();
            isCheckIn = newPlug.getIsCheckIn();
            chargerStatusInfo = newPlug.getChargerStatusInfo();
            chargerTypeNum = newPlug.getChargerTypeNum();
            userCkCount = newPlug.getUserCkCount();
            offcialVerifyNum = newPlug.getOffcialVerifyNum();
            brandVerify = newPlug.getBrandVerify();
            verifyStatus = newPlug.getVerifyStatus();
            operators = newPlug.getOperators();
            supportCharge = newPlug.getSupportCharge();
            // Runs after operators has been copied, and reads the new copy's list to rebuild
            // operatorTypes.
            updateOperatorTypes(newPlug);
        }
    }

    public void updateStatus(int status) {
        // Compares before overwriting, so isChanged shows whether this call altered status.
        // Calling with the current value sets isChanged to false, even if an earlier update had
        // set it true.
        isChanged = status != this.status;
        this.status = status;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Plug plug = (Plug) o;
        // Two records with null ids are equal. getClass() is compared rather than instanceof, so a
        // subclass instance never equals a plain Plug.
        return id != null ? id.equals(plug.id) : plug.id == null;
    }

    /**
     * Follows equals: only the id counts, and a null id hashes to 0.
     */
    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }

    public void setSelfScore(float selfScore) {
        this.selfScore = selfScore;
    }

    public float getSelfScore() {
        return selfScore;
    }

    private float selfScore;
    private int scoreAlready;
    private int scoreCount;

    private List<Comment>comments;



    public void setScoreAlready(int scoreAlready) {
        this.scoreAlready = scoreAlready;
    }

    public int getScoreAlready() {
        return scoreAlready;
    }

    public int getScoreCount() {
        return scoreCount;
    }

    public void setScoreCount(int scoreCount) {
        this.scoreCount = scoreCount;
    }

    public int getAppointment() {
        return appointment;
    }

    public void setAppointment(int appointment) {
        this.appointment = appointment;
    }

    public String getPlugNotice() {
        return plugNotice;
    }

    public void setPlugNotice(String plugNotice) {
        this.plugNotice = plugNotice;
    }

    private int appointment;
    private String plugNotice;

    public String getPlugBigImg() {
        return plugBigImg;
    }

    public void setPlugBigImg(String plugBigImg) {
        this.plugBigImg = plugBigImg;
    }

    private String plugBigImg;


    public String getPlugStandar() {
        return plugStandar;
    }

    public void setPlugStandar(String plugStandar) {
        this.plugStandar = plugStandar;
    }

    public Integer getPlugCurrent() {
        return plugCurrent;
    }

    public void setPlugCurrent(Integer plugCurrent) {
        this.plugCurrent = plugCurrent;
    }


    public String getServiceDesc() {
        return serviceDesc;
    }

    public void setServiceDesc(String serviceDesc) {
        this.serviceDesc = serviceDesc;
    }

    public Integer getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(Integer serviceCode) {
        this.serviceCode = serviceCode;
    }

    public String getOwner_json() {
        return owner ==null ? null:App.getInstance().getGson().toJson(owner);
    }

    public void setOwner_json(String owner_json) {
        if (owner_json != null) {
            this.owner = App.getInstance().getGson().fromJson(owner_json, Owner.class);
        }
    }

    public Owner getOwner() {
        return owner;
    }

    public void setOwner(Owner owner) {
        this.owner = owner;
    }

    public Integer getPlugType() {
        return plugType;
    }

    public void setPlugType(Integer plugType) {
        this.plugType = plugType;
    }

    public Integer getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(Integer deviceType) {
        this.deviceType = deviceType;
    }

    public Integer getCurrentType() {
        return currentType;
    }

    public void setCurrentType(Integer currentType) {
        this.currentType = currentType;
    }

    public Integer getConnectorType() {
        return connectorType;
    }

    public void setConnectorType(Integer connectorType) {
        this.connectorType = connectorType;
    }

    public Integer getBlackList() {
        return blackList;
    }

    public void setBlackList(Integer blackList) {
        this.blackList = blackList;
    }

    public int getLink() {
        return link;
    }

    public void setLink(int link) {
        this.link = link;
    }

    public boolean isOnline() {
        return link == 1;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getPropertyType() {
        return propertyType;
    }

    public void setPropertyType(int propertyType) {
        this.propertyType = propertyType;
    }

    public String getPriceParking() {
        return priceParking;
    }

    public void setPriceParking(String priceParking) {
        this.priceParking = priceParking;
    }

    public int getPriceRational() {
        return priceRational;
    }

    public void setPriceRational(int priceRational) {
        this.priceRational = priceRational;
    }

    public int getCertifiedCharger() {
        return certifiedCharger;
    }

    public void setCertifiedCharger(int certifiedCharger) {
        this.certifiedCharger = certifiedCharger;
    }

    public boolean isCertifiedCharger() {
        return certifiedCharger == 1?true:false;
    }

    public String getCodeBitList() {
        return codeBitList;
    }

    public void setCodeBitList(String codeBitList) {
        this.codeBitList = codeBitList;
    }

    /**
     * 判断枪的状态是否修复返回true 否则返回false
     */
    public boolean isRepair() {
        // Only the exact code -9999 in status reports true. This reads the same field that
        // updateStatus and updatePlug overwrite.
        if (status == -9999) {
            return true;
        }
        return false;
    }

    /**
     * 服务时间
     * @return
     */
    public int getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(int serviceTime) {
        this.serviceTime = serviceTime;
    }
    private int serviceTime; // 服务时间

    /**
     *  是否支持预约
     */
    public int getSupportOrder() {
        return supportOrder;
    }

    public void setSupportOrder(int supportOrder) {
        this.supportOrder = supportOrder;
    }
    private int supportOrder; //是否支持预约

    public List<SupportType> buildSupportEquipmentList() {
        List<SupportType> supportTypeList = new ArrayList<SupportType>();
        List<Integer> keyList = new ArrayList<Integer>();
        return supportTypeList;
    }
    public PlugChargerStatus getChargerStatusInfo() {
        return chargerStatusInfo;
    }

    public void setChargerStatusInfo(PlugChargerStatus chargerStatusInfo) {
        this.chargerStatusInfo = chargerStatusInfo;
    }
    private PlugChargerStatus chargerStatusInfo;//当前枪头状态信息

    public List<Charger> getChargerByChargerType(int status) {
        return new ArrayList<Charger>();
    }

    // 评论
    public int getNumOfComments() {
        return numOfComments;
    }

    public void setNumOfComments(int numOfComments) {
        this.numOfComments = numOfComments;
    }

    public int getNumOfCollection() {
        return numOfCollection;
    }

    public void setNumOfCollection(int numOfCollection) {
        this.numOfCollection = numOfCollection;
    }

    private int numOfCollection;

    public int getChargeringNums() {
        return chargeringNums;
    }

    public void setChargeringNums(int chargeringNums) {
        this.chargeringNums = chargeringNums;
    }

    public int getOrderedNums() {
        return orderedNums;
    }

    public void setOrderedNums(int orderedNums) {
        this.orderedNums = orderedNums;
    }

    public int getIdleNums() {
        // Clamped at zero, so inconsistent counts cannot go negative. Example: quantity 4,
        // chargeringNums 3 and orderedNums 2 give 4 - 5 = -1, returned as 0.
        return Math.max(0, quantity - chargeringNums - orderedNums);
    }


    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public int getUserCkCount() {
        return userCkCount;
    }

    public void setUserCkCount(int userSummary) {
        this.userCkCount = userSummary;
    }

    public String getChargeDesc() {
        return chargeDesc;
    }

    public void setChargeDesc(String chargeDesc) {
        this.chargeDesc = chargeDesc;
    }

    private String chargeDesc;

    public String getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(String payInfo) {
        this.payInfo = payInfo;
    }

    private String payInfo;

    // 停车说明
    public List<Parks> getParks() {
        return parks;
    }

    public void setParks(List<Parks> parks) {
        this.parks = parks;
    }

    private List<Parks> parks;

    // 是否收藏
    public int getIsFollow() {
        // Normalizes the stored code to 0 or 1, so a stored 2 reads as 0.
        return isFollow == 1 ? 1:0;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }
    private int isFollow;

    public long getFavoriteTime() {
        return favoriteTime;
    }
    public void setFavoriteTime(long favoriteTime) {
        this.favoriteTime = favoriteTime;
    }
    private long favoriteTime;

    // 价格
    public String getElectricizePrice() {
        return electricizePrice;
    }

    public void setElectricizePrice(String electricizePrice) {
        this.electricizePrice = electricizePrice;
    }
    //地区编码
    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }


    public int getSupportCharge() {
        return supportCharge;
    }

    public void setSupportCharge(int supportCharge) {
        this.supportCharge = supportCharge;
    }

    private int supportCharge;

    public int getOffcialVerifyNum() {
        return offcialVerifyNum;
    }

    public void setOffcialVerifyNum(int offcialVerifyNum) {
        this.offcialVerifyNum = offcialVerifyNum;
    }
    public List<BrandVerifys> getBrandVerify() {
        return brandVerify;
    }

    public void setBrandVerify(List<BrandVerifys> brandVerify) {
        this.brandVerify = brandVerify;
    }

    public int getVerifyStatus() {
        return verifyStatus;
    }

    public void setVerifyStatus(int verifyStatus) {
        this.verifyStatus = verifyStatus;
    }

    private HashMap<Integer, Integer> chargerTypeNum;

    public HashMap<Integer, Integer> getChargerTypeNum() {
        return chargerTypeNum;
    }

    public void setChargerTypeNum(HashMap<Integer, Integer> chargerTypeNum) {
        this.chargerTypeNum = chargerTypeNum;
    }

    public List<SupportType> getChargerSupportType(int status) {
        List<SupportType> supportTypeList = new ArrayList<SupportType>();
        List<Integer> keyList = new ArrayList<Integer>();
        Map<Integer, Integer> countMap = new HashMap<Integer, Integer>();
        for (int i = 0; i < keyList.size(); i++) {
            supportTypeList.get(i).setCount(countMap.get(keyList.get(i)));
        }
        return supportTypeList;
    }

    public List<SupportType> getChargerTotalSupportType() {
        List<SupportType> supportTypeList = new ArrayList<SupportType>();
        List<Integer> keyList = new ArrayList<Integer>();
        Map<Integer, Integer> countMap = new HashMap<Integer, Integer>();
        for (int i = 0; i < keyList.size(); i++) {
            supportTypeList.get(i).setCount(countMap.get(keyList.get(i)));
        }
        return supportTypeList;
    }

    public int getContactType() {
        return contactType;
    }

    public void setContactType(int contactType) {
        this.contactType = contactType;
    }

    private int contactType;
    private int chargeringNums; // 正在使用的枪头数量
    private int orderedNums; // 预定的枪头数量

    // 评论内容
    public List<Comment> getComments() {
        return comments;
    }

    public void setComments(List<Comment> comments) {
        this.comments = comments;
    }
    // 品牌
    public String getSupportCarDesc() {
        return supportCarDesc;
    }

    public void setSupportCarDesc(String supportCarDesc) {
        this.supportCarDesc = supportCarDesc;
    }

    public List<CarBrand> getSupportCarList() {
        return supportCarList;
    }

    public void setSupportCarList(List<CarBrand> supportCarList) {
        this.supportCarList = supportCarList;
    }

    /**
     * 是否支持给定车型中的任意一个（逗号分隔的编码）
     */
    public boolean isSupportCars(String ids) {
        // Splits ids on commas and returns true at the first code found in codeBitList with commas
        // on both sides. Example: ids "3,9" against ",7,9," fails on ",3," and matches ",9,". A
        // null on either side gives false.
        if (codeBitList != null && ids != null) {
            for (String strid : ids.split(",")) {
                if (codeBitList.contains("," + strid + ",")) {
                    return true;
                }
            }
        }
        return false;
    }

    private String supportCarDesc;


    /*
       *缴费信息
       */
    public String getPayTypeDesc() {
        return payTypeDesc;
    }

    public void setPayTypeDesc(String payTypeDesc) {
        this.payTypeDesc = payTypeDesc;
    }

    public String getPayDesc() {
        return payDesc;
    }

    public void setPayDesc(String payDesc) {
        this.payDesc = payDesc;
    }

    private String payTypeDesc;
    private String payDesc;
    //身份认证
    public int getIdentified() {
        return identified;
    }

    public void setIdentified(int identified) {
        this.identified = identified;
    }

    public boolean isIdentified() {
        // Only 1 counts as identified; getIdentified still returns the raw code.
        return identified == 1;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
    private String pid;

    /**
     * Loads the operator's map-marker bitmap and writes its final size into outOption. It first
     * tries a PNG named after getOperatorMapIcon in the app's files directory and falls back to a
     * bundled drawable. The result is enlarged on very high density screens. The caller owns the
     * returned bitmap.
     */
    public Bitmap getOperatorLogoBitmap(Activity activity, BitmapFactory.Options outOption) {
        int iconResouce = getOperatorMapIcon();
        try {
            // When outOption is passed in, BitmapFactory fills outWidth and outHeight with the
            // decoded size on success, so the caller receives dimensions on this path too.
            Bitmap iconBitmap = BitmapFactory.decodeFile(activity.getFilesDir() + "/config_android/plugIcon/"
                    + "ic_map_logo_" + iconResouce + ".png", outOption);
            // A missing or unreadable file gives null rather than an exception, so the drawable
            // fallback is needed here as well as in the catch block.
            if (iconBitmap == null) {
                Drawable iconDrawable = activity.getResources().getDrawable(PlugUi.getLevelIcon(iconResouce));

                if (iconDrawable != null) {
                    // Copies the drawable's intrinsic size because no decode ran to fill these
                    // fields on the fallback path.
                    outOption.outWidth = iconDrawable.getIntrinsicWidth();
                    outOption.outHeight = iconDrawable.getIntrinsicHeight();
                }
                iconBitmap = PlugUi.scaleDrawable(iconDrawable, 1.0f);
            }
            // Only exactly DENSITY_XXHIGH (480 dpi) is scaled by 1.3. Densities between 480 and
            // 640, such as 560, fall to the unscaled branch.
            if (activity.getResources().getDisplayMetrics().densityDpi == DisplayMetrics.DENSITY_XXHIGH) {
                Bitmap newIconBitmap = BitmapUtils.scale(iconBitmap, 1.3f);
                outOption.outWidth = newIconBitmap.getWidth();
                outOption.outHeight = newIconBitmap.getHeight();
                // The scaler may hand back the same object. The source is recycled only when a new
                // bitmap was made, so the returned bitmap is never recycled.
                if (newIconBitmap != iconBitmap) {
                    iconBitmap.recycle();
                }
                return newIconBitmap;
            } else if (activity.getResources().getDisplayMetrics().densityDpi >= DisplayMetrics.DENSITY_XXXHIGH) {
                Bitmap newIconBitmap = BitmapUtils.scale(iconBitmap, 1.6f);
                outOption.outWidth = newIconBitmap.getWidth();
                outOption.outHeight = newIconBitmap.getHeight();
                if (newIconBitmap != iconBitmap) {
                    iconBitmap.recycle();
                }
                return newIconBitmap;
            } else {
                return iconBitmap;
            }
        } catch (Exception e) {
            // Any failure while loading or scaling lands here and returns the bundled drawable at
            // its natural size, without density scaling.
            Drawable iconDrawable = activity.getResources().getDrawable(PlugUi.getLevelIcon(iconResouce));

            if (iconDrawable != null) {
                outOption.outWidth = iconDrawable.getIntrinsicWidth();
                outOption.outHeight = iconDrawable.getIntrinsicHeight();
            }
            return PlugUi.scaleDrawable(iconDrawable, 1.0f);
        }

    }

    /**
     * Expects the comma-bounded form built by getOperatorTypesFromOperators. Example: ",5," splits
     * to ["", "5"], length 2, giving 5. ",5,7," gives three parts and "5" gives one, so both
     * return MUTI_OPERATORS, as does an empty value. A second part that is not a number throws
     * NumberFormatException.
     */
    public int getOperatorMapIcon() {
        String operatorTypes = getOperatorTypes();
        if (!TextUtils.isEmpty(operatorTypes)) {
            // String.split drops trailing empty strings but keeps the leading one, which is why a
            // single operator yields exactly two parts.
            String[] tempTypes = operatorTypes.split(",");
            if (tempTypes.length == 2) {
                return Integer.parseInt(tempTypes[1]);
            }
        }
        return MUTI_OPERATORS;

    }
    /**
     * Joins each operator's map-icon code with commas on both sides. Two operators with codes 5
     * and 7 give ",5,7,". A null or empty list gives "", which updateOperatorTypes and
     * checkOperatorsTypesChange treat as no data.
     */
    public String getOperatorTypesFromOperators() {
        final StringBuilder builder = new StringBuilder();
        if (operators != null && operators.size() > 0) {
            // The leading comma makes the single-operator string split into two parts, the length
            // that getOperatorMapIcon checks for.
            builder.append(",");
            for (Operator operator : operators) {
                builder.append(operator.getMapIcon()).append(",");
            }
        }
        return builder.toString();
    }

}
