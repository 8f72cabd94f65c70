/*
 * Adapts a two-argument function into a FlowCollector: each emitted value goes to block together
 * with the continuation. Both type branches do the same thing.
 */
package common;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import core.Unit;
import functions.Function2;
import coroutines.Continuation2;
import flow.FlowCollector;

public final class CollectorAdapter implements FlowCollector {
    public final int type;
    public final Function2 block;

    public CollectorAdapter(Function2 function2, int i) {
        this.type = i;
        this.block = function2;
    }

    @Override
    public final Object emit(Object obj, Continuation2 continuation2) {
        Object l = Unit.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.type;
        Function2 function2 = this.block;
        switch (i) {
            case 0:
                Object invoke = function2.invoke(obj, continuation2);
                // A suspended call passes COROUTINE_SUSPENDED through so the caller resumes later;
                // any other result is replaced with Unit, so emit only ever returns the marker or
                // Unit.
                if (invoke != coroutineSingletons) {
                    invoke = l;
                }
                return invoke;
            default:
                Object invoke2 = function2.invoke(obj, continuation2);
                if (invoke2 != coroutineSingletons) {
                    invoke2 = l;
                }
                return invoke2;
        }
    }
}
