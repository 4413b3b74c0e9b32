package com.melvivo.play.feature.billing

import com.squareup.wire.GrpcException
import com.squareup.wire.GrpcStatus
import commerce.CommerceOrder
import unnamed.LogText

/**
 * Whether [this] product id names a Play subscription. A hint only: the backend's billing_model
 * decides the product type that is queried.
 */
internal fun String?.isSubsGoogleProductId(): Boolean = this != null && contains("sub", ignoreCase = true)

/** The gateway refused the order because one for this account is already open (ALREADY_EXISTS). */
internal fun isActivePreOrderCreateFailure(error: Throwable): Boolean =
    error is GrpcException && error.grpcStatus == GrpcStatus.ALREADY_EXISTS

/** The order came back without a user, so the gateway did not take the session's token for it. */
internal fun sessionTokenFailure(order: CommerceOrder): Boolean = order.user_id.isBlank()

/** Class and message of [this], fit for a log line or a diagnostic. */
internal fun Throwable.describe(): String = "${javaClass.simpleName}: ${LogText.clean(message)}"
