/*
 * Creates an unsent Wire gRPC call for the DramaAppSessionGateway RefreshToken method through the
 * injected GrpcClient, decoding the reply as a TokenResponse. A fresh call is built on every
 * invocation because a Wire call runs only once.
 */
package cgzy.drama.app.v1;

import com.squareup.wire.GrpcCall;
import com.squareup.wire.GrpcClient;
import com.squareup.wire.GrpcMethod;

import identity.RefreshTokenRequest;
import identity.TokenResponse;

public final class GrpcDramaAppSessionGatewayClient implements DramaAppSessionGatewayClient {
  private final GrpcClient client;

  public GrpcDramaAppSessionGatewayClient(GrpcClient client) {
    this.client = client;
  }

  @Override
  public GrpcCall<RefreshTokenRequest, TokenResponse> RefreshToken() {
    return client.newCall(new GrpcMethod<>(
        "/cgzy.drama.app.v1.DramaAppSessionGateway/RefreshToken",
        RefreshTokenRequest.ADAPTER,
        TokenResponse.ADAPTER));
  }
}
