package com.veltelin.mvvm.binding.data.command;

/**
 * What a view's event runs: an action, or a consumer of the view's value.
 */
public class BindingCommand<T> {
    /**
     * Only one of the two is set. The execute overload that does not match the one set does
     * nothing.
     */
    private BindingAction execute;
    private BindingConsumer<T> consumer;

    public BindingCommand(BindingAction execute) {
        this.execute = execute;
    }

    public BindingCommand(BindingConsumer<T> consumer) {
        this.consumer = consumer;
    }

    public void execute() {
        if (execute != null) execute.call();
    }

    public void execute(T parameter) {
        if (consumer != null) consumer.call(parameter);
    }
}
