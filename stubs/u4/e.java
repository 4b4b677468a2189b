// R8's name for the preferences library's store: hands on to the SharedPreferences of the current context.
package u4;

import android.content.SharedPreferences;

public final class e {
    public final String name;
    public final int mode;

    public e(String name, int mode) {
        this.name = name;
        this.mode = mode;
    }

    public SharedPreferences preferences() {
        return c_2.context.getSharedPreferences(name, mode);
    }
}
