/*
 * Holds a user's account, profile, car and social data as plain fields read and written through
 * bean accessors. Several int fields act as flags, and their boolean views treat only the value 1
 * as true. getProfile fills in a Profile lazily from the username, image and signature. equals and
 * hashCode rest only on the id, so two records with the same id match in sets and maps whatever
 * their other fields hold.
 */
package com.cyrovo.zhuangzhu.bean;

import java.io.Serializable;
import java.util.List;

import proguard.annotation.Keep;
import proguard.annotation.KeepClassMembers;

/**
 * ProGuard keep annotations preserve this class and its members, so code that reaches them by name
 * still finds them after shrinking.
 */
@Keep
@KeepClassMembers
public class User implements Serializable {
    private long ctime;
    private String id;
    private String username;
    private String image;
    private String signature;
    private String email;
    /**
     * Flag read by isAdmin; only 1 means admin.
     */
    private int admin;
    /**
     * Flag read by isCertified; only 1 means certified.
     */
    private int certified;
    /**
     * Null until it is set or until getProfile builds one.
     */
    private Profile profile;
    private int status;
    private double balance;
    private int postNum;
    private int lockTime;
    private long regTime;
    private int loginPlatform;
    private String codeBitList;
    private int collect;
    private String eid;
    private String name;
    private String city;
    private long lastComment;
    private long lastDynamic;
    /**
     * Raw follow state; getIsFollow folds it down to 0 or 1.
     */
    private int isFollow;
    private int fansNums;
    private int followNums;
    private int cardProcess;
    private String sortLetters;
    private List<CarBrand> userFlag;
    private List<Integer> staff;
    private int myCarsNum;
    private int certifiedNum;
    private int official;
    private List<CarBrand> supportCarList;
    private long created_at;
    /**
     * Flag read by isSupportBtCharge; only 1 means supported.
     */
    private int supportBTCharge;
    /**
     * Shared by the getQRCode/setQRCode and getqRCode/setqRCode pairs.
     */
    private String QRCode;
    private int vinCertified;

    public long getCtime() {
        return ctime;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }

    public void setQRCode(String QRCode) {
        this.QRCode = QRCode;
    }

    public String getQRCode() {
        return QRCode;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }


    /**
     * Compares with 1 exactly, so 2 or -1 both give false.
     */
    public boolean isAdmin() {
        return admin == 1;
    }

    public int getAdmin() {
        return admin;
    }

    public void setAdmin(int admin) {
        this.admin = admin;
    }

    public boolean isCertified() {
        return certified == 1;
    }

    public int getCertified() {
        return certified;
    }

    public void setCertified(int certified) {
        this.certified = certified;
    }

    /**
     * When no profile is held, the first call builds one from the current username, image and
     * signature and stores it, so every later call returns that same object. After that, changes
     * to this user's username, image or signature are not carried into it by this method. Calling
     * setProfile(null) makes the next call rebuild it.
     */
    public Profile getProfile() {
        if (profile == null) {
            profile = new Profile();
            profile.setUsername(getUsername());
            profile.setImage(getImage());
            profile.setSignature(getSignature());
            setProfile(profile);
        }
        return profile;
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public int getPostNum() {
        return postNum;
    }

    public void setPostNum(int postNum) {
        this.postNum = postNum;
    }


    public int getLockTime() {
        return lockTime;
    }

    public void setLockTime(int lockTime) {
        this.lockTime = lockTime;
    }


    public long getRegTime() {
        return regTime;
    }

    public void setRegTime(long regTime) {
        this.regTime = regTime;
    }

    public int getLoginPlatform() {
        return loginPlatform;
    }

    public void setLoginPlatform(int loginPlatform) {
        this.loginPlatform = loginPlatform;
    }

    public String getCodeBitList() {
        return codeBitList;
    }

    public void setCodeBitList(String codeBitList) {
        this.codeBitList = codeBitList;
    }

    public int getCollect() {
        return collect;
    }

    public void setCollect(int collect) {
        this.collect = collect;
    }

    public String getEid() {
        return eid;
    }

    public void setEid(String eid) {
        this.eid = eid;
    }

    /**
     * Returns the same value as getUsername.
     */
    @Deprecated
    public String getName() {
        return getUsername();
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public long getLastComment() {
        return lastComment;
    }

    public void setLastComment(long lastComment) {
        this.lastComment = lastComment;
    }

    public long getLastDynamic() {
        return lastDynamic;
    }

    public void setLastDynamic(long lastDynamic) {
        this.lastDynamic = lastDynamic;
    }

    /**
     * Folds the stored value to 0 or 1: a stored 1 returns 1, while 0, 2 or -1 all return 0.
     */
    public int getIsFollow() {
        return isFollow == 1 ? 1 : 0;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public int getFansNums() {
        return fansNums;
    }

    public void setFansNums(int fansNums) {
        this.fansNums = fansNums;
    }

    public int getFollowNums() {
        return followNums;
    }

    public void setFollowNums(int followNums) {
        this.followNums = followNums;
    }

    public int getCardProcess() {
        return cardProcess;
    }

    public void setCardProcess(int cardProcess) {
        this.cardProcess = cardProcess;
    }

    // A card process of 40 or more counts as a VIP user
    public boolean isVipUser() {
        return cardProcess >= 40;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public List<CarBrand> getUserFlag() {
        return userFlag;
    }

    public void setUserFlag(List<CarBrand> userFlag) {
        this.userFlag = userFlag;
    }

    public List<Integer> getStaff() {
        return staff;
    }

    public void setStaff(List<Integer> staff) {
        this.staff = staff;
    }

    public int getCertifiedNum() {
        return certifiedNum;
    }

    public void setCertifiedNum(int certifiedNum) {
        this.certifiedNum = certifiedNum;
    }

    public int getOfficial() {
        return official;
    }

    public void setOfficial(int official) {
        this.official = official;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public long getCreated_at() {
        return created_at;
    }

    public int getMyCarsNum() {
        return myCarsNum;
    }

    public void setMyCarsNum(int myCarsNum) {
        this.myCarsNum = myCarsNum;
    }

    public List<CarBrand> getSupportCarList() {
        return supportCarList;
    }

    public void setSupportCarList(List<CarBrand> supportCarList) {
        this.supportCarList = supportCarList;
    }

    public int getSupportBTCharge() {
        return supportBTCharge;
    }

    public boolean isSupportBtCharge() {
        return supportBTCharge == 1;
    }

    public void setSupportBTCharge(int supportBTCharge) {
        this.supportBTCharge = supportBTCharge;
    }

    public int getVinCertified() {
        return vinCertified;
    }

    public void setVinCertified(int vinCertified) {
        this.vinCertified = vinCertified;
    }

    /**
     * Second accessor pair over the same QRCode field; a value set through either pair is read
     * back by both.
     */
    public String getqRCode() {
        return QRCode;
    }

    public void setqRCode(String qRCode) {
        QRCode = qRCode;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The classes must match exactly, so an instance of a subclass never equals a plain User.
        if (o == null || getClass() != o.getClass()) return false;
        User user = (User) o;
        // True when both ids are null or both ids are equal strings; ids "7" and "7" give true,
        // while "7" and null give false.
        return !(id != null ? !id.equals(user.id) : user.id != null);

    }

    /**
     * Follows equals: only the id counts, and a null id hashes to 0.
     */
    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }

}
