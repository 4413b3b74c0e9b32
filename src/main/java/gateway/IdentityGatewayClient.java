package gateway;

import com.squareup.wire.GrpcCall;
import com.squareup.wire.Service;

import identity.IssueGuestSessionRequest;
import identity.TokenResponse;

/**
 * The identity service of the gateway package. Its one call issues the guest session that the app
 * opens before anyone signs in.
 */
public interface IdentityGatewayClient extends Service {
  /**
   * Returns the same TokenResponse as login and registration, with account_type "guest".
   */
  GrpcCall<IssueGuestSessionRequest, TokenResponse> IssueGuestSession();
}
