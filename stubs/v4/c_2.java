// R8's name for the preferences library's int property.
package v4;

public final class c_2 extends a_2 {
    public c_2(String key, int defaultValue, boolean commit) {
        super(key, defaultValue, commit);
    }
}
