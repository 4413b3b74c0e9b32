/*
 * Fetches the membership access profile with the request argument "microdrama". The call goes
 * through the membership repository's gateway client and is wrapped by its executor's
 * executeGuarded, and the result is returned untyped.
 */
package com.melvivo.play.feature.main

import com.melvivo.play.feature.backend.GatewayRuntime
import com.melvivo.play.feature.backend.MembershipRepository
import commerce.GetMembershipAccessProfileRequest

internal suspend fun loadPaidMembership(runtime: GatewayRuntime): Any? {
    val membershipRepository = runtime.appGraph.membership
    return membershipRepository.executor.executeGuarded(
        membershipRepository.gatewayClient.GetMembershipAccessProfile(),
        GetMembershipAccessProfileRequest("microdrama"),
    )
}
