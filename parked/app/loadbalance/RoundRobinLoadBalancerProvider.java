package app.loadbalance;

import io.grpc.LoadBalancer;
import io.grpc.LoadBalancerProvider;
import io.grpc.NameResolver;

import java.util.Map;

/**
 * Provider for the "round_robin" policy, always available.
 */
public final class RoundRobinLoadBalancerProvider extends LoadBalancerProvider {
   public static final int DEFAULT_PRIORITY = 0;

   /**
    * Creates a round-robin load balancer using the given helper.
    *
    * @param helper A helper given to the load balancer.
    */
   @Override
   public LoadBalancer newLoadBalancer(LoadBalancer.Helper helper) {
      return new RoundRobinLoadBalancer(helper);
   }

   /**
    * The name of the load balancer policy this provider is for.
    */
   @Override
   public String getPolicyName() {
      return "round_robin";
   }

   @Override
   public int getPriority() {
      // When several providers register the same policy name, gRPC's registry uses the one with
      // the highest priority.
      return 5;
   }

   @Override
   public boolean isAvailable() {
      return true;
   }

   @Override
   public NameResolver.ConfigOrError parseLoadBalancingPolicyConfig(Map<String, ?> rawLoadBalancingPolicyConfig) {
      // The raw config map is not read, and every policy gets the same fixed config value.
      return NameResolver.ConfigOrError.fromConfig("no service config");
   }
}
