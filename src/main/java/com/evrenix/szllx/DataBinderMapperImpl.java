/*
 * Maps each of the app's data-bound layout ids to a small index and to the tag its root view must
 * carry, then turns a layout id plus an inflated root view into the matching binding class. The
 * static block fills both tables from two parallel arrays, so the same position in each must
 * describe the same layout. getLayoutId goes the other way, from tag to layout id, and
 * collectDependencies links in the library's own base-adapter mapper.
 */
package com.evrenix.szllx;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evrenix.szllx.databinding.ActivityCashBindingImpl;
import com.evrenix.szllx.databinding.ActivityCoinListBindingImpl;
import com.evrenix.szllx.databinding.ActivityFeedbackBindingImpl;
import com.evrenix.szllx.databinding.ActivityGameWebBindingImpl;
import com.evrenix.szllx.databinding.ActivityH5WebBindingImpl;
import com.evrenix.szllx.databinding.ActivityHomeLoginBindingImpl;
import com.evrenix.szllx.databinding.ActivitySplashBindingImpl;
import com.evrenix.szllx.databinding.ActivityWebBindingImpl;
import com.evrenix.szllx.databinding.ActivityWithdrawalBindingImpl;
import com.evrenix.szllx.databinding.ActivityWxLoginBindingImpl;
import com.evrenix.szllx.databinding.GameBindingImpl;
import com.evrenix.szllx.databinding.GamesBindingImpl;
import com.evrenix.szllx.databinding.MainBindingImpl;

import java.util.Collections;
import java.util.List;

/**
 * Finds the binding class of each data-bound layout by the root's tag ("layout/NAME_0").
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps a layout id to a 1-based index; 0, which SparseIntArray gives for a missing key,
     * therefore means the layout is not one of these.
     */
    private static final SparseIntArray LAYOUTS = new SparseIntArray();
    private static final SparseArray<String> TAGS = new SparseArray<>();

    static {
        int[] layouts = {R.layout.activity_cash, R.layout.activity_coin_list, R.layout.activity_feedback,
                R.layout.activity_game_web, R.layout.activity_h5_web, R.layout.activity_home_login,
                R.layout.activity_splash, R.layout.activity_web, R.layout.activity_withdrawal,
                R.layout.activity_wx_login, R.layout.activity_game, R.layout.activity_main, R.layout.activity_games};
        String[] names = {"activity_cash", "activity_coin_list", "activity_feedback", "activity_game_web",
                "activity_h5_web", "activity_home_login", "activity_splash", "activity_web",
                "activity_withdrawal", "activity_wx_login", "activity_game", "activity_main", "activity_games"};
        for (int i = 0; i < layouts.length; i++) {
            // Indices start at 1 so that 0 stays free for unknown ids; activity_cash, for example,
            // gets index 1 and the tag "layout/activity_cash_0".
            LAYOUTS.put(layouts[i], i + 1);
            TAGS.put(layouts[i], "layout/" + names[i] + "_0");
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int index = LAYOUTS.get(layoutId);
        // A layout outside the table yields null, so this mapper does not claim it.
        if (index == 0) return null;
        Object tag = view.getTag();
        if (tag == null) throw new RuntimeException("view must have a tag");
        // The root tag has to match the layout's tag exactly; a root from a different layout is
        // rejected rather than bound to the wrong class.
        if (!TAGS.get(layoutId).equals(tag)) throw new IllegalArgumentException("The tag for " + TAGS.get(layoutId) + " is invalid. Received: " + tag);
        // The case numbers follow the array order, not the import order: index 11 is activity_game
        // (GameBindingImpl), 12 is activity_main, and 13, the last entry activity_games, falls to
        // default.
        switch (index) {
            case 1: return new ActivityCashBindingImpl(component, view);
            case 2: return new ActivityCoinListBindingImpl(component, view);
            case 3: return new ActivityFeedbackBindingImpl(component, view);
            case 4: return new ActivityGameWebBindingImpl(component, view);
            case 5: return new ActivityH5WebBindingImpl(component, view);
            case 6: return new ActivityHomeLoginBindingImpl(component, view);
            case 7: return new ActivitySplashBindingImpl(component, view);
            case 8: return new ActivityWebBindingImpl(component, view);
            case 9: return new ActivityWithdrawalBindingImpl(component, view);
            case 10: return new ActivityWxLoginBindingImpl(component, view);
            case 11: return new GameBindingImpl(component, view);
            case 12: return new MainBindingImpl(component, view);
            default: return new GamesBindingImpl(component, view);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // This form, for a layout with several root views, gives null for every id.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A linear scan of thirteen entries; an unknown tag gives 0.
        for (int i = 0; i < TAGS.size(); i++) {
            if (TAGS.valueAt(i).equals(tag)) return TAGS.keyAt(i);
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only the three ids in BR have names; any other id gives null.
        return localId == BR.viewModel ? "viewModel" : localId == BR.vm ? "vm" : localId == BR._all ? "_all" : null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return Collections.singletonList(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    }
}
