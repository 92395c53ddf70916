/*
 * Shows one tab of repair services in a list. newInstance packs the tab tag, the full payload and
 * the preselected services into arguments. onViewCreated builds the adapter and uses the tag to
 * load the general, dealer or factory list together with the selection. The getters read back from
 * the adapter and arguments so the activity can collect each tab's lists.
 */
package com.melneren.oneapp.ui.scheduledmaint;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melneren.oneapp.adapter.RepairServiceListAdapter;
import com.melneren.oneapp.domainoneapp.RepairServicesPayload;
import com.melneren.oneapp.domainoneapp.ServiceRepair;
import com.melneren.oneapp.ui.BaseFragment;
import com.melneren.oneapp.ui.BasePresenter;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import org.koin.java.KoinJavaComponent;

import elbenex.commonlib.mvpcore.EXMVPresenter;

public class RepairServiceFragment extends BaseFragment implements BasePresenter.BaseView {

    private RepairServiceListAdapter listAdapter;
    private RecyclerView recyclerView;

    /**
     * Both are resolved from Koin as soon as the fragment is constructed, not lazily.
     */
    RepairServicePresenter presenter = (RepairServicePresenter) KoinJavaComponent.inject(RepairServicePresenter.class).getValue();
    NumberFormat numberFormat = (NumberFormat) KoinJavaComponent.inject(NumberFormat.class).getValue();

    /**
     * label should be General_tag, Dealer_tag or Factory_tag; for any other value onViewCreated
     * loads no list.
     */
    public static RepairServiceFragment newInstance(String label, ArrayList<ServiceRepair> selectedServices, @NonNull RepairServicesPayload servicesPayload) {

        RepairServiceFragment fragment = new RepairServiceFragment();
        Bundle args = new Bundle();
        args.putString("TAG", label);
        args.putParcelable("RepairServicesPayload", servicesPayload);
        args.putParcelableArrayList("SelectedServices", selectedServices);

        fragment.setArguments(args);
        return fragment;

    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(LayoutIds.fragment_repair_service, container, false);

        recyclerView = (RecyclerView) v.findViewById(ViewIds.repair_service_recyclerview);

        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter is created only here, so the getters return null before the view exists.
        listAdapter = new RepairServiceListAdapter(numberFormat);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(listAdapter);

        Bundle bundle = getArguments();
        if(bundle!=null){
            String tag = bundle.getString("TAG");
            ArrayList<ServiceRepair> selectedServices = bundle.getParcelableArrayList("SelectedServices");
            RepairServicesPayload servicesPayload = bundle.getParcelable("RepairServicesPayload");

            if(servicesPayload!=null) {
                 // The tag picks which of the payload's three lists fills this page; a null
                 // payload or an unknown tag means no list is loaded.
                 if(TextUtils.equals(tag, "General_tag")){
                    listAdapter.updateRepairs(servicesPayload.getGrs(),selectedServices);
                }else if(TextUtils.equals(tag, "Dealer_tag")){
                    listAdapter.updateRepairs(servicesPayload.getDrs(),selectedServices);
                }else if(TextUtils.equals(tag, "Factory_tag")){
                    listAdapter.updateRepairs(servicesPayload.getFrs(),selectedServices);
                }
            }
        }
    }

    @NonNull
    @Override
    public EXMVPresenter getPresenter() {
        return presenter;
    }

    /**
     * Returns the adapter's getRepairs list, or null before onViewCreated has built the adapter.
     */
    public List<ServiceRepair> getSelectedServices() {
        if (listAdapter != null)
            return listAdapter.getRepairs();
        else
            return null;
    }

    /**
     * Null when the fragment has no arguments.
     */
    public String getServiceTag() {
        if (getArguments() != null)
            return getArguments().getString("TAG");
        else
            return null;
    }

    /**
     * Returns the adapter's getSelectedRepairs list, or null before the adapter exists.
     */
    public List<ServiceRepair> getUnselectedServices() {
        if (listAdapter != null)
            return listAdapter.getSelectedRepairs();
        else
            return null;
    }
}
