/*
 * Declares one RPC that trades a RefreshTokenRequest for the same TokenResponse type the sign-in
 * calls return.
 */
package cgzy.drama.app.v1;

import com.squareup.wire.GrpcCall;
import com.squareup.wire.Service;

import identity.RefreshTokenRequest;
import identity.TokenResponse;

public interface DramaAppSessionGatewayClient extends Service {
  GrpcCall<RefreshTokenRequest, TokenResponse> RefreshToken();
}
