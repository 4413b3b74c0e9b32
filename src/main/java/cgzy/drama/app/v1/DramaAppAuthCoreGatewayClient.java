/*
 * Declares the sign-in, sign-out and account-deletion RPCs as GrpcCall factories, each pairing one
 * request message type with its response type.
 */
package cgzy.drama.app.v1;

import com.squareup.wire.GrpcCall;
import com.squareup.wire.Service;

import common.Empty;

import identity.AccountDeletionAccepted;
import identity.DeleteAccountRequest;
import identity.ExchangeOAuthCodeRequest;
import identity.LoginRequest;
import identity.LogoutRequest;
import identity.RegisterRequest;
import identity.StartOAuthRequest;
import identity.StartOAuthResponse;
import identity.TokenResponse;

public interface DramaAppAuthCoreGatewayClient extends Service {
  GrpcCall<DeleteAccountRequest, AccountDeletionAccepted> DeleteAccount();

  GrpcCall<ExchangeOAuthCodeRequest, TokenResponse> ExchangeOAuthCode();

  /**
   * Login, Register and ExchangeOAuthCode all resolve to TokenResponse, so one token-handling path
   * can serve every sign-in route.
   */
  GrpcCall<LoginRequest, TokenResponse> Login();

  GrpcCall<LogoutRequest, Empty> Logout();

  GrpcCall<RegisterRequest, TokenResponse> Register();

  GrpcCall<StartOAuthRequest, StartOAuthResponse> StartOAuth();
}
