/*
 * Turns each commerce read into a Wire call. Every method pairs a fixed gRPC path with two
 * adapters, the request type's to encode what the caller sends and the reply type's to decode the
 * answer, and hands that GrpcMethod to newCall; nothing goes over the network until the returned
 * call is executed.
 */
package gateway;

import com.squareup.wire.GrpcCall;
import com.squareup.wire.GrpcClient;
import com.squareup.wire.GrpcMethod;

import commerce.CommerceOrder;
import commerce.GetMembershipAccessProfileRequest;
import commerce.GetMembershipMatrixRequest;
import commerce.ListMembershipBenefitsRequest;
import commerce.ListMembershipBenefitsResponse;
import commerce.ListMembershipLevelsRequest;
import commerce.ListMembershipLevelsResponse;
import commerce.ListMembershipProductVersionsRequest;
import commerce.ListMembershipProductVersionsResponse;
import commerce.MembershipAccessProfile;
import commerce.MembershipMatrix;

/**
 * Wire client for the gateway's commerce service. All six methods share the service path
 * /gateway.CommerceGateway/. Each method returns a fresh single-use GrpcCall.
 */
public final class GrpcCommerceGatewayClient implements CommerceGatewayClient {
  /**
   * The one GrpcClient every call is made on; it is passed in and this class never closes it.
   */
  private final GrpcClient client;

  public GrpcCommerceGatewayClient(GrpcClient client) {
    this.client = client;
  }

  @Override
  public GrpcCall<GetOrderRequest, CommerceOrder> GetOrder() {
    // Builds the GrpcMethod anew on each call: the path names service and method,
    // GetOrderRequest.ADAPTER encodes the request and CommerceOrder.ADAPTER decodes the reply.
    return client.newCall(new GrpcMethod<>(
        "/gateway.CommerceGateway/GetOrder",
        GetOrderRequest.ADAPTER,
        CommerceOrder.ADAPTER));
  }

  @Override
  public GrpcCall<GetMembershipMatrixRequest, MembershipMatrix> GetMembershipMatrix() {
    return client.newCall(new GrpcMethod<>(
        "/gateway.CommerceGateway/GetMembershipMatrix",
        GetMembershipMatrixRequest.ADAPTER,
        MembershipMatrix.ADAPTER));
  }

  @Override
  public GrpcCall<ListMembershipBenefitsRequest, ListMembershipBenefitsResponse> ListMembershipBenefits() {
    return client.newCall(new GrpcMethod<>(
        "/gateway.CommerceGateway/ListMembershipBenefits",
        ListMembershipBenefitsRequest.ADAPTER,
        ListMembershipBenefitsResponse.ADAPTER));
  }

  /**
   * Declared by CommerceClient, yet routed under the gateway's service path like the other five.
   */
  @Override
  public GrpcCall<ListMembershipLevelsRequest, ListMembershipLevelsResponse> ListMembershipLevels() {
    return client.newCall(new GrpcMethod<>(
        "/gateway.CommerceGateway/ListMembershipLevels",
        ListMembershipLevelsRequest.ADAPTER,
        ListMembershipLevelsResponse.ADAPTER));
  }

  @Override
  public GrpcCall<ListMembershipProductVersionsRequest, ListMembershipProductVersionsResponse> ListMembershipProductVersions(
      ) {
    return client.newCall(new GrpcMethod<>(
        "/gateway.CommerceGateway/ListMembershipProductVersions",
        ListMembershipProductVersionsRequest.ADAPTER,
        ListMembershipProductVersionsResponse.ADAPTER));
  }

  @Override
  public GrpcCall<GetMembershipAccessProfileRequest, MembershipAccessProfile> GetMembershipAccessProfile() {
    // The reply is a MembershipAccessProfile message itself rather than a wrapper response type,
    // so its adapter decodes straight into it.
    return client.newCall(new GrpcMethod<>(
        "/gateway.CommerceGateway/GetMembershipAccessProfile",
        GetMembershipAccessProfileRequest.ADAPTER,
        MembershipAccessProfile.ADAPTER));
  }
}
