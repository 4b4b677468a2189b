// R8's name for the preferences library's boolean property.
package v4;

public final class b_2 extends a_2 {
    public b_2(String key, boolean defaultValue, boolean commit) {
        super(key, defaultValue, commit);
    }
}
