/*
 * Shows the sign-in screen of a BaseLoginActivity and routes each button either to the activity's
 * login presenter or to its navigator. onCreateView inflates the binding and calls initView.
 * initView gets the navigator, sets autofill hints, wires every listener, shows or hides the
 * settings button by debug mode, colours the sign-up prompt, and sets the logo and privacy text
 * from loginConfig. The log-in button checks the fields in a fixed order before asking the
 * presenter for a token, and results that reach onActivityResult go to the presenter's Facebook
 * handler. The back button either finishes the activity with RESULT_OK or opens the main screen,
 * depending on the request code the activity was started with.
 */
package com.seldetra.core.android.base_ui.fragment.auth;

import android.app.Activity;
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
import com.seldetra.core.android.databinding.FragmentBaseSignInBinding;
import com.seldetra.core.android.utils.Constant;
import com.seldetra.core.android.utils.UserStore;
import com.seldetra.core.android.utils.UtilFunction;

public class BaseSignInFragment extends Hilt_BaseSignInFragment {

    public static String TAG = "tag_sign_in_fragment";

    /**
     * Valid only between onCreateView and onDestroyView; every listener below reads it when
     * clicked.
     */
    private FragmentBaseSignInBinding binding;

    /**
     * Set in initView before setupListener runs, so the navigation listeners find it non-null.
     */
    private BaseNavigator baseNavigator;

    // Set by BaseSignInFragment_MembersInjector.
    LoginConfig loginConfig;

    UIConfig uiConfig;

    /**
     * Attaches an empty argument Bundle; this class never reads any arguments from it.
     */
    public static BaseSignInFragment newInstance() {
        Bundle args = new Bundle();
        BaseSignInFragment fragment = new BaseSignInFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Needs binding and baseNavigator set first. It also registers the Facebook button with the
     * presenter and passes this fragment, so the presenter has a fragment to work with.
     */
    private void setupListener() {
        binding.signInButtonLogIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks stop at the first failure, so one tap marks at most one field: first
                // a blank email, then a blank password, then a badly formatted email. For example,
                // if both fields are empty, only the email field gets an error. A malformed email
                // is reported only once the password is filled in.
                if (binding.signInFieldEmail.getText().toString().trim().equalsIgnoreCase("")) {
                    binding.signInFieldEmail.setError(((BaseLoginActivity) requireActivity()).getString(R.string.error_empty_field));
                } else if (binding.signInFieldPassword.getText().toString().trim().equalsIgnoreCase("")) {
                    binding.signInFieldPassword.setError(((BaseLoginActivity) requireActivity()).getString(R.string.error_empty_field));
                } else if (!UtilFunction.isValidEmail(binding.signInFieldEmail.getText().toString())) {
                    binding.signInFieldEmail.setError(((BaseLoginActivity) requireActivity()).getString(R.string.error_wrong_email_format));
                } else {
                    // Values are passed as typed. The trimming above applies only to the blank
                    // checks.
                    String email = binding.signInFieldEmail.getText().toString();
                    String password = binding.signInFieldPassword.getText().toString();
                    ((BaseLoginActivity) requireActivity()).getLoginPresenter().getUserToken(email, password);
                }
            }
        });

        binding.signInButtonForgotPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseNavigator.openResetPasswordFragment((BaseLoginActivity) requireActivity());
            }
        });

        ((BaseLoginActivity) requireActivity()).getLoginPresenter().setupFacebookButton(binding.signInButtonFacebook, BaseSignInFragment.this);

        binding.signInButtonGooglePlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseLoginActivity) requireActivity()).getLoginPresenter().signInGooglePlus();
            }
        });

        binding.signInButtonSignUpHere.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseNavigator.openSignUpFragment((BaseLoginActivity) requireActivity(), false);
            }
        });

        binding.restorePasswordBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UtilFunction.hideSoftKeyboard((BaseLoginActivity) requireActivity());

                // Reads the request code the activity was launched with. When the intent carries
                // no such extra, the value is -1, which takes the else branch unless it equals one
                // of the listed constants.
                int requestCode = requireActivity().getIntent().getIntExtra("requestCode", -1);
                // These callers get a result back instead of being sent to the main screen.
                if (requestCode == Constant.Main.NOTHING_REQUEST_CODE
                        || requestCode == Constant.Main.SIGN_IN_MY_ACC_ACCOUNT_INFORMATION
                        || requestCode == Constant.Main.SIGN_IN_MY_ACC_ADDRESS_BOOK
                        || requestCode == Constant.Main.SIGN_IN_MY_ACC_UPDATE_PASSWORD
                        || requestCode == Constant.Main.SIGN_IN_MY_ACC__WISH_LIST
                        || requestCode == Constant.Main.SIGN_IN_MY_ACC_LEGACY_REWARD
                        || requestCode == Constant.Main.SIGN_IN_MY_ACC_STORE_CREDIT
                        || requestCode == Constant.Main.SIGN_IN_MY_ACC_RAFFLE
                        || requestCode == Constant.Main.SIGN_IN_MY_ACC_NOTIFICATION
                        || requestCode == Constant.Main.SIGN_IN_MY_ACC_ORDERS) {
                    ((BaseLoginActivity) requireActivity()).setResult(Activity.RESULT_OK);
                    ((BaseLoginActivity) requireActivity()).finish();
                } else {
                    // The flag is cleared before navigating, so it is already false when the main
                    // activity opens.
                    UserStore.setNeedShowRegistration(false);
                    baseNavigator.openMainActivity((BaseLoginActivity) requireActivity());
                }
            }
        });
        binding.settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseNavigator.openMyAccountSettingsFragment((BaseLoginActivity) requireActivity());
            }
        });
    }

    /**
     * Expects binding to be inflated already; onCreateView calls this right after inflation.
     */
    public void initView(View root) {

        baseNavigator = ((BaseLoginActivity) requireActivity()).getNavigation();

        UtilFunction.setupParent((BaseLoginActivity) requireActivity(), root);
        // The hints let the Android autofill service offer saved credentials for these two fields.
        binding.signInFieldEmail.setAutofillHints("username");
        binding.signInFieldPassword.setAutofillHints("password");
        setupListener();

        // The settings entry is visible only while debug mode is on, and is removed from the
        // layout otherwise.
        if (UserStore.getDebugModeStatus()) {
            binding.settings.setVisibility(View.VISIBLE);
        } else {
            binding.settings.setVisibility(View.GONE);
        }

        SpannableString span = new SpannableString("Do not have account? Sign up here");
        // Colours characters 20 up to 33 (the end is exclusive). Index 20 is the space after
        // "account?" and 33 is the length of the string, so " Sign up here" turns red. If the text
        // changes, both indexes must change with it, and an end past the length makes setSpan
        // throw.
        span.setSpan(new ForegroundColorSpan(Color.RED), 20, 33, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.signInButtonSignUpHere.setText(span);
        binding.imageView.setImageResource(loginConfig.getLogoResId());
        UtilsKtKt.setupPrivacyPolicy(
                binding.tvPrivacy,
                loginConfig.getPrivacyConfig(),
                (BaseLoginActivity) requireActivity(),
                ContextCompat.getColor(getContext(), R.color.colorAccent)
        );
    }

    /**
     * Every result reaches confirmFacebook first, whatever its request code, and only then the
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
        binding = FragmentBaseSignInBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        initView(root);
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
}
