// R8's name for the preferences library's property base: reads with a(property, store), writes with write;
// hands on to SharedPreferences.
package v4;

import android.content.SharedPreferences;

import ag.f_2;

import u4.e;

public abstract class a_2 {
    public f_2 a;
    public final String key;
    public final Object defaultValue;
    public final boolean commit;

    public a_2(String key, Object defaultValue, boolean commit) {
        this.key = key;
        this.defaultValue = defaultValue;
        this.commit = commit;
    }

    public final Object a(f_2 property, e store) {
        Object value = store.preferences().getAll().get(key != null ? key : property.getName());
        return value != null ? value : defaultValue;
    }

    public final void write(f_2 property, Object value, e store) {
        String name = key != null ? key : property.getName();
        SharedPreferences.Editor editor = store.preferences().edit();
        if (value instanceof Boolean) {
            editor.putBoolean(name, (Boolean) value);
        } else {
            editor.putInt(name, (Integer) value);
        }
        if (commit) {
            editor.commit();
        } else {
            editor.apply();
        }
    }
}
