/*
 * Loads membership data for the "microdrama" app through the commerce gateway, sending every
 * request through executor.executeGuarded and then filtering the responses on the client.
 * listLevels, listProducts, getMatrix and listBenefits each make one call, and the offer checks
 * are shared through isValidOffer. getMembershipPage runs three of these calls concurrently.
 * readSection wraps each call in a Result, so a failed matrix or benefits section only sets a flag
 * on the page. The page fails only when no access profile can be found from any source.
 */
package com.melvivo.play.feature.backend

import commerce.GetMembershipAccessProfileRequest
import commerce.GetMembershipMatrixRequest
import commerce.ListMembershipBenefitsRequest
import commerce.ListMembershipLevelsRequest
import commerce.ListMembershipProductVersionsRequest
import commerce.MembershipBenefitCatalogItem
import commerce.MembershipLevel
import commerce.MembershipMatrix
import commerce.MembershipProductVersion

import gateway.GrpcCommerceGatewayClient

import java.util.concurrent.CancellationException

import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withTimeout

import unnamed.MembershipMapping
import unnamed.MembershipPageData

class MembershipRepository(
    internal val gatewayClient: GrpcCommerceGatewayClient,
    internal val executor: ApiCalls
) {

    init {
        require("microdrama".isNotBlank())
    }

    suspend fun listLevels(): List<MembershipLevel> {
        return executor.executeGuarded(gatewayClient.ListMembershipLevels(), ListMembershipLevelsRequest(
            app_code = "microdrama"
        ))
            .levels
            .filter { it.app_code == "microdrama" && it.is_enabled }
    }

    /**
     * A blank levelCode skips the sku filter. Otherwise the sku must equal the trimmed code, so "
     * gold " matches sku "gold".
     */
    suspend fun listProducts(levelCode: String): List<MembershipProductVersion> {
        return executor.executeGuarded(gatewayClient.ListMembershipProductVersions(), ListMembershipProductVersionsRequest(
            app_code = "microdrama",
            include_unpublished = false
        ))
            .versions
            .filter { isValidOffer(it) && (levelCode.isBlank() || it.sku == levelCode.trim()) }
    }

    suspend fun getMatrix(): MembershipMatrix {
        val response = executor.executeGuarded(gatewayClient.GetMembershipMatrix(), GetMembershipMatrixRequest(app_code = "microdrama"))
        
        val currentAccess = response.current_access
        // A matrix without current_access throws IllegalStateException. Inside getMembershipPage,
        // readSection turns this into a failed matrix section.
        if (currentAccess == null) {
            error("Membership matrix is missing current_access")
        }

        val filteredOffers = response.offers.filter { isValidOffer(it) }
        
        // Disabled levels are dropped, and the offers nested in each kept level go through the
        // same isValidOffer check as the top-level offers.
        val enabledLevels = response.levels.filter { it.is_enabled }.map { matrixLevel ->
           val validOffers = matrixLevel.offers.filter { isValidOffer(it) }
           matrixLevel.copy(offers = validOffers)
        }

        return response.copy(
            current_access = currentAccess,
            offers = filteredOffers,
            levels = enabledLevels
        )
    }

    suspend fun getMembershipPage(): MembershipPageData = coroutineScope {
        val accessDeferred = async {
            readSection { executor.executeGuarded(gatewayClient.GetMembershipAccessProfile(), GetMembershipAccessProfileRequest(app_code = "microdrama")) }
        }
        val enrichmentDeferred = async { readSection { listBenefits() } }
        val matrixDeferred = async { readSection { getMatrix() } }

        // Access and matrix are both awaited before benefits because the profile is needed to
        // build them. If no profile resolves, the throw leaves coroutineScope and cancels the
        // benefits request that is still running.
        val access = accessDeferred.await()
        val matrix = matrixDeferred.await()
        // Falls back to the matrix's current access when the access profile request fails.
        val profile = access.getOrNull()
            ?: matrix.getOrNull()?.current_access
            ?: throw access.exceptionOrNull() ?: IllegalStateException("Membership access unavailable")
        val benefits = enrichmentDeferred.await()
        // A failed matrix becomes an empty MembershipMatrix that carries the resolved profile.
        // Failed benefits give an empty list and an empty catalog, with benefitsFailed set to
        // true.
        MembershipPageData(
            /* matrix = */ (matrix.getOrNull() ?: MembershipMatrix()).copy(current_access = profile),
            /* benefits = */ benefits.getOrNull()?.let { MembershipMapping.buildBenefits(profile, it, "microdrama") }.orEmpty(),
            /* benefitsFailed = */ benefits.isFailure,
            /* offersFailed = */ matrix.isFailure,
            /* benefitCatalog = */ benefits.getOrDefault(emptyList())
        )
    }

    /**
     * An offer that cannot be bought is still kept when its block reason is
     * payment_currency_not_supported. A zero amount_minor passes, but a product_version of 0 does
     * not.
     */
    private fun isValidOffer(offer: MembershipProductVersion): Boolean {
        return offer.app_code == "microdrama" &&
                offer.sku.isNotBlank() &&
                offer.product_version > 0 &&
                offer.status == "published" &&
                (offer.is_purchasable || offer.purchase_block_reason == "payment_currency_not_supported") &&
                offer.amount_minor >= 0L
    }

    suspend fun listBenefits(): List<MembershipBenefitCatalogItem> {
        val response = executor.executeGuarded(gatewayClient.ListMembershipBenefits(), ListMembershipBenefitsRequest(app_code = "microdrama"))
        // Codes are trimmed before distinctBy, so " vip" and "vip" collapse to one entry and the
        // first one wins. Sorting goes by sort_order, then by code: items (1,"b"), (1,"a"),
        // (0,"c") come out as c, a, b.
        return response.benefits
            .filter {
                it.app_code == "microdrama" &&
                    it.is_enabled &&
                    it.benefit_code.isNotBlank() &&
                    (it.description.isNotBlank() || it.display_name.isNotBlank())
            }
            .map {
                it.copy(
                    benefit_code = it.benefit_code.trim(),
                    display_name = it.display_name.trim(),
                    description = it.description.trim(),
                    scope = it.scope.trim()
                )
            }
            .distinctBy { it.benefit_code }
            .sortedWith(compareBy({ it.sort_order }, { it.benefit_code }))
    }

    // Runs one page section with a 15 s timeout; cancellation other than a timeout is rethrown.
    private suspend fun <T> readSection(
        block: suspend () -> T
    ): Result<T> {
        return try {
            withTimeout(15000L) {
                Result.success(block())
            }
        } catch (timeout: TimeoutCancellationException) {
            Result.failure(timeout)
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            // Any other exception, including the missing current_access error, becomes a failed
            // Result, so one section cannot abort the whole page.
            Result.failure(error)
        }
    }
}
