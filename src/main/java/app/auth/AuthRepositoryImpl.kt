/*
 * Signs a user in with a Google ID token obtained through Credential Manager, turns that token
 * into a Firebase Auth session and can store a first-time user's profile in Firestore. Sign-in
 * runs from signInWithGoogle, which builds a request carrying a hashed nonce, calls getCredential
 * and passes the response to handleSignIn. handleSignIn maps the Firebase user into a UserData
 * inside a SignInResult. addUserIntoDb is called separately with a UserData and reports through
 * callbacks whether that user's record already existed. Caught failures are logged and returned as
 * SignInResult values or reported through onFailure.
 */
package app.auth

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException
import com.fenteren.terracetales.R
import com.fenteren.terracetales.data.firebase.model.SignInResult
import com.fenteren.terracetales.data.firebase.model.UserData
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreSettings
import java.security.MessageDigest
import java.util.UUID
import kotlinx.coroutines.tasks.await
import kotlin.random.Random

/**
 * Keeps no state beyond the log tag, and every call fetches the Firebase singletons it needs.
 */
class AuthRepositoryImpl : AuthRepository {

    private val TAG = "AuthRepositoryImpl"

    /**
     * Reports callback(true, storedData) when a document for userId exists and callback(false,
     * null) after creating one. Any exception from the settings, read or write goes to onFailure
     * instead of either callback.
     */
    override suspend fun addUserIntoDb(
        userData: UserData,
        callback: (Boolean, UserData?) -> Unit,
        onFailure: () -> Unit
    ) {

        try {
            val db = FirebaseFirestore.getInstance()
            // The settings are assigned before the first get on the reference. With persistence
            // disabled, documents are not kept in an on-disk cache between app sessions.
            val settings = FirebaseFirestoreSettings.Builder()
                .setPersistenceEnabled(false) // Disable local persistence
                .build()
            db.firestoreSettings = settings

            // Create a reference to the user's document in Firestore
            val userRef = db.collection("users").document(userData.userId)

            // Check if the document already exists
            val snapshot = userRef.get().await()

            // The existing branch reads the document a second time and converts that copy. The
            // first snapshot is used only for exists().
            if (snapshot.exists()) {

                // Fetch the document again to read the latest stored data
                val latestUserData = userRef.get().await().toObject(UserData::class.java)
                Log.d(
                    "AuthRepositoryImpl",
                    "addUserIntoDb: User already exists latestUserData $latestUserData"
                )
                callback.invoke(true, latestUserData)
            } else {
                // A new record gets createdAt from FieldValue.serverTimestamp(), so the time is
                // set by the server at write time, not by the device clock.
                val data = mapOf(
                    "userId" to userData.userId,
                    "userName" to userData.userName,
                    "profilePictureUrl" to userData.profilePictureUrl,
                    "userEmail" to userData.userEmail,
                    "isPremiumUser" to userData.isPremiumUser,
                    "createdAt" to FieldValue.serverTimestamp()
                )
                userRef.set(data).await()
                Log.d("AuthRepositoryImpl", "addUserIntoDb: User added successfully with timestamp")
                // For a newly created user, the caller gets no UserData back and must keep the one
                // it passed in.
                callback.invoke(false, null)
            }
        } catch (e: Exception) {
            onFailure.invoke()
            Log.d("AuthRepositoryImpl", "addUserIntoDb: Exception ${e.localizedMessage}")
        }

    }

    /**
     * Only a CustomCredential of the Google ID token type can produce data. Every other path
     * returns a SignInResult with null data, and the unknown custom type also has a null
     * errorMessage.
     */
    override suspend fun handleSignIn(result: GetCredentialResponse): SignInResult {

        // Handle the successfully returned credential.
        val credential = result.credential
        when (credential) {

            // Custom credential, expected to carry a Google ID token
            is CustomCredential -> {
                if (credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
                    try {
                        // Parse the Google ID token and sign in to Firebase with it.
                        val googleIdTokenCredential = GoogleIdTokenCredential
                            .createFrom(credential.data)

                        // The access token is passed as null because only the ID token is
                        // exchanged with Firebase.
                        val firebaseCredential = GoogleAuthProvider.getCredential(
                            googleIdTokenCredential.idToken,
                            null
                        )
                        // await suspends until Firebase finishes. A Firebase failure here lands in
                        // the generic Exception catch below.
                        val authResult =
                            FirebaseAuth.getInstance().signInWithCredential(firebaseCredential)
                                .await()
                        val firebaseUser = authResult.user

                        // If Firebase returns no user, a default UserData() is still returned with
                        // a null error, so the result looks like success. A null photoUrl becomes
                        // the text "null" through Kotlin's nullable toString(). isPremiumUser is
                        // always false here.
                        val userData = firebaseUser?.run {
                            UserData(
                                userId = uid,
                                userName = displayName,
                                profilePictureUrl = photoUrl.toString(),
                                userEmail = email,
                                isPremiumUser = false
                            )
                        } ?: UserData()

                        return SignInResult(
                            data = userData,
                            errorMessage = null,
                            statusCode = null
                        )
                    } catch (e: GoogleIdTokenParsingException) {
                        Log.d(
                            TAG,
                            "handleSignIn GoogleIdTokenParsingException Sign-in failed ${e.localizedMessage}"
                        )
                        return SignInResult(
                            data = null,
                            errorMessage = e.localizedMessage,
                            statusCode = null

                        )
                    } catch (e: Exception) {
                        Log.d(
                            TAG,
                            "handleSignIn Exception Sign-in failed ${e.localizedMessage}"
                        )
                        return SignInResult(
                            data = null,
                            errorMessage = e.localizedMessage,
                            statusCode = null
                        )
                    }

                } else {
                    // Catch any unrecognized credential type here.
                    Log.d(TAG, "Unknown credential type")

                    // This result has null data, error and status, so callers cannot tell it apart
                    // by message.
                    return SignInResult(
                        data = null,
                        errorMessage = null,
                        statusCode = null
                    )
                }
            }

            else -> {
                // Catch any unrecognized credential type here.
                Log.d(TAG, "Unexpected type of credential")

                // Covers credentials that are not CustomCredential, such as a password credential.
                return SignInResult(
                    data = null,
                    errorMessage = "Unexpected type of credential",
                    statusCode = null
                )
            }
        }
    }

    /**
     * Throws IllegalArgumentException when the web client id resource is empty. Otherwise it
     * returns a SignInResult, except for exceptions outside the two caught types.
     */
    override suspend fun signInWithGoogle(
        delayedNavigation: ActivityResultLauncher<Intent>?,
        activityContext: Context
    ): SignInResult {
        val credentialManager = CredentialManager.create(activityContext)

        // The UUID string is hashed with SHA-256. Each of the 32 digest bytes is formatted as two
        // lowercase hex digits, giving a 64-character nonce that is placed in the Google ID
        // request.
        val rawNonce = UUID.randomUUID().toString()
        val bytes = rawNonce.toByteArray()
        val hashedNonce = MessageDigest.getInstance("SHA-256")
            .digest(bytes)
            .joinToString("") { "%02x".format(it) }

        val serverClientId = activityContext.getString(R.string.default_web_client_id)
        if (serverClientId.isEmpty()) {
            throw IllegalArgumentException("serverClientId should not be empty")
        }

        // setFilterByAuthorizedAccounts(false) offers every Google account on the device, not only
        // accounts used before. setAutoSelectEnabled(true) lets a single eligible account be
        // chosen without a prompt.
        val googleIdOption: GetGoogleIdOption = GetGoogleIdOption.Builder()
            .setServerClientId(serverClientId)
            .setNonce(hashedNonce)
            .setFilterByAuthorizedAccounts(false)
            .setAutoSelectEnabled(true)
            .build()


        val request: GetCredentialRequest = GetCredentialRequest.Builder()
            .addCredentialOption(googleIdOption)
            .build()

        // NoCredentialException is a subclass of GetCredentialException, so it has to be caught
        // first to reach its own branch.
        try {
            // getCredential suspends while the system sheet is shown over activityContext.
            val result = credentialManager.getCredential(
                context = activityContext,
                request = request
            )
            return handleSignIn(result)

        } catch (e: NoCredentialException) {
            Log.d(TAG, "signInWithGoogle NoCredentialException : ${e.localizedMessage}")
            e.printStackTrace()
            // When no credential is available and a launcher was supplied, the system add-account
            // screen opens, limited to the "com.google" account type. The result goes to the
            // caller's launcher.
            if (delayedNavigation != null) {

                //show the settings to add google account
                val intent = Intent(Settings.ACTION_ADD_ACCOUNT)
                intent.putExtra(Settings.EXTRA_ACCOUNT_TYPES, arrayOf("com.google"))
                delayedNavigation.launch(intent)
            }

            // statusCode is set to Random.nextInt(), so it carries no fixed code and callers can
            // only rely on it being non-null on this path.
            return SignInResult(
                data = null,
                errorMessage = e.localizedMessage,
                statusCode = Random.nextInt()
            )
        } catch (e: GetCredentialException) {
            // Handles the other credential failures, including user cancellation, with the same
            // random statusCode.
            Log.d(TAG, "signInWithGoogle GetCredentialException : ${e.localizedMessage}")
            e.printStackTrace()
            return SignInResult(
                data = null,
                errorMessage = e.localizedMessage,
                statusCode = Random.nextInt()
            )
        }
    }

}
