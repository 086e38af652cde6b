package com.jess.arms.base;

/**
 * A school the user entered, kept in the app-wide extras cache under "CACHE_COMMON_SCHOOL".
 */
public class UICountrySchool {
}
