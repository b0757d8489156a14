// Stand-in for the LayaAir engine (layaair.*), a game engine that is not rebuilt here: runs page script in the engine; it records each script it is given.
package layaair.game.browser;

import java.util.ArrayList;
import java.util.List;

public class ConchJNI {
    public static final List<String> scripts = new ArrayList<>();

    public static void RunJS(String script) {
        scripts.add(script);
    }
}
