package com.config.sdkdemo.configure;

import com.config.configure.enty.ConfigEnty;
import com.config.configure.enty.LoginData;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's global settings: the channel and game keys, the ad slot names, the server addresses,
 * and what the deployed config and the login hand on. Deploy overwrites the config values.
 */
public final class Configure {
    private Configure() {
    }

    /** The manifest's "channel" meta-data, set by App at start. */
    public static String channel = "";
    /**
     * The default game, whose signing key must be in appKey under this same id.
     */
    public static String gameid = "10001";
    /** The signing key of each game, by gameid. */
    public static Map<String, String> appKey = new HashMap<>();

    static {
        // The key for the default gameid. appKey.get returns null for any game missing here.
        appKey.put("10001", "a8d6c6501afdcad68c652e79bf707276");
    }

    /** Server addresses; RetrofitClient takes one of them by the stored KEY_TYPE_URL. */
    public static String formalServerUrl = "https://api.gamesite.example/";
    public static String testServerUrl = "https://testapi.gamesite.example/";
    /** Personal centre and withdrawal pages. */
    public static String grzxUrl = "https://pages.gamesite.example/person/index.html#/mypersonal";
    public static String txUrl = "https://pages.gamesite.example/person/index.html#/withdrawal";

    /** Ad slot names: the type_name of the config's ad entries. */
    public static String excitation_name = "excitation";
    public static String fullScreen_name = "fullScreen";
    public static String news_name = "news";
    public static String banner_name = "banner";
    public static String interstitial_name = "interstitial";
    public static String loadNative = "loadNative";
    public static String splash = "splash";
    /** The adName of each network's entries. */
    public static String pangolinName = "pangolin";
    public static String adnetName = "adnet";

    /** From the deployed config. */
    public static String pangolin = "";
    public static String adnet = "";
    public static String app_name = "szllx";
    public static String gameUrl = "";
    public static String coin_config = "";
    public static String ttAppLog = "";
    public static String tracking = "";
    public static String tTurboAgent = "";
    public static String kuai_app_name = "";
    public static String gameStartImageUrl = "";
    public static String umid = "";
    public static String AppsFlyerDevKey = "";
    public static String umengMessageSecret = "";
    public static String h5BaseUrl = "";
    public static String shanyanSdkId = "";
    public static int teaAgent = 0;
    /**
     * Starts empty rather than null, so reads before deploy need no null check.
     */
    public static LinkedTreeMap<String, Object> gameConfig = new LinkedTreeMap<>();
    /**
     * Null until a config is deployed, so readers must check it first.
     */
    public static ConfigEnty data = null;
    public static List<ConfigEnty.AdW> listAll = new ArrayList<>();

    /** The logged-in user. */
    public static LoginData loginData = new LoginData();
    public static String allCoin = "";
    public static int gameShut = 0;
    /** 1 for a new user, -1 once the new user's conversion is logged. */
    public static int isnew = 0;
    public static boolean pangolinSDk = false;
    public static boolean turboAgent = false;
    /** The page's callback names, by key. */
    public static HashMap<Integer, String> mapH5Callback = new HashMap<>();

    public static void setChannel(String channel) {
        // Replaces the empty default for the whole process.
        Configure.channel = channel;
    }

    public static Map<String, String> getAppKey() {
        // Returns the live map, not a copy, so a put through it changes what every caller sees.
        return appKey;
    }

    public static String getAllCoin() {
        return allCoin;
    }

    public static int getGameShut() {
        return gameShut;
    }

    public static void setIsnew(int isnew) {
        Configure.isnew = isnew;
    }

    public static boolean isPangolinSDk() {
        return pangolinSDk;
    }
}
