/*
 * Intercepts an HTTP call. When a config is active, it adds verification headers and forwards the
 * request through the chain. For a response whose l0 flag is clear, it checks the body for a
 * challenge. A found challenge goes to Ve.L_2.t with a reference that the call may fill in, and
 * the body becomes a px_error JSON message reporting the outcome. Key events are also mapped to a
 * key code and a small event-type number.
 */
package net.zalvara

import A8.J3_2
import Af.B_2
import Af.M_2
import Af.V_2
import Af.W_2
import Af.Y_2
import Af.Z_2
import android.view.KeyEvent
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import java.net.URL
import java.util.HashMap

object HumanChallengeInternal {

  @JvmField
  var activeConfig: Nb.p_2? = null

  @JvmField
  var secondaryConfig: Nb.p_2? = null

  /**
   * Sends [request] through [chain] with the headers from [activeConfig] added.
   * Unless the response's `l0` flag is set, its body is read and replaced: by a
   * `px_error` JSON message when a challenge is found in it (that message is also
   * returned), otherwise by the same text.
   */
  @JvmStatic
  fun fetchChallenge(request: M_2, chain: B_2): Pair<W_2, String?> {
    val builder = request.c()
    val requestUrl = request.a
    val config = activeConfig
    // Headers come from the verification found for the request URL. With no verification, an empty
    // map adds nothing; with no active config, this step is skipped.
    val headers: Map<*, *>? = if (config != null) {
      val url: URL = requestUrl.j()
      val verification = Nb.p_2.b(url, vb.b_2.NATIVE)
      if (verification != null) verification.k(true) else HashMap<Any?, Any?>()
    } else {
      null
    }
    if (headers != null) {
      for ((key, value) in headers) {
        builder.c(key as String, value as String)
      }
    }
    val requestWithHeaders = M_2(builder)

    val response = (chain as Ff.h_2).b(requestWithHeaders)

    if (!response.l0) {
      var responseBody: String? = null
      var errorJson: JSONObject? = null
      try {
        val y = response.y
        if (y == null) {
          responseBody = null
          errorJson = null
        } else {
          val text = y.string()
          responseBody = text
          val challenge: ub.b_2? = if (activeConfig != null) {
            val url: URL = requestUrl.j()
            val verification = Nb.p_2.b(url, vb.b_2.NATIVE)
            if (verification != null) {
              try {
                val parsed = ub.b_2(JSONObject(text))
                // Only valid JSON whose parsed challenge returns non-null from a() counts; invalid
                // JSON gives null instead of throwing.
                if (parsed.a() == null) null else parsed
              } catch (e: Exception) {
                null
              }
            } else null
          } else null
          if (challenge != null) {
            val solvedRef = Ref.ObjectRef<Boolean?>()
            Ve.L_2.t(F1.a_2(solvedRef, requestUrl, challenge, null, 8))
            // Read right after Ve.L_2.t returns, so the flag is non-null only if that call set it
            // by then; null gives the plain blocked message.
            val solved = solvedRef.element
            errorJson = JSONObject()
            errorJson.putOpt(
              "px_error",
              if (solved != null) {
                if (solved) "The request was blocked by HUMAN; The user solved the challenge"
                else "The request was blocked by HUMAN; The challenge was cancelled"
              } else {
                "The request was blocked by HUMAN"
              }
            )
          } else {
            errorJson = null
          }
        }
      } catch (e: Exception) {
        errorJson = null
      }

      val newBody: Y_2 = if (errorJson != null) {
        Z_2.c(errorJson.toString(), null)
      } else if (responseBody != null) {
        Z_2.c(responseBody, null)
      } else {
        // A missing body is replaced by an empty one.
        Z_2.c(String(), null)
      }
      val responseBuilder: V_2 = response.g()
      responseBuilder.g = newBody
      val responseWithBody = responseBuilder.a()
      return Pair(responseWithBody, errorJson?.toString())
    }
    return Pair(response, null)
  }

  @JvmStatic
  fun keyOf(event: KeyEvent): Long {
    return J3_2.a(event.keyCode)
  }

  /** Maps action 0 (down) to 2, action 1 (up) to 1 and any other action to 0. */
  @JvmStatic
  fun eventTypeOf(event: KeyEvent): Int {
    val action = event.action
    if (action != 0) {
      if (action != 1) {
        return 0
      }
      return 1
    }
    return 2
  }
}
