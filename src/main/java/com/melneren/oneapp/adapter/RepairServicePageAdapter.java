/*
 * Pages repair-service fragments, one per tag, and collects service lists from them by tag. The
 * constructor gives every fragment the same repair list and payload. instantiateItem then stores
 * whatever instance it receives, which keeps getItem in step with the fragment on screen. The four
 * collectors scan all pages and merge lists from those whose service tag equals a fixed name.
 */
package com.melneren.oneapp.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.melneren.oneapp.domainoneapp.RepairServicesPayload;
import com.melneren.oneapp.domainoneapp.ServiceRepair;
import com.melneren.oneapp.ui.scheduledmaint.RepairServiceFragment;

import java.util.ArrayList;

/**
 * Builds one fragment per tag up front and keeps it, or the instance the FragmentManager restores
 * in its place; getItem always returns that stored instance.
 */
public class RepairServicePageAdapter extends FragmentPagerAdapter {

  private ArrayList<RepairServiceFragment> fragments = new ArrayList<>();

  public RepairServicePageAdapter(FragmentManager fm, @NonNull ArrayList<String> tags, ArrayList<ServiceRepair> serviceRepairs, @NonNull RepairServicesPayload payload) {
    // Only the visible fragment is moved to resumed; the other pages stay started.
    super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    for (int i=0; i<tags.size(); i++) {
      fragments.add(RepairServiceFragment.newInstance(tags.get(i), serviceRepairs, payload));
    }
  }

  /**
   * Takes the selected services from General_tag pages. The dealer, factory and general-all
   * variants instead take unselected services from their own tag's pages.
   */
  public ArrayList<ServiceRepair> getGeneralRepairs() {
    ArrayList<ServiceRepair> repairs = new ArrayList<>();
    for(int i=0; i<getCount(); i++) {
      // TextUtils.equals returns false for a null service tag, so such pages are skipped.
      if (TextUtils.equals("General_tag", getItem(i).getServiceTag())) {
        if (getItem(i).getSelectedServices() != null) {
          repairs.addAll(getItem(i).getSelectedServices());
        }
      }
    }
    return repairs;
  }

  public ArrayList<ServiceRepair> getDealerRepairs() {
    ArrayList<ServiceRepair> repairs = new ArrayList<>();
    for(int i=0; i<getCount(); i++) {
      if (TextUtils.equals("Dealer_tag", getItem(i).getServiceTag())) {
        if (getItem(i).getUnselectedServices() != null) {
          repairs.addAll(getItem(i).getUnselectedServices());
        }
      }
    }
    return repairs;
  }

  public ArrayList<ServiceRepair> getFactoryRepairs() {
    ArrayList<ServiceRepair> repairs = new ArrayList<>();
    for(int i=0; i<getCount(); i++) {
      if (TextUtils.equals("Factory_tag", getItem(i).getServiceTag())) {
        if (getItem(i).getUnselectedServices() != null) {
          repairs.addAll(getItem(i).getUnselectedServices());
        }
      }
    }
    return repairs;
  }

  public ArrayList<ServiceRepair> getGeneralRepairsAll() {
    ArrayList<ServiceRepair> repairs = new ArrayList<>();
    for(int i=0; i<getCount(); i++) {
      if (TextUtils.equals("General_tag", getItem(i).getServiceTag())) {
        if (getItem(i).getUnselectedServices() != null) {
          repairs.addAll(getItem(i).getUnselectedServices());
        }
      }
    }
    return repairs;
  }

  // Returns total number of pages
  @Override
  public int getCount() {
    return fragments.size();
  }

  // Returns the fragment to display for a particular page.
  @NonNull
  @Override
  public RepairServiceFragment getItem(int position) {
    return fragments.get(position);
  }

  @NonNull
  @Override
  public Object instantiateItem(@NonNull ViewGroup container, int position) {
    // super reuses an existing fragment with the same item id, otherwise it calls getItem. Storing
    // the result means later getItem calls return the instance actually shown.
    RepairServiceFragment fragment = (RepairServiceFragment) super.instantiateItem(container, position);
    fragments.set(position, fragment);
    return fragment;
  }

}
