/*
 * A map screen where the user picks one of seven preset radii around a location, turns the limit
 * on or off with a switch, and saves the choice. Click handlers forward user actions to an
 * injected presenter. The presenter drives the screen back through the view callbacks, which draw
 * circles and markers through the map view model or change the views' visibility and selected
 * state. setupBinding must assign every view field before it registers listeners, builds the
 * radius menu and asks the presenter to load saved settings. The seven radius options and the off
 * button slide as one group under a single ViewSlideAnimator.
 */
package com.melneren.oneapp.ui.olddashboard.arealimit;

import android.Manifest;
import android.app.SearchManager;
import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melneren.oneapp.base.vm.map.MapViewModelContract;
import com.melneren.oneapp.databinding.ActivityAreaLimitBinding;
import com.melneren.oneapp.domainoneapp.remote.GuestProfileSettingsProfile;
import com.melneren.oneapp.extensions.OAMapViewExtKt;
import com.melneren.oneapp.ui.BaseBindingActivity;

import app.resources.AppDefaults;
import app.resources.ColorIds;
import app.resources.DimenIds;
import app.resources.LayoutIds;
import app.resources.MenuIds;
import app.resources.ViewIds;

import app.tallevik.TalleVikProvider;

import app.resources3.StringResourceIds;

import app.map.MapCamera;
import app.map3.Animation2;
import app.screens.NavHostConfig;

import view.animation.ViewSlideAnimator;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import oneapp.domain.dto.map.MapLatLng;
import oneapp.domain.models.units.SpeedUnit;
import oneapp.framework.sources.preferences.old.PreferenceHolder;
import oneapp.utils.bases.ToolbarController;
import oneapp.utils.extensions.LifecycleFlowExtensionsKtKt;
import oneapp.utils.permissions.PermissionsWizard;

import org.koin.java.KoinJavaComponent;

public class AreaLimitActivity extends BaseBindingActivity<AreaLimitPresenter, ActivityAreaLimitBinding> implements
        AreaLimitPresenter.AreaLimitView,
        ViewSlideAnimator.AnimationListener,
        CompoundButton.OnCheckedChangeListener
{
    /**
     * Receives every map drawing command; shared with the layout through binding.setViewModel and
     * observed in observeMapState.
     */
    private AreaLimitMapVM mapViewModel;
    /**
     * Assigned only in onCreateOptionsMenu when the menu has a search view, so it stays null until
     * then.
     */
    private EditText searchText;
    /**
     * Null until onCreateOptionsMenu runs; onCheckedChanged and the guest-profile check both guard
     * against that.
     */
    private MenuItem searchItem;
    private SwitchCompat unitSwitch;
    /**
     * Shown while the switch is off and hidden while it is on, by onCheckedChanged and
     * setGeoFencingEnabled.
     */
    private View hintView;

    /**
     * Created in setupRadiusMenu, so every animateIn or animateOut call needs setupBinding to have
     * run first.
     */
    private ViewSlideAnimator radiusMenuController;
    /**
     * Bound to geoButton; it opens the search options, and its selected state shows whether a
     * nonzero radius was last chosen.
     */
    private FloatingActionButton fabSpeedLimit;
    /**
     * Bound to carButton; a click calls presenter.onVehicleLocationSelected, and setSearchEnabled
     * drives its selected state.
     */
    private FloatingActionButton fabClearLimit;
    private FloatingActionButton fabAutoLimit;
    private FloatingActionButton fabOff;
    private View radiusPanel;
    private View radiusOption5;
    private View radiusOption10;
    private View radiusOption20;
    private View radiusOption30;
    private View radiusOption40;
    private View radiusOption50;
    private View radiusOption60;
    AreaLimitPresenter presenter;
    /**
     * Field initializers run before the constructor body, so the wizard is built with this
     * activity before onCreate.
     */
    private PermissionsWizard permissionsWizard=new PermissionsWizard(this);
    /**
     * Kept lazy and first resolved in onCreateOptionsMenu, unlike the other dependencies.
     */
    private Lazy<PreferenceHolder> preferences;
    private TalleVikProvider userSettings;

    /**
     * Each getValue() resolves its Koin binding at construction time, before onCreate, so the
     * presenter and map view model exist before setupBinding uses them.
     */
    public AreaLimitActivity()
    {
        this.presenter=(AreaLimitPresenter)(KoinJavaComponent.inject(AreaLimitPresenter.class).getValue());
        this.mapViewModel =(AreaLimitMapVM)(KoinJavaComponent.inject(AreaLimitMapVM.class).getValue());
        this.preferences=KoinJavaComponent.inject(PreferenceHolder.class);
        this.userSettings=(TalleVikProvider)(KoinJavaComponent.inject(TalleVikProvider.class).getValue());
    }

    /**
     * Zero radius steps match case 0 of setRadiusIndex, the case that deselects every option, and
     * fabSpeedLimit loses its selected state.
     */
    private void clearSpeedLimit()
    {
        radiusMenuController.animateIn();
        presenter.setRadiusSteps(0);
        fabSpeedLimit.setSelected(false);
    }

    private void cancelLimit()
    {
        // Both this call and the carButton click path go only to the presenter; the view changes
        // nothing itself.
        presenter.onVehicleLocationSelected();
    }

    /**
     * The radius is one of the preset values 5 to 60 that match setRadiusIndex cases; for example,
     * tapping the 20 option calls setRadiusSteps(20) and marks fabSpeedLimit selected.
     */
    private void setLimit(int radius)
    {
        radiusMenuController.animateIn();
        presenter.setRadiusSteps(radius);
        fabSpeedLimit.setSelected(true);
    }

    private void toggleLimit()
    {
        presenter.showSearchOptions();
    }

    /**
     * The presenter is told to use the current location right after the request is launched,
     * without waiting for the result; a later grant reaches onPermissionResult, which calls
     * presenter.onResume.
     */
    private void enableLimitMode()
    {
        requestLocationPermission();
        presenter.useCurrentLocation();
    }

    /**
     * Only a granted handler is registered, so a denial runs nothing in this class; called from
     * onPostCreate, enableLimitMode and onMapEvent.
     */
    private void requestLocationPermission()
    {
        permissionsWizard.requestPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .onGranted(() -> onPermissionResult(true))
                .launch();
    }

    /**
     * A non-group view yields a list holding only itself. A group yields, for each child, the
     * group followed by that child's own list, so the group repeats once per child and is absent
     * when it has no children; e.g. group G with leaf children A and B gives [G, A, G, B].
     */
    private static ArrayList<View> collectViews(View parent)
    {
        if(!(parent instanceof ViewGroup))
        {
            ArrayList<View> views=new ArrayList<>();
            views.add(parent);
            return views;
        }

        ArrayList<View> views=new ArrayList<>();

        for(int i=0;i<((ViewGroup)parent).getChildCount();i++)
        {
            View child=((ViewGroup)parent).getChildAt(i);

            ArrayList<View> tmp=new ArrayList<>();
            tmp.add(parent);
            tmp.addAll(collectViews(child));

            views.addAll(tmp);
        }

        return views;
    }

    private void setupRadiusMenu()
    {
        // The unit comes from the default user settings, not from the switch, and picks the mile
        // or kilometre label for every option.
        boolean miles=userSettings.getDefault().getSpeedUnit()==SpeedUnit.MILES;
        // From here on, every change to the switch, including setChecked from
        // setGeoFencingEnabled, reaches onCheckedChanged.
        unitSwitch.setOnCheckedChangeListener(this);
        // Raises the panel above its siblings, such as the map, in its parent's drawing order.
        radiusPanel.bringToFront();

        ((TextView)radiusOption5.findViewById(ViewIds.float_item_txt)).setText(miles?StringResourceIds.area_5_mi: StringResourceIds.area_5_km);
        ((TextView)radiusOption10.findViewById(ViewIds.float_item_txt)).setText(miles?StringResourceIds.area_10_mi: StringResourceIds.area_10_km);
        ((TextView)radiusOption20.findViewById(ViewIds.float_item_txt)).setText(miles?StringResourceIds.area_20_mi: StringResourceIds.area_20_km);
        ((TextView)radiusOption30.findViewById(ViewIds.float_item_txt)).setText(miles?StringResourceIds.area_30_mi: StringResourceIds.area_30_km);
        ((TextView)radiusOption40.findViewById(ViewIds.float_item_txt)).setText(miles?StringResourceIds.area_40_mi: StringResourceIds.area_40_km);
        ((TextView)radiusOption50.findViewById(ViewIds.float_item_txt)).setText(miles?StringResourceIds.area_50_mi: StringResourceIds.area_50_km);
        ((TextView)radiusOption60.findViewById(ViewIds.float_item_txt)).setText(miles?StringResourceIds.area_60_mi: StringResourceIds.area_60_km);

        // The animator receives the views in this order, with fabOff second, right after the 5
        // option, and spaces them by the lineSpace_big dimension in pixels.
        ArrayList<View> allViews=new ArrayList<>();
        allViews.add(radiusOption5);
        allViews.add(fabOff);
        allViews.add(radiusOption10);
        allViews.add(radiusOption20);
        allViews.add(radiusOption30);
        allViews.add(radiusOption40);
        allViews.add(radiusOption50);
        allViews.add(radiusOption60);

        radiusMenuController=new ViewSlideAnimator(allViews, getResources().getDimensionPixelSize(DimenIds.lineSpace_big));
        radiusMenuController.setListener(this);
    }

    /**
     * The click handlers are method references set in setupBinding; each ignores the clicked view
     * and only chooses the action.
     */
    private void onClearClick(View v)
    {
        clearSpeedLimit();
    }

    private void onRadius5Click(View v)
    {
        setLimit(5);
    }

    private void onEnableClick(View v)
    {
        enableLimitMode();
    }

    private void onToggleClick(View v)
    {
        toggleLimit();
    }

    private void onRadius10Click(View v)
    {
        setLimit(10);
    }

    private void onRadius20Click(View v)
    {
        setLimit(20);
    }

    private void onRadius30Click(View v)
    {
        setLimit(30);
    }

    private void onRadius40Click(View v)
    {
        setLimit(40);
    }

    private void onRadius50Click(View v)
    {
        setLimit(50);
    }

    private void onRadius60Click(View v)
    {
        setLimit(60);
    }


    private void onConfirmClick(View v)
    {
        confirmLimit();
    }

    private void onCancelClick(View v)
    {
        cancelLimit();
    }

    // The radius menu's slide animations (ViewSlideAnimator.AnimationListener) need nothing done when they end.
    @Override
    public void onSlideInEnd()
    {
    }

    @Override
    public void onSlideOutEnd()
    {
    }

    private void onLocationPermissionGranted()
    {
        // Location updates that could not start without the permission start now.
        presenter.onResume();
    }

    /**
     * Declared to return Kotlin's Unit so it can serve as the wizard's callback; the value it
     * hands back is null, and a null argument would fail when the Boolean is unboxed.
     */
    private Unit onPermissionResult(Boolean isAllGranted)
    {
        if(isAllGranted)
        {
            onLocationPermissionGranted();
        }
        return null;
    }

    /**
     * Only ObjectsRendered is handled; isShown is false when the panel or any ancestor is not
     * visible, and then the menu's animateIn runs. Other events are ignored.
     */
    private void onMapStateChanged(AreaLimitView.ViewEvent event)
    {
        if(event instanceof AreaLimitView.ViewEvent.ObjectsRendered)
        {
            if(!radiusPanel.isShown())
            {
                radiusMenuController.animateIn();
            }
        }
    }

    /**
     * Shaped as a Kotlin suspend collector so collectIn can call it with a Continuation. Every
     * Hidden car-info emission asks for location permission again, and other states are ignored.
     */
    private Object onMapEvent(MapViewModelContract.CarInfoState carInfoState, Continuation<? super Unit> continuation)
    {
        if(carInfoState instanceof MapViewModelContract.CarInfoState.Hidden)
        {
            requestLocationPermission();
        }

        return null;
    }

    /**
     * super.onBackPressed skips this class's override, so the screen closes after saving whether
     * or not the radius panel is shown.
     */
    private void confirmLimit()
    {
        radiusMenuController.animateIn();
        // The switch's checked state is saved as the on/off flag along with the presenter's
        // current radius.
        presenter.saveSettings(unitSwitch.isChecked());
        super.onBackPressed();
    }

    /**
     * Both subscriptions are tied to this activity's lifecycle, the LiveData through observe and
     * the location flow through collectIn.
     */
    private void observeMapState()
    {
        mapViewModel.getEvents().observe(this, this::onMapStateChanged);
        LifecycleFlowExtensionsKtKt.collectIn(this, mapViewModel.observeLatestLocation(), this::onMapEvent);
    }

    /**
     * Marks the whole subtree, so child text and icons with selected-state drawables change with
     * their option; a leaf view changes only itself.
     */
    private static void setViewsSelected(View view, boolean state)
    {
        ArrayList<View> views=collectViews(view);
        for(View v:views)
        {
            v.setSelected(state);
        }
    }

    @Override
    public void setupBinding(@androidx.annotation.NonNull ActivityAreaLimitBinding binding)
    {
        // The view model is bound before bindMapView, so the layout and the map view use the same
        // instance.
        binding.setViewModel(mapViewModel);
        OAMapViewExtKt.bindMapView(binding.mapView.mapView, this, mapViewModel);

        this.fabClearLimit=binding.carButton;
        this.fabAutoLimit =binding.locButton;
        this.fabSpeedLimit =binding.geoButton;
        this.fabOff=binding.cancelButton;

        this.radiusPanel=binding.controlLayout;
        this.radiusOption5 =binding.float5MinView;
        this.radiusOption10 =binding.float10MinView;
        this.radiusOption20 =binding.float20MinView;
        this.radiusOption30 =binding.float30MinView;
        this.radiusOption40 =binding.float40MinView;
        this.radiusOption50 =binding.float50MinView;
        this.radiusOption60 =binding.float60MinView;
        this.unitSwitch =binding.enableSwitch;
        this.hintView=binding.mockView;

        // Called only after the field assignments, because the map-state handlers read radiusPanel
        // and radiusMenuController.
        observeMapState();

        fabOff.setOnClickListener(this::onClearClick);
        radiusOption5.setOnClickListener(this::onRadius5Click);
        radiusOption10.setOnClickListener(this::onRadius10Click);
        radiusOption20.setOnClickListener(this::onRadius20Click);
        radiusOption30.setOnClickListener(this::onRadius30Click);
        radiusOption40.setOnClickListener(this::onRadius40Click);
        radiusOption50.setOnClickListener(this::onRadius50Click);
        radiusOption60.setOnClickListener(this::onRadius60Click);

        // The confirm control is looked up in the activity's view hierarchy rather than taken from
        // the binding.
        findViewById(ViewIds.menu_check_img).setOnClickListener(this::onConfirmClick);

        fabClearLimit.setOnClickListener(this::onCancelClick);
        fabAutoLimit.setOnClickListener(this::onEnableClick);
        fabSpeedLimit.setOnClickListener(this::onToggleClick);

        // The toolbar becomes the action bar so that onCreateOptionsMenu inflates the search menu
        // into it.
        setSupportActionBar(findViewById(ViewIds.toolbar));
        // Needs unitSwitch, radiusPanel and all option views already assigned above.
        setupRadiusMenu();
        // Last, so any view callbacks it triggers find the fields, listeners and
        // radiusMenuController ready.
        presenter.loadSavedSettings();
    }

    /**
     * The location permission is asked once per creation, after onCreate: PermissionsWizard's
     * launchers are registered when the lifecycle's ON_CREATE reaches it, which is after onCreate.
     */
    @Override
    protected void onPostCreate(@Nullable android.os.Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        requestLocationPermission();
    }

    @Override
    @androidx.annotation.NonNull
    public AreaLimitPresenter getPresenter() {
        return presenter;
    }

    /**
     * True makes all eight menu views visible before animateOut, undoing refreshControls; false
     * only runs animateIn and leaves visibility alone.
     */
    @Override
    public void setCurrentLocationVisible(boolean state) {
        if(state)
        {
            fabOff.setVisibility(View.VISIBLE);
            radiusOption5.setVisibility(View.VISIBLE);
            radiusOption10.setVisibility(View.VISIBLE);
            radiusOption20.setVisibility(View.VISIBLE);
            radiusOption30.setVisibility(View.VISIBLE);
            radiusOption40.setVisibility(View.VISIBLE);
            radiusOption50.setVisibility(View.VISIBLE);
            radiusOption60.setVisibility(View.VISIBLE);
            radiusMenuController.animateOut();
        }
        else
        {
            radiusMenuController.animateIn();
        }
    }

    @Override
    public void showRadius(double v)
    {
        // Passes no center, unlike drawFence, which gives the circle a center point.
        this.mapViewModel.drawAreaCircle(null, v);
    }

    @Override
    public void showLocation(double v, double v1)
    {
        this.mapViewModel.updateUserLocation(new MapLatLng(v, v1));
    }

    @Override
    public void setSearchEnabled(boolean locating)
    {
        fabClearLimit.setSelected(locating);
    }

    /**
     * INVISIBLE keeps the panel's layout space, unlike GONE.
     */
    @Override
    public void setManualEntryVisible(boolean b)
    {
        radiusPanel.setVisibility(b? View.VISIBLE: View.INVISIBLE);
    }

    /**
     * setChecked calls onCheckedChanged only when the value changes, and that sets the hint to
     * INVISIBLE or VISIBLE; the next line then leaves it GONE when enabled and VISIBLE when not.
     */
    @Override
    public void setGeoFencingEnabled(boolean b)
    {
        unitSwitch.setChecked(b);
        hintView.setVisibility(b? View.GONE: View.VISIBLE);
    }

    /**
     * The argument is a radius value, not a position. For example, 30 selects the 30 option's
     * subtree and clears the other six, 0 clears all seven, and any other value matches no case
     * and changes nothing.
     */
    @Override
    public void setRadiusIndex(int i)
    {
        switch (i)
        {
            case 0:
                setViewsSelected(radiusOption5, false);
                setViewsSelected(radiusOption10, false);
                setViewsSelected(radiusOption20, false);
                setViewsSelected(radiusOption30, false);
                setViewsSelected(radiusOption40, false);
                setViewsSelected(radiusOption50, false);
                setViewsSelected(radiusOption60, false);
                break;
            case 5:
                setViewsSelected(radiusOption5, true);
                setViewsSelected(radiusOption10, false);
                setViewsSelected(radiusOption20, false);
                setViewsSelected(radiusOption30, false);
                setViewsSelected(radiusOption40, false);
                setViewsSelected(radiusOption50, false);
                setViewsSelected(radiusOption60, false);
                break;
            case 10:
                setViewsSelected(radiusOption5, false);
                setViewsSelected(radiusOption10, true);
                setViewsSelected(radiusOption20, false);
                setViewsSelected(radiusOption30, false);
                setViewsSelected(radiusOption40, false);
                setViewsSelected(radiusOption50, false);
                setViewsSelected(radiusOption60, false);
                break;
            case 20:
                setViewsSelected(radiusOption5, false);
                setViewsSelected(radiusOption10, false);
                setViewsSelected(radiusOption20, true);
                setViewsSelected(radiusOption30, false);
                setViewsSelected(radiusOption40, false);
                setViewsSelected(radiusOption50, false);
                setViewsSelected(radiusOption60, false);
                break;
            case 30:
                setViewsSelected(radiusOption5, false);
                setViewsSelected(radiusOption10, false);
                setViewsSelected(radiusOption20, false);
                setViewsSelected(radiusOption30, true);
                setViewsSelected(radiusOption40, false);
                setViewsSelected(radiusOption50, false);
                setViewsSelected(radiusOption60, false);
                break;
            case 40:
                setViewsSelected(radiusOption5, false);
                setViewsSelected(radiusOption10, false);
                setViewsSelected(radiusOption20, false);
                setViewsSelected(radiusOption30, false);
                setViewsSelected(radiusOption40, true);
                setViewsSelected(radiusOption50, false);
                setViewsSelected(radiusOption60, false);
                break;
            case 50:
                setViewsSelected(radiusOption5, false);
                setViewsSelected(radiusOption10, false);
                setViewsSelected(radiusOption20, false);
                setViewsSelected(radiusOption30, false);
                setViewsSelected(radiusOption40, false);
                setViewsSelected(radiusOption50, true);
                setViewsSelected(radiusOption60, false);
                break;
            case 60:
                setViewsSelected(radiusOption5, false);
                setViewsSelected(radiusOption10, false);
                setViewsSelected(radiusOption20, false);
                setViewsSelected(radiusOption30, false);
                setViewsSelected(radiusOption40, false);
                setViewsSelected(radiusOption50, false);
                setViewsSelected(radiusOption60, true);
                break;
        }
    }

    /**
     * The anonymous config gives the layout resource, no toolbar config, and false for both
     * isReady and isRedirectToLogin.
     */
    @Override
    @androidx.annotation.NonNull
    public NavHostConfig getLayout()
    {
        return new NavHostConfig()
        {
            @Override
            public int getLayoutRes()
            {
                return LayoutIds.activity_area_limit;
            }

            @Nullable
            @Override
            public ToolbarController.ToolbarConfig getUiState()
            {
                return null;
            }

            @Override
            public boolean isReady()
            {
                return false;
            }

            @Override
            public boolean isRedirectToLogin()
            {
                return false;
            }
        };
    }

    @Override
    public void drawFence(double v, double v1, double v2)
    {
        // The first two arguments form the center point and the third is the radius passed to
        // drawAreaCircle.
        this.mapViewModel.drawAreaCircle(new MapLatLng(v, v1), v2);
    }

    @Override
    public void hideAddressLoading()
    {
        // Needs searchText, which is set only after onCreateOptionsMenu has found a search view.
        searchText.setText("");
    }

    /**
     * While the radius panel is not shown, Back only runs the menu's animateIn and the screen
     * stays open; otherwise normal Back handling runs. The home button also routes here.
     */
    @Override
    public void onBackPressed()
    {
        if(!radiusPanel.isShown())
        {
            radiusMenuController.animateIn();
        }
        else
        {
            super.onBackPressed();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean state)
    {
        if(searchItem!=null)
        {
            searchItem.setVisible(state);
        }
        // Checked hides the hint with INVISIBLE, keeping its space, while setGeoFencingEnabled
        // uses GONE.
        hintView.setVisibility(state? View.INVISIBLE: View.VISIBLE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(MenuIds.menu_toolbar_search, menu);
        searchItem=menu.findItem(ViewIds.action_search);
        SearchManager searchManager=(SearchManager)getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView=searchItem != null? (SearchView)searchItem.getActionView(): null;

        if(searchView != null)
        {
            searchText=(EditText)searchView.findViewById(androidx.appcompat.R.id.search_src_text);
            // The text color depends on the default brand flag, black in one case and white
            // otherwise.
            searchText.setTextColor(getColor(AppDefaults.DEFAULT_BRAND.isToyotaApp()?ColorIds.black:ColorIds.white));
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));

            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener()
            {
                @Override
                public boolean onQueryTextChange(String newText)
                {
                    return false;
                }

                @Override
                public boolean onQueryTextSubmit(String query)
                {
                    presenter.geocodeAddress(query);
                    return false;
                }
            });
        }

        // The null check keeps the second getRemoteServicesExceptions call from dereferencing
        // null; carButton is hidden when vehicle finding is reported as capable.
        if(this.preferences.getValue().getVehicleInfo().getRemoteServicesExceptions() != null &&
             this.preferences.getValue().getVehicleInfo().getRemoteServicesExceptions().getVehicleFinderCapable())
        {
            fabClearLimit.setVisibility(View.GONE);
        }

        // When a guest profile exists, the search item is visible only if its geo-fencing value
        // equals "1", ignoring case; this overrides whatever onCheckedChanged set.
        GuestProfileSettingsProfile guestProfileData=preferences.getValue().getGuestProfileData2().getProfile();
        if(guestProfileData != null)
        {
            if(searchItem != null)
            {
                searchItem.setVisible("1".equalsIgnoreCase(guestProfileData.getGeoFencingOn()));
            }
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Only the home button has an action, but true is returned for every item, so the event is
        // always marked consumed.
        switch(item.getItemId())
        {
            case android.R.id.home:
            {
                onBackPressed();
                break;
            }
        }

        return true;
    }

    @Override
    public void setProgressVisible(boolean b)
    {
        fabAutoLimit.setSelected(b);
    }

    /**
     * Shows the radius panel but makes all eight menu views invisible;
     * setCurrentLocationVisible(true) makes them visible again.
     */
    @Override
    public void refreshControls()
    {
        setManualEntryVisible(true);
        fabOff.setVisibility(View.INVISIBLE);
        radiusOption5.setVisibility(View.INVISIBLE);
        radiusOption10.setVisibility(View.INVISIBLE);
        radiusOption20.setVisibility(View.INVISIBLE);
        radiusOption30.setVisibility(View.INVISIBLE);
        radiusOption40.setVisibility(View.INVISIBLE);
        radiusOption50.setVisibility(View.INVISIBLE);
        radiusOption60.setVisibility(View.INVISIBLE);
    }

    @Override
    public void moveCamera(double latitude, double longitude, float zoom, boolean useAnimation)
    {
        // The camera always moves with Animation2.Normal to the given point and zoom, through the
        // view model's marker action stream.
        this.mapViewModel.emitMarkerAction(new MapCamera.CameraOperation.PointLocation(new MapLatLng(latitude, longitude), zoom, new Animation2.Normal()));
    }

    @Override
    public void showVehicleMarker(double latitude, double longitude)
    {
        // Creates the car marker or moves the existing one, using the default info-window config.
        this.mapViewModel.createOrUpdateCarMarker(new MapLatLng(latitude, longitude), MapViewModelContract.CarInfoWindowConfig.Default.INSTANCE);
    }
}
