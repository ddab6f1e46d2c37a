/*
 * Null-tolerant format checks for phone numbers and email addresses, each matching the trimmed
 * input against a precompiled pattern.
 */
package com.obvezo.utils;

import java.util.regex.Pattern;

/**
 * Format checks of user input.
 */
public final class ValidateUtil {
    /**
     * A mainland China mobile number: 11 digits starting with 1 and then 3 to 9.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    private ValidateUtil() {
    }

    public static boolean isPhone(String phone) {
        return phone != null && PHONE.matcher(phone.trim()).matches();
    }

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }
}
