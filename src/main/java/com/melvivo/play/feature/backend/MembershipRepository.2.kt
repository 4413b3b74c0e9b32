/*
 * Loads the membership matrix and the benefit catalog for the app code "microdrama" from the
 * commerce gateway, drops entries that fail validation, and builds page content from both.
 * getMembershipPage runs getMatrix and listBenefits at the same time, each through readSection,
 * which applies a 15 s timeout and turns errors into a Result. Both Results are then unwrapped
 * with getOrThrow, so a timeout or error in either section is thrown out of getMembershipPage. A
 * failure Result is returned only when MembershipPageContent.create yields null.
 */
package com.melvivo.play.feature.backend

import commerce.GetMembershipMatrixRequest
import commerce.ListMembershipBenefitsRequest
import commerce.MembershipBenefitCatalogItem
import commerce.MembershipMatrix
import commerce.MembershipProductVersion

import gateway.GrpcCommerceGatewayClient

import java.util.concurrent.CancellationException

import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withTimeout

class MembershipRepository(
    private val gatewayClient: GrpcCommerceGatewayClient,
    private val executor: ApiCalls
) {

    init {
        require("microdrama".isNotBlank())
    }

    suspend fun getMatrix(): MembershipMatrix {
        val response = executor.executeGuarded(gatewayClient.GetMembershipMatrix(), GetMembershipMatrixRequest(app_code = "microdrama"))
        
        val currentAccess = response.current_access
        // A response without current_access fails the whole matrix with IllegalStateException
        // instead of being filtered.
        if (currentAccess == null) {
            error("Membership matrix is missing current_access")
        }

        val filteredOffers = response.offers.filter { isValidOffer(it) }
        
        // Disabled levels are removed completely, and the offers inside each kept level pass the
        // same check as the top-level offers.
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

    suspend fun getMembershipPage(): Result<MembershipPageContent?> = coroutineScope {
        val matrixD = async { readSection { getMatrix() } }
        val benefitsD = async { readSection { listBenefits() } }
        val matrixR = matrixD.await()
        val benefitsR = benefitsD.await()
        
        // getOrThrow rethrows a section's timeout or error, so the failure escapes as an exception
        // rather than as Result.failure.
        val matrix = matrixR.getOrThrow()
        val benefits = benefitsR.getOrThrow()
        
        val content = MembershipPageContent.create(matrix, benefits) ?: run {
            return@coroutineScope Result.failure(IllegalStateException("membership matrix not ready"))
        }
        
        Result.success(content)
    }

    /**
     * An offer that is not purchasable is kept only when its block reason is
     * "payment_currency_not_supported". A zero amount_minor is accepted.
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
            Result.failure(error)
        }
    }
}
