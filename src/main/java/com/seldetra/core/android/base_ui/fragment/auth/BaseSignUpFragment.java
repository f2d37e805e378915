/*
 * Shows the registration screen of a BaseLoginActivity. onCreateView inflates the binding and
 * calls setupView. setupView gets the navigator, wires the listeners, colours the log-in prompt,
 * makes the confirm-email field visible, and sets the logo and privacy text from loginConfig. The
 * sign-up button runs a chain of field checks and, only when all of them pass, hands the names,
 * email and password to the login presenter. The log-in link and the back button both open the
 * sign-in screen, and results that reach onActivityResult go to the presenter's Facebook handler.
 */
package com.seldetra.core.android.base_ui.fragment.auth;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.activity.BaseLoginActivity;
import com.seldetra.core.android.base_ui.navigator.BaseNavigator;
import com.seldetra.core.android.common.UtilsKtKt;
import com.seldetra.core.android.common.config.LoginConfig;
import com.seldetra.core.android.common.config.UIConfig;
import com.seldetra.core.android.databinding.FragmentBaseSignUpBinding;
import com.seldetra.core.android.utils.UtilFunction;

public class BaseSignUpFragment extends Hilt_BaseSignUpFragment {

    public static String TAG = "tag_sign_up_fragment";

    /**
     * Valid only between onCreateView and onDestroyView; the click listeners read it whenever they
     * fire.
     */
    private FragmentBaseSignUpBinding binding;

    /**
     * Set in setupView just before setupListener, so navigation clicks find it non-null.
     */
    protected BaseNavigator baseNavigator;

    // Set by the generated members injector.
    LoginConfig loginConfig;

    UIConfig uiConfig;

    /**
     * Attaches an empty argument Bundle; this class never reads any arguments from it.
     */
    public static BaseSignUpFragment newInstance() {
        Bundle args = new Bundle();
        BaseSignUpFragment fragment = new BaseSignUpFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Needs binding and baseNavigator set first. It also registers the Facebook button with the
     * presenter, passing this fragment.
     */
    private void setupListener() {
        binding.signUpButtonSingUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first failing check wins and marks one field. The order is: blank first
                // name, last name, email and password; then the password rule on the password and
                // then on its confirmation; then the email format; then an email mismatch; then a
                // password mismatch. For example, if every field is filled and well formed but the
                // confirmation email differs, the email field is marked and the passwords are not
                // compared yet.
                if (binding.signUpFieldFirstName.getText().toString().trim().equalsIgnoreCase("")) {
                    binding.signUpFieldFirstName.setError(((BaseLoginActivity) requireActivity()).getString(R.string.error_empty_field));
                } else if (binding.signUpFieldLastName.getText().toString().trim().equalsIgnoreCase("")) {
                    binding.signUpFieldLastName.setError(((BaseLoginActivity) requireActivity()).getString(R.string.error_empty_field));
                } else if (binding.signUpFieldEmail.getText().toString().trim().equalsIgnoreCase("")) {
                    binding.signUpFieldEmail.setError(((BaseLoginActivity) requireActivity()).getString(R.string.error_empty_field));
                } else if (binding.signUpFieldPassword.getText().toString().trim().equalsIgnoreCase("")) {
                    binding.signUpFieldPassword.setError(((BaseLoginActivity) requireActivity()).getString(R.string.error_empty_field));
                } else if (!UtilFunction.isPasswordValid(binding.signUpFieldPassword.getText().toString())) {
                    binding.signUpFieldPassword.setError(((BaseLoginActivity) requireActivity()).getString(R.string.error_sign_up_wrong_password));
                } else if (!UtilFunction.isPasswordValid(binding.signUpFieldPasswordConfirm.getText().toString())) {
                    binding.signUpFieldPasswordConfirm.setError(((BaseLoginActivity) requireActivity()).getString(R.string.error_sign_up_wrong_password));
                } else if (!UtilFunction.isValidEmail(binding.signUpFieldEmail.getText().toString())) {
                    binding.signUpFieldEmail.setError(((BaseLoginActivity) requireActivity()).getString(R.string.error_wrong_email_format));
                } else if (binding.signUpFieldEmailConfirm.getVisibility() == View.VISIBLE && !binding.signUpFieldEmail.getText().toString().equals(binding.signUpFieldEmailConfirm.getText().toString())) {
                    binding.signUpFieldEmail.setError("Emails do not match.");
                } else if (!binding.signUpFieldPassword.getText().toString().equals(binding.signUpFieldPasswordConfirm.getText().toString())) {
                    binding.signUpFieldPassword.setError("Passwords do not match.");
                } else {
                    // The fields are read in form order, but the presenter call takes email first,
                    // then first name, last name and password. All values are untrimmed.
                    String firstName = binding.signUpFieldFirstName.getText().toString();
                    String lastName = binding.signUpFieldLastName.getText().toString();
                    String email = binding.signUpFieldEmail.getText().toString();
                    String password = binding.signUpFieldPassword.getText().toString();
                    ((BaseLoginActivity) requireActivity()).getLoginPresenter().signUpLoginAndPass(email, firstName, lastName, password);
                }
            }
        });

        ((BaseLoginActivity) requireActivity()).getLoginPresenter().setupFacebookButton(binding.signUpButtonFacebook, BaseSignUpFragment.this);

        binding.signUpButtonGooglePlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseLoginActivity) requireActivity()).getLoginPresenter().signInGooglePlus();
            }
        });

        binding.signUnButtonLogInHere.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseNavigator.openSignInFragment((BaseLoginActivity) requireActivity(), false);
            }
        });

        // Leads to the sign-in fragment, the same target as the log-in link, but hides the
        // keyboard first.
        binding.signInBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UtilFunction.hideSoftKeyboard((BaseLoginActivity) requireActivity());

                baseNavigator.openSignInFragment((BaseLoginActivity) requireActivity(), false);
            }
        });
    }

    /**
     * Every result goes to confirmFacebook first, whatever its request code, and then to the
     * default handling in super.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ((BaseLoginActivity) requireActivity()).getLoginPresenter().confirmFacebook(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = FragmentBaseSignUpBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        setupView(root);
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From here until the next onCreateView, binding is null.
        binding = null;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Needs binding inflated. The order inside matters: baseNavigator is set before setupListener
     * so the listeners can use it.
     */
    public void setupView(View root) {

        baseNavigator = ((BaseLoginActivity) requireActivity()).getNavigation();

        UtilFunction.setupParent((BaseLoginActivity) requireActivity(), root);
        setupListener();

        BaseLoginActivity activity = (BaseLoginActivity) requireActivity();

        SpannableString span = new SpannableString("Already have an account? Login here");
        // Colours characters 24 up to 35 (the end is exclusive). Index 24 is the space after
        // "account?" and 35 is the length of the string, so " Login here" turns red. Editing the
        // text means editing both indexes.
        span.setSpan(new ForegroundColorSpan(Color.RED), 24, 35, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.signUnButtonLogInHere.setText(span);
        // Enable confirm email.
        binding.signUpFieldEmailConfirm.setVisibility(View.VISIBLE);
        // Reads loginConfig, so injection must have happened before onCreateView.
        binding.imageView.setImageResource(loginConfig.getLogoResId());
        UtilsKtKt.setupPrivacyPolicy(
                binding.tvPrivacy,
                loginConfig.getPrivacyConfig(),
                (BaseLoginActivity) requireActivity(),
                ContextCompat.getColor(getContext(), R.color.colorAccent)
        );
    }
}
