package com.melvivo.play.feature.backend

import commerce.CommerceClient
import commerce.GetMembershipAccessProfileRequest
import commerce.ListMembershipLevelsRequest
import commerce.ListMembershipProductVersionsRequest
import commerce.MembershipLevel
import commerce.MembershipMatrix
import commerce.MembershipProductVersion
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import unnamed.MembershipMapping
import unnamed.MembershipPageData

class MembershipRepository(
    private val gatewayClient: CommerceClient,
    private val executor: ApiCalls
) {
    suspend fun listLevels(): List<MembershipLevel> {
        return executor.executeGuarded(gatewayClient.ListMembershipLevels(), ListMembershipLevelsRequest(
            app_code = "microdrama"
        ))
            .levels
            .filter { it.app_code == "microdrama" && it.is_enabled }
    }

    /**
     * A blank levelCode skips the sku filter. Otherwise sku must equal the trimmed code exactly.
     */
    suspend fun listProducts(levelCode: String): List<MembershipProductVersion> {
        return executor.executeGuarded(gatewayClient.ListMembershipProductVersions(), ListMembershipProductVersionsRequest(
            app_code = "microdrama",
            include_disabled = false
        ))
            .versions
            .filter { isValidOffer(it) && (levelCode.isBlank() || it.sku == levelCode.trim()) }
    }

    suspend fun listBenefits(): List<MembershipProductVersion> = listProducts("")

    suspend fun getMatrix(): MembershipMatrix = coroutineScope {
        MembershipMapping.buildMatrix(MembershipMapping.matrixSource(), "microdrama")
    }

    suspend fun getMembershipPage(): MembershipPageData = coroutineScope {
        val accessDeferred = async {
            readSection { executor.executeGuarded(gatewayClient.GetMembershipAccessProfile(), GetMembershipAccessProfileRequest(app_code = "microdrama")) }
        }
        val enrichmentDeferred = async { readSection { listBenefits() } }
        val matrixDeferred = async { readSection { getMatrix() } }

        // The profile comes from the access request, then the matrix's current access; the page
        // throws only when neither yields one.
        val access = accessDeferred.await()
        val matrix = matrixDeferred.await()
        // Falls back to the matrix's current access when the access profile request fails.
        val profile = access.getOrNull()
            ?: matrix.getOrNull()?.current_access
            ?: throw access.exceptionOrNull() ?: IllegalStateException("Membership access unavailable")
        val benefits = enrichmentDeferred.await()
        // A failed matrix becomes an empty matrix carrying the resolved profile. Failed benefits
        // become empty lists, and the error flags record both.
        MembershipPageData(
            matrix = (matrix.getOrNull() ?: MembershipMatrix()).copy(current_access = profile),
            benefits = benefits.getOrNull()?.let { MembershipMapping.buildBenefits(profile, it, "microdrama") }.orEmpty(),
            enrichmentError = benefits.isFailure,
            matrixError = matrix.isFailure,
            productVersions = benefits.getOrDefault(emptyList())
        )
    }

    /**
     * Offers need a positive id, price and duration, plus non-blank sku and currency.
     */
    private fun isValidOffer(version: MembershipProductVersion): Boolean = version.run {
        product_id > 0 && sku.isNotBlank() && currency.isNotBlank() && price_in_cents > 0 &&
            duration_days > 0
    }

    /**
     * Wrapping each read in runCatching lets a failed section finish as a Result instead of
     * throwing out of its async, so one failure doesn't cancel the other two reads.
     */
    private suspend fun <T> readSection(read: suspend () -> T): Result<T> = runCatching { coroutineScope { read() } }
}
