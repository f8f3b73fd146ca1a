/*
 * Base for handling override relations between members. setOverriddenAll rejects null arguments
 * through Kotlin's checks and stores the collection on the member, while inheriting, linking pairs
 * and reporting conflicts are left to subclasses.
 */
package overriding;

import java.util.Collection;

import descriptors.MemberDescriptor;
import kotlin.jvm.internal.Intrinsics;

public abstract class OverrideHandler {

    public void setOverriddenAll(MemberDescriptor member, Collection<? extends MemberDescriptor> overridden)
    {
    Intrinsics.checkNotNullParameter(member, "member");
    Intrinsics.checkNotNullParameter(overridden, "overridden");
    member.setOverriddenDescriptors(overridden);
    }

    public abstract void inheritOne(MemberDescriptor member);

    public abstract void setOverridden(MemberDescriptor first, MemberDescriptor second);

    public abstract void reportConflict(MemberDescriptor member, MemberDescriptor overriddenDescriptor);

}
