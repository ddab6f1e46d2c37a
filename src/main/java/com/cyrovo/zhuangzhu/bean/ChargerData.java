/*
 * Serializable wrapper that groups the Charger and Plug parts of one server reply with a flag for
 * whether an order can be cancelled. equipment and charger share the Charger type but are filled
 * independently from separate JSON keys.
 */
package com.cyrovo.zhuangzhu.bean;

import java.io.Serializable;

import proguard.annotation.Keep;
import proguard.annotation.KeepClassMembers;

@Keep
@KeepClassMembers
public class ChargerData implements Serializable {

    private Charger equipment;
    private Plug plug;
    private Charger charger;

    private int canCancelOrder;

    public int getCanCancelOrder () {
        return canCancelOrder;
    }


    /**
     * Returns true only when canCancelOrder is exactly 1; 0 or any other value gives false.
     */
    public boolean isShowCancenlOrder () {
        return 1 == canCancelOrder;
    }


    public void setCanCancelOrder (int canCancelOrder) {
        this.canCancelOrder = canCancelOrder;
    }

    public Charger getCharger () {
        return charger;
    }

    public Charger getEquipment () {
        return equipment;
    }

    public Plug getPlug () {
        return plug;
    }

    public void setCharger (Charger charger) {
        this.charger = charger;
    }

    public void setEquipment (Charger equipment) {
        this.equipment = equipment;
    }

    public void setPlug (Plug plug) {
        this.plug = plug;
    }
}
