package fxc.dev.common.extension.flow;

import kf.FlowSource;
import kf.LambdaFlow;

import kotlinx.coroutines.flow.UpstreamFlow;

import ye.TriFunction;

public abstract class WithLatestFromKt {

    /**
     * Combines the values of this flow with the latest value of {@code other} using {@code mapper}.
     */
    public static final LambdaFlow withLatestFrom(UpstreamFlow source, FlowSource other, TriFunction mapper) {
        WithLatestFromKt$withLatestFrom$1 block = new WithLatestFromKt$withLatestFrom$1(source, other, mapper, null);
        return new LambdaFlow(block);
    }
}
