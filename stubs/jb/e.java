// Stand-in for the remote-config client (R8's jb.e): values from a plain map that a run or a test fills,
// 0 when unset.
package jb;

import java.util.HashMap;
import java.util.Map;

public final class e {
    public static final Map<String, Long> values = new HashMap<>();

    public long a(String key) {
        Long value = values.get(key);
        return value != null ? value : 0L;
    }
}
