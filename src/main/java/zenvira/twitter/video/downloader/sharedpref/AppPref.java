/*
 * Holds one shared instance with two named settings, a theme flag and an app launch count. Each
 * setting is an object linked to a property reference and registered in the instance's map under
 * that property's name.
 */
package zenvira.twitter.video.downloader.sharedpref;

import ag.f_2;

import u4.c_2;
import u4.e;

import v4.a_2;
import v4.b_2;

import vf.m_2;

public final class AppPref extends c_2 {

    /**
     * Fixed order: index 0 is isLightThemeEnabled and index 1 is appLaunchCount, and both the
     * getter and the static block rely on these indexes.
     */
    public final static f_2<Object>[] properties;
    public final static AppPref INSTANCE;
    public final static b_2 lightThemePref;
    public final static v4.c_2 appLaunchCountPref;

    private AppPref() {
        super(0);
    }

    public final int getAppLaunchCount() {
        a_2 pref = appLaunchCountPref;
        f_2<Object> property = properties[1];
        // The stored value comes back as an Object and is narrowed through Number to int.
        return ((Number) pref.a(property, (e) c.getValue())).intValue();
    }

    static {
        // Order matters: properties is filled before INSTANCE is created and before each entry is
        // keyed by its property's name in INSTANCE.a.
        f_2[] propertyArray = new f_2[2];
        propertyArray[0] = new m_2(AppPref.class, "isLightThemeEnabled",
                "isLightThemeEnabled()Z");
        propertyArray[1] = new m_2(AppPref.class, "appLaunchCount", "getAppLaunchCount()I");
        properties = propertyArray;
        INSTANCE = new AppPref();
        b_2 lightTheme = new b_2(null, true, false);
        f_2<Object> lightThemeProperty = properties[0];
        lightTheme.a = lightThemeProperty;
        INSTANCE.a.put(lightThemeProperty.getName(), lightTheme);
        lightThemePref = lightTheme;
        v4.c_2 launchCount = new v4.c_2(null, 0, false);
        f_2<Object> launchCountProperty = properties[1];
        launchCount.a = launchCountProperty;
        INSTANCE.a.put(launchCountProperty.getName(), launchCount);
        appLaunchCountPref = launchCount;
    }
}
