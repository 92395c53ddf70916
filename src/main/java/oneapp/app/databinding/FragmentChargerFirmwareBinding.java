/*
 * Base binding for the charger-firmware screen. It declares the bindable IChargerFirmwareVM view
 * model and holds final references to seven named views of the layout, which a subclass supplies
 * from its mapped view array. setViewModel is abstract, so the subclass can mark its dirty bits
 * and schedule a rebind whenever the view model is set.
 */
package oneapp.app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentChargerFirmwareBinding extends ViewDataBinding {

    /**
     * The field is protected so that the subclass can read it in executeBindings and in its click
     * handling; it is assigned through setViewModel.
     */
    @Bindable
    protected oneapp.app.ui.privorio.settings.chargerfirmware.IChargerFirmwareVM viewModel;

    @NonNull
    public final oneapp.design.widgets.button.OALargeListButton installedVersionButton;
    @NonNull
    public final oneapp.design.widgets.text.OATextView titleText;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat updateContainer;
    @NonNull
    public final android.view.View updateDivider;
    @NonNull
    public final oneapp.design.widgets.text.OATextView disclaimerText;
    @NonNull
    public final oneapp.design.widgets.text.OATextView durationDisclaimerText;
    @NonNull
    public final oneapp.design.widgets.text.OATextView descriptionText;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observable slots the subclass will
     * register. All seven views are stored as passed in.
     */
    protected FragmentChargerFirmwareBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , oneapp.design.widgets.button.OALargeListButton installedVersionButton
        , oneapp.design.widgets.text.OATextView titleText
        , androidx.appcompat.widget.LinearLayoutCompat updateContainer
        , android.view.View updateDivider
        , oneapp.design.widgets.text.OATextView disclaimerText
        , oneapp.design.widgets.text.OATextView durationDisclaimerText
        , oneapp.design.widgets.text.OATextView descriptionText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.installedVersionButton = installedVersionButton;
        this.titleText = titleText;
        this.updateContainer = updateContainer;
        this.updateDivider = updateDivider;
        this.disclaimerText = disclaimerText;
        this.durationDisclaimerText = durationDisclaimerText;
        this.descriptionText = descriptionText;
    }

    public abstract void setViewModel(@Nullable oneapp.app.ui.privorio.settings.chargerfirmware.IChargerFirmwareVM viewModel);
}
