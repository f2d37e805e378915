/*
 * Wraps the card SDK's number, expiration and CVV fields in one layout. Chained setters choose the
 * visible fields and tooltips, and setup then applies them. Typing in any field rechecks the
 * required fields and tells OnCardFormValidListener only when validity flips. The GO action on the
 * last required field calls the submit listener; for a valid form it also passes the card values
 * and the save-card choice to CartCheckoutListener with the row position. Setters must run before
 * setup, since setup reads the flags when it runs.
 */
package com.seldetra.core.android.base_ui.customView.cardForm;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.braintreepayments.cardform.OnCardFormSubmitListener;
import com.braintreepayments.cardform.OnCardFormValidListener;
import com.braintreepayments.cardform.view.CardEditText;
import com.braintreepayments.cardform.view.CvvEditText;
import com.braintreepayments.cardform.view.ErrorEditText;
import com.braintreepayments.cardform.view.ExpirationDateEditText;
import com.seldetra.core.android.base_ui.listener.CartCheckoutListener;
import com.seldetra.core.android.databinding.ExtendCardFormViewBinding;

/**
 * The app's card entry form (card number, expiration date and CVV, built like the payment SDK's
 * CardForm on its field views), with an optional "save card" check box, a question tooltip by it,
 * a bottom tooltip and a CVV tooltip. The IME action of the last field submits the form.
 */
public class ExtendCardForm extends LinearLayout implements TextWatcher, TextView.OnEditorActionListener {

    private final ExtendCardFormViewBinding binding;
    /**
     * The three required flags start false; until they are set, setup hides every field and
     * isValid returns true.
     */
    private boolean cardNumberRequired;
    private boolean expirationRequired;
    private boolean cvvRequired;
    private boolean showQuestionIcon;
    private boolean showBottomTooltip;
    private boolean showCvvTooltip;
    /**
     * Null is stored as empty text, so the tooltip toast and the bottom explanation never receive
     * null.
     */
    private String questionText = "";
    private String cvvTooltipText = "";
    /**
     * May stay null, in which case null is passed to setImeActionLabel.
     */
    private String actionLabel;
    /**
     * Follows the save-card check box through handleCheckedChange, and stays false when the box is
     * not shown.
     */
    private boolean saveCard;
    /**
     * Holds the last validity sent to the valid listener. Because it starts false, the first edit
     * that makes the form valid reports true, while a form that is still invalid reports nothing.
     */
    private boolean valid;
    private OnCardFormValidListener onCardFormValidListener;
    private OnCardFormSubmitListener onCardFormSubmitListener;
    private CartCheckoutListener cartCheckoutListener;
    /**
     * Passed back unchanged in actionSubmitCardForm, so the listener can tell which checkout row
     * submitted.
     */
    private int cartCheckoutPosition;

    public ExtendCardForm(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        binding = ExtendCardFormViewBinding.inflate(LayoutInflater.from(context), this);
        // Keeps the CVV field's card type in step with the number field, since the card type
        // decides what CVV the field accepts.
        binding.btCardFormCardNumber.setOnCardTypeChangedListener(
                cardType -> binding.btCardFormCvv.setCardType(cardType));
    }

    /**
     * Records the check box state on the given form; the check box listener in setup calls it with
     * this form.
     */
    public static void handleCheckedChange(ExtendCardForm form, boolean checked) {
        form.saveCard = checked;
    }

    public ExtendCardForm cardRequired(boolean required) {
        cardNumberRequired = required;
        return this;
    }

    public ExtendCardForm expirationRequired(boolean required) {
        expirationRequired = required;
        return this;
    }

    public ExtendCardForm cvvRequired(boolean required) {
        cvvRequired = required;
        return this;
    }

    public ExtendCardForm showQuestionIcon(boolean show) {
        showQuestionIcon = show;
        return this;
    }

    public ExtendCardForm showBottomTooltipn(boolean show) {
        showBottomTooltip = show;
        return this;
    }

    public ExtendCardForm questionText(String text) {
        questionText = text == null ? "" : text;
        return this;
    }

    public ExtendCardForm showCVVTooltip(boolean show) {
        showCvvTooltip = show;
        return this;
    }

    public ExtendCardForm cvvTooltipText(String text) {
        cvvTooltipText = text == null ? "" : text;
        return this;
    }

    public ExtendCardForm actionLabel(String label) {
        actionLabel = label;
        return this;
    }

    /** Sets the form up without the save-card check box. */
    public void setup(Context context) {
        setup(null, false, context);
    }

    /** Shows the required fields; with saveCardVisible the save-card check box is added. */
    public void setup(Activity activity, boolean saveCardVisible, Context context) {
        // Each call also adds this form as a text watcher to the field, hidden fields included, so
        // calling setup twice adds it twice.
        setupField(binding.btCardFormCardNumber, binding.cardNumberLabel, cardNumberRequired);
        setupField(binding.btCardFormExpiration, binding.expirationDateLabel, expirationRequired);
        setupField(binding.btCardFormCvv, binding.cvvLabel, cvvRequired);
        binding.llCvvLabel.setVisibility(cvvRequired ? VISIBLE : GONE);

        // Emptied first, so a repeated setup does not stack check boxes or icons.
        binding.checkboxContainer.removeAllViews();
        if (saveCardVisible) {
            CheckBox checkBox = new CheckBox(context);
            checkBox.setText("Save card for later");
            checkBox.setOnCheckedChangeListener((button, checked) -> handleCheckedChange(this, checked));
            binding.checkboxContainer.addView(checkBox);
            if (showQuestionIcon) {
                // The question icon appears only beside the check box, so it needs saveCardVisible
                // as well as showQuestionIcon.
                binding.checkboxContainer.addView(tooltipIcon(context, questionText));
            }
        }
        binding.checkboxContainer.setVisibility(saveCardVisible ? VISIBLE : GONE);

        binding.cvvIconContainer.removeAllViews();
        if (showCvvTooltip) {
            binding.cvvIconContainer.addView(tooltipIcon(context, cvvTooltipText));
        }
        binding.cvvIconContainer.setVisibility(showCvvTooltip ? VISIBLE : GONE);

        // questionText also fills the bottom explanation, which shows only with showBottomTooltip.
        binding.btCardFormMobileNumberExplanation.setText(questionText);
        binding.btCardFormMobileNumberExplanation.setVisibility(showBottomTooltip ? VISIBLE : GONE);

        // The GO action goes to the last required field in the order card number, expiration, CVV.
        // With only the number and expiration required it is the expiration field; with none
        // required it falls back to the card number.
        ErrorEditText last = cvvRequired ? binding.btCardFormCvv
                : expirationRequired ? binding.btCardFormExpiration : binding.btCardFormCardNumber;
        last.setImeActionLabel(actionLabel, EditorInfo.IME_ACTION_GO);
        last.setImeOptions(EditorInfo.IME_ACTION_GO);
        last.setOnEditorActionListener(this);
    }

    private void setupField(ErrorEditText field, TextView label, boolean required) {
        field.setVisibility(required ? VISIBLE : GONE);
        label.setVisibility(required ? VISIBLE : GONE);
        field.addTextChangedListener(this);
    }

    private ImageView tooltipIcon(Context context, String text) {
        ImageView icon = new ImageView(context);
        icon.setImageResource(android.R.drawable.ic_menu_help);
        icon.setOnClickListener(view -> Toast.makeText(context, text, Toast.LENGTH_LONG).show());
        return icon;
    }

    public void setCartCheckoutListener(CartCheckoutListener listener, int position) {
        cartCheckoutListener = listener;
        cartCheckoutPosition = position;
    }

    public void setOnCardFormValidListener(OnCardFormValidListener listener) {
        onCardFormValidListener = listener;
    }

    public void setOnCardFormSubmitListener(OnCardFormSubmitListener listener) {
        onCardFormSubmitListener = listener;
    }

    /**
     * Fields that are not required are skipped, and with none required the result is true.
     * Example: a valid number, a required but invalid expiration and no CVV requirement give
     * false.
     */
    public boolean isValid() {
        boolean isValid = true;
        if (cardNumberRequired) {
            isValid = binding.btCardFormCardNumber.isValid();
        }
        if (expirationRequired) {
            isValid = isValid && binding.btCardFormExpiration.isValid();
        }
        if (cvvRequired) {
            isValid = isValid && binding.btCardFormCvv.isValid();
        }
        return isValid;
    }

    /** Marks each required field that is not valid with its error. */
    public void validate() {
        if (cardNumberRequired) {
            binding.btCardFormCardNumber.validate();
        }
        if (expirationRequired) {
            binding.btCardFormExpiration.validate();
        }
        if (cvvRequired) {
            binding.btCardFormCvv.validate();
        }
    }

    public CardEditText getCardEditText() {
        return binding.btCardFormCardNumber;
    }

    public ExpirationDateEditText getExpirationDateEditText() {
        return binding.btCardFormExpiration;
    }

    public CvvEditText getCvvEditText() {
        return binding.btCardFormCvv;
    }

    /**
     * Returns the field's text as it stands, without checking validity.
     */
    public String getCardNumber() {
        return binding.btCardFormCardNumber.getText().toString();
    }

    public String getExpirationMonth() {
        return binding.btCardFormExpiration.getMonth();
    }

    public String getExpirationYear() {
        return binding.btCardFormExpiration.getYear();
    }

    public String getCvv() {
        return binding.btCardFormCvv.getText().toString();
    }

    public void closeSoftKeyboard() {
        binding.btCardFormCardNumber.closeSoftKeyboard();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /** The valid listener hears only changes of the form's validity. */
    @Override
    public void afterTextChanged(Editable s) {
        // Recomputes validity on every edit in any watched field, but calls the listener only on a
        // change, for example false to true once the last required field becomes valid.
        boolean isValid = isValid();
        if (valid != isValid) {
            valid = isValid;
            if (onCardFormValidListener != null) {
                onCardFormValidListener.onCardFormValid(isValid);
            }
        }
    }

    /** The action submits the form; a valid form also goes to the checkout listener. */
    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Other actions return false, so the field handles them itself.
        if (actionId != EditorInfo.IME_ACTION_GO) {
            return false;
        }
        // The submit listener hears every GO, whether the form is valid or not.
        if (onCardFormSubmitListener != null) {
            onCardFormSubmitListener.onCardFormSubmit();
        }
        // The expiration goes out as month and year joined by a slash, and saveCard as the check
        // box last set it.
        if (cartCheckoutListener != null && isValid()) {
            cartCheckoutListener.actionSubmitCardForm(cartCheckoutPosition, getCardNumber(),
                    getExpirationMonth() + "/" + getExpirationYear(), getCvv(), null, saveCard);
        }
        // Returning true consumes the GO action, so the field does no further handling of it.
        return true;
    }
}
