/*
 * Resolves Android data-binding requests for this module's layouts. A layout resource id is first
 * translated through a static table into a code from 1 to 84. That code selects a switch case,
 * which checks the root view's tag and constructs the matching binding class. Two holder tables
 * handle the other lookups: from a tag string such as "layout/item_rfid_card_0" back to a resource
 * id, and from binding-variable ids to variable names. collectDependencies hands the data-binding
 * runtime five further mappers for layouts this class does not handle. All tables are filled once
 * in static initializers and are only read afterwards.
 */
package oneapp.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oneapp.app.databinding.BottomsheetTermsandconditionsBindingImpl;
import oneapp.app.databinding.FragmentAddMytUserBindingImpl;
import oneapp.app.databinding.FragmentAddRfidCardBindingImpl;
import oneapp.app.databinding.FragmentAddRfidCardDetailsBindingImpl;
import oneapp.app.databinding.FragmentChargerFirmwareBindingImpl;
import oneapp.app.databinding.FragmentContactUsBindingImpl;
import oneapp.app.databinding.FragmentEnergyContractBindingImpl;
import oneapp.app.databinding.FragmentEvScheduleBindingImpl;
import oneapp.app.databinding.FragmentBrileLixBindingImpl;
import oneapp.app.databinding.FragmentManageMytUserAccessBindingImpl;
import oneapp.app.databinding.FragmentManageRfidCardsAccessBindingImpl;
import oneapp.app.databinding.FragmentRemoveChargerBindingImpl;
import oneapp.app.databinding.FragmentRemoveTransferPrivorioBindingImpl;
import oneapp.app.databinding.FragmentSelectPrivorioBindingImpl;
import oneapp.app.databinding.FragmentTormeVikBindingImpl;
import oneapp.app.databinding.FragmentUkPeakHoursConfigurationBindingImpl;
import oneapp.app.databinding.FragmentUpdateRfidCardNicknameBindingImpl;
import oneapp.app.databinding.FragmentUpdatePrivorioNicknameBindingImpl;
import oneapp.app.databinding.FragmentPrivorioAccessBindingImpl;
import oneapp.app.databinding.FragmentPrivorioWelviViaBindingImpl;
import oneapp.app.databinding.FragmentPrivorioSettingsBindingImpl;
import oneapp.app.databinding.FragmentPrivorioUkRegulationsBindingImpl;
import oneapp.app.databinding.FragmentWehybridBindingImpl;
import oneapp.app.databinding.ItemEvreZaShareEmptyBindingImpl;
import oneapp.app.databinding.ItemEvreZaShareInfoBindingImpl;
import oneapp.app.databinding.ItemEvreZaShareRowBindingImpl;
import oneapp.app.databinding.ItemEnergyContractAddOffPeakPeriodBindingImpl;
import oneapp.app.databinding.ItemEnergyContractBiddingZoneBindingImpl;
import oneapp.app.databinding.ItemEnergyContractLinkBindingImpl;
import oneapp.app.databinding.ItemEnergyContractOffPeakPeriodBindingImpl;
import oneapp.app.databinding.ItemEnergyContractTariffTypeBindingImpl;
import oneapp.app.databinding.ItemEnergyContractTitleBindingImpl;
import oneapp.app.databinding.ItemEvScheduleLabelBindingImpl;
import oneapp.app.databinding.ItemEvScheduleListItemBindingImpl;
import oneapp.app.databinding.ItemBrileLixBatteryBindingImpl;
import oneapp.app.databinding.ItemBrileLixLabelBindingImpl;
import oneapp.app.databinding.ItemBrileLixListItemBindingImpl;
import oneapp.app.databinding.ItemBrileLixTormeVikBindingImpl;
import oneapp.app.databinding.ItemModifyEvScheduleHeaderBindingImpl;
import oneapp.app.databinding.ItemModifyEvScheduleTimeBindingImpl;
import oneapp.app.databinding.ItemModifyEvScheduleToggleBindingImpl;
import oneapp.app.databinding.ItemModifyEvScheduleWeekdaysBindingImpl;
import oneapp.app.databinding.ItemModifyNextChargingTextBindingImpl;
import oneapp.app.databinding.ItemModifyNextChargingTimeBindingImpl;
import oneapp.app.databinding.ItemModifyNextChargingWeekdaysBindingImpl;
import oneapp.app.databinding.ItemMytUserBindingImpl;
import oneapp.app.databinding.ItemSelriVexDetailsClosedBindingImpl;
import oneapp.app.databinding.ItemSelriVexDetailsOpenedBindingImpl;
import oneapp.app.databinding.ItemRfidCardBindingImpl;
import oneapp.app.databinding.ItemSelectSelriVexBindingImpl;
import oneapp.app.databinding.ItemSelectPrivorioBindingImpl;
import oneapp.app.databinding.ItemPrivorioWelviViaConsumptionBindingImpl;
import oneapp.app.databinding.ItemPrivorioWelviViaLoadStateBindingImpl;
import oneapp.app.databinding.ItemPrivorioChargingSessionBindingImpl;
import oneapp.app.databinding.LayoutWelviViaEmptyBindingImpl;
import oneapp.app.databinding.LayoutEnergyContractBindingImpl;
import oneapp.app.databinding.LayoutManageMytUserAccessBindingImpl;
import oneapp.app.databinding.LayoutPrivorioSettingsBindingImpl;
import oneapp.app.databinding.ScreenAddPrivorioInfoBindingImpl;
import oneapp.app.databinding.ScreenChargingTimeBindingImpl;
import oneapp.app.databinding.ScreenCostAndTermsBindingImpl;
import oneapp.app.databinding.ScreenEvreZaBiometricsBindingImpl;
import oneapp.app.databinding.ScreenEvreZaCompletedBindingImpl;
import oneapp.app.databinding.ScreenEvreZaDeactivateBindingImpl;
import oneapp.app.databinding.ScreenEvreZaDownloadKeyBindingImpl;
import oneapp.app.databinding.ScreenEvreZaGuestSetupPromptBindingImpl;
import oneapp.app.databinding.ScreenEvreZaIntroductionBindingImpl;
import oneapp.app.databinding.ScreenEvreZaManageBindingImpl;
import oneapp.app.databinding.ScreenEvreZaPairConnectBindingImpl;
import oneapp.app.databinding.ScreenEvreZaPairEnterVehicleBindingImpl;
import oneapp.app.databinding.ScreenEvreZaPairIntroBindingImpl;
import oneapp.app.databinding.ScreenEvreZaPairKeyFobNewKeyBindingImpl;
import oneapp.app.databinding.ScreenEvreZaPairTurnOnNewKeyBindingImpl;
import oneapp.app.databinding.ScreenEvreZaPhoneVerifyBindingImpl;
import oneapp.app.databinding.ScreenEvreZaShareBindingImpl;
import oneapp.app.databinding.ScreenEnterPrivorioDetailsBindingImpl;
import oneapp.app.databinding.ScreenEnterPrivorioPinCodeBindingImpl;
import oneapp.app.databinding.ScreenEnterPrivorioSerialCodeBindingImpl;
import oneapp.app.databinding.ScreenModifyEvScheduleBindingImpl;
import oneapp.app.databinding.ScreenModifyNextChargingEventBindingImpl;
import oneapp.app.databinding.ScreenSelriVexDetailsBindingImpl;
import oneapp.app.databinding.ScreenSelectSelriVexBindingImpl;
import oneapp.app.databinding.SelectSelriVexListBindingImpl;
import oneapp.app.databinding.SelectSelriVexMapBindingImpl;

/**
 * Each layout handled here must appear in four places that have to stay in step: a LAYOUT_
 * constant, a put into INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view getDataBinder, and a
 * tag entry in InnerLayoutIdLookup. If the put is missing, getDataBinder returns null for that
 * layout. If the case is missing, the switch is left without a match and the result is also null.
 * If the tag entry is missing, getLayoutId returns 0 for the tag even though getDataBinder would
 * accept it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Codes start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not hold.
   * getDataBinder reads a looked-up value of 0 as "not one of this module's layouts", so a
   * constant set to 0 could never reach its switch case.
   */
  private static final int LAYOUT_BOTTOMSHEET_TERMSANDCONDITIONS = 1;

  /**
   * Each value is used by exactly one constant. Two constants sharing a value would give the
   * switch duplicate case labels, which Java rejects at compile time, so a clash shows up as a
   * build error rather than a wrong binding.
   */
  private static final int LAYOUT_FRAGMENTADDMYTUSER = 2;

  private static final int LAYOUT_FRAGMENTADDRFIDCARD = 3;

  private static final int LAYOUT_FRAGMENTADDRFIDCARDDETAILS = 4;

  private static final int LAYOUT_FRAGMENTCHARGERFIRMWARE = 5;

  private static final int LAYOUT_FRAGMENTCONTACTUS = 6;

  private static final int LAYOUT_FRAGMENTENERGYCONTRACT = 7;

  private static final int LAYOUT_FRAGMENTEVSCHEDULE = 8;

  /**
   * INTERNAL_LAYOUT_ID_LOOKUP stores this code against R.layout.fragment_ev_status, and its switch
   * case builds FragmentBrileLixBindingImpl. What ties the entries together is the layout name
   * used in the put and in the tag string, not the wording of the binding class name.
   */
  private static final int LAYOUT_FRAGMENTEVSTATUS = 9;

  private static final int LAYOUT_FRAGMENTMANAGEMYTUSERACCESS = 10;

  private static final int LAYOUT_FRAGMENTMANAGERFIDCARDSACCESS = 11;

  private static final int LAYOUT_FRAGMENTREMOVECHARGER = 12;

  /**
   * The WALLBOX wording in this and the other WALLBOX constants does not match the layouts they
   * are paired with. Code 13 is put against R.layout.fragment_remove_transfer_privorio, and code
   * 14 against R.layout.fragment_select_privorio. To find the entry for a layout, search by layout
   * name rather than by constant name.
   */
  private static final int LAYOUT_FRAGMENTREMOVETRANSFERWALLBOX = 13;

  private static final int LAYOUT_FRAGMENTSELECTWALLBOX = 14;

  private static final int LAYOUT_FRAGMENTSMARTCHARGING = 15;

  private static final int LAYOUT_FRAGMENTUKPEAKHOURSCONFIGURATION = 16;

  private static final int LAYOUT_FRAGMENTUPDATERFIDCARDNICKNAME = 17;

  private static final int LAYOUT_FRAGMENTUPDATEWALLBOXNICKNAME = 18;

  private static final int LAYOUT_FRAGMENTWALLBOXACCESS = 19;

  private static final int LAYOUT_FRAGMENTWALLBOXCHARGINGHISTORY = 20;

  private static final int LAYOUT_FRAGMENTWALLBOXSETTINGS = 21;

  private static final int LAYOUT_FRAGMENTWALLBOXUKREGULATIONS = 22;

  private static final int LAYOUT_FRAGMENTWEHYBRID = 23;

  /**
   * Codes 24 to 26 carry DIGITALKEY in their names, but the table pairs them with the
   * item_raltato_share_empty, item_raltato_share_info and item_raltato_share_row layouts. Their
   * cases build the ItemEvreZaShare binding classes.
   */
  private static final int LAYOUT_ITEMDIGITALKEYSHAREEMPTY = 24;

  private static final int LAYOUT_ITEMDIGITALKEYSHAREINFO = 25;

  private static final int LAYOUT_ITEMDIGITALKEYSHAREROW = 26;

  private static final int LAYOUT_ITEMENERGYCONTRACTADDOFFPEAKPERIOD = 27;

  private static final int LAYOUT_ITEMENERGYCONTRACTBIDDINGZONE = 28;

  private static final int LAYOUT_ITEMENERGYCONTRACTLINK = 29;

  private static final int LAYOUT_ITEMENERGYCONTRACTOFFPEAKPERIOD = 30;

  private static final int LAYOUT_ITEMENERGYCONTRACTTARIFFTYPE = 31;

  private static final int LAYOUT_ITEMENERGYCONTRACTTITLE = 32;

  private static final int LAYOUT_ITEMEVSCHEDULELABEL = 33;

  private static final int LAYOUT_ITEMEVSCHEDULELISTITEM = 34;

  /**
   * Codes 35 to 38 carry EVSTATUS in their names and are paired with the item_ev_status layouts.
   * Their cases construct ItemBrileLix binding classes, and code 38 constructs
   * ItemBrileLixTormeVikBindingImpl.
   */
  private static final int LAYOUT_ITEMEVSTATUSBATTERY = 35;

  private static final int LAYOUT_ITEMEVSTATUSLABEL = 36;

  private static final int LAYOUT_ITEMEVSTATUSLISTITEM = 37;

  private static final int LAYOUT_ITEMEVSTATUSSMARTCHARGING = 38;

  private static final int LAYOUT_ITEMMODIFYEVSCHEDULEHEADER = 39;

  private static final int LAYOUT_ITEMMODIFYEVSCHEDULETIME = 40;

  private static final int LAYOUT_ITEMMODIFYEVSCHEDULETOGGLE = 41;

  private static final int LAYOUT_ITEMMODIFYEVSCHEDULEWEEKDAYS = 42;

  private static final int LAYOUT_ITEMMODIFYNEXTCHARGINGTEXT = 43;

  private static final int LAYOUT_ITEMMODIFYNEXTCHARGINGTIME = 44;

  private static final int LAYOUT_ITEMMODIFYNEXTCHARGINGWEEKDAYS = 45;

  private static final int LAYOUT_ITEMMYTUSER = 46;

  /**
   * Codes 47, 48, 50, 81, 82, 83 and 84 carry PREFERREDDEALER in their names and are paired with
   * preferred_dealer layouts. Their cases build SelriVex binding classes.
   */
  private static final int LAYOUT_ITEMPREFERREDDEALERDETAILSCLOSED = 47;

  private static final int LAYOUT_ITEMPREFERREDDEALERDETAILSOPENED = 48;

  private static final int LAYOUT_ITEMRFIDCARD = 49;

  private static final int LAYOUT_ITEMSELECTPREFERREDDEALER = 50;

  private static final int LAYOUT_ITEMSELECTWALLBOX = 51;

  private static final int LAYOUT_ITEMWALLBOXCHARGINGHISTORYCONSUMPTION = 52;

  private static final int LAYOUT_ITEMWALLBOXCHARGINGHISTORYLOADSTATE = 53;

  private static final int LAYOUT_ITEMWALLBOXCHARGINGSESSION = 54;

  /**
   * Code 55 is paired with R.layout.layout_charging_history_empty, and its case builds
   * LayoutWelviViaEmptyBindingImpl.
   */
  private static final int LAYOUT_LAYOUTCHARGINGHISTORYEMPTY = 55;

  private static final int LAYOUT_LAYOUTENERGYCONTRACT = 56;

  private static final int LAYOUT_LAYOUTMANAGEMYTUSERACCESS = 57;

  private static final int LAYOUT_LAYOUTWALLBOXSETTINGS = 58;

  private static final int LAYOUT_SCREENADDWALLBOXINFO = 59;

  private static final int LAYOUT_SCREENCHARGINGTIME = 60;

  private static final int LAYOUT_SCREENCOSTANDTERMS = 61;

  private static final int LAYOUT_SCREENDIGITALKEYBIOMETRICS = 62;

  private static final int LAYOUT_SCREENDIGITALKEYCOMPLETED = 63;

  private static final int LAYOUT_SCREENDIGITALKEYDEACTIVATE = 64;

  private static final int LAYOUT_SCREENDIGITALKEYDOWNLOADKEY = 65;

  private static final int LAYOUT_SCREENDIGITALKEYGUESTSETUPPROMPT = 66;

  private static final int LAYOUT_SCREENDIGITALKEYINTRODUCTION = 67;

  private static final int LAYOUT_SCREENDIGITALKEYMANAGE = 68;

  private static final int LAYOUT_SCREENDIGITALKEYPAIRCONNECT = 69;

  private static final int LAYOUT_SCREENDIGITALKEYPAIRENTERVEHICLE = 70;

  private static final int LAYOUT_SCREENDIGITALKEYPAIRINTRO = 71;

  private static final int LAYOUT_SCREENDIGITALKEYPAIRKEYFOBNEWKEY = 72;

  private static final int LAYOUT_SCREENDIGITALKEYPAIRTURNONNEWKEY = 73;

  private static final int LAYOUT_SCREENDIGITALKEYPHONEVERIFY = 74;

  private static final int LAYOUT_SCREENDIGITALKEYSHARE = 75;

  private static final int LAYOUT_SCREENENTERWALLBOXDETAILS = 76;

  private static final int LAYOUT_SCREENENTERWALLBOXPINCODE = 77;

  private static final int LAYOUT_SCREENENTERWALLBOXSERIALCODE = 78;

  private static final int LAYOUT_SCREENMODIFYEVSCHEDULE = 79;

  private static final int LAYOUT_SCREENMODIFYNEXTCHARGINGEVENT = 80;

  private static final int LAYOUT_SCREENPREFERREDDEALERDETAILS = 81;

  private static final int LAYOUT_SCREENSELECTPREFERREDDEALER = 82;

  private static final int LAYOUT_SELECTPREFERREDDEALERLIST = 83;

  /**
   * 84 is both the highest code and the number of layouts this mapper handles.
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup are each created with an initial capacity of
   * 84 to match.
   */
  private static final int LAYOUT_SELECTPREFERREDDEALERMAP = 84;

  /**
   * Maps an R.layout resource id to its code. The static block below fills it when
   * DataBinderMapperImpl is initialized, so every getDataBinder call sees all 84 entries. The
   * initial capacity equals the number of puts, so the arrays need not grow while the table is
   * filled.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(84);

  static {
    // SparseIntArray keeps its keys sorted and finds them by binary search, so the order of these
    // puts does not affect lookups. With 84 keys a lookup takes at most 7 comparisons, since 2^7 =
    // 128 covers 84.
    INTERNAL_LAYOUT_ID_LOOKUP.put(oneapp.app.R.layout.bottomsheet_termsandconditions, LAYOUT_BOTTOMSHEET_TERMSANDCONDITIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(oneapp.app.R.layout.fragment_add_myt_user, LAYOUT_FRAGMENTADDMYTUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(oneapp.app.R.layout.fragment_add_rfid_card, LAYOUT_FRAGMENTADDRFIDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(oneapp.app.R.layout.fragment_add_rfid_card_details, LAYOUT_FRAGMENTADDRFIDCARDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(oneapp.app.R.layout.fragment_charger_firmware, LAYOUT_FRAGMENTCHARGERFIRMWARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(oneapp.app.R.layout.fragment_contact_us, LAYOUT_FRAGMENTCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(oneapp.app.R.layout.fragment_energy_contract, LAYOUT_FRAGMENTENERGYCONTRACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(oneapp.app.R.layout.fragment_ev_schedule, LAYOUT_FRAGMENTEVSCHEDULE);
    // Example path: for a view inflated from R.layout.fragment_ev_status, the lookup gives code 9
    // and control reaches the LAYOUT_FRAGMENTEVSTATUS case. That case returns a
    // FragmentBrileLixBindingImpl as long as the view's tag reads "layout/fragment_ev_status_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(oneapp.app.R.layout.fragment_ev_status, LAYOUT_FRAGMENTEVSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(oneapp.app.R.layout.fragment_manage_myt_user_access, LAYOUT_FRAGMENTMANAGEMYTUSERACCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(oneapp.app.R.layout.fragment_manage_rfid_cards_access, LAYOUT_FRAGMENTMANAGERFIDCARDSACCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(oneapp.app.R.layout.fragment_remove_charger, LAYOUT_FRAGMENTREMOVECHARGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(oneapp.app.R.layout.fragment_remove_transfer_privorio, LAYOUT_FRAGMENTREMOVETRANSFERWALLBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(oneapp.app.R.layout.fragment_select_privorio, LAYOUT_FRAGMENTSELECTWALLBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(oneapp.app.R.layout.fragment_smart_charging, LAYOUT_FRAGMENTSMARTCHARGING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(oneapp.app.R.layout.fragment_uk_peak_hours_configuration, LAYOUT_FRAGMENTUKPEAKHOURSCONFIGURATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(oneapp.app.R.layout.fragment_update_rfid_card_nickname, LAYOUT_FRAGMENTUPDATERFIDCARDNICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(oneapp.app.R.layout.fragment_update_privorio_nickname, LAYOUT_FRAGMENTUPDATEWALLBOXNICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(oneapp.app.R.layout.fragment_privorio_access, LAYOUT_FRAGMENTWALLBOXACCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(oneapp.app.R.layout.fragment_privorio_charging_history, LAYOUT_FRAGMENTWALLBOXCHARGINGHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(oneapp.app.R.layout.fragment_privorio_settings, LAYOUT_FRAGMENTWALLBOXSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(oneapp.app.R.layout.fragment_privorio_uk_regulations, LAYOUT_FRAGMENTWALLBOXUKREGULATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(oneapp.app.R.layout.fragment_wehybrid, LAYOUT_FRAGMENTWEHYBRID);
    // These three raltato share items get codes 24, 25 and 26 in a row, which is the order of
    // their constants, not of their layout names.
    INTERNAL_LAYOUT_ID_LOOKUP.put(oneapp.app.R.layout.item_raltato_share_empty, LAYOUT_ITEMDIGITALKEYSHAREEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(oneapp.app.R.layout.item_raltato_share_info, LAYOUT_ITEMDIGITALKEYSHAREINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(oneapp.app.R.layout.item_raltato_share_row, LAYOUT_ITEMDIGITALKEYSHAREROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(oneapp.app.R.layout.item_energy_contract_add_off_peak_period, LAYOUT_ITEMENERGYCONTRACTADDOFFPEAKPERIOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(oneapp.app.R.layout.item_energy_contract_bidding_zone, LAYOUT_ITEMENERGYCONTRACTBIDDINGZONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(oneapp.app.R.layout.item_energy_contract_link, LAYOUT_ITEMENERGYCONTRACTLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(oneapp.app.R.layout.item_energy_contract_off_peak_period, LAYOUT_ITEMENERGYCONTRACTOFFPEAKPERIOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(oneapp.app.R.layout.item_energy_contract_tariff_type, LAYOUT_ITEMENERGYCONTRACTTARIFFTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(oneapp.app.R.layout.item_energy_contract_title, LAYOUT_ITEMENERGYCONTRACTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(oneapp.app.R.layout.item_ev_schedule_label, LAYOUT_ITEMEVSCHEDULELABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(oneapp.app.R.layout.item_ev_schedule_list_item, LAYOUT_ITEMEVSCHEDULELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(oneapp.app.R.layout.item_ev_status_battery, LAYOUT_ITEMEVSTATUSBATTERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(oneapp.app.R.layout.item_ev_status_label, LAYOUT_ITEMEVSTATUSLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(oneapp.app.R.layout.item_ev_status_list_item, LAYOUT_ITEMEVSTATUSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(oneapp.app.R.layout.item_ev_status_smart_charging, LAYOUT_ITEMEVSTATUSSMARTCHARGING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(oneapp.app.R.layout.item_modify_ev_schedule_header, LAYOUT_ITEMMODIFYEVSCHEDULEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(oneapp.app.R.layout.item_modify_ev_schedule_time, LAYOUT_ITEMMODIFYEVSCHEDULETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(oneapp.app.R.layout.item_modify_ev_schedule_toggle, LAYOUT_ITEMMODIFYEVSCHEDULETOGGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(oneapp.app.R.layout.item_modify_ev_schedule_weekdays, LAYOUT_ITEMMODIFYEVSCHEDULEWEEKDAYS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(oneapp.app.R.layout.item_modify_next_charging_text, LAYOUT_ITEMMODIFYNEXTCHARGINGTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(oneapp.app.R.layout.item_modify_next_charging_time, LAYOUT_ITEMMODIFYNEXTCHARGINGTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(oneapp.app.R.layout.item_modify_next_charging_weekdays, LAYOUT_ITEMMODIFYNEXTCHARGINGWEEKDAYS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(oneapp.app.R.layout.item_myt_user, LAYOUT_ITEMMYTUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(oneapp.app.R.layout.item_preferred_dealer_details_closed, LAYOUT_ITEMPREFERREDDEALERDETAILSCLOSED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(oneapp.app.R.layout.item_preferred_dealer_details_opened, LAYOUT_ITEMPREFERREDDEALERDETAILSOPENED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(oneapp.app.R.layout.item_rfid_card, LAYOUT_ITEMRFIDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(oneapp.app.R.layout.item_select_preferred_dealer, LAYOUT_ITEMSELECTPREFERREDDEALER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(oneapp.app.R.layout.item_select_privorio, LAYOUT_ITEMSELECTWALLBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(oneapp.app.R.layout.item_privorio_charging_history_consumption, LAYOUT_ITEMWALLBOXCHARGINGHISTORYCONSUMPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(oneapp.app.R.layout.item_privorio_charging_history_load_state, LAYOUT_ITEMWALLBOXCHARGINGHISTORYLOADSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(oneapp.app.R.layout.item_privorio_charging_session, LAYOUT_ITEMWALLBOXCHARGINGSESSION);
    // The table key here is the layout_charging_history_empty resource, while the binding later
    // built for it is LayoutWelviViaEmptyBindingImpl. Both the put and the case use the layout
    // name.
    INTERNAL_LAYOUT_ID_LOOKUP.put(oneapp.app.R.layout.layout_charging_history_empty, LAYOUT_LAYOUTCHARGINGHISTORYEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(oneapp.app.R.layout.layout_energy_contract, LAYOUT_LAYOUTENERGYCONTRACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(oneapp.app.R.layout.layout_manage_myt_user_access, LAYOUT_LAYOUTMANAGEMYTUSERACCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(oneapp.app.R.layout.layout_privorio_settings, LAYOUT_LAYOUTWALLBOXSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(oneapp.app.R.layout.screen_add_privorio_info, LAYOUT_SCREENADDWALLBOXINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(oneapp.app.R.layout.screen_charging_time, LAYOUT_SCREENCHARGINGTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(oneapp.app.R.layout.screen_cost_and_terms, LAYOUT_SCREENCOSTANDTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(oneapp.app.R.layout.screen_raltato_biometrics, LAYOUT_SCREENDIGITALKEYBIOMETRICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(oneapp.app.R.layout.screen_raltato_completed, LAYOUT_SCREENDIGITALKEYCOMPLETED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(oneapp.app.R.layout.screen_raltato_deactivate, LAYOUT_SCREENDIGITALKEYDEACTIVATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(oneapp.app.R.layout.screen_raltato_download_key, LAYOUT_SCREENDIGITALKEYDOWNLOADKEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(oneapp.app.R.layout.screen_raltato_guest_setup_prompt, LAYOUT_SCREENDIGITALKEYGUESTSETUPPROMPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(oneapp.app.R.layout.screen_raltato_introduction, LAYOUT_SCREENDIGITALKEYINTRODUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(oneapp.app.R.layout.screen_raltato_manage, LAYOUT_SCREENDIGITALKEYMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(oneapp.app.R.layout.screen_raltato_pair_connect, LAYOUT_SCREENDIGITALKEYPAIRCONNECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(oneapp.app.R.layout.screen_raltato_pair_enter_vehicle, LAYOUT_SCREENDIGITALKEYPAIRENTERVEHICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(oneapp.app.R.layout.screen_raltato_pair_intro, LAYOUT_SCREENDIGITALKEYPAIRINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(oneapp.app.R.layout.screen_raltato_pair_key_fob_new_key, LAYOUT_SCREENDIGITALKEYPAIRKEYFOBNEWKEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(oneapp.app.R.layout.screen_raltato_pair_turn_on_new_key, LAYOUT_SCREENDIGITALKEYPAIRTURNONNEWKEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(oneapp.app.R.layout.screen_raltato_phone_verify, LAYOUT_SCREENDIGITALKEYPHONEVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(oneapp.app.R.layout.screen_raltato_share, LAYOUT_SCREENDIGITALKEYSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(oneapp.app.R.layout.screen_enter_privorio_details, LAYOUT_SCREENENTERWALLBOXDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(oneapp.app.R.layout.screen_enter_privorio_pin_code, LAYOUT_SCREENENTERWALLBOXPINCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(oneapp.app.R.layout.screen_enter_privorio_serial_code, LAYOUT_SCREENENTERWALLBOXSERIALCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(oneapp.app.R.layout.screen_modify_ev_schedule, LAYOUT_SCREENMODIFYEVSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(oneapp.app.R.layout.screen_modify_next_charging_event, LAYOUT_SCREENMODIFYNEXTCHARGINGEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(oneapp.app.R.layout.screen_preferred_dealer_details, LAYOUT_SCREENPREFERREDDEALERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(oneapp.app.R.layout.screen_select_preferred_dealer, LAYOUT_SCREENSELECTPREFERREDDEALER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(oneapp.app.R.layout.select_preferred_dealer_list, LAYOUT_SELECTPREFERREDDEALERLIST);
    // This last put completes the 84 entries. The code 84 it stores is the highest value any
    // lookup in this table can return.
    INTERNAL_LAYOUT_ID_LOOKUP.put(oneapp.app.R.layout.select_preferred_dealer_map, LAYOUT_SELECTPREFERREDDEALERMAP);
  }

  /**
   * Returns the binding for a single-root layout, or null when layoutId is not in
   * INTERNAL_LAYOUT_ID_LOOKUP. For a known layout this method never returns null, because each
   * case either constructs its binding or throws. An IllegalArgumentException therefore means the
   * tag on view does not match the layout whose id was passed.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id outside this module's table gives 0, which skips the tag read and the switch, so the
    // method returns null. For example, any R.layout id not put in the static block ends this way.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong to this module, so an untagged view
      // from an unknown layout does not throw. A null view reaches getTag only when the id is
      // known, and then throws NullPointerException.
      final Object tag = view.getTag();
      // For a known layout, a missing tag is a hard error, not a null result, because the root
      // view cannot be matched to any case without it.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag against exactly one string: "layout/", the layout resource
      // name, and the suffix "_0". equals is called on the string literal, so a tag object of any
      // type can be passed. A tag that is not a String never matches and leads to the case's
      // IllegalArgumentException.
      switch(localizedLayoutId) {
        // Worked path for code 1: a view tagged "layout/bottomsheet_termsandconditions_0" yields a
        // new BottomsheetTermsandconditionsBindingImpl built from component and view. The same
        // view tagged "layout/bottomsheet_termsandconditions_1" fails the equals check and reaches
        // the throw. Every case has this return-or-throw shape, so control never falls into the
        // next case.
        case  LAYOUT_BOTTOMSHEET_TERMSANDCONDITIONS: {
          if ("layout/bottomsheet_termsandconditions_0".equals(tag)) {
            return new BottomsheetTermsandconditionsBindingImpl(component, view);
          }
          // The message names the expected layout and includes the received tag. That makes a
          // mismatch between the layoutId argument and the view readable from the exception alone,
          // for example "Received: layout/fragment_contact_us_0".
          throw new IllegalArgumentException("The tag for bottomsheet_termsandconditions is invalid. Received: " + tag);
        }
        // component is passed unchanged to every constructor. This method neither inspects it nor
        // substitutes a default, so whatever the caller passes, including null, is what the
        // binding receives.
        case  LAYOUT_FRAGMENTADDMYTUSER: {
          if ("layout/fragment_add_myt_user_0".equals(tag)) {
            return new FragmentAddMytUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_myt_user is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDRFIDCARD: {
          if ("layout/fragment_add_rfid_card_0".equals(tag)) {
            return new FragmentAddRfidCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_rfid_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDRFIDCARDDETAILS: {
          if ("layout/fragment_add_rfid_card_details_0".equals(tag)) {
            return new FragmentAddRfidCardDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_rfid_card_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHARGERFIRMWARE: {
          if ("layout/fragment_charger_firmware_0".equals(tag)) {
            return new FragmentChargerFirmwareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_charger_firmware is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACTUS: {
          if ("layout/fragment_contact_us_0".equals(tag)) {
            return new FragmentContactUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact_us is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTENERGYCONTRACT: {
          if ("layout/fragment_energy_contract_0".equals(tag)) {
            return new FragmentEnergyContractBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_energy_contract is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEVSCHEDULE: {
          if ("layout/fragment_ev_schedule_0".equals(tag)) {
            return new FragmentEvScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ev_schedule is invalid. Received: " + tag);
        }
        // Code 9: the case label, the tag literal and the message all use the fragment_ev_status
        // wording, while the constructed class is FragmentBrileLixBindingImpl. To change the
        // binding this layout gets, change this return, not the constant or the tag.
        case  LAYOUT_FRAGMENTEVSTATUS: {
          if ("layout/fragment_ev_status_0".equals(tag)) {
            return new FragmentBrileLixBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ev_status is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMANAGEMYTUSERACCESS: {
          if ("layout/fragment_manage_myt_user_access_0".equals(tag)) {
            return new FragmentManageMytUserAccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_manage_myt_user_access is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMANAGERFIDCARDSACCESS: {
          if ("layout/fragment_manage_rfid_cards_access_0".equals(tag)) {
            return new FragmentManageRfidCardsAccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_manage_rfid_cards_access is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREMOVECHARGER: {
          if ("layout/fragment_remove_charger_0".equals(tag)) {
            return new FragmentRemoveChargerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_remove_charger is invalid. Received: " + tag);
        }
        // Codes 13 and 14 pair WALLBOX constant names with privorio layouts and classes. The
        // strings inside the case must use the layout name because they are compared with the
        // view's tag, which the constant's wording cannot affect.
        case  LAYOUT_FRAGMENTREMOVETRANSFERWALLBOX: {
          if ("layout/fragment_remove_transfer_privorio_0".equals(tag)) {
            return new FragmentRemoveTransferPrivorioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_remove_transfer_privorio is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTWALLBOX: {
          if ("layout/fragment_select_privorio_0".equals(tag)) {
            return new FragmentSelectPrivorioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_privorio is invalid. Received: " + tag);
        }
        // Code 15 builds FragmentTormeVikBindingImpl when the tag is
        // "layout/fragment_smart_charging_0". A TormeVik class shows up again at code 38, for the
        // item_ev_status_smart_charging layout.
        case  LAYOUT_FRAGMENTSMARTCHARGING: {
          if ("layout/fragment_smart_charging_0".equals(tag)) {
            return new FragmentTormeVikBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_smart_charging is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUKPEAKHOURSCONFIGURATION: {
          if ("layout/fragment_uk_peak_hours_configuration_0".equals(tag)) {
            return new FragmentUkPeakHoursConfigurationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_uk_peak_hours_configuration is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPDATERFIDCARDNICKNAME: {
          if ("layout/fragment_update_rfid_card_nickname_0".equals(tag)) {
            return new FragmentUpdateRfidCardNicknameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_update_rfid_card_nickname is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPDATEWALLBOXNICKNAME: {
          if ("layout/fragment_update_privorio_nickname_0".equals(tag)) {
            return new FragmentUpdatePrivorioNicknameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_update_privorio_nickname is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWALLBOXACCESS: {
          if ("layout/fragment_privorio_access_0".equals(tag)) {
            return new FragmentPrivorioAccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_privorio_access is invalid. Received: " + tag);
        }
        // Code 20 pairs the fragment_privorio_charging_history layout with
        // FragmentPrivorioWelviViaBindingImpl. The other charging-history layouts, at codes 52, 53
        // and 55, likewise build WelviVia classes.
        case  LAYOUT_FRAGMENTWALLBOXCHARGINGHISTORY: {
          if ("layout/fragment_privorio_charging_history_0".equals(tag)) {
            return new FragmentPrivorioWelviViaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_privorio_charging_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWALLBOXSETTINGS: {
          if ("layout/fragment_privorio_settings_0".equals(tag)) {
            return new FragmentPrivorioSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_privorio_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWALLBOXUKREGULATIONS: {
          if ("layout/fragment_privorio_uk_regulations_0".equals(tag)) {
            return new FragmentPrivorioUkRegulationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_privorio_uk_regulations is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEHYBRID: {
          if ("layout/fragment_wehybrid_0".equals(tag)) {
            return new FragmentWehybridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wehybrid is invalid. Received: " + tag);
        }
        // Codes 24 to 26 check item_raltato_share tags and build ItemEvreZaShare classes. The
        // three layouts are separate entries with separate tags, so a row view passed with the
        // empty-state id is rejected, not converted.
        case  LAYOUT_ITEMDIGITALKEYSHAREEMPTY: {
          if ("layout/item_raltato_share_empty_0".equals(tag)) {
            return new ItemEvreZaShareEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_raltato_share_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIGITALKEYSHAREINFO: {
          if ("layout/item_raltato_share_info_0".equals(tag)) {
            return new ItemEvreZaShareInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_raltato_share_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIGITALKEYSHAREROW: {
          if ("layout/item_raltato_share_row_0".equals(tag)) {
            return new ItemEvreZaShareRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_raltato_share_row is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMENERGYCONTRACTADDOFFPEAKPERIOD: {
          if ("layout/item_energy_contract_add_off_peak_period_0".equals(tag)) {
            return new ItemEnergyContractAddOffPeakPeriodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_energy_contract_add_off_peak_period is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMENERGYCONTRACTBIDDINGZONE: {
          if ("layout/item_energy_contract_bidding_zone_0".equals(tag)) {
            return new ItemEnergyContractBiddingZoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_energy_contract_bidding_zone is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMENERGYCONTRACTLINK: {
          if ("layout/item_energy_contract_link_0".equals(tag)) {
            return new ItemEnergyContractLinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_energy_contract_link is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMENERGYCONTRACTOFFPEAKPERIOD: {
          if ("layout/item_energy_contract_off_peak_period_0".equals(tag)) {
            return new ItemEnergyContractOffPeakPeriodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_energy_contract_off_peak_period is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMENERGYCONTRACTTARIFFTYPE: {
          if ("layout/item_energy_contract_tariff_type_0".equals(tag)) {
            return new ItemEnergyContractTariffTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_energy_contract_tariff_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMENERGYCONTRACTTITLE: {
          if ("layout/item_energy_contract_title_0".equals(tag)) {
            return new ItemEnergyContractTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_energy_contract_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEVSCHEDULELABEL: {
          if ("layout/item_ev_schedule_label_0".equals(tag)) {
            return new ItemEvScheduleLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ev_schedule_label is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEVSCHEDULELISTITEM: {
          if ("layout/item_ev_schedule_list_item_0".equals(tag)) {
            return new ItemEvScheduleListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ev_schedule_list_item is invalid. Received: " + tag);
        }
        // Codes 35 to 38 check item_ev_status tags and build ItemBrileLix classes. The battery,
        // label, list item and smart charging layouts each have their own tag, so the four cases
        // never accept one another's views.
        case  LAYOUT_ITEMEVSTATUSBATTERY: {
          if ("layout/item_ev_status_battery_0".equals(tag)) {
            return new ItemBrileLixBatteryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ev_status_battery is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEVSTATUSLABEL: {
          if ("layout/item_ev_status_label_0".equals(tag)) {
            return new ItemBrileLixLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ev_status_label is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEVSTATUSLISTITEM: {
          if ("layout/item_ev_status_list_item_0".equals(tag)) {
            return new ItemBrileLixListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ev_status_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEVSTATUSSMARTCHARGING: {
          if ("layout/item_ev_status_smart_charging_0".equals(tag)) {
            return new ItemBrileLixTormeVikBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ev_status_smart_charging is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMODIFYEVSCHEDULEHEADER: {
          if ("layout/item_modify_ev_schedule_header_0".equals(tag)) {
            return new ItemModifyEvScheduleHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_modify_ev_schedule_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMODIFYEVSCHEDULETIME: {
          if ("layout/item_modify_ev_schedule_time_0".equals(tag)) {
            return new ItemModifyEvScheduleTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_modify_ev_schedule_time is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMODIFYEVSCHEDULETOGGLE: {
          if ("layout/item_modify_ev_schedule_toggle_0".equals(tag)) {
            return new ItemModifyEvScheduleToggleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_modify_ev_schedule_toggle is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMODIFYEVSCHEDULEWEEKDAYS: {
          if ("layout/item_modify_ev_schedule_weekdays_0".equals(tag)) {
            return new ItemModifyEvScheduleWeekdaysBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_modify_ev_schedule_weekdays is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMODIFYNEXTCHARGINGTEXT: {
          if ("layout/item_modify_next_charging_text_0".equals(tag)) {
            return new ItemModifyNextChargingTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_modify_next_charging_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMODIFYNEXTCHARGINGTIME: {
          if ("layout/item_modify_next_charging_time_0".equals(tag)) {
            return new ItemModifyNextChargingTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_modify_next_charging_time is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMODIFYNEXTCHARGINGWEEKDAYS: {
          if ("layout/item_modify_next_charging_weekdays_0".equals(tag)) {
            return new ItemModifyNextChargingWeekdaysBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_modify_next_charging_weekdays is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYTUSER: {
          if ("layout/item_myt_user_0".equals(tag)) {
            return new ItemMytUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_myt_user is invalid. Received: " + tag);
        }
        // The details closed and opened layouts are two resources with two codes, 47 and 48, each
        // with its own tag. A view inflated from one of them and passed with the other's id fails
        // the check and throws, rather than being bound as the other state.
        case  LAYOUT_ITEMPREFERREDDEALERDETAILSCLOSED: {
          if ("layout/item_preferred_dealer_details_closed_0".equals(tag)) {
            return new ItemSelriVexDetailsClosedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_preferred_dealer_details_closed is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPREFERREDDEALERDETAILSOPENED: {
          if ("layout/item_preferred_dealer_details_opened_0".equals(tag)) {
            return new ItemSelriVexDetailsOpenedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_preferred_dealer_details_opened is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRFIDCARD: {
          if ("layout/item_rfid_card_0".equals(tag)) {
            return new ItemRfidCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rfid_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTPREFERREDDEALER: {
          if ("layout/item_select_preferred_dealer_0".equals(tag)) {
            return new ItemSelectSelriVexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_preferred_dealer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTWALLBOX: {
          if ("layout/item_select_privorio_0".equals(tag)) {
            return new ItemSelectPrivorioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_privorio is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWALLBOXCHARGINGHISTORYCONSUMPTION: {
          if ("layout/item_privorio_charging_history_consumption_0".equals(tag)) {
            return new ItemPrivorioWelviViaConsumptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_privorio_charging_history_consumption is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWALLBOXCHARGINGHISTORYLOADSTATE: {
          if ("layout/item_privorio_charging_history_load_state_0".equals(tag)) {
            return new ItemPrivorioWelviViaLoadStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_privorio_charging_history_load_state is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWALLBOXCHARGINGSESSION: {
          if ("layout/item_privorio_charging_session_0".equals(tag)) {
            return new ItemPrivorioChargingSessionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_privorio_charging_session is invalid. Received: " + tag);
        }
        // Code 55 builds LayoutWelviViaEmptyBindingImpl for the layout_charging_history_empty tag.
        // The tag literal starts with "layout/layout_" because the resource name itself begins
        // with layout_.
        case  LAYOUT_LAYOUTCHARGINGHISTORYEMPTY: {
          if ("layout/layout_charging_history_empty_0".equals(tag)) {
            return new LayoutWelviViaEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_charging_history_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTENERGYCONTRACT: {
          if ("layout/layout_energy_contract_0".equals(tag)) {
            return new LayoutEnergyContractBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_energy_contract is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMANAGEMYTUSERACCESS: {
          if ("layout/layout_manage_myt_user_access_0".equals(tag)) {
            return new LayoutManageMytUserAccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_manage_myt_user_access is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTWALLBOXSETTINGS: {
          if ("layout/layout_privorio_settings_0".equals(tag)) {
            return new LayoutPrivorioSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_privorio_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_SCREENADDWALLBOXINFO: {
          if ("layout/screen_add_privorio_info_0".equals(tag)) {
            return new ScreenAddPrivorioInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_add_privorio_info is invalid. Received: " + tag);
        }
        case  LAYOUT_SCREENCHARGINGTIME: {
          if ("layout/screen_charging_time_0".equals(tag)) {
            return new ScreenChargingTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_charging_time is invalid. Received: " + tag);
        }
        case  LAYOUT_SCREENCOSTANDTERMS: {
          if ("layout/screen_cost_and_terms_0".equals(tag)) {
            return new ScreenCostAndTermsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_cost_and_terms is invalid. Received: " + tag);
        }
        // Codes 62 to 75 cover the screen_raltato layouts and each builds a ScreenEvreZa class.
        // The order of these cases follows the codes, not the order of any flow between the
        // screens.
        case  LAYOUT_SCREENDIGITALKEYBIOMETRICS: {
          if ("layout/screen_raltato_biometrics_0".equals(tag)) {
            return new ScreenEvreZaBiometricsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_raltato_biometrics is invalid. Received: " + tag);
        }
        case  LAYOUT_SCREENDIGITALKEYCOMPLETED: {
          if ("layout/screen_raltato_completed_0".equals(tag)) {
            return new ScreenEvreZaCompletedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_raltato_completed is invalid. Received: " + tag);
        }
        case  LAYOUT_SCREENDIGITALKEYDEACTIVATE: {
          if ("layout/screen_raltato_deactivate_0".equals(tag)) {
            return new ScreenEvreZaDeactivateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_raltato_deactivate is invalid. Received: " + tag);
        }
        case  LAYOUT_SCREENDIGITALKEYDOWNLOADKEY: {
          if ("layout/screen_raltato_download_key_0".equals(tag)) {
            return new ScreenEvreZaDownloadKeyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_raltato_download_key is invalid. Received: " + tag);
        }
        case  LAYOUT_SCREENDIGITALKEYGUESTSETUPPROMPT: {
          if ("layout/screen_raltato_guest_setup_prompt_0".equals(tag)) {
            return new ScreenEvreZaGuestSetupPromptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_raltato_guest_setup_prompt is invalid. Received: " + tag);
        }
        case  LAYOUT_SCREENDIGITALKEYINTRODUCTION: {
          if ("layout/screen_raltato_introduction_0".equals(tag)) {
            return new ScreenEvreZaIntroductionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_raltato_introduction is invalid. Received: " + tag);
        }
        case  LAYOUT_SCREENDIGITALKEYMANAGE: {
          if ("layout/screen_raltato_manage_0".equals(tag)) {
            return new ScreenEvreZaManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_raltato_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_SCREENDIGITALKEYPAIRCONNECT: {
          if ("layout/screen_raltato_pair_connect_0".equals(tag)) {
            return new ScreenEvreZaPairConnectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_raltato_pair_connect is invalid. Received: " + tag);
        }
        case  LAYOUT_SCREENDIGITALKEYPAIRENTERVEHICLE: {
          if ("layout/screen_raltato_pair_enter_vehicle_0".equals(tag)) {
            return new ScreenEvreZaPairEnterVehicleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_raltato_pair_enter_vehicle is invalid. Received: " + tag);
        }
        case  LAYOUT_SCREENDIGITALKEYPAIRINTRO: {
          if ("layout/screen_raltato_pair_intro_0".equals(tag)) {
            return new ScreenEvreZaPairIntroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_raltato_pair_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_SCREENDIGITALKEYPAIRKEYFOBNEWKEY: {
          if ("layout/screen_raltato_pair_key_fob_new_key_0".equals(tag)) {
            return new ScreenEvreZaPairKeyFobNewKeyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_raltato_pair_key_fob_new_key is invalid. Received: " + tag);
        }
        case  LAYOUT_SCREENDIGITALKEYPAIRTURNONNEWKEY: {
          if ("layout/screen_raltato_pair_turn_on_new_key_0".equals(tag)) {
            return new ScreenEvreZaPairTurnOnNewKeyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_raltato_pair_turn_on_new_key is invalid. Received: " + tag);
        }
        case  LAYOUT_SCREENDIGITALKEYPHONEVERIFY: {
          if ("layout/screen_raltato_phone_verify_0".equals(tag)) {
            return new ScreenEvreZaPhoneVerifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_raltato_phone_verify is invalid. Received: " + tag);
        }
        case  LAYOUT_SCREENDIGITALKEYSHARE: {
          if ("layout/screen_raltato_share_0".equals(tag)) {
            return new ScreenEvreZaShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_raltato_share is invalid. Received: " + tag);
        }
        // Codes 76 to 78 cover the three screen_enter_privorio layouts: details, pin code and
        // serial code. Each case accepts only its own tag.
        case  LAYOUT_SCREENENTERWALLBOXDETAILS: {
          if ("layout/screen_enter_privorio_details_0".equals(tag)) {
            return new ScreenEnterPrivorioDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_enter_privorio_details is invalid. Received: " + tag);
        }
        case  LAYOUT_SCREENENTERWALLBOXPINCODE: {
          if ("layout/screen_enter_privorio_pin_code_0".equals(tag)) {
            return new ScreenEnterPrivorioPinCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_enter_privorio_pin_code is invalid. Received: " + tag);
        }
        case  LAYOUT_SCREENENTERWALLBOXSERIALCODE: {
          if ("layout/screen_enter_privorio_serial_code_0".equals(tag)) {
            return new ScreenEnterPrivorioSerialCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_enter_privorio_serial_code is invalid. Received: " + tag);
        }
        case  LAYOUT_SCREENMODIFYEVSCHEDULE: {
          if ("layout/screen_modify_ev_schedule_0".equals(tag)) {
            return new ScreenModifyEvScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_modify_ev_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_SCREENMODIFYNEXTCHARGINGEVENT: {
          if ("layout/screen_modify_next_charging_event_0".equals(tag)) {
            return new ScreenModifyNextChargingEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_modify_next_charging_event is invalid. Received: " + tag);
        }
        // Codes 81 to 84 build SelriVex classes for the preferred dealer screens. The list and map
        // layouts at codes 83 and 84 have no screen_ prefix, so their tags start directly with
        // "layout/select_".
        case  LAYOUT_SCREENPREFERREDDEALERDETAILS: {
          if ("layout/screen_preferred_dealer_details_0".equals(tag)) {
            return new ScreenSelriVexDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_preferred_dealer_details is invalid. Received: " + tag);
        }
        case  LAYOUT_SCREENSELECTPREFERREDDEALER: {
          if ("layout/screen_select_preferred_dealer_0".equals(tag)) {
            return new ScreenSelectSelriVexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_select_preferred_dealer is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTPREFERREDDEALERLIST: {
          if ("layout/select_preferred_dealer_list_0".equals(tag)) {
            return new SelectSelriVexListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for select_preferred_dealer_list is invalid. Received: " + tag);
        }
        // This is the last case, for code 84. A new layout needs a new constant above 84, a put in
        // the lookup table, a case here and a tag entry in InnerLayoutIdLookup. Without the case,
        // getDataBinder would return null for the new layout.
        case  LAYOUT_SELECTPREFERREDDEALERMAP: {
          if ("layout/select_preferred_dealer_map_0".equals(tag)) {
            return new SelectSelriVexMapBindingImpl(component, view);
          }
          // As with every case, the message repeats the expected layout name so the failing case
          // can be found from the text.
          throw new IllegalArgumentException("The tag for select_preferred_dealer_map is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the lookup gave 0, or when a positive code has no case. Every code from 1 to 84
    // has a case and the table holds no other values, so with these tables only ids outside the
    // table end here.
    return null;
  }

  /**
   * Variant for layouts whose binding spans several root views. A null or empty array returns null
   * before any lookup, so even a known layoutId gives null in that case.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup as the single-view method. Ids outside this module give 0, and the
    // method returns null without reading any tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. The other entries in views are never touched, so their
      // tags do not affect the outcome.
      final Object tag = views[0].getTag();
      // As in the single-view method, a known layout whose first view has no tag throws, even
      // though no case follows.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for all 84 known layouts a tagged first view falls through to
      // null. This mapper builds no binding from an array of views.
      switch(localizedLayoutId) {
      }
    }
    // Every path through this method that does not throw ends here with null.
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder: given a root tag it returns the R.layout id. It
   * returns 0 for a null tag and for any string that is not one of the 84 keys.
   */
  @Override
  public int getLayoutId(String tag) {
    // The early return keeps a null tag from reaching the map. HashMap.get(null) would also find
    // nothing here, since no null key is put, so the result is 0 either way.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static initializer, so the map is built on
    // the first getLayoutId call, not when this class loads. Example: "layout/item_rfid_card_0"
    // gives R.layout.item_rfid_card, while "layout/item_rfid_card_1" gives 0 because only _0 keys
    // exist.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // tmpVal is unboxed only after the null check. 0 serves as the not-found value, and Android
    // resource ids are never 0, so a found id cannot be mistaken for a miss.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Converts a binding-variable id to its name through InnerBrLookup. Ids 0 to 69 give a name, and
   * any other id, including a negative one, gives null because SparseArray.get returns null for a
   * missing key. Example: 34 gives "item" and 68 gives "vm".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call here runs InnerBrLookup's static block. Until then the 70-entry array is not
    // built, so a mapper that never converts ids never pays for it.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call builds a new list with five new mapper instances; nothing is cached, so calling it
   * twice gives unequal lists of distinct objects. Entries are in the order they are added,
   * starting with the base adapters mapper from the androidx data-binding library.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 5 matches the five adds below, so the backing array never grows.
    // Adding a sixth mapper only costs one regrowth, but the number here should follow the count
    // to keep that true.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // This androidx base adapters mapper comes first. Each of the following lines adds the mapper
    // from another package, using its fully qualified name because all of them share the simple
    // name DataBinderMapperImpl.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.melneren.oneapp.DataBinderMapperImpl());
    result.add(new oneapp.design.DataBinderMapperImpl());
    result.add(new oneapp.utils.DataBinderMapperImpl());
    result.add(new org.forgerock.android.auth.ui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class for the id-to-name table. Under Java class-initialization rules its static block
   * runs on the first access to sKeys, and the JVM runs that initialization once, with other
   * threads waiting. Concurrent first calls to convertBrIdToString therefore all see the full
   * array.
   */
  private static class InnerBrLookup {
    /**
     * Holds 70 entries for the keys 0 to 69. SparseArray keeps its keys sorted, and because the
     * puts below come in ascending key order, each new key goes to the end of the key array.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(70);

    static {
      // Key 0 holds "_all", which pairs with the BR._all id the data-binding library uses to mean
      // every variable at once. From key 1 on, the names are in alphabetical order, so a name's
      // position in that order gives its id.
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "address");
      sKeys.put(3, "badge");
      sKeys.put(4, "bannerVM");
      sKeys.put(5, "behaviorsBottomSheetVM");
      sKeys.put(6, "bottomSheetVM");
      sKeys.put(7, "bottomSheetViewModel");
      sKeys.put(8, "buttonsViewModel");
      sKeys.put(9, "chartVM");
      sKeys.put(10, "creditCard");
      sKeys.put(11, "dashboardPeriodicEventsVM");
      sKeys.put(12, "data");
      sKeys.put(13, "dataConsentItem");
      sKeys.put(14, "date");
      sKeys.put(15, "defaultImage");
      sKeys.put(16, "description");
      sKeys.put(17, "detailsBottomSheetVM");
      sKeys.put(18, "detailsVM");
      sKeys.put(19, "editing");
      sKeys.put(20, "emptyDashboardVM");
      sKeys.put(21, "errorButtonAction");
      sKeys.put(22, "errorButtonText");
      sKeys.put(23, "errorMessage");
      sKeys.put(24, "errorTitle");
      sKeys.put(25, "filter");
      sKeys.put(26, "filterVM");
      sKeys.put(27, "hideErrorButton");
      sKeys.put(28, "icon");
      sKeys.put(29, "iconTint");
      sKeys.put(30, "iconUrl");
      sKeys.put(31, "imageRes");
      sKeys.put(32, "inProximity");
      sKeys.put(33, "isVisible");
      sKeys.put(34, "item");
      // itemModel (35) and itemVM (36) are separate ids from item (34). A layout variable is
      // looked up by its exact name, so names that differ only by a suffix map to different
      // numbers.
      sKeys.put(35, "itemModel");
      sKeys.put(36, "itemVM");
      sKeys.put(37, "leftItemText");
      sKeys.put(38, "leftLegendColor");
      sKeys.put(39, "loginVM");
      sKeys.put(40, "maintenancetimeline");
      sKeys.put(41, "maintenancetimelinedetails");
      // viewModel (66), viewModelCTP (67) and vm (68) are three distinct ids. Converting 66 gives
      // "viewModel", never "vm".
      sKeys.put(42, "mapVM");
      sKeys.put(43, "mapViewModel");
      sKeys.put(44, "message");
      sKeys.put(45, "noBackground");
      sKeys.put(46, "noPaddings");
      sKeys.put(47, "remoteNoDKVM");
      sKeys.put(48, "remoteVM");
      sKeys.put(49, "restriction");
      sKeys.put(50, "retryAction");
      sKeys.put(51, "rightItemText");
      sKeys.put(52, "rightLegendColor");
      sKeys.put(53, "searchViewModel");
      sKeys.put(54, "secondaryVehicleProfileDetails");
      sKeys.put(55, "selected");
      sKeys.put(56, "sharedViewModel");
      sKeys.put(57, "showIcon");
      sKeys.put(58, "telemetryVM");
      sKeys.put(59, "tessImage");
      sKeys.put(60, "text");
      sKeys.put(61, "title");
      sKeys.put(62, "titleRes");
      sKeys.put(63, "translation");
      sKeys.put(64, "vehicle");
      sKeys.put(65, "vehicleStatusVM");
      sKeys.put(66, "viewModel");
      sKeys.put(67, "viewModelCTP");
      sKeys.put(68, "vm");
      // 69 is the last key, so convertBrIdToString(70) and any larger id return null.
      sKeys.put(69, "votVM");
    }
  }

  /**
   * Holder class for the tag-to-id map, built on the first getLayoutId call under the same
   * once-only class-initialization rule as InnerBrLookup. Its keys must match the tag literals in
   * getDataBinder character for character. Otherwise getLayoutId and getDataBinder would disagree
   * about the same layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A capacity of 84 makes HashMap round its table up to 128 buckets. With the default load
     * factor of 0.75 it resizes only after 96 entries, so the 84 puts never trigger a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(84);

    static {
      // Each key is "layout/" plus the resource name plus "_0". For example,
      // bottomsheet_termsandconditions gives "layout/bottomsheet_termsandconditions_0", the same
      // literal its switch case accepts.
      sKeys.put("layout/bottomsheet_termsandconditions_0", oneapp.app.R.layout.bottomsheet_termsandconditions);
      sKeys.put("layout/fragment_add_myt_user_0", oneapp.app.R.layout.fragment_add_myt_user);
      sKeys.put("layout/fragment_add_rfid_card_0", oneapp.app.R.layout.fragment_add_rfid_card);
      sKeys.put("layout/fragment_add_rfid_card_details_0", oneapp.app.R.layout.fragment_add_rfid_card_details);
      sKeys.put("layout/fragment_charger_firmware_0", oneapp.app.R.layout.fragment_charger_firmware);
      sKeys.put("layout/fragment_contact_us_0", oneapp.app.R.layout.fragment_contact_us);
      sKeys.put("layout/fragment_energy_contract_0", oneapp.app.R.layout.fragment_energy_contract);
      sKeys.put("layout/fragment_ev_schedule_0", oneapp.app.R.layout.fragment_ev_schedule);
      // This tag resolves to R.layout.fragment_ev_status. Feeding that id back into the
      // single-view getDataBinder gives code 9 and a FragmentBrileLixBindingImpl, so the two
      // lookups agree for this layout.
      sKeys.put("layout/fragment_ev_status_0", oneapp.app.R.layout.fragment_ev_status);
      sKeys.put("layout/fragment_manage_myt_user_access_0", oneapp.app.R.layout.fragment_manage_myt_user_access);
      sKeys.put("layout/fragment_manage_rfid_cards_access_0", oneapp.app.R.layout.fragment_manage_rfid_cards_access);
      sKeys.put("layout/fragment_remove_charger_0", oneapp.app.R.layout.fragment_remove_charger);
      sKeys.put("layout/fragment_remove_transfer_privorio_0", oneapp.app.R.layout.fragment_remove_transfer_privorio);
      sKeys.put("layout/fragment_select_privorio_0", oneapp.app.R.layout.fragment_select_privorio);
      sKeys.put("layout/fragment_smart_charging_0", oneapp.app.R.layout.fragment_smart_charging);
      sKeys.put("layout/fragment_uk_peak_hours_configuration_0", oneapp.app.R.layout.fragment_uk_peak_hours_configuration);
      sKeys.put("layout/fragment_update_rfid_card_nickname_0", oneapp.app.R.layout.fragment_update_rfid_card_nickname);
      sKeys.put("layout/fragment_update_privorio_nickname_0", oneapp.app.R.layout.fragment_update_privorio_nickname);
      sKeys.put("layout/fragment_privorio_access_0", oneapp.app.R.layout.fragment_privorio_access);
      sKeys.put("layout/fragment_privorio_charging_history_0", oneapp.app.R.layout.fragment_privorio_charging_history);
      sKeys.put("layout/fragment_privorio_settings_0", oneapp.app.R.layout.fragment_privorio_settings);
      sKeys.put("layout/fragment_privorio_uk_regulations_0", oneapp.app.R.layout.fragment_privorio_uk_regulations);
      sKeys.put("layout/fragment_wehybrid_0", oneapp.app.R.layout.fragment_wehybrid);
      // The raltato share tags map to their own resource ids. Through INTERNAL_LAYOUT_ID_LOOKUP
      // those ids reach codes 24, 25 and 26.
      sKeys.put("layout/item_raltato_share_empty_0", oneapp.app.R.layout.item_raltato_share_empty);
      sKeys.put("layout/item_raltato_share_info_0", oneapp.app.R.layout.item_raltato_share_info);
      sKeys.put("layout/item_raltato_share_row_0", oneapp.app.R.layout.item_raltato_share_row);
      sKeys.put("layout/item_energy_contract_add_off_peak_period_0", oneapp.app.R.layout.item_energy_contract_add_off_peak_period);
      sKeys.put("layout/item_energy_contract_bidding_zone_0", oneapp.app.R.layout.item_energy_contract_bidding_zone);
      sKeys.put("layout/item_energy_contract_link_0", oneapp.app.R.layout.item_energy_contract_link);
      sKeys.put("layout/item_energy_contract_off_peak_period_0", oneapp.app.R.layout.item_energy_contract_off_peak_period);
      sKeys.put("layout/item_energy_contract_tariff_type_0", oneapp.app.R.layout.item_energy_contract_tariff_type);
      sKeys.put("layout/item_energy_contract_title_0", oneapp.app.R.layout.item_energy_contract_title);
      sKeys.put("layout/item_ev_schedule_label_0", oneapp.app.R.layout.item_ev_schedule_label);
      sKeys.put("layout/item_ev_schedule_list_item_0", oneapp.app.R.layout.item_ev_schedule_list_item);
      sKeys.put("layout/item_ev_status_battery_0", oneapp.app.R.layout.item_ev_status_battery);
      sKeys.put("layout/item_ev_status_label_0", oneapp.app.R.layout.item_ev_status_label);
      sKeys.put("layout/item_ev_status_list_item_0", oneapp.app.R.layout.item_ev_status_list_item);
      sKeys.put("layout/item_ev_status_smart_charging_0", oneapp.app.R.layout.item_ev_status_smart_charging);
      sKeys.put("layout/item_modify_ev_schedule_header_0", oneapp.app.R.layout.item_modify_ev_schedule_header);
      sKeys.put("layout/item_modify_ev_schedule_time_0", oneapp.app.R.layout.item_modify_ev_schedule_time);
      sKeys.put("layout/item_modify_ev_schedule_toggle_0", oneapp.app.R.layout.item_modify_ev_schedule_toggle);
      sKeys.put("layout/item_modify_ev_schedule_weekdays_0", oneapp.app.R.layout.item_modify_ev_schedule_weekdays);
      sKeys.put("layout/item_modify_next_charging_text_0", oneapp.app.R.layout.item_modify_next_charging_text);
      sKeys.put("layout/item_modify_next_charging_time_0", oneapp.app.R.layout.item_modify_next_charging_time);
      sKeys.put("layout/item_modify_next_charging_weekdays_0", oneapp.app.R.layout.item_modify_next_charging_weekdays);
      sKeys.put("layout/item_myt_user_0", oneapp.app.R.layout.item_myt_user);
      sKeys.put("layout/item_preferred_dealer_details_closed_0", oneapp.app.R.layout.item_preferred_dealer_details_closed);
      sKeys.put("layout/item_preferred_dealer_details_opened_0", oneapp.app.R.layout.item_preferred_dealer_details_opened);
      sKeys.put("layout/item_rfid_card_0", oneapp.app.R.layout.item_rfid_card);
      sKeys.put("layout/item_select_preferred_dealer_0", oneapp.app.R.layout.item_select_preferred_dealer);
      sKeys.put("layout/item_select_privorio_0", oneapp.app.R.layout.item_select_privorio);
      sKeys.put("layout/item_privorio_charging_history_consumption_0", oneapp.app.R.layout.item_privorio_charging_history_consumption);
      sKeys.put("layout/item_privorio_charging_history_load_state_0", oneapp.app.R.layout.item_privorio_charging_history_load_state);
      sKeys.put("layout/item_privorio_charging_session_0", oneapp.app.R.layout.item_privorio_charging_session);
      // The key and the resource name both use layout_charging_history_empty, matching the case at
      // code 55 even though that case builds a WelviVia class.
      sKeys.put("layout/layout_charging_history_empty_0", oneapp.app.R.layout.layout_charging_history_empty);
      sKeys.put("layout/layout_energy_contract_0", oneapp.app.R.layout.layout_energy_contract);
      sKeys.put("layout/layout_manage_myt_user_access_0", oneapp.app.R.layout.layout_manage_myt_user_access);
      sKeys.put("layout/layout_privorio_settings_0", oneapp.app.R.layout.layout_privorio_settings);
      sKeys.put("layout/screen_add_privorio_info_0", oneapp.app.R.layout.screen_add_privorio_info);
      sKeys.put("layout/screen_charging_time_0", oneapp.app.R.layout.screen_charging_time);
      sKeys.put("layout/screen_cost_and_terms_0", oneapp.app.R.layout.screen_cost_and_terms);
      sKeys.put("layout/screen_raltato_biometrics_0", oneapp.app.R.layout.screen_raltato_biometrics);
      sKeys.put("layout/screen_raltato_completed_0", oneapp.app.R.layout.screen_raltato_completed);
      sKeys.put("layout/screen_raltato_deactivate_0", oneapp.app.R.layout.screen_raltato_deactivate);
      sKeys.put("layout/screen_raltato_download_key_0", oneapp.app.R.layout.screen_raltato_download_key);
      sKeys.put("layout/screen_raltato_guest_setup_prompt_0", oneapp.app.R.layout.screen_raltato_guest_setup_prompt);
      sKeys.put("layout/screen_raltato_introduction_0", oneapp.app.R.layout.screen_raltato_introduction);
      sKeys.put("layout/screen_raltato_manage_0", oneapp.app.R.layout.screen_raltato_manage);
      sKeys.put("layout/screen_raltato_pair_connect_0", oneapp.app.R.layout.screen_raltato_pair_connect);
      sKeys.put("layout/screen_raltato_pair_enter_vehicle_0", oneapp.app.R.layout.screen_raltato_pair_enter_vehicle);
      sKeys.put("layout/screen_raltato_pair_intro_0", oneapp.app.R.layout.screen_raltato_pair_intro);
      sKeys.put("layout/screen_raltato_pair_key_fob_new_key_0", oneapp.app.R.layout.screen_raltato_pair_key_fob_new_key);
      sKeys.put("layout/screen_raltato_pair_turn_on_new_key_0", oneapp.app.R.layout.screen_raltato_pair_turn_on_new_key);
      sKeys.put("layout/screen_raltato_phone_verify_0", oneapp.app.R.layout.screen_raltato_phone_verify);
      sKeys.put("layout/screen_raltato_share_0", oneapp.app.R.layout.screen_raltato_share);
      sKeys.put("layout/screen_enter_privorio_details_0", oneapp.app.R.layout.screen_enter_privorio_details);
      sKeys.put("layout/screen_enter_privorio_pin_code_0", oneapp.app.R.layout.screen_enter_privorio_pin_code);
      sKeys.put("layout/screen_enter_privorio_serial_code_0", oneapp.app.R.layout.screen_enter_privorio_serial_code);
      sKeys.put("layout/screen_modify_ev_schedule_0", oneapp.app.R.layout.screen_modify_ev_schedule);
      sKeys.put("layout/screen_modify_next_charging_event_0", oneapp.app.R.layout.screen_modify_next_charging_event);
      sKeys.put("layout/screen_preferred_dealer_details_0", oneapp.app.R.layout.screen_preferred_dealer_details);
      sKeys.put("layout/screen_select_preferred_dealer_0", oneapp.app.R.layout.screen_select_preferred_dealer);
      sKeys.put("layout/select_preferred_dealer_list_0", oneapp.app.R.layout.select_preferred_dealer_list);
      // This final put brings the map to 84 keys, one per switch case in the single-view
      // getDataBinder.
      sKeys.put("layout/select_preferred_dealer_map_0", oneapp.app.R.layout.select_preferred_dealer_map);
    }
  }
}
