/*
 * Reads the app's own application meta-data and creates one ConfigModule per key whose value is
 * the string "ConfigModule". The list follows the Bundle's key set order, which this code does not
 * sort.
 */
package com.jess.arms.integration;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the app's {@link ConfigModule}s: every application meta-data entry with the value "ConfigModule" names
 * one by its key.
 */
public final class ManifestParser {
    private static final String MODULE_VALUE = "ConfigModule";
    private final Context mContext;

    public ManifestParser(Context context) {
        this.mContext = context;
    }

    public List<ConfigModule> parse() {
        List<ConfigModule> modules = new ArrayList<>();
        try {
            ApplicationInfo info = mContext.getPackageManager()
                    .getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null) {
                for (String key : metaData.keySet()) {
                    // equals is called on the constant, so null, numeric or other string values
                    // simply don't match.
                    if (MODULE_VALUE.equals(metaData.get(key))) modules.add(newModule(key));
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Thrown unchecked. An empty list comes back only when there is no meta-data or no
            // matching entry.
            throw new RuntimeException("Unable to find metadata to parse ConfigModule", e);
        }
        return modules;
    }

    private static ConfigModule newModule(String className) {
        try {
            // Needs a no-argument constructor reachable from here. A missing class, a missing
            // constructor or a throwing constructor all surface as ReflectiveOperationException,
            // which is wrapped below.
            Object module = Class.forName(className).getDeclaredConstructor().newInstance();
            if (!(module instanceof ConfigModule)) {
                throw new RuntimeException("Expected instanceof ConfigModule, but found: " + module);
            }
            return (ConfigModule) module;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to instantiate ConfigModule " + className, e);
        }
    }
}
