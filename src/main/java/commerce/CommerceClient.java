package commerce;

import com.squareup.wire.GrpcCall;
import com.squareup.wire.Service;

/**
 * The membership catalog reads: levels, product versions and the caller's access profile. The
 * gateway's commerce client (gateway.CommerceGatewayClient) extends this one, so both reach the
 * same service.
 */
public interface CommerceClient extends Service {
  GrpcCall<ListMembershipLevelsRequest, ListMembershipLevelsResponse> ListMembershipLevels();

  GrpcCall<ListMembershipProductVersionsRequest, ListMembershipProductVersionsResponse> ListMembershipProductVersions(
      );

  GrpcCall<GetMembershipAccessProfileRequest, MembershipAccessProfile> GetMembershipAccessProfile();
}
