/*
 * Immutable value pairing an optional membership plan with a loading flag, with value equality
 * over both fields. The int constructor builds a plan-less instance whose loading flag comes from
 * one bit of its argument.
 */
package unnamed;

public final class ActiveMembershipDetails {
    public static final int stability = MembershipPlan.stability;
    public final MembershipPlan plan;
    public final boolean loading;

    public ActiveMembershipDetails(int flags) {
        // Only bit value 2 is tested, so flags 2 or 3 give loading true and flags 0 or 1 give
        // false, and the plan is always null.
        this(null, (flags & 2) != 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActiveMembershipDetails)) {
            return false;
        }
        ActiveMembershipDetails other = (ActiveMembershipDetails) obj;
        if (!Equality.areEqual(plan, other.plan)) {
            return false;
        }
        return loading == other.loading;
    }

    @Override
    public final int hashCode() {
        MembershipPlan plan = this.plan;
        // Matches equals: a null plan hashes as 0, so (null, true) yields 0 * 31 +
        // Boolean.hashCode(true).
        int result = (plan == null ? 0 : plan.hashCode()) * 31;
        return Boolean.hashCode(loading) + result;
    }

    @Override
    public final String toString() {
        return "ActiveMembershipDetails(plan=" + plan + ", loading=" + loading + ")";
    }

    public ActiveMembershipDetails(MembershipPlan plan, boolean loading) {
        this.plan = plan;
        this.loading = loading;
    }
}
