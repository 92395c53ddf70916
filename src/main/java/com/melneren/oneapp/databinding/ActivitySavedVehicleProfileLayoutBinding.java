/*
 * Holds typed references to the saved vehicle profile screen's views, together with the bindable
 * adapter and view model fields, and declares setAdapter for subclasses to implement. The subclass
 * passes the located views into the protected constructor, which stores them in final fields.
 * mAdapter and mViewModel stay protected so the subclass can set them and read them while binding.
 */
package com.melneren.oneapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.melneren.oneapp.adapter.SecondaryVehicleProfileAdapter;
import com.melneren.oneapp.ui.accountsettings.SaveVehicleProfileViewModel;

public abstract class ActivitySavedVehicleProfileLayoutBinding extends ViewDataBinding {

    @NonNull
    public final NestedScrollView driverProfileScrollView;

    @NonNull
    public final ImageView noFavIcon;

    @NonNull
    public final LinearLayout noSavedProfileLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView driverProfileDetails;

    @NonNull
    public final TextView noFavHeading;

    @NonNull
    public final TextView noFavSub;

    /**
     * Set through setAdapter in the subclass and applied to recyclerView when bindings run; it is
     * null until set.
     */
    @Bindable
    protected SecondaryVehicleProfileAdapter mAdapter;

    /**
     * No abstract setter is declared here; ActivitySavedVehicleProfileLayoutBindingImpl provides
     * setViewModel itself.
     */
    @Bindable
    protected SaveVehicleProfileViewModel mViewModel;

    /**
     * @param bindingComponent The data binding component (can be null)
     * @param root The root view of the layout
     * @param localFieldCount number of local databinding expressions
     */
    protected ActivitySavedVehicleProfileLayoutBinding(Object bindingComponent, View root, int localFieldCount,
NestedScrollView driverProfileScrollView,
ImageView noFavIcon,
LinearLayout noSavedProfileLayout,
RecyclerView recyclerView,
AppBarLayout appBar,
Toolbar toolbar,
TextView driverProfileDetails,
TextView noFavHeading,
TextView noFavSub
    ) {
        // localFieldCount is forwarded to the base class, and
        // ActivitySavedVehicleProfileLayoutBindingImpl passes 0 for it. Each view is stored as
        // given and never changes afterwards.
        super(bindingComponent, root, localFieldCount);
        this.driverProfileScrollView = driverProfileScrollView;
        this.noFavIcon = noFavIcon;
        this.noSavedProfileLayout = noSavedProfileLayout;
        this.recyclerView = recyclerView;
        this.appBar = appBar;
        this.toolbar = toolbar;
        this.driverProfileDetails = driverProfileDetails;
        this.noFavHeading = noFavHeading;
        this.noFavSub = noFavSub;
    }

    /**
     * The implementation in ActivitySavedVehicleProfileLayoutBindingImpl stores the adapter and
     * requests a rebind, so the recycler view receives it on the next pass.
     */
    public abstract void setAdapter(@Nullable SecondaryVehicleProfileAdapter adapter);
}
