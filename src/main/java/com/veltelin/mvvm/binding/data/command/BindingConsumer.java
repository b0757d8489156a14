package com.veltelin.mvvm.binding.data.command;

/** A command that takes a value from the view. */
public interface BindingConsumer<T> {
    /**
     * Run by BindingCommand.execute(T) with the view's value.
     */
    void call(T t);
}
