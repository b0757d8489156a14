package com.veltelin.mvvm.binding.viewAdapter.view;

import android.view.View;

import com.veltelin.mvvm.binding.data.command.BindingCommand;

/**
 * The binding adapters the layouts use for views.
 */
public class ViewAdapter {
    /** A click runs the command. */
    public static void onClickCommand(View view, final BindingCommand clickCommand, final boolean isThrottleFirst) {
        // Replaces any earlier click listener. With a null command, clicks do nothing.
        view.setOnClickListener(v -> {
            if (clickCommand != null) clickCommand.execute();
        });
    }
}
