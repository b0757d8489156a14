package com.veltelin.mvvm.binding.data.command;

/** A command without an argument. */
public interface BindingAction {
    /**
     * Run by BindingCommand.execute() with no argument.
     */
    void call();
}
