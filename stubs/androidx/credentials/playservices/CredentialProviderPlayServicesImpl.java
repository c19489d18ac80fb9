// Stand-in for the Google-account side of sign-in (credentials-play-services-auth / Google Play services): not the
// real library. Credential Manager finds it through the manifest meta-data androidx.credentials.CREDENTIAL_PROVIDER_KEY
// and asks it for a Google ID token: it answers for the first Google account of the device (AccountManager, type
// "com.google") with an unsigned JWT (sub, email, name, aud, nonce), or with NoCredentialException when there is none.
package androidx.credentials.playservices;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.os.CancellationSignal;
import android.util.Base64;
import androidx.credentials.ClearCredentialStateRequest;
import androidx.credentials.CreateCredentialRequest;
import androidx.credentials.CreateCredentialResponse;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.CredentialOption;
import androidx.credentials.CredentialProvider;
import androidx.credentials.GetCredentialRequest;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.exceptions.ClearCredentialException;
import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.exceptions.CreateCredentialUnsupportedException;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.exceptions.NoCredentialException;
import com.google.android.libraries.identity.googleid.GetGoogleIdOption;
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.concurrent.Executor;
import org.json.JSONObject;

public final class CredentialProviderPlayServicesImpl implements CredentialProvider {
    private final Context context;

    public CredentialProviderPlayServicesImpl(Context context) {
        this.context = context;
    }

    @Override
    public boolean isAvailableOnDevice() {
        // Always true here, unlike the library, which reports whether Google Play services can be
        // used on the device.
        return true;
    }

    @Override
    public void onGetCredential(Context context, GetCredentialRequest request, CancellationSignal cancellationSignal,
            Executor executor, CredentialManagerCallback<GetCredentialResponse, GetCredentialException> callback) {
        // The first account is taken without any chooser, and the cancellation signal is ignored;
        // the library lets the user pick an account and honours cancellation.
        Account[] accounts = AccountManager.get(this.context).getAccountsByType("com.google");
        GetGoogleIdOption option = null;
        for (CredentialOption o : request.getCredentialOptions()) {
            if (o instanceof GetGoogleIdOption) option = (GetGoogleIdOption) o;
        }
        if (accounts.length == 0 || option == null) {
            executor.execute(() -> callback.onError(new NoCredentialException("No Google account on this device")));
            return;
        }
        String email = accounts[0].name;
        String name = email.contains("@") ? email.substring(0, email.indexOf('@')) : email;
        try {
            JSONObject claims = new JSONObject().put("iss", "https://accounts.google.com")
                    .put("aud", option.getServerClientId()).put("nonce", option.getNonce())
                    .put("sub", UUID.nameUUIDFromBytes(email.getBytes(StandardCharsets.UTF_8)).toString())
                    .put("email", email).put("name", name);
            String token = encode("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "." + encode(claims.toString()) + ".";
            GoogleIdTokenCredential credential = new GoogleIdTokenCredential.Builder()
                    .setId(email).setIdToken(token).setDisplayName(name).build();
            executor.execute(() -> callback.onResult(new GetCredentialResponse(credential)));
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String encode(String json) {
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    @Override
    public void onCreateCredential(Context context, CreateCredentialRequest request, CancellationSignal cancellationSignal,
            Executor executor, CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException> callback) {
        // Always fails here, unlike the library, which can save passwords and passkeys.
        executor.execute(() -> callback.onError(new CreateCredentialUnsupportedException("Not supported")));
    }

    @Override
    public void onClearCredential(ClearCredentialStateRequest request, CancellationSignal cancellationSignal,
            Executor executor, CredentialManagerCallback<Void, ClearCredentialException> callback) {
        // Reports success without clearing any sign-in state, which the library does clear.
        executor.execute(() -> callback.onResult(null));
    }
}
