/*
 * Binds an FAQ answer screen: the view model exposes two observable strings, and their current
 * values are copied into two text views. Changes arrive by three paths: setVariable or
 * setViewModel for a new view model, onFieldChange when a registered field fires, and
 * invalidateAll. Each path only ORs a bit into dirtyFlags and asks for a rebind. executeBindings
 * later takes and clears the flags under the lock, re-reads just the fields whose bits are set,
 * re-registers them in their observable slots and pushes the strings to the views. Bits: 0x1
 * answer field, 0x2 question field, 0x4 view model, 0x8 full refresh.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.resources.BR2;

import com.melneren.oneapp.ui.faq.answer.FAQAnswerBindings;

import oneapp.design.widgets.scroll.OAScrollView;
import oneapp.design.widgets.text.OATextView;
import oneapp.utils.bases.binding.ObservableFieldKt;

public class FragmentFaqAnswerBindingImpl extends FragmentFaqAnswerBinding {
        @Nullable
        private static final IncludedLayouts includedLayouts = null;
        @Nullable
        private static final SparseIntArray viewIdMap = null;

        // views
        @NonNull
        private final OAScrollView scrollView;
        @NonNull
        private final OATextView bodyText;
        @NonNull
        private final OATextView titleText;

        /**
         * Written from data-binding callbacks and read in executeBindings, so every access holds
         * the lock on this.
         */
        private long dirtyFlags = -1L;

        public FragmentFaqAnswerBindingImpl(@Nullable DataBindingComponent bindingComponent,
                        @NonNull View root) {
                this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
        }

        private FragmentFaqAnswerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
                // Two observable slots: 0 for the answer field and 1 for the question field, as
                // registered in executeBindings.
                super(bindingComponent, root, 2);
                this.scrollView = (OAScrollView)bindings[0];
                this.scrollView.setTag(null);
                this.titleText = (OATextView)bindings[1];
                this.titleText.setTag(null);
                this.bodyText = (OATextView)bindings[2];
                this.bodyText.setTag(null);
                setRootTag(root);
                invalidateAll();
        }

        @Override
        public void invalidateAll() {
                synchronized(this) {
                        // 0x8 is a bit of its own that both masks in executeBindings include, so
                        // it forces both texts to be re-read and re-set.
                        dirtyFlags = 0x8L;
                }
                requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
                synchronized(this) {
                        if (dirtyFlags != 0) {
                                return true;
                        }
                }
                return false;
        }

        @Override
        public boolean setVariable(int variableId, @Nullable Object variable)  {
                boolean variableSet = true;
                    // Only the viewModel id is accepted; any other id returns false so the caller
                    // can tell the variable does not belong to this layout.
                    if (BR2.viewModel == variableId) {
                            setViewModel((FAQAnswerBindings) variable);
                        }
                    else {
                            variableSet = false;
                            }
                return variableSet;
        }

        @Override
        public void setViewModel(@Nullable FAQAnswerBindings viewModel) {
                        this.viewModel = viewModel;
                        synchronized(this) {
                                // Bit 0x4 is part of both masks 0xd and 0xe, so a new view model
                                // refreshes both fields.
                                dirtyFlags |= 0x4L;
                        }
                        notifyPropertyChanged(BR2.viewModel);
                        super.requestRebind();
                }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
                switch (localFieldId) {
                        // Slot numbers come from the updateRegistration calls: slot 0 holds the
                        // answer field and slot 1 the question field.
                        case 0 :
                                return onTitleChanged(((ObservableFieldKt<String>) object), fieldId);
                        case 1 :
                                return onBodyChanged(((ObservableFieldKt<String>) object), fieldId);
                        }
                return false;
        }
        private boolean onTitleChanged(ObservableFieldKt<String> object, int fieldId) {
                // Only a change reported with the BR2.all id marks the view dirty; other ids
                // return false and cause no rebind.
                if (fieldId == BR2.all) {
                        synchronized(this) {
                                dirtyFlags |= 0x1L;
                        }
                        return true;
                }
                return false;
        }
        private boolean onBodyChanged(ObservableFieldKt<String> object, int fieldId) {
                if (fieldId == BR2.all) {
                        synchronized(this) {
                                dirtyFlags |= 0x2L;
                        }
                        return true;
                }
                return false;
        }

        @Override
        protected void executeBindings() {
                // The flags are copied and cleared in one locked step, so a change that arrives
                // while this runs sets fresh bits and schedules another pass instead of being
                // lost.
                long dirtyFlags = 0;
                synchronized(this) {
                        dirtyFlags = this.dirtyFlags;
                        this.dirtyFlags = 0;
                }
                java.lang.String viewModelQuestionFieldGet0 = null;
                com.melneren.oneapp.ui.faq.answer.FAQAnswerBindings viewModel = this.viewModel;
                java.lang.String viewModelAnswerFieldGet0 = null;
                ObservableFieldKt<String> viewModelQuestionField = null;
                ObservableFieldKt<String> viewModelAnswerField = null;


                if ((dirtyFlags & 0xfL) != 0) {


                        // 0xd is 0x8, 0x4 and 0x1: a full refresh, a new view model or a change in
                        // the answer field. For example a change in slot 0 alone gives 0x1, which
                        // passes this test and fails 0xe, so only the answer is re-read.
                        if ((dirtyFlags & 0xdL) != 0) {



                                        if (viewModel != null) {
                                                // read viewModel.getAnswerField()
                                                viewModelAnswerField = viewModel.getAnswerField();
                                        }
                                        // Registering on every pass keeps slot 0 tracking whatever
                                        // field the current view model returns.
                                        updateRegistration(0, viewModelAnswerField);


                                        if (viewModelAnswerField != null) {
                                                // read viewModel.getAnswerField().get()
                                                viewModelAnswerFieldGet0 = viewModelAnswerField.get();
                                        }
                        }
                        // 0xe is 0x8, 0x4 and 0x2: a full refresh, a new view model or a change in
                        // the question field.
                        if ((dirtyFlags & 0xeL) != 0) {



                                        if (viewModel != null) {
                                                // read viewModel.getQuestionField()
                                                viewModelQuestionField = viewModel.getQuestionField();
                                        }
                                        updateRegistration(1, viewModelQuestionField);


                                        if (viewModelQuestionField != null) {
                                                // read viewModel.getQuestionField().get()
                                                viewModelQuestionFieldGet0 = viewModelQuestionField.get();
                                        }
                        }
                }

                if ((dirtyFlags & 0xdL) != 0) {
                        // titleText takes the answer string and bodyText below takes the question
                        // string; a null view model or field leaves the value null.
                        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelAnswerFieldGet0);
                }
                if ((dirtyFlags & 0xeL) != 0) {
                        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bodyText, viewModelQuestionFieldGet0);
                }
        }

    }
