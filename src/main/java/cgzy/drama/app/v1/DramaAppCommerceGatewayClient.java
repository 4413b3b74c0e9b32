/*
 * Declares four purchase RPCs as GrpcCall factories covering prepare, query, verify and restore.
 * Each method pairs its own request type with its own response type and none are shared, unlike
 * the other gateways here where several methods reuse Empty or TokenResponse, so callers handle
 * each result type separately.
 */
package cgzy.drama.app.v1;

import com.squareup.wire.GrpcCall;
import com.squareup.wire.Service;

import commerce.GooglePlayPurchasePrepareRequest;
import commerce.GooglePlayPurchasePrepareResponse;
import commerce.GooglePlayPurchaseQueryRequest;
import commerce.GooglePlayPurchaseQueryResponse;
import commerce.GooglePlayPurchaseRestoreRequest;
import commerce.GooglePlayPurchaseRestoreResponse;
import commerce.GooglePlayPurchaseVerifyRequest;
import commerce.GooglePlayPurchaseVerifyResponse;

public interface DramaAppCommerceGatewayClient extends Service {
  GrpcCall<GooglePlayPurchasePrepareRequest, GooglePlayPurchasePrepareResponse> PrepareGooglePlayPurchase(
      );

  GrpcCall<GooglePlayPurchaseQueryRequest, GooglePlayPurchaseQueryResponse> QueryGooglePlayPurchase(
      );

  GrpcCall<GooglePlayPurchaseRestoreRequest, GooglePlayPurchaseRestoreResponse> RestoreGooglePlayPurchases(
      );

  GrpcCall<GooglePlayPurchaseVerifyRequest, GooglePlayPurchaseVerifyResponse> VerifyGooglePlayPurchase(
      );
}
