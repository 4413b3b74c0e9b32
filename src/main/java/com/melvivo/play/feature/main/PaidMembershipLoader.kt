package com.melvivo.play.feature.main

import com.melvivo.play.feature.backend.GatewayRuntime
import com.melvivo.play.feature.backend.MembershipRepository
import commerce.GetMembershipAccessProfileRequest

internal suspend fun loadPaidMembership(runtime: GatewayRuntime): Any? {
    // The cast throws unless lazyStore holds a MembershipRepository.
    val membershipRepository = runtime.lazyStore.value as MembershipRepository
    return membershipRepository.executor.b(
        membershipRepository.gatewayClient.GetMembershipAccessProfile(),
        GetMembershipAccessProfileRequest("microdrama"),
    )
}
