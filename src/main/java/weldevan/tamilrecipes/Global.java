/*
 * Application subclass whose static fields carry the chosen category and recipe between screens,
 * and which creates one AppOpenManager at startup.
 */
package weldevan.tamilrecipes;

import android.app.Application;

import java.util.ArrayList;

public class Global extends Application {
    public static ArrayList<Message> catlist;
    public static ArrayList<Message> catitemlist;
    public static String name = "";
    public static String ingredients = "";
    public static String step = "";
    public static String image = "";
    public static String cat_id = "";
    public static String cat_image = "";
    public static String cat_name = "";
    public static String catname = "";
    /**
     * Shared ad counter for both activities' getAds: starting at 2, the second call shows an
     * interstitial, then every third call after that.
     */
    public static int count = 2;
    public static String startappid = "YOUR_STARTAPP_APP_ID";
    private AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        this.appOpenManager = new AppOpenManager(this);
    }
}
