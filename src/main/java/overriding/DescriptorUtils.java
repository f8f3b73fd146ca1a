/*
 * Picks one member from a collection by comparing visibilities pair by pair. The first member is
 * kept unless Visibilities.compare(current, candidate) returns a negative number for a later one,
 * and null or non-negative results keep the current choice.
 */
package overriding;

import java.util.Collection;
import java.util.Iterator;

import descriptors.MemberDescriptor;
import descriptors.Visibilities;
import kotlin.jvm.internal.Intrinsics;

public final class DescriptorUtils {
    public static final MemberDescriptor selectMinimal(Collection<? extends MemberDescriptor> descriptors) {

        Intrinsics.checkNotNullParameter(descriptors, "descriptors");
        descriptors.isEmpty();
        MemberDescriptor minimal = null;


        for (Iterator it = descriptors.iterator(); it.hasNext(); ) {
            MemberDescriptor descriptor = (MemberDescriptor) it.next();
            if (minimal != null) {
                // Incomparable visibilities keep the current choice
                Integer integer = Visibilities.compare(minimal.getVisibility(), descriptor.getVisibility());
                if (integer == null || integer.intValue() >= 0) {
                    continue;
                }
            }

            minimal = descriptor;
        }

        if (minimal == null) {
            // An empty collection leaves the choice null and ends in a NullPointerException.
            Intrinsics.throwNpe();
        }

        return minimal;
    }


}
