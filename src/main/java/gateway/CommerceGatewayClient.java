package gateway;

import com.squareup.wire.GrpcCall;

import commerce.CommerceClient;
import commerce.CommerceOrder;
import commerce.GetMembershipMatrixRequest;
import commerce.ListMembershipBenefitsRequest;
import commerce.ListMembershipBenefitsResponse;
import commerce.MembershipMatrix;

/**
 * The gateway's commerce service: the membership reads of CommerceClient plus the order lookup,
 * the membership matrix and the benefit catalog.
 */
public interface CommerceGatewayClient extends CommerceClient {
  GrpcCall<GetOrderRequest, CommerceOrder> GetOrder();

  GrpcCall<GetMembershipMatrixRequest, MembershipMatrix> GetMembershipMatrix();

  GrpcCall<ListMembershipBenefitsRequest, ListMembershipBenefitsResponse> ListMembershipBenefits();
}
