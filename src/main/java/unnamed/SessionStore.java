/*
 * Keeps one login session in memory and in an encrypted file under the no-backup directory. The
 * constructor decrypts the file into expiresAt and token. save validates a TokenResponse, encrypts
 * it together with its expiry, and replaces the file atomically before updating the fields. clear
 * removes both the file and the fields, and replaceIfCurrent swaps the token only while the caller
 * still holds the current one. Encryption uses AES-GCM with a key that getSecretKey keeps in the
 * Android Keystore and creates on first use.
 */
package unnamed;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.util.AtomicFile;

import identity.TokenResponse;
import identity.UserInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

public final class SessionStore {
  public final AtomicFile atomicFile;
  /**
   * Both fields are volatile so callers can read them without the lock; after construction every
   * write happens inside a synchronized method.
   */
  public volatile long expiresAt;
  public volatile TokenResponse token;

  public SessionStore(Context context) {
    File dir = context.getNoBackupFilesDir();
    File sessionFile = new File(dir, "gateway-session.bin");
    this.atomicFile = new AtomicFile(sessionFile);

    try {
      byte[] data = atomicFile.readFully();
      Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
      // Stored layout: 12-byte IV followed by the GCM ciphertext.
      cipher.init(2, getSecretKey(), new GCMParameterSpec(128, kh.c0(0, 12, data)));
      ByteBuffer byteBuffer = ByteBuffer.wrap(cipher.doFinal(kh.c0(12, data.length, data)));

      // The plaintext begins with the 8-byte expiry in epoch milliseconds, followed by the encoded
      // token.
      expiresAt = byteBuffer.getLong();
      byte[] byteArray = new byte[byteBuffer.remaining()];
      byteBuffer.get(byteArray);
      token = TokenResponse.ADAPTER.decode(byteArray);
    } catch (Throwable e) {
      // A missing or unreadable session file is discarded.
      atomicFile.delete();
    }
  }

  public static SecretKey getSecretKey() throws IOException, InvalidAlgorithmParameterException,
      KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException,
      CertificateException {
    KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
    keyStore.load(null);
    // Reuses the key stored under this alias when present; otherwise a new key is generated, after
    // which an existing file can no longer be decrypted and is deleted on the next load.
    Key entry = keyStore.getKey("taktdrama.session", null);
    SecretKey key = entry instanceof SecretKey ? (SecretKey) entry : null;
    if (key != null) {
      return key;
    }
    KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
    // Purpose 3 combines encrypt (1) and decrypt (2).
    keyGenerator.init(new KeyGenParameterSpec.Builder("taktdrama.session", 3)
        .setBlockModes("GCM")
        .setEncryptionPaddings("NoPadding")
        .build());
    return keyGenerator.generateKey();
  }

  public final synchronized void save(TokenResponse response) {
    try {
      if (!sx3.k0(response.getAccess_token()) && !sx3.k0(response.getRefresh_token())) {
        UserInfo user = response.getUser();
        if (user != null) {
          String id = user.getId();
          if (id != null && !sx3.k0(id) && response.getExpires_in() > 0L) {
            long expires = System.currentTimeMillis();

            // The stored lifetime is capped at one year.
            long expires2 = Math.min(response.getExpires_in(), 31536000L);
            expires += expires2 * 1000L;
            byte[] bytes = TokenResponse.ADAPTER.encode(response);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // Mode 1 is Cipher.ENCRYPT_MODE; the cipher picks a fresh IV, which is written in
            // front of the ciphertext.
            cipher.init(1, SessionStore.getSecretKey());
            byte[] iv = cipher.getIV();
            byte[] encrypted = cipher.doFinal(ByteBuffer.allocate(bytes.length + 8)
                .putLong(expires)
                .put(bytes)
                .array());

            int n = iv.length;
            byte[] data = Arrays.copyOf(iv, n + encrypted.length);
            System.arraycopy(encrypted, 0, data, n, encrypted.length);
            FileOutputStream startWrite = atomicFile.startWrite();
            try {
              startWrite.write(data);
              atomicFile.finishWrite(startWrite);
            } catch (Exception e) {
              atomicFile.failWrite(startWrite);
              throw e;
            }
            // Memory is updated only after finishWrite succeeds, so a failed write keeps the
            // previous token and expiry.
            token = response;
            expiresAt = expires;
            return;
          }
        }
      }
      // Reached when any requirement fails: sx3.k0 must return false for both token strings and
      // the user id, a user with a non-null id must be present, and expires_in must be positive.
      throw new IllegalArgumentException("Failed requirement.");
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  public final synchronized void clear() {
    atomicFile.delete();
    token = null;
    expiresAt = 0L;
  }

  public final synchronized boolean replaceIfCurrent(TokenResponse old, TokenResponse token) {
    // Compares by reference, so an equal but distinct TokenResponse does not match; save runs
    // under the same lock, making check and replace one step, and its exceptions propagate to the
    // caller.
    if (this.token == old) {
      save(token);
      return true;
    }
    return false;
  }

  // Rethrows checked exceptions without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
