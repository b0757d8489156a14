// Stand-in for the LayaAir engine (layaair.*), a game engine that is not rebuilt here: hands results back to the game's script; it records each call it gets.
package layaair.game.browser;

import java.util.ArrayList;
import java.util.List;

public class ExportJavaFunction {
    public static final List<String[]> calls = new ArrayList<>();

    public static void CallBackToJS(Class<?> cls, String method, Object value) {
        calls.add(new String[]{cls.getName(), method, String.valueOf(value)});
    }
}
