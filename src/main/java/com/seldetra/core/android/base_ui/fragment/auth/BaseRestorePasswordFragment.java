/*
 * Shows a password-reset screen hosted by a BaseLoginActivity. onCreateView inflates the layout
 * binding and then calls initView, which gets the activity's navigator, sets the logo from
 * loginConfig and wires the two click listeners. Pressing done checks that the email field is not
 * blank and hands its text to the activity's login presenter. Pressing back hides the keyboard and
 * leaves through backScreen. The binding exists only between onCreateView and onDestroyView, and
 * loginConfig must be injected before onCreateView because initView reads it.
 */
package com.seldetra.core.android.base_ui.fragment.auth;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seldetra.core.android.base_ui.activity.BaseLoginActivity;
import com.seldetra.core.android.base_ui.navigator.BaseNavigator;
import com.seldetra.core.android.common.config.LoginConfig;
import com.seldetra.core.android.common.config.UIConfig;
import com.seldetra.core.android.databinding.FragmentBaseResetPasswordBinding;
import com.seldetra.core.android.utils.UtilFunction;

public class BaseRestorePasswordFragment extends Hilt_BaseRestorePasswordFragment {

    public static String TAG = "restore_password_fragment";

    /**
     * Assigned in onCreateView and cleared in onDestroyView, so the fragment holds no reference to
     * a view tree that has been torn down.
     */
    private FragmentBaseResetPasswordBinding binding;

    /**
     * Filled from the host activity in initView. It is protected so that subclasses can navigate
     * with the same object.
     */
    protected BaseNavigator baseNavigator;

    // Set by BaseRestorePasswordFragment_MembersInjector.
    LoginConfig loginConfig;

    UIConfig uiConfig;

    /**
     * Called at the end of initView, so binding is already inflated when the listeners are
     * attached.
     */
    public void initListener() {
        binding.resetPasswordButtonDone.setOnClickListener(this::onDoneClick);
        binding.restorePasswordBack.setOnClickListener(this::onBackClick);
    }

    public void initView(View root) {
        UtilFunction.setupParent(requireActivity(), root);

        // The cast requires the host to be a BaseLoginActivity; any other host throws
        // ClassCastException here.
        baseNavigator = ((BaseLoginActivity) requireActivity()).getNavigation();

        BaseLoginActivity activity = (BaseLoginActivity) requireActivity();
        binding.imageView.setImageResource(loginConfig.getLogoResId());
        initListener();
    }

    /**
     * Attaches an empty argument Bundle; this class never reads any arguments from it.
     */
    public static BaseRestorePasswordFragment newInstance() {
        Bundle args = new Bundle();
        BaseRestorePasswordFragment fragment = new BaseRestorePasswordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void onDoneClick(View v) {
        // Input of only whitespace counts as blank: "   " trims to "", so the field shows the
        // error and the presenter is not called.
        if (binding.resetPasswordFieldEmail.getText().toString().trim().equalsIgnoreCase("")) {
            binding.resetPasswordFieldEmail.setError("This field can not be blank");
        } else {
            // Reached only with non-blank text. The presenter receives the field's content exactly
            // as typed.
            String email = binding.resetPasswordFieldEmail.getText().toString();
            ((BaseLoginActivity) requireActivity()).getLoginPresenter().resetPassword(email);
        }
    }

    private void onBackClick(View view) {
        // The keyboard is hidden before backScreen so it does not stay open over the screen that
        // comes next.
        UtilFunction.hideSoftKeyboard((BaseLoginActivity) requireActivity());
        backScreen();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentBaseResetPasswordBinding.inflate(inflater, container, false);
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
