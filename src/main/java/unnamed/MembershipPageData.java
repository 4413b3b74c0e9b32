/*
 * Holds the data for a membership page: the offer matrix, the offer benefits, the benefit catalog
 * and two failure flags for benefits and offers. Equality, hashing and toString cover all five
 * fields in constructor order.
 */
package unnamed;

import commerce.MembershipBenefitCatalogItem;
import commerce.MembershipMatrix;
import commerce.MembershipOfferBenefit;

import java.util.List;

public final class MembershipPageData {
    /**
     * Mirrors the stability marker of MembershipMatrix.
     */
    public static final int $stable = MembershipMatrix.$stable;
    public final List<MembershipBenefitCatalogItem> benefitCatalog;
    public final List<MembershipOfferBenefit> benefits;
    public final boolean benefitsFailed;
    public final boolean offersFailed;
    public final MembershipMatrix matrix;

    public MembershipPageData(MembershipMatrix matrix, List<MembershipOfferBenefit> benefits, boolean benefitsFailed, boolean offersFailed, List<MembershipBenefitCatalogItem> benefitCatalog) {
        // Both lists are null-checked here, so a null list throws NullPointerException at
        // construction; the matrix is not checked.
        benefits.getClass();
        benefitCatalog.getClass();
        this.matrix = matrix;
        this.benefits = benefits;
        this.benefitsFailed = benefitsFailed;
        this.offersFailed = offersFailed;
        this.benefitCatalog = benefitCatalog;
    }

    /** The benefit catalog, as the membership screens call it. */
    public final List<MembershipBenefitCatalogItem> getBenefitDefinitions() {
        return benefitCatalog;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MembershipPageData)) {
            return false;
        }
        MembershipPageData membershipPageData = (MembershipPageData) obj;
        if (!this.matrix.equals(membershipPageData.matrix) || !mq1.h(this.benefits, membershipPageData.benefits) || this.benefitsFailed != membershipPageData.benefitsFailed || this.offersFailed != membershipPageData.offersFailed || !mq1.h(this.benefitCatalog, membershipPageData.benefitCatalog)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int hash = BoolHashHelpers.hashBoolean(BoolHashHelpers.hashBoolean(BoolHashHelpers.hashObject(this.matrix.hashCode() * 31, 31, this.benefits), 31, this.benefitsFailed), 31, this.offersFailed);
        // The catalog's hash is added last, then the sum is multiplied by 31 and a fixed constant
        // is added.
        return (this.benefitCatalog.hashCode() + hash) * 31 + 1360123427;
    }

    public final String toString() {
        // The trailing appCode text is fixed and comes from no field.
        return "MembershipPageData(matrix=" + this.matrix + ", benefits=" + this.benefits + ", benefitsFailed=" + this.benefitsFailed + ", offersFailed=" + this.offersFailed + ", benefitCatalog=" + this.benefitCatalog + ", appCode=microdrama)";
    }
}
