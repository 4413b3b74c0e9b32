/*
 * Creates unsent Wire gRPC calls for the two methods of the DramaAppProfileGateway service through
 * the injected GrpcClient. Both decode their replies with the UserInfo adapter, so reading and
 * updating a profile yield the same message type.
 */
package cgzy.drama.app.v1;

import com.squareup.wire.GrpcCall;
import com.squareup.wire.GrpcClient;
import com.squareup.wire.GrpcMethod;

import identity.GetProfileRequest;
import identity.UpdateProfileRequest;
import identity.UserInfo;

public final class GrpcDramaAppProfileGatewayClient implements DramaAppProfileGatewayClient {
  private final GrpcClient client;

  public GrpcDramaAppProfileGatewayClient(GrpcClient client) {
    this.client = client;
  }

  @Override
  public GrpcCall<GetProfileRequest, UserInfo> GetProfile() {
    return client.newCall(new GrpcMethod<>(
        "/cgzy.drama.app.v1.DramaAppProfileGateway/GetProfile",
        GetProfileRequest.ADAPTER,
        UserInfo.ADAPTER));
  }

  @Override
  public GrpcCall<UpdateProfileRequest, UserInfo> UpdateProfile() {
    return client.newCall(new GrpcMethod<>(
        "/cgzy.drama.app.v1.DramaAppProfileGateway/UpdateProfile",
        UpdateProfileRequest.ADAPTER,
        UserInfo.ADAPTER));
  }
}
