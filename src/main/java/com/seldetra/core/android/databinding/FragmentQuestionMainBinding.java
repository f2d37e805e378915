/*
 * Binds the fragment_question_main layout to fields for a submit button, a question EditText, a
 * close image, a question list and three text views. inflate creates the tree and calls bind. bind
 * checks seven children in a fixed order and only then casts the root to ConstraintLayout while
 * building the binding. A missing child stops bind with a NullPointerException carrying that
 * child's resource name, so callers get either every field set or no binding at all.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.seldetra.core.android.R;

public final class FragmentQuestionMainBinding implements ViewBinding {
  /**
   * There is no mainView field for the root here, so getRoot is the only way to reach it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final EditText etQuestion;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RecyclerView rvQuestions;

  @NonNull
  public final TextView tvLearnMore;

  @NonNull
  public final TextView tvQuestionLabel;

  @NonNull
  public final TextView tvQuestionsTip;

  /**
   * Each argument arrives already checked by bind. The three TextView parameters share a type, so
   * their order must match the call in bind, or the fields would quietly hold the wrong views.
   */
  private FragmentQuestionMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSubmit, @NonNull EditText etQuestion,
      @NonNull AppCompatImageView ivClose, @NonNull RecyclerView rvQuestions,
      @NonNull TextView tvLearnMore, @NonNull TextView tvQuestionLabel,
      @NonNull TextView tvQuestionsTip) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etQuestion = etQuestion;
    this.ivClose = ivClose;
    this.rvQuestions = rvQuestions;
    this.tvLearnMore = tvLearnMore;
    this.tvQuestionLabel = tvQuestionLabel;
    this.tvQuestionsTip = tvQuestionsTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the returned root is detached and its own layout
    // attributes get no parent to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionMainBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView rather than by the inflater, and it requires parent to
    // be non-null.
    View root = inflater.inflate(R.layout.fragment_question_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionMainBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so its last value survives a break and can be named
    // in the exception.
    int id;
    missingId: {
      id = R.id.btn_submit;
      // A view under btn_submit that is not a MaterialButton throws ClassCastException here
      // instead of the missing-view error.
      MaterialButton btnSubmit = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_question;
      EditText etQuestion = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etQuestion == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_questions;
      RecyclerView rvQuestions = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvQuestions == null) {
        break missingId;
      }

      id = R.id.tv_learn_more;
      TextView tvLearnMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLearnMore == null) {
        break missingId;
      }

      id = R.id.tv_question_label;
      TextView tvQuestionLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionLabel == null) {
        break missingId;
      }

      id = R.id.tv_questions_tip;
      TextView tvQuestionsTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionsTip == null) {
        break missingId;
      }

      // The root is cast only now, after all seven lookups. A root that is not a ConstraintLayout
      // but also lacks a child therefore reports the missing child first.
      return new FragmentQuestionMainBinding((ConstraintLayout) rootView, btnSubmit, etQuestion,
          ivClose, rvQuestions, tvLearnMore, tvQuestionLabel, tvQuestionsTip);
    }
    // The local String shares the label's name, which Java allows because labels have their own
    // namespace. For example, without tv_questions_tip six checks pass and the message names that
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
