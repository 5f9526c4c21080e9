/*
 * Persists session data and settings in one private SharedPreferences file: login data and
 * category lists as Gson JSON, other values as strings or a boolean. Getters for the JSON entries
 * return null when the key is missing, which they detect by reading with DEFAULT_RETURN as the
 * default; the plain string getters return fixed fallbacks. The setters reuse one editor, some
 * applying asynchronously and others committing synchronously, while the delete methods open their
 * own editor and commit.
 */
package app.garlevel.vizzweb.androidapp.Prefrences;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import app.garlevel.vizzweb.androidapp.Models.CategoriesReturnModelDatum;
import app.garlevel.vizzweb.androidapp.Models.LoginReturModelDatum;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class SettingsPrefrences {

    /**
     * Sentinel default: a stored value equal to it cannot be told apart from an absent key, and
     * hGetDeviceTokken and hGetTipofDay return it as is rather than null, so callers must compare
     * against it.
     */
    public static final String DEFAULT_RETURN="Morwen";
    private static final String PREF_NAME = "H_SETTINGS_DATA";
    private static final String H_RADIUS="USER_RADIUS_FOR_DEALS";
    private static final String H_AVATAR="H_AVATAR";
    private static final String H_NEARBY_DEALS="DEALS_NOTIFICATION";
    private static final String H_LOGIN_DATA="H_LOGIN_DATA";
    private static final String H_LOGGED_IN="H_LOGGED_IN";
    private static final String H_CATEGORY_DATA="H_CATEGORIES_DATA";
    private static final String H_ALLCATEGORY_DATA="H_ALLCATEGORIES_DATA";
    private static final String H_DEVICE_TOKKEN="DeviceTokken";
    private static final String H_TIP_OFDAY="TipOfDay";
    public static final String LATITUDE="H_LATITUDE";
    public static final String LONGITUDE="H_LONGITUDE";

    /**
     * Created once in the constructor and reused by every setter, hence the lint suppression on an
     * edit() that is not committed there.
     */
    private final SharedPreferences.Editor hEditor;
    private final SharedPreferences hProfilePrefrences;

    @SuppressLint("CommitPrefEdits")
    public SettingsPrefrences(Context context){
         hProfilePrefrences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
         hEditor = hProfilePrefrences.edit();
    }
    public LoginReturModelDatum hGetLoginData() {
        String userdata = hProfilePrefrences.getString(H_LOGIN_DATA, DEFAULT_RETURN);
        if (userdata.equals(DEFAULT_RETURN)) {
            return null;
        }
        // Saving a null model stores the JSON text null, which Gson reads back as null, so that
        // case also yields null here.
        return new Gson().fromJson(userdata, LoginReturModelDatum.class);
    }
    public void hSaveLoginData(LoginReturModelDatum authModel) {
        Gson gson = new Gson();
        String json = gson.toJson(authModel);
        hEditor.putString(H_LOGIN_DATA, json);
        hEditor.apply();
    }

    public List<CategoriesReturnModelDatum> hGetSelectedCategoriesData() {
        String categorydata = hProfilePrefrences.getString(H_CATEGORY_DATA, DEFAULT_RETURN);
        if (categorydata.equals(DEFAULT_RETURN)) {
            return null;
        }
        // The anonymous TypeToken subclass keeps the List element type, so elements come back as
        // CategoriesReturnModelDatum rather than generic maps.
        Type type = new TypeToken<List<CategoriesReturnModelDatum>>() {
        }.getType();
        return new Gson().fromJson(categorydata, type);
    }

    public void hSetSelectedCategoriesData(List<CategoriesReturnModelDatum> categoriesReturnModelData) {
        Gson gson = new Gson();
        String json = gson.toJson(categoriesReturnModelData);
        hEditor.putString(H_CATEGORY_DATA, json);
        hEditor.apply();
    }


    public List<CategoriesReturnModelDatum> hGetAllCategoriesData() {
        String categorydata = hProfilePrefrences.getString(H_ALLCATEGORY_DATA, DEFAULT_RETURN);
        if (categorydata.equals(DEFAULT_RETURN)) {
            return null;
        }
        Type type = new TypeToken<List<CategoriesReturnModelDatum>>() {
        }.getType();
        return new Gson().fromJson(categorydata, type);
    }

    public void hSetAllCategoriesData(List<CategoriesReturnModelDatum> categoriesReturnModelData) {
        Gson gson = new Gson();
        String json = gson.toJson(categoriesReturnModelData);
        hEditor.putString(H_ALLCATEGORY_DATA, json);
        hEditor.apply();
    }

    /**
     * Uses a fresh editor and commit, so the removal is written synchronously before the method
     * returns.
     */
    public  void hDeleteLoginData(){
        SharedPreferences.Editor editor =hProfilePrefrences.edit();
        editor.remove(H_LOGIN_DATA);
        editor.remove(H_LOGGED_IN);
        editor.commit();

    }
    /**
     * Keeps radius, coordinates, the notification flag, device token and tip of day; only the
     * session, category and avatar entries are removed.
     */
    public  void hDeleteAllData(){
        SharedPreferences.Editor editor =hProfilePrefrences.edit();
        editor.remove(H_LOGIN_DATA);
        editor.remove(H_LOGGED_IN);
        editor.remove(H_ALLCATEGORY_DATA);
        editor.remove(H_CATEGORY_DATA);
        editor.remove(H_AVATAR);
        editor.commit();
    }
    public String getLatitude(){
        // Coordinates are stored as strings that default to "0.0" when unset, so callers have to
        // parse them.
        return hProfilePrefrences.getString(LATITUDE,"0.0"); }
    public void  setLatitude(String latitude){
        hEditor.putString(LATITUDE,latitude);
        hEditor.commit();
    }
    public void setLoggedIn(String loginstate){
        hEditor.putString(H_LOGGED_IN, loginstate);
        hEditor.commit();
    }
    public String getLoggedin(){
        // Returns "0" when no login state was ever stored or after either delete method has
        // cleared it.
        return hProfilePrefrences.getString(H_LOGGED_IN,"0"); }

    public  void setRadius(String radiusvalue){
        hEditor.putString(H_RADIUS,radiusvalue);
        hEditor.commit();
    }
    public String getRadius(){
        // Radius defaults to the string "25" when it was never set.
        return hProfilePrefrences.getString(H_RADIUS,"25"); }
    public void setNearbyDealsNotification(boolean value) {
        hEditor.putBoolean(H_NEARBY_DEALS, value);
        hEditor.commit();
    }
    public boolean getNearbyDealsNotification() {
        // Nearby-deals notifications default to on when the flag was never set.
        return hProfilePrefrences.getBoolean(H_NEARBY_DEALS,true);
    }

    public  void setAvatar(String avatarname){
        hEditor.putString(H_AVATAR,avatarname);
        hEditor.commit();
    }
    public String getAvatar(){
        return hProfilePrefrences.getString(H_AVATAR,"0"); }
    public String getLongitude(){
        return hProfilePrefrences.getString(LONGITUDE,"0.0"); }
    public void  setLongitude(String longitude){
        hEditor.putString(LONGITUDE,longitude);
        hEditor.commit();
    }
    public void hSaveDeviceTokken(String devicetokken){
        hEditor.putString(H_DEVICE_TOKKEN, devicetokken);
        hEditor.apply();
    }
    public String hGetDeviceTokken() {
        return hProfilePrefrences.getString(H_DEVICE_TOKKEN,DEFAULT_RETURN);
    }
    public void hRemovePreviousTokken() {
         // Editor methods return the editor, so remove and apply chain, and apply writes
         // asynchronously.
         hEditor.remove(H_DEVICE_TOKKEN).apply();
    }

    public void hTipofDay(String tipofday){
        hEditor.putString(H_TIP_OFDAY, tipofday);
        hEditor.apply();
    }
    public String hGetTipofDay(){
        return hProfilePrefrences.getString(H_TIP_OFDAY, DEFAULT_RETURN);
    }
    public void hRemoveTipofDay(){
        hEditor.remove(H_TIP_OFDAY).apply();
    }

    /**
     * Clears only the selected list; the all-categories cache under its own key is kept.
     */
    public void hRemoveAllSelectedCategories(){
        hEditor.remove(H_CATEGORY_DATA).apply();
    }

}
