/*
 * Picks the API, web and charger-link base URLs once, at class load, from isRelease and isTest.
 * Both return constants, so the first, https, host of each choice applies.
 */
package com.cyrovo.zhuangzhu;

public class ApiConfig {
    public static boolean isRelease() {
        return true;
    }

    public static boolean isTest() {
        return false;
    }

    public static String apiHost = isRelease() ? "https://www.voltgrid.example" : (isTest() ? "http://test.voltgrid.example" : "http://test.voltgrid.example");
    public static String webHost = isRelease() ? "https://m.autoforum.example" : (isTest() ? "http://test.m.autoforum.example" : "http://dev.m.autoforum.example:8880");
    public static String chargerLinkHost = isRelease() ? "https://www.plugnet.example" : "http://test.plugnet.example";
}
