/*
 * Thin wrapper over a private SharedPreferences file named by the caller. Getters read the stored
 * file directly, while setters only stage values on the one editor created in the constructor.
 * Nothing is written, and getters don't see staged values, until commit() is called. Missing keys
 * default to -1 for int and long, an empty string, or false.
 */
package com.talbetec.BRClass.common;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public class BRPreferNC {

    private SharedPreferences preference;
    private SharedPreferences.Editor editor;

    public BRPreferNC(Context context, String name) {
        preference = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        editor = preference.edit();
    }

    public int getInt(String key, int defValue) {
        return preference.getInt(key, defValue);
    }

    public int getInt(String key) {
        return preference.getInt(key, -1);
    }

    public void setInt(String key, int values) {
        editor.putInt(key, values);
    }

    public long getLong(String key, long defValue) {
        return preference.getLong(key, defValue);
    }

    public long getLong(String key) {
        return preference.getLong(key, -1);
    }

    public void setLong(String key, long values) {
        editor.putLong(key, values);
    }

    public String getString(String key) {
        return preference.getString(key, "");
    }

    public String getString(String key, String defValue) {
        return preference.getString(key, defValue);
    }

    public void setString(String key, String values) {
        editor.putString(key, values);
    }

    public boolean getBoolean(String key) {
        return preference.getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean bDefValue) {
        return preference.getBoolean(key, bDefValue);
    }

    public void setBoolean(String key, boolean bValue) {
        editor.putBoolean(key, bValue);
    }

    public Map<String, ?> getAll() {
        return preference.getAll();
    }

    /**
     * Commits immediately. Per the Editor contract the clear is applied before any values staged
     * on the same editor, so those staged values are still written.
     */
    public void clear() {
        editor.clear();
        editor.commit();
    }

    public void commit() {
        editor.commit();
    }

}
