/*
 * Binds the trip-export screen's views to an ExportViewModel by caching the inflated views,
 * keeping a bitmask of pending work and pushing view-model state into those views on each
 * executeBindings pass. Observable fields read from the view model are registered in nine local
 * slots. When one of them fires, onFieldChange routes it to a handler that sets that field's dirty
 * bit. Setting a view model marks 0x200 and invalidateAll marks 0x400, and together with the
 * per-field bits these decide which views executeBindings touches. Clicks on the list buttons, the
 * date row and the submit button return through onClick with a number and are forwarded to the
 * current view model.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melneren.oneapp.ui.tallatra.export.ExportViewModel;

import app.resources.BR2;
import app.resources.ViewIds;

import app.resources3.StringResourceIds;

import app.binding2.ButtonContainerBindings;
import app.binding2.ViewBindings2;

import oneapp.design.widgets.button.OAButtonContainer;
import oneapp.design.widgets.button.OASmallListButton;
import oneapp.design.widgets.extensions.ListButtonBindings;
import oneapp.design.widgets.text.OATextView;
import oneapp.domain.dto.tallatra.FileType;
import oneapp.domain.dto.tallatra.TripCategory;
import oneapp.utils.bases.binding.ObservableFieldKt;

import callback.ClickHandler;

import app.binding4.TextBindingAdapters;

/**
 * Each ClickHandler is built with this binding and a number, and onClick dispatches on that number
 * as sourceId, so one method serves all twelve click sources.
 */
public class FragmentTallaTraExportBindingImpl extends FragmentTallaTraExportBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The mboundView fields are cached from the bindings array by index, from 0 (the root
     * RelativeLayout) to 13, and each tag is cleared once the view is cached.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final OATextView mboundView1;
    @NonNull
    private final OASmallListButton mboundView10;
    @NonNull
    private final OATextView mboundView11;
    @NonNull
    private final OASmallListButton mboundView12;
    @NonNull
    private final OASmallListButton mboundView13;
    @NonNull
    private final LinearLayoutCompat mboundView2;
    @NonNull
    private final OATextView mboundView3;
    @NonNull
    private final OATextView mboundView4;
    @NonNull
    private final OATextView mboundView5;
    @NonNull
    private final OATextView mboundView6;
    @NonNull
    private final OATextView mboundView7;
    @NonNull
    private final OASmallListButton mboundView8;
    @NonNull
    private final OASmallListButton mboundView9;
    /**
     * There is one listener per click source, numbered 1 to 12 to match the cases in onClick. All
     * but mCallback12 are attached only on a full invalidate; mCallback12 goes to the submit
     * button whenever its 0x680 block runs.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback10;
    @Nullable
    private final View.OnClickListener mCallback11;
    @Nullable
    private final View.OnClickListener mCallback12;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback7;
    @Nullable
    private final View.OnClickListener mCallback8;
    @Nullable
    private final View.OnClickListener mCallback9;
    /**
     * Bits 0x1 to 0x100 mark the nine observable fields (slots 0 to 8 in executeBindings), 0x200
     * marks a new view model and 0x400 a full invalidate. After construction, every read and write
     * of this field shown here holds this binding's monitor.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;

        // The button divider is the only view listed here with an id and no binding expression;
        // mapBindings stores it at index 15 so the constructor can pass it to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.OA_Button_Divider, 15);
    }

    public FragmentTallaTraExportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the 16 views of the inflated layout into an array indexed by binding position and
        // hands that array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private FragmentTallaTraExportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observable slots used by updateRegistration and onFieldChange.
        // Index 15 is the divider and index 14 is passed as an OAButtonContainer.
        super(bindingComponent, root, 9, (View) bindings[15], (OAButtonContainer) bindings[14]);
        // All bits are set until invalidateAll at the end replaces them with 0x400.
        mDirtyFlags = -1L;
        submitButton.setTag(null);
        mboundView0 = (RelativeLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (OATextView) bindings[1];
        mboundView1.setTag(null);
        mboundView10 = (OASmallListButton) bindings[10];
        mboundView10.setTag(null);
        mboundView11 = (OATextView) bindings[11];
        mboundView11.setTag(null);
        mboundView12 = (OASmallListButton) bindings[12];
        mboundView12.setTag(null);
        mboundView13 = (OASmallListButton) bindings[13];
        mboundView13.setTag(null);
        mboundView2 = (LinearLayoutCompat) bindings[2];
        mboundView2.setTag(null);
        mboundView3 = (OATextView) bindings[3];
        mboundView3.setTag(null);
        mboundView4 = (OATextView) bindings[4];
        mboundView4.setTag(null);
        mboundView5 = (OATextView) bindings[5];
        mboundView5.setTag(null);
        mboundView6 = (OATextView) bindings[6];
        mboundView6.setTag(null);
        mboundView7 = (OATextView) bindings[7];
        mboundView7.setTag(null);
        mboundView8 = (OASmallListButton) bindings[8];
        mboundView8.setTag(null);
        mboundView9 = (OASmallListButton) bindings[9];
        mboundView9.setTag(null);
        setRootTag(root);
        // The numbers given here are the sourceId values onClick switches on; the order in which
        // the handlers are created has no effect.
        mCallback1 = new ClickHandler(this, 1);
        mCallback9 = new ClickHandler(this, 9);
        mCallback5 = new ClickHandler(this, 5);
        mCallback2 = new ClickHandler(this, 2);
        mCallback10 = new ClickHandler(this, 10);
        mCallback6 = new ClickHandler(this, 6);
        mCallback3 = new ClickHandler(this, 3);
        mCallback11 = new ClickHandler(this, 11);
        mCallback7 = new ClickHandler(this, 7);
        mCallback4 = new ClickHandler(this, 4);
        mCallback12 = new ClickHandler(this, 12);
        mCallback8 = new ClickHandler(this, 8);
        // Leaves only 0x400 set and requests a rebind, so the first executeBindings applies the
        // fixed texts and listeners and also reads every field, since each field mask includes
        // 0x400.
        invalidateAll();
    }

    /**
     * Each onChange handler reacts only to BR2._all, the id an observable field's change comes
     * with; any other id returns false and requests no rebind. The bit set here must be part of
     * the mask that reads the same field in executeBindings.
     */
    private boolean onChangeAllSelected(ObservableBoolean allSelected, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized (this) {
                // 0x20 falls in the 0x620 mask, which re-reads isCategoryEnabled and sets
                // mboundView8's checked state.
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeBusinessSelected(ObservableBoolean businessSelected, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized (this) {
                // 0x2 falls in the 0x602 mask, which re-reads isFuelEnabled into mboundView10's
                // checked state.
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeCategoryVisible(ObservableBoolean categoryVisible, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized (this) {
                // 0x40 falls in the 0x640 mask, which recomputes the visibility of mboundView7
                // through mboundView10.
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangePersonalSelected(ObservableBoolean personalSelected, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized (this) {
                // 0x100 falls in the 0x700 mask, which re-reads isLoading into mboundView9's
                // checked state.
                mDirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeFromDateText(ObservableFieldKt<String> fromDateText, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized (this) {
                // 0x1 falls in the 0x601 mask, which copies the start-date text into mboundView4.
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeToDateText(ObservableFieldKt<String> toDateText, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized (this) {
                // 0x10 falls in the 0x610 mask, which copies the end-date text into mboundView6.
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeExcelSelected(ObservableBoolean excelSelected, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized (this) {
                // 0x8 falls in the 0x608 mask, which re-reads isDateRangeVisible into
                // mboundView13's checked state.
                mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeGenerateEnabled(ObservableBoolean generateEnabled, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized (this) {
                // 0x80 falls in the 0x680 mask, which rebinds the submit button's text, callback
                // and enabled state.
                mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangePdfSelected(ObservableBoolean pdfSelected, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized (this) {
                // 0x4 falls in the 0x604 mask, which re-reads isFuelVisible into mboundView12's
                // checked state.
                mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        ExportViewModel vm = null;
        switch (sourceId) {
            // This id comes from the click bound on the mboundView2 row.
            case 1:
                // localize variables for thread safety
                vm = mViewModel;
                if (vm != null) {
                    vm.startExport();
                }
                break;
            // Ids 10 and 11 come from the row and the switch of mboundView13.
            case 10:
                // localize variables for thread safety
                vm = mViewModel;
                if (vm != null) {
                    vm.selectFileType(FileType.EXCEL);
                }
                break;
            case 11:
                // localize variables for thread safety
                vm = mViewModel;
                if (vm != null) {
                    vm.selectFileType(FileType.EXCEL);
                }
                break;
            // This id comes from the submit button, whose callback is passed to bindTextResources
            // in executeBindings.
            case 12:
                // localize variables for thread safety
                vm = mViewModel;
                if (vm != null) {
                    vm.clearFilters();
                }
                break;
            // Ids 2 and 3 come from the row and the switch of mboundView8, and they pass null as
            // the category.
            case 2:
                // localize variables for thread safety
                vm = mViewModel;
                if (vm != null) {
                    vm.selectTripCategory(null);
                }
                break;
            case 3:
                // localize variables for thread safety
                vm = mViewModel;
                if (vm != null) {
                    vm.selectTripCategory(null);
                }
                break;
            // Ids 4 and 5 come from the row and the switch of mboundView9.
            case 4:
                // localize variables for thread safety
                vm = mViewModel;
                if (vm != null) {
                    vm.selectTripCategory(TripCategory.PERSONAL);
                }
                break;
            case 5:
                // localize variables for thread safety
                vm = mViewModel;
                if (vm != null) {
                    vm.selectTripCategory(TripCategory.PERSONAL);
                }
                break;
            // Ids 6 and 7 come from the row and the switch of mboundView10.
            case 6:
                // localize variables for thread safety
                vm = mViewModel;
                if (vm != null) {
                    vm.selectTripCategory(TripCategory.BUSINESS);
                }
                break;
            case 7:
                // localize variables for thread safety
                vm = mViewModel;
                if (vm != null) {
                    vm.selectTripCategory(TripCategory.BUSINESS);
                }
                break;
            // Ids 8 and 9 come from the row and the switch of mboundView12.
            case 8:
                // localize variables for thread safety
                vm = mViewModel;
                if (vm != null) {
                    vm.selectFileType(FileType.PDF);
                }
                break;
            case 9:
                // localize variables for thread safety
                vm = mViewModel;
                if (vm != null) {
                    vm.selectFileType(FileType.PDF);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are cleared before any view is written, so a change that arrives during this
        // pass sets fresh bits for a later pass instead of being erased.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so the whole pass works against a single view model even if
        // setViewModel runs in the middle.
        ExportViewModel viewModel = mViewModel;
        int exportFileTypePdfText;
        int exportPeriodToText;
        int tripCategoryText;
        int exportPeriodFromText;
        int tripCategoryPersonalText;
        int exportPeriodText;
        int tripCategoryAllText;
        int exportFileTypeExcelText;
        int tripCategoryBusinessText;
        int exportFileTypeText;
        // The resource ids for fixed labels are needed only on a full invalidate. Otherwise they
        // stay 0, and the block that would apply them is skipped.
        if ((dirtyFlags & 0x400L) != 0L) {
            exportFileTypePdfText = StringResourceIds.drivepulse_export_file_type_pdf;
            exportPeriodToText = StringResourceIds.drivepulse_export_period_to;
            tripCategoryText = StringResourceIds.drivepulse_trip_category;
            exportPeriodFromText = StringResourceIds.drivepulse_export_period_from;
            tripCategoryPersonalText = StringResourceIds.drivepulse_trip_category_personal;
            exportPeriodText = StringResourceIds.drivepulse_export_period;
            tripCategoryAllText = StringResourceIds.drivepulse_trip_category_all;
            exportFileTypeExcelText = StringResourceIds.drivepulse_export_file_type_excel;
            tripCategoryBusinessText = StringResourceIds.drivepulse_trip_category_business;
            exportFileTypeText = StringResourceIds.drivepulse_export_file_type;
        } else {
            exportFileTypePdfText = 0;
            exportPeriodToText = 0;
            tripCategoryText = 0;
            exportPeriodFromText = 0;
            tripCategoryPersonalText = 0;
            exportPeriodText = 0;
            tripCategoryAllText = 0;
            exportFileTypeExcelText = 0;
            tripCategoryBusinessText = 0;
            exportFileTypeText = 0;
        }
        // This uses the same mask as the submit-button block, because bindTextResources is given
        // the text every time that block runs.
        int exportGenerateText = (dirtyFlags & 0x680L) != 0L ? StringResourceIds.drivepulse_export_generate : 0;
        boolean personalSelected;
        boolean pdfSelected;
        String toDateText;
        boolean allSelected;
        int categoryVisibility;
        boolean businessSelected;
        boolean generateEnabled;
        String fromDateText;
        boolean excelSelected;
        // 0x7ff covers bits 0x1 through 0x400. When none of them is set, every value keeps its
        // default and no view block below runs.
        if ((dirtyFlags & 0x7ffL) != 0L) {
            if ((dirtyFlags & 0x601L) != 0L) {
                ObservableFieldKt<String> fromDateField;
                if (viewModel != null) {
                    fromDateField = viewModel.getStartDateField();
                } else {
                    fromDateField = null;
                }
                // Registering slot 0 with the current field, or with null when there is no view
                // model, means later changes arrive at onFieldChange as local id 0. With no view
                // model or field, the text stays null.
                updateRegistration(0, fromDateField);
                if (fromDateField != null) {
                    fromDateText = fromDateField.get();
                } else {
                    fromDateText = null;
                }
            } else {
                fromDateText = null;
            }
            // Slots 1 to 8 below follow the same pattern: register the field, then read it,
            // falling back to false or null when the view model or the field is missing.
            if ((dirtyFlags & 0x602L) != 0L) {
                ObservableBoolean businessField;
                if (viewModel != null) {
                    businessField = viewModel.isFuelEnabled();
                } else {
                    businessField = null;
                }
                updateRegistration(1, businessField);
                if (businessField != null) {
                    businessSelected = businessField.get();
                } else {
                    businessSelected = false;
                }
            } else {
                businessSelected = false;
            }
            if ((dirtyFlags & 0x604L) != 0L) {
                ObservableBoolean pdfField;
                if (viewModel != null) {
                    pdfField = viewModel.isFuelVisible();
                } else {
                    pdfField = null;
                }
                updateRegistration(2, pdfField);
                if (pdfField != null) {
                    pdfSelected = pdfField.get();
                } else {
                    pdfSelected = false;
                }
            } else {
                pdfSelected = false;
            }
            if ((dirtyFlags & 0x608L) != 0L) {
                ObservableBoolean excelField;
                if (viewModel != null) {
                    excelField = viewModel.isDateRangeVisible();
                } else {
                    excelField = null;
                }
                updateRegistration(3, excelField);
                if (excelField != null) {
                    excelSelected = excelField.get();
                } else {
                    excelSelected = false;
                }
            } else {
                excelSelected = false;
            }
            if ((dirtyFlags & 0x610L) != 0L) {
                ObservableFieldKt<String> toDateField;
                if (viewModel != null) {
                    toDateField = viewModel.getEndDateField();
                } else {
                    toDateField = null;
                }
                updateRegistration(4, toDateField);
                if (toDateField != null) {
                    toDateText = toDateField.get();
                } else {
                    toDateText = null;
                }
            } else {
                toDateText = null;
            }
            if ((dirtyFlags & 0x620L) != 0L) {
                ObservableBoolean allField;
                if (viewModel != null) {
                    allField = viewModel.isCategoryEnabled();
                } else {
                    allField = null;
                }
                updateRegistration(5, allField);
                if (allField != null) {
                    allSelected = allField.get();
                } else {
                    allSelected = false;
                }
            } else {
                allSelected = false;
            }
            long categoryVisibleFlags = dirtyFlags & 0x640L;
            if (categoryVisibleFlags != 0L) {
                ObservableBoolean categoryVisibleField;
                if (viewModel != null) {
                    categoryVisibleField = viewModel.isCategoryVisible();
                } else {
                    categoryVisibleField = null;
                }
                updateRegistration(6, categoryVisibleField);
                boolean categoryVisible;
                if (categoryVisibleField != null) {
                    categoryVisible = categoryVisibleField.get();
                } else {
                    categoryVisible = false;
                }
                if (categoryVisibleFlags != 0L) {
                    dirtyFlags |= categoryVisible ? 4096L : 2048L;
                }
                // 8 is View.GONE and 0 is View.VISIBLE, so a false or missing isCategoryVisible
                // hides the category label and its three buttons.
                if (!categoryVisible) {
                    categoryVisibility = 8;
                } else {
                    categoryVisibility = 0;
                }
            } else {
                categoryVisibility = 0;
            }
            if ((dirtyFlags & 0x680L) != 0L) {
                ObservableBoolean generateEnabledField;
                if (viewModel != null) {
                    generateEnabledField = viewModel.isExportEnabled();
                } else {
                    generateEnabledField = null;
                }
                updateRegistration(7, generateEnabledField);
                if (generateEnabledField != null) {
                    generateEnabled = generateEnabledField.get();
                } else {
                    generateEnabled = false;
                }
            } else {
                generateEnabled = false;
            }
            if ((dirtyFlags & 0x700L) != 0L) {
                ObservableBoolean personalField;
                if (viewModel != null) {
                    personalField = viewModel.isLoading();
                } else {
                    personalField = null;
                }
                updateRegistration(8, personalField);
                if (personalField != null) {
                    personalSelected = personalField.get();
                } else {
                    personalSelected = false;
                }
            } else {
                personalSelected = false;
            }
        } else {
            excelSelected = false;
            businessSelected = false;
            categoryVisibility = 0;
            pdfSelected = false;
            fromDateText = null;
            generateEnabled = false;
            toDateText = null;
            allSelected = false;
            personalSelected = false;
        }
        // This fixed setup runs only on a full invalidate: padding and shadow on the submit
        // button, the label texts and both listeners on each list button. A setViewModel call
        // alone does not reapply it, and it does not need to, because onClick reads mViewModel at
        // the moment of the click.
        if ((dirtyFlags & 0x400L) != 0L) {
            submitButton.setNeedDefaultPadding(true);
            submitButton.setWithShadow(true);
            TextBindingAdapters.setTextViewText(mboundView1, exportPeriodText);
            mboundView10.setOnClickListener(mCallback6);
            mboundView10.setOnSwitchClickListener(mCallback7);
            ListButtonBindings.bindText(mboundView10, tripCategoryBusinessText);
            TextBindingAdapters.setTextViewText(mboundView11, exportFileTypeText);
            mboundView12.setOnClickListener(mCallback8);
            mboundView12.setOnSwitchClickListener(mCallback9);
            ListButtonBindings.bindText(mboundView12, exportFileTypePdfText);
            mboundView13.setOnClickListener(mCallback10);
            mboundView13.setOnSwitchClickListener(mCallback11);
            ListButtonBindings.bindText(mboundView13, exportFileTypeExcelText);
            // The date row's click is bound through bindThrottledClick and ends in startExport
            // through id 1.
            ViewBindings2.bindThrottledClick(mboundView2, mCallback1);
            TextBindingAdapters.setTextViewText(mboundView3, exportPeriodFromText);
            TextBindingAdapters.setTextViewText(mboundView5, exportPeriodToText);
            TextBindingAdapters.setTextViewText(mboundView7, tripCategoryText);
            mboundView8.setOnClickListener(mCallback2);
            mboundView8.setOnSwitchClickListener(mCallback3);
            ListButtonBindings.bindText(mboundView8, tripCategoryAllText);
            mboundView9.setOnClickListener(mCallback4);
            mboundView9.setOnSwitchClickListener(mCallback5);
            ListButtonBindings.bindText(mboundView9, tripCategoryPersonalText);
        }
        if ((dirtyFlags & 0x680L) != 0L) {
            // Passes the generate label, the submit callback (id 12) and the enabled state taken
            // from isExportEnabled. It runs again when that field changes, when the view model
            // changes or on a full invalidate.
            ButtonContainerBindings.bindTextResources(submitButton, exportGenerateText, null, 1, mCallback12, null, generateEnabled, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x602L) != 0L) {
            mboundView10.setChecked(businessSelected);
        }
        // A single visibility value drives the category label and all three category buttons, so
        // they always show or hide together.
        if ((dirtyFlags & 0x640L) != 0L) {
            mboundView10.setVisibility(categoryVisibility);
            mboundView7.setVisibility(categoryVisibility);
            mboundView8.setVisibility(categoryVisibility);
            mboundView9.setVisibility(categoryVisibility);
        }
        if ((dirtyFlags & 0x604L) != 0L) {
            mboundView12.setChecked(pdfSelected);
        }
        if ((dirtyFlags & 0x608L) != 0L) {
            mboundView13.setChecked(excelSelected);
        }
        if ((dirtyFlags & 0x601L) != 0L) {
            TextViewBindingAdapter.setText(mboundView4, fromDateText);
        }
        if ((dirtyFlags & 0x610L) != 0L) {
            TextViewBindingAdapter.setText(mboundView6, toDateText);
        }
        if ((dirtyFlags & 0x620L) != 0L) {
            mboundView8.setChecked(allSelected);
        }
        // mboundView9's checked state follows the view model's isLoading field.
        if ((dirtyFlags & 0x700L) != 0L) {
            mboundView9.setChecked(personalSelected);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeFromDateText((ObservableFieldKt) object, fieldId);
            case 1:
                return onChangeBusinessSelected((ObservableBoolean) object, fieldId);
            case 2:
                return onChangePdfSelected((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeExcelSelected((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeToDateText((ObservableFieldKt) object, fieldId);
            case 5:
                return onChangeAllSelected((ObservableBoolean) object, fieldId);
            case 6:
                return onChangeCategoryVisible((ObservableBoolean) object, fieldId);
            case 7:
                return onChangeGenerateEnabled((ObservableBoolean) object, fieldId);
            case 8:
                return onChangePersonalSelected((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable java.lang.Object variable) {
        boolean variableSet = true;
        if (BR2.mPosition == variableId) {
            setViewModel((ExportViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ExportViewModel exportViewModel) {
        mViewModel = exportViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        // Reports the change under BR2.mPosition, the same id that setVariable accepts.
        notifyPropertyChanged(BR2.mPosition);
        super.requestRebind();
    }

}
