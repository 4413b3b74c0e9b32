/*
 * Wire client for the gateway identity service, making calls on the GrpcClient it is given.
 */
package gateway;

import com.squareup.wire.GrpcCall;
import com.squareup.wire.GrpcClient;
import com.squareup.wire.GrpcMethod;

import identity.IssueGuestSessionRequest;
import identity.TokenResponse;

public final class GrpcIdentityGatewayClient implements IdentityGatewayClient {
  private final GrpcClient client;

  public GrpcIdentityGatewayClient(GrpcClient client) {
    this.client = client;
  }

  @Override
  public GrpcCall<IssueGuestSessionRequest, TokenResponse> IssueGuestSession() {
    // Each call builds a new GrpcMethod on /gateway.IdentityGateway/IssueGuestSession that decodes
    // the reply with TokenResponse.ADAPTER.
    return client.newCall(new GrpcMethod<>(
        "/gateway.IdentityGateway/IssueGuestSession",
        IssueGuestSessionRequest.ADAPTER,
        TokenResponse.ADAPTER));
  }
}
