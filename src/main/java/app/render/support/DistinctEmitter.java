/*
 * Reports a new value only when it differs from the current one; emitIfChanged returns null until
 * emitFirst has run once, so emitIfChanged(1, 2) gives null before that and 2 after.
 */
package app.render.support;

public final class DistinctEmitter {
   private boolean initialized;

   public final Integer emitIfChanged(int value, int nextValue) {
      Integer boxed = nextValue;
      int value1 = (Integer)boxed;
      boolean haveValue = initialized;
      boolean changed = (value != value1);
      return haveValue && changed ? boxed : null;
   }

   public final Integer emitFirst(int value, int nextValue) {
      initialized = true;
      Integer boxed = nextValue;
      int value1 = (Integer)boxed;
      boolean changed = (value != value1);
      return changed ? boxed : null;
   }
}
