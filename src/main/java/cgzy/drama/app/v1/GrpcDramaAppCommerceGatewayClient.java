/*
 * Implements the purchase gateway interface on a Wire GrpcClient given at construction. Each of
 * the four methods wraps a route under DramaAppCommerceGateway and the matching request and
 * response ADAPTERs in a GrpcMethod, then returns a new call from the shared client for the caller
 * to execute.
 */
package cgzy.drama.app.v1;

import com.squareup.wire.GrpcCall;
import com.squareup.wire.GrpcClient;
import com.squareup.wire.GrpcMethod;

import commerce.GooglePlayPurchasePrepareRequest;
import commerce.GooglePlayPurchasePrepareResponse;
import commerce.GooglePlayPurchaseQueryRequest;
import commerce.GooglePlayPurchaseQueryResponse;
import commerce.GooglePlayPurchaseRestoreRequest;
import commerce.GooglePlayPurchaseRestoreResponse;
import commerce.GooglePlayPurchaseVerifyRequest;
import commerce.GooglePlayPurchaseVerifyResponse;

public final class GrpcDramaAppCommerceGatewayClient implements DramaAppCommerceGatewayClient {
  /**
   * Held for the object's life and shared by all four purchase calls.
   */
  private final GrpcClient client;

  public GrpcDramaAppCommerceGatewayClient(GrpcClient client) {
    this.client = client;
  }

  @Override
  public final GrpcCall<GooglePlayPurchasePrepareRequest, GooglePlayPurchasePrepareResponse> PrepareGooglePlayPurchase(
      ) {
    // The explicit type arguments on newCall must agree with the two ADAPTERs, so pairing the
    // wrong adapter is a compile error rather than a runtime decode fault.
    return client.<GooglePlayPurchasePrepareRequest, GooglePlayPurchasePrepareResponse>newCall(new GrpcMethod<>(
        "/cgzy.drama.app.v1.DramaAppCommerceGateway/PrepareGooglePlayPurchase",
        GooglePlayPurchasePrepareRequest.ADAPTER,
        GooglePlayPurchasePrepareResponse.ADAPTER
    ));
  }

  @Override
  public final GrpcCall<GooglePlayPurchaseQueryRequest, GooglePlayPurchaseQueryResponse> QueryGooglePlayPurchase(
      ) {
    return client.<GooglePlayPurchaseQueryRequest, GooglePlayPurchaseQueryResponse>newCall(new GrpcMethod<>(
        "/cgzy.drama.app.v1.DramaAppCommerceGateway/QueryGooglePlayPurchase",
        GooglePlayPurchaseQueryRequest.ADAPTER,
        GooglePlayPurchaseQueryResponse.ADAPTER
    ));
  }

  @Override
  public final GrpcCall<GooglePlayPurchaseRestoreRequest, GooglePlayPurchaseRestoreResponse> RestoreGooglePlayPurchases(
      ) {
    // The route name is plural to match the RPC name and must not be made singular like its
    // siblings.
    return client.<GooglePlayPurchaseRestoreRequest, GooglePlayPurchaseRestoreResponse>newCall(new GrpcMethod<>(
        "/cgzy.drama.app.v1.DramaAppCommerceGateway/RestoreGooglePlayPurchases",
        GooglePlayPurchaseRestoreRequest.ADAPTER,
        GooglePlayPurchaseRestoreResponse.ADAPTER
    ));
  }

  @Override
  public final GrpcCall<GooglePlayPurchaseVerifyRequest, GooglePlayPurchaseVerifyResponse> VerifyGooglePlayPurchase(
      ) {
    // A new call is made on each invocation, so each verification attempt can take its own call
    // object.
    return client.<GooglePlayPurchaseVerifyRequest, GooglePlayPurchaseVerifyResponse>newCall(new GrpcMethod<>(
        "/cgzy.drama.app.v1.DramaAppCommerceGateway/VerifyGooglePlayPurchase",
        GooglePlayPurchaseVerifyRequest.ADAPTER,
        GooglePlayPurchaseVerifyResponse.ADAPTER
    ));
  }
}
