// Stand-in for the LayaAir engine (layaair.*), a game engine that is not rebuilt here: its host
// object. It records the game it is started on and its life cycle, and its view is a plain box.
package layaair.game.conch;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LayaConch {
    public static final List<String> started = new ArrayList<>();

    private final Activity activity;
    private String gameUrl = "";
    private TextView view;
    public final List<String> states = new ArrayList<>();

    public LayaConch(Activity activity, File cacheDir, ILayaEventListener listener) {
        this.activity = activity;
    }

    public void setLocalizable(boolean localizable) {
    }

    public void setGameUrl(String url) {
        gameUrl = url;
    }

    public void onCreate() {
        started.add(gameUrl);
        view = new TextView(activity);
        view.setText("LayaAir: " + gameUrl);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0x26, 0x32, 0x38));
        states.add("create");
    }

    public View getView() {
        return view;
    }

    public void onResume() {
        states.add("resume");
    }

    public void onPause() {
        states.add("pause");
    }

    public void onStop() {
        states.add("stop");
    }

    public void onDestroy() {
        states.add("destroy");
    }
}
