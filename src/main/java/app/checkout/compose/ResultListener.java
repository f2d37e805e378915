/*
 * Callback type with one method, onResult, which receives a B0.l_2 value.
 */
package app.checkout.compose;

public interface ResultListener {

    void onResult(B0.l_2 result);
}
