package com.ixvonix.lib;

public final class ListUpdateLambda extends Lambda implements OneArgFunction {
    public final TaskViewModel owner;

    public ListUpdateLambda(TaskViewModel taskViewModel) {
        super(1);
        this.owner = taskViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Number) obj).intValue();
        this.owner.data.getClass();
        return Unit.INSTANCE;
    }
}
