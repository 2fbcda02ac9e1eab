/*
 * Contract for scopes that list contributed descriptors and look up a function by name.
 * Defaults.getContributedDescriptors fills in default arguments for the listing call: callers set
 * a bit in mask for each parameter they omitted, and the helper substitutes a default before
 * delegating to the provider.
 */
package app.flags;

import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.incremental.components.LookupLocation;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

import java.util.Collection;

public interface DescriptorProvider {
    Collection getContributedDescriptors(DescriptorKindFilter descriptorKindFilter, Function1 nameFilter);
    SimpleFunctionDescriptor getFunctionDescriptors(Name name, LookupLocation lookupLocation);

    public abstract class Defaults {
        public static Collection getContributedDescriptors(DescriptorProvider self, DescriptorKindFilter kinds, Function1 nameFilter, int mask, Object ignored) {
            // A non-null last argument is rejected with UnsupportedOperationException, as the
            // message says, for a super call with default arguments.
            if (ignored != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getContributedDescriptors");
            }
            // Bit 1 replaces kinds with ALL and bit 2 replaces nameFilter with MemberScope's
            // ALL_NAME_FILTER. With mask 3 both are replaced, and with mask 0 the given values
            // pass through unchanged.
            if ((mask & 1) != 0) {
                kinds = DescriptorKindFilter.ALL;
            }
            if ((mask & 2) != 0) {
                nameFilter = MemberScope.Companion.getALL_NAME_FILTER();
            }
            return self.getContributedDescriptors(kinds, nameFilter);
        }
    }
}
