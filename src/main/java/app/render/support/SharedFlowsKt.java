/*
 * Creates a shared flow with no replay and one buffer slot; on overflow the oldest value is
 * dropped instead of suspending the emitter.
 */
package app.render.support;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public abstract class SharedFlowsKt {
   public static final <T> MutableSharedFlow<T> createSharedFlow() {
      return SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);
   }
}
