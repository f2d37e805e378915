/*
 * A full-screen dialog that collects card number, expiry and CVV. On a valid submit it hands a
 * Card to the host BaseActivity for tokenizing and then closes. The host must be a BaseActivity,
 * because it supplies the payment-client status, the payment-method fetch and the bottom bar
 * control. Readiness is read once when the view is created. After that, an RxBus observer keeps it
 * current, but only while the fragment is between onResume and onPause. The bottom bar is hidden
 * in onStart and shown again in onDestroyView.
 */
package com.seldetra.android.views.fragment.subscription;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.DialogFragment;

import com.braintreepayments.api.Card;
import com.braintreepayments.cardform.OnCardFormSubmitListener;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.seldetra.android.databinding.SeldetraCardFormBinding;
import com.seldetra.core.android.base_ui.activity.BaseActivity;
import com.seldetra.core.android.common.RxEvent;
import com.hwangjr.rxbus.RxBus;
import com.seldetra.core.android.utils.UtilFunction;

public class SeldetraSubscriptionFormCardFragment extends AppCompatDialogFragment implements OnCardFormSubmitListener {
    public static final String TAG = "tag_subscription_form_card";

    private SeldetraCardFormBinding binding;
    /**
     * Starts false. addCard does nothing until the status read in onCreateView or a
     * payments_clients_ready event sets it to true.
     */
    private Boolean braintreeReady = false;
    /**
     * A single instance held for the fragment's life, so unregister in onPause removes the same
     * object that register in onResume added.
     */
    private SubscriptionCardObserver observer = new SubscriptionCardObserver();

    public SeldetraSubscriptionFormCardFragment() {
    }

    public static SeldetraSubscriptionFormCardFragment newInstance() {
        Bundle args = new Bundle();

        SeldetraSubscriptionFormCardFragment fragment = new SeldetraSubscriptionFormCardFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCardFormSubmit() {
        // Both the form's action key and btnPlaceOrder reach this method. An invalid form gets
        // validate() plus a toast, and no card is sent.
        UtilFunction.hideSoftKeyboard((BaseActivity) requireActivity());

        if(binding.cardForm.isValid()) {
            addCard();
        } else {
            binding.cardForm.validate();
            Toast.makeText((BaseActivity) requireActivity(), "Not valid cart", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run in onCreate, before the dialog is built, for the no-frame style and the
        // fullscreen theme to take effect.
        setStyle(DialogFragment.STYLE_NO_FRAME, com.seldetra.android.R.style.DialogFullscreenStyle);
    }

    private void addCard() {
        // If the payment client is not ready, the card is dropped and the dialog stays open with
        // no message.
        if(this.braintreeReady) {
            Card card = new Card();
            card.setNumber(binding.cardForm.getCardNumber());
            card.setExpirationMonth(binding.cardForm.getExpirationMonth());
            card.setExpirationYear(binding.cardForm.getExpirationYear());
            card.setCvv(binding.cardForm.getCvv());

            ((BaseActivity) requireActivity()).tokenizeCard(card, true);
            // The dialog closes as soon as tokenizeCard returns. It does not wait for any result
            // here.
            dismiss();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = SeldetraCardFormBinding.inflate(inflater, container, false);

        UtilFunction.setupParent(requireActivity(), binding.getRoot());
        ((BaseActivity) requireActivity()).setSaveCreditCardToLate(false);
        // Readiness is read here only once. Later changes arrive through SubscriptionCardObserver.
        braintreeReady = ((BaseActivity) requireActivity()).getBraintreeStatus();

        binding.btnPlaceOrder.setText("Add Card");

        // All three fields are marked required, so isValid() fails until number, expiry and CVV
        // are all filled in.
        binding.cardForm
                .cardRequired(true)
                .expirationRequired(true)
                .cvvRequired(true)
                .actionLabel("Add Card")
                .setup((BaseActivity) requireActivity(), false, binding.getRoot().getContext());

        // Routes the form's own submit action through onCardFormSubmit, so the keyboard action and
        // the button take the same path.
        binding.cardForm.setOnCardFormSubmitListener(this);

        binding.btnPlaceOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.cardForm.closeSoftKeyboard();
                onCardFormSubmit();
            }
        });

        ((BaseActivity) requireActivity()).fetchPaymentMethods();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if((BaseActivity) requireActivity() != null) {
            ((BaseActivity) requireActivity()).showBottomBar();
        }

        // Cleared so the view tree is not held after it is destroyed. Code that runs after this
        // must not touch binding.
        binding = null;
    }

    public class SubscriptionCardObserver {
        @Subscribe(
                tags = {
                        @Tag("payments_clients_ready")
                },
                thread = EventThread.MAIN_THREAD
        )
        public void paymentIsReady(RxEvent.EventPaymentClientReady eventPayment) {
            // Delivered on the main thread, the same thread on which addCard reads the flag.
            braintreeReady = eventPayment.isReady();
        }
    }

    @Override
    public void onPause() {
        // Paired with register in onResume. Events posted while the fragment is paused are not
        // seen by this fragment.
        RxBus.get().unregister(observer);
        super.onPause();
    }

    @Override
    public void onResume() {
        RxBus.get().register(observer);
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Hides the bottom bar. onDestroyView shows it again.
        if((BaseActivity) requireActivity() != null) {
            ((BaseActivity) requireActivity()).hideBottomBar();
        }
    }
}
