package unnamed

import commerce.MembershipAccessProfile
import commerce.MembershipBenefitCatalogItem
import commerce.MembershipOfferBenefit

/** Builds the membership page's parts from the gateway's commerce answers. */
object MembershipMapping {
    /**
     * The benefits the member has: each non-blank code of the profile's effective benefits, told
     * by the profile's own details or else by the app's enabled catalog entry; a code neither
     * knows is left out. Ordered by sort order, then code.
     */
    @JvmStatic
    fun buildBenefits(profile: MembershipAccessProfile, catalog: List<MembershipBenefitCatalogItem>, appCode: String): List<MembershipOfferBenefit> {
        val details = profile.effective_benefit_details.associateBy { it.benefit_code.trim() }
        val known = catalog.filter { it.app_code == appCode && it.is_enabled }.associateBy { it.benefit_code.trim() }
        return profile.effective_benefits.map { it.trim() }.filter { it.isNotEmpty() }.distinct().mapNotNull { code ->
            details[code] ?: known[code]?.let {
                MembershipOfferBenefit(benefit_code = code, display_name = it.display_name, description = it.description, scope = it.scope, sort_order = it.sort_order)
            }
        }.sortedWith(compareBy({ it.sort_order }, { it.benefit_code }))
    }
}
