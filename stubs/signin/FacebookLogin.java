/*
 * Stand-in for Facebook's login service: the Facebook app or facebook.com login page that the
 * Facebook SDK's FacebookActivity opens (neither is on this host). Nobody is signed in to Facebook
 * here, so a login request is answered as cancelled unless a test first picks the person with
 * signInNext. The answer is the SDK's own login result for the request: an access token with the
 * permissions asked for (JWT-shaped, carrying the person's e-mail and names, which the backend
 * stand-in reads as the shop's server reads them from Facebook), and the person's profile is put
 * where the SDK looks it up first, so it isn't fetched from Facebook's servers.
 */
package signin;

import android.content.Intent;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookSdk;
import com.facebook.internal.ProfileInformationCache;
import com.facebook.login.LoginClient;
import com.facebook.login.LoginFragment;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.concurrent.atomic.AtomicReference;

public final class FacebookLogin {
    private FacebookLogin() {}

    private static final AtomicReference<String[]> NEXT = new AtomicReference<>();

    /** The person the next login request is answered for (once). */
    public static void signInNext(String email, String firstName, String lastName) {
        NEXT.set(new String[]{email, firstName, lastName});
    }

    /** The result data FacebookActivity returns for loginIntent, the intent the SDK started it with. */
    @SuppressWarnings("deprecation")
    public static Intent answer(Intent loginIntent) throws JSONException {
        Bundle extras = loginIntent.getBundleExtra(LoginFragment.REQUEST_KEY);
        extras.setClassLoader(LoginClient.Request.class.getClassLoader());
        LoginClient.Request request = extras.getParcelable(LoginFragment.EXTRA_REQUEST);
        String[] person = NEXT.getAndSet(null);
        LoginClient.Result result;
        if (person == null) {
            result = LoginClient.Result.createCancelResult(request, "User canceled log in.");
        } else {
            String userId = Integer.toUnsignedString(person[0].toLowerCase().hashCode());
            Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
            JSONObject claims = new JSONObject().put("sub", userId).put("email", person[0])
                    .put("first_name", person[1]).put("last_name", person[2]);
            String token = encoder.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8)) + "."
                    + encoder.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8)) + ".";
            ProfileInformationCache.putProfileInformation(token, new JSONObject().put("id", userId)
                    .put("first_name", person[1]).put("last_name", person[2]).put("name", person[1] + " " + person[2]));
            long now = System.currentTimeMillis();
            result = LoginClient.Result.createTokenResult(request, new AccessToken(token, FacebookSdk.getApplicationId(), userId,
                    request.getPermissions(), Collections.emptyList(), Collections.emptyList(),
                    AccessTokenSource.FACEBOOK_APPLICATION_WEB, new Date(now + 60L * 24 * 3600 * 1000), new Date(now),
                    new Date(now + 90L * 24 * 3600 * 1000), null));
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable(LoginFragment.RESULT_KEY, result);
        return new Intent().putExtras(bundle);
    }
}
