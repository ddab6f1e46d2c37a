/*
 * Gson-mapped charging device whose status and settings come from the server, several of them
 * encrypted on the wire. chargerId is read through StringAdapter, and status, parkStatus,
 * lockStatus and supportOrder through IntegerAdapter, so the JSON must carry those as Base64
 * ciphertext strings rather than plain values. isCanOrder and isExpire turn raw integer codes into
 * booleans. setOrder marks the device as taken by a user, and update refreshes a held instance in
 * place from a newer one.
 */
package com.cyrovo.zhuangzhu.bean;

import com.google.gson.annotations.JsonAdapter;
import com.cyrovo.zhuangzhu.codec.IntegerAdapter;
import com.cyrovo.zhuangzhu.codec.StringAdapter;

import proguard.annotation.Keep;
import proguard.annotation.KeepClassMembers;

@Keep
@KeepClassMembers
public class Charger extends BaseBean {

    /**
     * Arrives as Base64 ciphertext and is decoded by StringAdapter before it is assigned.
     */
    @JsonAdapter(StringAdapter.class)
    private String chargerId;
    private String chargeDesc;
    private String chargeTempDesc;
    private String powerDesc;
    private String area;
    private String areaIdx;
    /**
     * Nested object that Gson fills from the chargerModel key; update replaces this reference
     * rather than merging into it.
     */
    private SupportType chargerModel;
    /**
     * Raw integer flag. isExpire() reports true only for 1, so any other value, including 0 or an
     * absent key, counts as not expired.
     */
    private int isExpire;
    private int lock;
    private int pos;
    private int connectorLock;
    private int listenLock;
    private int link;
    private int listenCurrent;
    private int listenSensor;
    private int withConnector;
    private int payType;
    private int timeout;
    private double curCurrent;
    private String pin;
    /**
     * Decoded by IntegerAdapter, and the boxed Integer it returns is unboxed into this int. A
     * missing key leaves the default 0, which isCanOrder treats as the orderable status.
     */
    @JsonAdapter(IntegerAdapter.class)
    private int status;
    private String payInfo;
    private String userGuid;
    private String parkNo;
    @JsonAdapter(IntegerAdapter.class)
    private int parkStatus;
    @JsonAdapter(IntegerAdapter.class)
    private int lockStatus;
    private String oid;
    private int chargerType;
    private int supportCharge;
    /**
     * Encrypted like status; isCanOrder needs it to equal 1.
     */
    @JsonAdapter(IntegerAdapter.class)
    private int supportOrder;
    private int isBoxOutside;
    /**
     * Replaced wholesale by setOrder, setUser and update; update sets it to null when the newer
     * charger carries no user.
     */
    private User user;

    public String getArea () {
        return area;
    }

    public String getAreaIdx () {
        return areaIdx;
    }

    public String getChargeDesc () {
        return chargeDesc;
    }

    public String getChargeTempDesc () {
        return chargeTempDesc;
    }

    public String getChargerId () {
        return chargerId;
    }

    public SupportType getChargerModel () {
        return chargerModel;
    }

    public int getChargerType () {
        return chargerType;
    }

    public int getConnectorLock () {
        return connectorLock;
    }

    public double getCurCurrent () {
        return curCurrent;
    }

    public int getIsBoxOutside () {
        return isBoxOutside;
    }

    public int getIsExpire () {
        return isExpire;
    }

    public int getLink () {
        return link;
    }

    public int getListenCurrent () {
        return listenCurrent;
    }

    public int getListenLock () {
        return listenLock;
    }

    public int getListenSensor () {
        return listenSensor;
    }

    public int getLock () {
        return lock;
    }

    public int getLockStatus () {
        return lockStatus;
    }

    public String getOid () {
        return oid;
    }

    public String getParkNo () {
        return parkNo;
    }

    public int getParkStatus () {
        return parkStatus;
    }

    public String getPayInfo () {
        return payInfo;
    }

    public int getPayType () {
        return payType;
    }

    public String getPin () {
        return pin;
    }

    public int getPos () {
        return pos;
    }

    public String getPowerDesc () {
        return powerDesc;
    }

    public int getStatus () {
        return status;
    }

    public int getSupportCharge () {
        return supportCharge;
    }

    public int getSupportOrder () {
        return supportOrder;
    }

    public int getTimeout () {
        return timeout;
    }

    public User getUser () {
        return user;
    }

    public String getUserGuid () {
        return userGuid;
    }

    public int getWithConnector () {
        return withConnector;
    }

    /**
     * Both checks must hold. For example, status 0 with supportOrder 1 gives true, while status 10
     * (the value setOrder writes) or supportOrder 0 gives false.
     */
    public boolean isCanOrder () {
        return (status == 0 && supportOrder == 1);
    }

    public boolean isExpire () {
        return isExpire == 1;
    }

    public void setArea (String area) {
        this.area = area;
    }

    public void setAreaIdx (String areaIdx) {
        this.areaIdx = areaIdx;
    }

    public void setChargeDesc (String chargeDesc) {
        this.chargeDesc = chargeDesc;
    }

    public void setChargeTempDesc (String chargeTempDesc) {
        this.chargeTempDesc = chargeTempDesc;
    }

    public void setChargerId (String chargerId) {
        this.chargerId = chargerId;
    }

    public void setChargerModel (SupportType chargerModel) {
        this.chargerModel = chargerModel;
    }

    public void setChargerType (int chargerType) {
        this.chargerType = chargerType;
    }

    public void setConnectorLock (int connectorLock) {
        this.connectorLock = connectorLock;
    }

    public void setCurCurrent (double curCurrent) {
        this.curCurrent = curCurrent;
    }

    public void setIsBoxOutside (int isBoxOutside) {
        this.isBoxOutside = isBoxOutside;
    }

    public void setIsExpire (int isExpire) {
        this.isExpire = isExpire;
    }

    public void setLink (int link) {
        this.link = link;
    }

    public void setListenCurrent (int listenCurrent) {
        this.listenCurrent = listenCurrent;
    }

    public void setListenLock (int listenLock) {
        this.listenLock = listenLock;
    }

    public void setListenSensor (int listenSensor) {
        this.listenSensor = listenSensor;
    }

    public void setLock (int lock) {
        this.lock = lock;
    }

    public void setLockStatus (int lockStatus) {
        this.lockStatus = lockStatus;
    }

    public void setOid (String oid) {
        this.oid = oid;
    }

    /**
     * Attaches the user and forces status to 10. After that, isCanOrder returns false until a
     * later update or setStatus changes status.
     */
    public void setOrder (User user) {
        this.user = user;
        this.status = 10;
    }

    public void setParkNo (String parkNo) {
        this.parkNo = parkNo;
    }

    public void setParkStatus (int parkStatus) {
        this.parkStatus = parkStatus;
    }

    public void setPayInfo (String payInfo) {
        this.payInfo = payInfo;
    }

    public void setPayType (int payType) {
        this.payType = payType;
    }

    public void setPin (String pin) {
        this.pin = pin;
    }

    public void setPos (int pos) {
        this.pos = pos;
    }

    public void setPowerDesc (String powerDesc) {
        this.powerDesc = powerDesc;
    }

    public void setStatus (int status) {
        this.status = status;
    }

    public void setSupportCharge (int supportCharge) {
        this.supportCharge = supportCharge;
    }

    public void setSupportOrder (int supportOrder) {
        this.supportOrder = supportOrder;
    }

    public void setTimeout (int timeout) {
        this.timeout = timeout;
    }

    public void setUser (User user) {
        this.user = user;
    }

    public void setUserGuid (String userGuid) {
        this.userGuid = userGuid;
    }

    public void setWithConnector (int withConnector) {
        this.withConnector = withConnector;
    }

    /**
     * Copies fourteen status-related fields from a newer charger and keeps identity and placement
     * fields such as chargerId, area, pos, pin and parkNo. supportOrder, connectorLock, link,
     * timeout and curCurrent are not copied, so isCanOrder after an update combines the new status
     * with the old supportOrder. A null argument throws NullPointerException on the first getter
     * call.
     */
    public void update (Charger charger) {
        this.status = charger.getStatus();
        this.listenLock = charger.getListenLock();
        this.lock = charger.getLock();
        this.lockStatus = charger.getLockStatus();
        this.payInfo = charger.getPayInfo();
        this.payType = charger.getPayType();
        this.chargerType = charger.getChargerType();
        this.chargerModel = charger.getChargerModel();
        this.chargeDesc = charger.getChargeDesc();
        this.chargeTempDesc = charger.getChargeTempDesc();
        this.parkStatus = charger.getParkStatus();
        this.user = charger.getUser();
        this.isExpire = charger.getIsExpire();
        this.powerDesc = charger.getPowerDesc();
    }
}
