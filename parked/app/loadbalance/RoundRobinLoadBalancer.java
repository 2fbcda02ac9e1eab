/*
 * Spreads calls across child load balancers by rotating over their pickers. recalculateState reads
 * the children's states from MultiChildLoadBalancer and chooses one overall ConnectivityState and
 * picker. updateBalancingState passes that pair to the helper only when it differs from the last
 * pair sent. Every ReadyPicker built here shares one indexCounter, so the rotation continues from
 * the same point when a new picker replaces the old one.
 */
package app.loadbalance;

import common.Checks;
import common.ToStrings;
import connectivity.ConnectivityState;
import io.grpc.LoadBalancer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

public class RoundRobinLoadBalancer extends MultiChildLoadBalancer {
   /**
    * Starts at a random int so that separate balancers do not all begin with the same child. Every
    * picker created by this balancer shares this counter.
    */
   private final AtomicInteger indexCounter = new AtomicInteger(new Random().nextInt());
   protected LoadBalancer.SubchannelPicker currentPicker = new NoResultPicker();

   public RoundRobinLoadBalancer(LoadBalancer.Helper helper) {
      super(helper);
   }

   /**
    * Skips the helper call when both the state and the picker equal the last ones sent. This
    * depends on the equals methods of the two picker classes below.
    */
   private void updateBalancingState(ConnectivityState state, LoadBalancer.SubchannelPicker picker) {
      if (state != currentState || !picker.equals(currentPicker)) {
         getHelper().updateBalancingState(state, picker);
         currentState = state;
         currentPicker = picker;
      }
   }

   @Override
   protected void recalculateState() {
      final var readySubchannels = getReadyChildren();
      // With no ready child, a single child that is still CONNECTING or IDLE makes the whole
      // balancer CONNECTING. Only when no child is in either state does it report
      // TRANSIENT_FAILURE, rotating over every child's own picker.
      if (readySubchannels.isEmpty()) {
         for (var childLbState : getChildLbStates()) {
            var childState = childLbState.getState();
            if (childState == ConnectivityState.CONNECTING || childState == ConnectivityState.IDLE) {
               updateBalancingState(ConnectivityState.CONNECTING, new NoResultPicker());
               return;
            }
         }
         updateBalancingState(ConnectivityState.TRANSIENT_FAILURE, createReadyPicker(getChildLbStates()));
         return;
      }

      updateBalancingState(ConnectivityState.READY, createReadyPicker(readySubchannels));
   }

   /**
    * Generates a picker that round-robins between the pickers of the given children.
    */
   protected LoadBalancer.SubchannelPicker createReadyPicker(Collection<ChildLbState> activeList) {
      List<LoadBalancer.SubchannelPicker> pickers = new ArrayList<>();
      var iterator = activeList.iterator();
      while (iterator.hasNext()) {
         pickers.add(iterator.next().getCurrentPicker());
      }
      return new ReadyPicker(pickers, indexCounter);
   }

   /**
    * Returns an empty pick result for every call. All instances are equal, so building a new one
    * on each recalculation does not send a repeated update.
    */
   static final class NoResultPicker extends LoadBalancer.SubchannelPicker {
      @Override
      public LoadBalancer.PickResult pickSubchannel(LoadBalancer.PickSubchannelArgs args) {
         return LoadBalancer.PickResult.withNoResult();
      }

      @Override
      public boolean equals(Object o) {
         return o instanceof NoResultPicker;
      }

      @Override
      public int hashCode() {
         return NoResultPicker.class.hashCode();
      }
   }

   /**
    * Picker that round-robins amongst its picker elements.
    */
   static class ReadyPicker extends LoadBalancer.SubchannelPicker {
      private final List<LoadBalancer.SubchannelPicker> subchannelPickers;
      private final AtomicInteger indexCounter;

      private final int pickersHash;

      public ReadyPicker(final List<LoadBalancer.SubchannelPicker> subchannelPickers, final AtomicInteger indexCounter) {
         // The list must not be empty, or the modulo in nextPickerIndex would divide by zero. The
         // summed hash does not depend on order, which matches the set-based equals.
         Checks.checkArgument(!subchannelPickers.isEmpty(), "empty list");
         this.subchannelPickers = subchannelPickers;
         this.indexCounter = Checks.checkNotNull(indexCounter, "index");
         int hash = 0;
         var iterator = subchannelPickers.iterator();
         while (iterator.hasNext()) {
            hash += iterator.next().hashCode();
         }
         this.pickersHash = hash;
      }

      /**
       * Masking clears the sign bit, so a negative counter still gives a valid index. For example,
       * -3 becomes 2147483645, and 2147483645 modulo 3 picks index 2.
       */
      private int nextPickerIndex() {
         int index = this.indexCounter.getAndIncrement();
         return (index & 0x7fffffff) % this.subchannelPickers.size();
      }

      @Override
      public LoadBalancer.PickResult pickSubchannel(final LoadBalancer.PickSubchannelArgs args) {
         return subchannelPickers.get(nextPickerIndex()).pickSubchannel(args);
      }

      @Override
      public boolean equals(Object o) {
         // Two pickers are equal when they share the same counter object and hold the same pickers
         // in any order, so [A, B] equals [B, A]. The hash and size checks reject most mismatches
         // before the set is built.
         if (!(o instanceof ReadyPicker)) {
            return false;
         }
         final ReadyPicker other = (ReadyPicker) o;
         if (other == this) {
            return true;
         }
         return pickersHash == other.pickersHash && indexCounter == other.indexCounter && subchannelPickers.size() == other.subchannelPickers.size() &&
               new HashSet<>(subchannelPickers).containsAll(other.subchannelPickers);
      }

      @Override
      public int hashCode() {
         return this.pickersHash;
      }

      @Override
      public String toString() {
         return ToStrings.toStringHelper(ReadyPicker.class).add("subchannelPickers", subchannelPickers).toString();
      }
   }
}
