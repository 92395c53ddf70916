/*
 * Binds the open dealer-details row from a DealerDetailsView: dealer name and address texts, a
 * phone button shown only for a non-empty number, a website button shown only for a non-empty
 * website, and a change-dealer button. An included map layout is bound alongside. Seven local
 * fields are registered, six of them view-model observables; their callbacks and setViewModel only
 * set bits in mDirtyFlags, and executeBindings applies just the views whose bits are set. The
 * three buttons share one ClickListener path that reads the phone or website from the view model
 * at click time.
 */
package oneapp.app.databinding;

import android.text.TextUtils;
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
import androidx.lifecycle.LifecycleOwner;

import com.melneren.oneapp.databinding.LayoutMapViewBinding;

import app.binding2.ButtonBindings;
import app.binding2.ViewBindings2;
import app.res.DrawableIds;
import app.resources.LayoutIds;
import app.resources3.StringResourceIds;

import listeners.ClickListener;

import oneapp.app.ViewIds;
import oneapp.app.ui.selrivex.details.DealerDetailsView;
import oneapp.design.widgets.button.OAPrimaryButton;
import oneapp.design.widgets.button.OASmallListButton;
import oneapp.design.widgets.extensions.ListButtonBindings;
import oneapp.design.widgets.text.OATextView;
import oneapp.utils.bases.binding.ObservableFieldKt;

public class ItemSelriVexDetailsOpenedBindingImpl extends ItemSelriVexDetailsOpenedBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots are mapped: 0 to 5 are the tagged root, two text views, two small list
        // buttons and the primary button; 6 is the included map layout under the root; 7 is the
        // container found by its id.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_map_view"},
            new int[] {6},
            new int[] {LayoutIds.layout_map_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.OA_Preferred_Dealer_Details_Container, 7);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final OATextView mboundView1;
    @NonNull
    private final OATextView mboundView2;
    @NonNull
    private final OASmallListButton mboundView3;
    @NonNull
    private final OASmallListButton mboundView4;
    @NonNull
    private final OAPrimaryButton mboundView5;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback20;
    @Nullable
    private final View.OnClickListener mCallback18;
    @Nullable
    private final View.OnClickListener mCallback19;

    public ItemSelriVexDetailsOpenedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemSelriVexDetailsOpenedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local fields are reserved for the ids 0 to 6 dispatched in onFieldChange; id 2 is
        // the included map binding, and the rest are view-model observables.
        super(bindingComponent, root, 7
            , (LayoutMapViewBinding) bindings[6]
            , (LinearLayoutCompat) bindings[7]
            );
        // Registering mapView as contained routes its changes through local field 2.
        setContainedBinding(this.mapView);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (OATextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (OATextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (OASmallListButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (OASmallListButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (OAPrimaryButton) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback20 = new ClickListener(this, 3);
        mCallback18 = new ClickListener(this, 1);
        mCallback19 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 lies in every mask tested in executeBindings, so invalidation rebinds all
                // texts, visibilities and enabled states. It also reapplies the fixed labels, icon
                // and click callbacks, which are set only on such a pass.
                mDirtyFlags = 0x100L;
        }
        // The map layout is invalidated with this row so its values are rebound too.
        mapView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending map work counts here because executeBindings finishes by running it.
        if (mapView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 66 is accepted and routed to setViewModel; other ids return false
        // without touching state.
        if (66 == variableId) {
            setViewModel((DealerDetailsView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable DealerDetailsView ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is in every per-field mask, so swapping the view model, including to null,
            // re-reads and re-registers all six view-model observables.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mapView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the updateRegistration slots in executeBindings. The handler names
        // follow the flag labels, while by the code id 1 carries getWebsiteVisible() and id 6
        // carries getCallVisible().
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhone((ObservableFieldKt<String>) object, fieldId);
            case 1 :
                return onChangeViewModelEnabled((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeIncludedMapView((LayoutMapViewBinding) object, fieldId);
            case 3 :
                return onChangeViewModelSubtitle((ObservableFieldKt<String>) object, fieldId);
            case 4 :
                return onChangeViewModelTitle((ObservableFieldKt<String>) object, fieldId);
            case 5 :
                return onChangeViewModelWebsite((ObservableFieldKt<String>) object, fieldId);
            case 6 :
                return onChangeViewModelWebsiteEnabled((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPhone(ObservableFieldKt<String> ViewModelPhone, int fieldId) {
        // Each handler marks its bit only for field id 0 and returns true; any other property id
        // is ignored and returns false, so no rebind is scheduled.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelEnabled(ObservableBoolean ViewModelEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIncludedMapView(LayoutMapViewBinding IncludedMapView, int fieldId) {
        // The map bit 0x4 appears in no mask in executeBindings, so a map change leads only to the
        // executeBindingsOn(mapView) call at the end.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(ObservableFieldKt<String> ViewModelSubtitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableFieldKt<String> ViewModelTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelWebsite(ObservableFieldKt<String> ViewModelWebsite, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelWebsiteEnabled(ObservableBoolean ViewModelWebsiteEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so changes raised during binding set fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DealerDetailsView viewModel = mViewModel;
        int phoneIcon = 0;
        int changeDealerCta = 0;
        int websiteDescription = 0;
        // These resource ids are needed only for the constant bindings applied on an
        // invalidate-all pass; on other passes they stay 0 and are not used.
        if ((dirtyFlags & 0x100L) != 0) {
            phoneIcon = DrawableIds.oa_ic_phone;
            changeDealerCta = StringResourceIds.prefdealer_change_dealer_cta;
            websiteDescription = StringResourceIds.prefdealer_website_description;
        }
        String viewModelPhoneGet = null;
        boolean viewModelEnabled = false;
        int viewModelPhoneEmptyViewGONEViewVISIBLE = 0;
        String viewModelSubtitleGet = null;
        String viewModelTitleGet = null;
        boolean viewModelWebsiteEnabled = false;
        int viewModelWebsiteEmptyViewGONEViewVISIBLE = 0;
        ObservableFieldKt<String> viewModelSubtitle = null;
        ObservableFieldKt<String> viewModelTitle = null;
        ObservableFieldKt<String> viewModelPhone = null;
        ObservableBoolean viewModelWebsiteEnabledObject = null;
        ObservableFieldKt<String> viewModelWebsite = null;
        ObservableBoolean viewModelEnabledObject = null;

        // 0x1fb is every bit from 0x1 through 0x100 except the map bit 0x4, so a map-only change
        // skips all view-model reads.
        if ((dirtyFlags & 0x1fbL) != 0) {


            // Example: a phone change sets 0x1, which matches 0x181 only. Among the per-view
            // blocks below, just the phone text and visibility are updated; enabled states, titles
            // and website visibility are left as they are.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.getPhone();
                    }
                    // Registering the current observable, or null, on slot 0 replaces the earlier
                    // registration, so a previous view model's phone no longer triggers rebinds.
                    updateRegistration(0, viewModelPhone);


                    // A null view model or null phone leaves viewModelPhoneGet null.
                    // TextUtils.isEmpty treats null like an empty string, so the phone button is
                    // then GONE, while a non-empty number makes it VISIBLE.
                    if (viewModelPhone != null) {
                        // read viewModel.phone.get()
                        viewModelPhoneGet = viewModelPhone.get();
                    }


                    // read TextUtils.isEmpty(viewModel.phone.get())
                    boolean androidTextTextUtilsIsEmptyViewModelPhoneGet = TextUtils.isEmpty(viewModelPhoneGet);
                if((dirtyFlags & 0x181L) != 0) {
                    if(androidTextTextUtilsIsEmptyViewModelPhoneGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read TextUtils.isEmpty(viewModel.phone.get()) ? View.GONE : View.VISIBLE
                    viewModelPhoneEmptyViewGONEViewVISIBLE = ((androidTextTextUtilsIsEmptyViewModelPhoneGet) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    // Despite the enabled label, this slot holds getWebsiteVisible(), and its
                    // value becomes the enabled state of the website button mboundView4, not a
                    // visibility.
                    if (viewModel != null) {
                        // read viewModel.enabled
                        viewModelEnabledObject = viewModel.getWebsiteVisible();
                    }
                    updateRegistration(1, viewModelEnabledObject);


                    if (viewModelEnabledObject != null) {
                        // read viewModel.enabled.get()
                        viewModelEnabled = viewModelEnabledObject.get();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    // The subtitle slot holds getDealerAddress(), which is shown in mboundView2.
                    if (viewModel != null) {
                        // read viewModel.subtitle
                        viewModelSubtitle = viewModel.getDealerAddress();
                    }
                    updateRegistration(3, viewModelSubtitle);


                    if (viewModelSubtitle != null) {
                        // read viewModel.subtitle.get()
                        viewModelSubtitleGet = viewModelSubtitle.get();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    // The title slot holds getDealerName(), which is shown in mboundView1.
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getDealerName();
                    }
                    updateRegistration(4, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.website
                        viewModelWebsite = viewModel.getWebsite();
                    }
                    // The website string itself is not kept, because the website button's label is
                    // the fixed websiteDescription resource. Only its emptiness is used, and null
                    // or empty hides the button.
                    updateRegistration(5, viewModelWebsite);



                    // read TextUtils.isEmpty(viewModel.website.get())
                    boolean androidTextTextUtilsIsEmptyViewModelWebsiteGet = TextUtils.isEmpty((((viewModelWebsite != null) ? (viewModelWebsite.get()) : (null))));
                if((dirtyFlags & 0x1a0L) != 0) {
                    if(androidTextTextUtilsIsEmptyViewModelWebsiteGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read TextUtils.isEmpty(viewModel.website.get()) ? View.GONE : View.VISIBLE
                    viewModelWebsiteEmptyViewGONEViewVISIBLE = ((androidTextTextUtilsIsEmptyViewModelWebsiteGet) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    // Despite the websiteEnabled label, this slot holds getCallVisible(), and its
                    // value becomes the enabled state of the phone button mboundView3.
                    if (viewModel != null) {
                        // read viewModel.websiteEnabled
                        viewModelWebsiteEnabledObject = viewModel.getCallVisible();
                    }
                    updateRegistration(6, viewModelWebsiteEnabledObject);


                    if (viewModelWebsiteEnabledObject != null) {
                        // read viewModel.websiteEnabled.get()
                        viewModelWebsiteEnabled = viewModelWebsiteEnabledObject.get();
                    }
            }
        }
        if ((dirtyFlags & 0x190L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            this.mboundView3.setEnabled(viewModelWebsiteEnabled);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            this.mboundView3.setText(viewModelPhoneGet);
            this.mboundView3.setVisibility(viewModelPhoneEmptyViewGONEViewVISIBLE);
        }
        // Constant bindings: the phone button gets its click callback and phone icon, the website
        // button its fixed description text and callback, and the primary button its change-dealer
        // label and callback. These change only on an invalidate-all pass.
        if ((dirtyFlags & 0x100L) != 0) {

            ViewBindings2.bindThrottledClick(this.mboundView3, this.mCallback18);
            ButtonBindings.bindStartSmallImage(this.mboundView3, phoneIcon);
            ListButtonBindings.bindText(this.mboundView4, websiteDescription);
            ViewBindings2.bindThrottledClick(this.mboundView4, this.mCallback19);
            this.mboundView5.setText(Integer.valueOf(changeDealerCta));
            ViewBindings2.bindThrottledClick(this.mboundView5, this.mCallback20);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            this.mboundView4.setEnabled(viewModelEnabled);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            this.mboundView4.setVisibility(viewModelWebsiteEmptyViewGONEViewVISIBLE);
        }
        // The included map layout is bound last, after every view of this row.
        executeBindingsOn(mapView);
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId , View callbackArg_0) {
        // sourceId comes from the ClickListener created in the constructor; each case reads
        // mViewModel at click time and does nothing when it is null.
        switch(sourceId) {
            case 3: {
                // viewModel
                DealerDetailsView viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onBackClicked();
                }
                break;
            }
            case 2: {
                // viewModel
                DealerDetailsView viewModel = mViewModel;
                // The website is read from the observable at click time rather than from the bound
                // views, so the latest value is passed; whatever get() returns, null included,
                // goes to openWebsite.
                if (viewModel != null) {
                    // viewModel.website
                    ObservableFieldKt<String> viewModelWebsite = viewModel.getWebsite();
                    if (viewModelWebsite != null) {
                        viewModel.openWebsite(viewModelWebsite.get());
                    }
                }
                break;
            }
            case 1: {
                // viewModel
                DealerDetailsView viewModel = mViewModel;
                // The phone follows the same pattern: a null view model or null observable skips
                // the call, and otherwise the current get() value goes to callDealer.
                if (viewModel != null) {
                    // viewModel.phone
                    ObservableFieldKt<String> viewModelPhone = viewModel.getPhone();
                    if (viewModelPhone != null) {
                        viewModel.callDealer(viewModelPhone.get());
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.phone
        flag 1 (0x2L): viewModel.enabled
        flag 2 (0x4L): mapView
        flag 3 (0x8L): viewModel.subtitle
        flag 4 (0x10L): viewModel.title
        flag 5 (0x20L): viewModel.website
        flag 6 (0x40L): viewModel.websiteEnabled
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): invalidate all
        flag 9 (0x200L): TextUtils.isEmpty(viewModel.phone.get()) is false
        flag 10 (0x400L): TextUtils.isEmpty(viewModel.phone.get()) is true
        flag 11 (0x800L): TextUtils.isEmpty(viewModel.website.get()) is false
        flag 12 (0x1000L): TextUtils.isEmpty(viewModel.website.get()) is true
    flag mapping end*/
}
