/*
 * Pages through the user's vehicles in a ViewPager. When the vehicle list is null or empty it
 * shows a single page for an ordered vehicle instead. The constructor seeds both the list and the
 * order vehicle from stored app data; setVehicles and setOrderVehicle each switch mode by clearing
 * the other source and then forcing a refresh. Each page view carries its position as a plain tag
 * and a VIN or order id under a keyed tag, and getItemPosition reads that keyed tag to decide
 * whether a page survives a refresh.
 */
package com.melneren.oneapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.melneren.oneapp.domainoneapp.vehicle.VehicleInfo;
import com.melneren.oneapp.util.ImageLoadUtils;

import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.resources3.StringResourceIds;

import java.util.Collections;
import java.util.List;

import oneapp.domain.dto.garage.OrdersList;
import oneapp.framework.sources.preferences.old.PreferenceHolder;
import oneapp.utils.extensions.ResourceExtensionsKt;

public class DashboardVehicleAdapter extends PagerAdapter {

  private OrdersList.VOTVehicle orderVehicle;
  private final Context context;
  private final LayoutInflater inflater;
  private List<VehicleInfo> vehicles;

  public DashboardVehicleAdapter(Context context, PreferenceHolder preferenceHolder) {
    this.context = context;
    this.inflater = LayoutInflater.from(context);
    vehicles = preferenceHolder.getAppData2().getVehicleList();
    orderVehicle = preferenceHolder.getAppData2().getSelectedVehicle();
  }

  /**
   * Retorna la posicion en el viewpager que ocupa el vehiculo
   */
  public int indexOfVehicle(VehicleInfo selectedVehicle) {
    // Matches by VIN with TextUtils.equals, so two null VINs count as equal. No match, a null
    // argument or an empty list all give 0, the first page.
    if(vehicles != null && !vehicles.isEmpty() && selectedVehicle != null) {
      for (int i = 0; i < vehicles.size(); i++) {
        VehicleInfo vehicleInfo = vehicles.get(i);
        if(TextUtils.equals(selectedVehicle.getVin(), vehicleInfo.getVin())) {
          return i;
        }
      }
    }
    return 0;
  }

  public VehicleInfo getVehicle(int position) {
    if (vehicles == null || vehicles.isEmpty()) {
      return null;
    }
    // A position at or past the end is moved back one; for example, size 3 and position 3 gives
    // index 2. Position 0 on a non-empty list never takes this branch.
    if (position > 0 && position >= vehicles.size()){
      return vehicles.get(position - 1);
    }
    return vehicles.get(position);
  }

  public VehicleInfo findVehicleByVin(String vin) {
    if (vehicles == null || vehicles.isEmpty()) {
      return null;
    }
    for (int i = 0; i < vehicles.size(); i++) {
      VehicleInfo vehicleInfo = vehicles.get(i);
      // The first match wins, and a null vin matches the first vehicle whose VIN is null.
      if(TextUtils.equals(vin, vehicleInfo.getVin())) {
        return vehicleInfo;
      }
    }
    return null;
  }

  @Override
  public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
    // instantiateItem returns the page view itself as the key object, so identity is the test.
    return view == object;
  }

  public void setOrderVehicle(OrdersList.VOTVehicle vehicle) {
    orderVehicle = vehicle;
    // Uses an empty list rather than null, so getCount falls through to the order branch and
    // returns 1 when the vehicle is non-null.
    vehicles = Collections.emptyList();
    notifyDataSetChanged();
  }

  @Override
  public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    if (object instanceof View) {
      container.removeView((View) object);
    }
  }

  public void setVehicles(List<VehicleInfo> vehicles) {
    this.vehicles = vehicles;
    orderVehicle = null;
    notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    // Vehicles take priority; when there are none, a single page exists only if an order vehicle
    // is set.
    return vehicles != null && !vehicles.isEmpty() ? vehicles.size() : (orderVehicle != null ? 1 : 0);
  }

  @Override
  public int	getItemPosition(@NonNull Object object){
    View view = (View) object;
    // The keyed tag holds the VIN, or the order id on the order page. A null tag, set for vehicles
    // without a VIN, makes the page be rebuilt on every refresh.
    Object vinTag = view.getTag(LayoutIds.item_car);
    if(vinTag == null) {
      return POSITION_NONE;
    } else {
      VehicleInfo vehicle = findVehicleByVin(vinTag.toString());
      // After setOrderVehicle the list is empty, so the lookup gives null, indexOf gives -1, and
      // the order page is rebuilt.
      int position = vehicles.indexOf(vehicle);
      if(position >= 0) {
        return position;
      }
      return POSITION_NONE;
    }
  }

  @Override
  @NonNull
  public Object instantiateItem(ViewGroup container, int position) {
    View view = inflater.inflate(LayoutIds.item_car, container, false);
    TextView txt = view.findViewById(ViewIds.tv_car_title_txt);
    // The order page is built only when no vehicles exist; in every other case the vehicle branch
    // below runs.
    if(vehicles == null || vehicles.isEmpty()){
      if (orderVehicle != null) {
        ImageLoadUtils.loadTransformed(context, orderVehicle.getOrderDetails().getImageUrl(),
                new ImageLoadUtils.CropTransparentTransform(), DrawableIds.image_not_found,
                (ImageView) view.findViewById(ViewIds.car_img));
        txt.setVisibility(View.GONE);
        // The plain tag stores the page position; the keyed tag stores the order id (an ordered
        // vehicle has no VIN yet), which getItemPosition reads like a VIN.
        view.setTag(position);
        view.setTag(LayoutIds.item_car, orderVehicle.getOrderDetails().getOrderId());
        container.addView(view);
        return view;
      }
    }
    VehicleInfo vehicle = vehicles.get(position);
    // A vehicle without a VIN shows the no-vehicle image and text. It gets a null keyed tag and no
    // position tag, so getItemPosition always returns POSITION_NONE for it.
    if (vehicle.getVin() == null) {
      ImageLoadUtils.loadResourceWithPlaceholder(
              context,
              app.res.DrawableIds.oa_image_novehicle,
              app.res.DrawableIds.oa_image_novehicle,
              (ImageView) view.findViewById(ViewIds.car_img));
      txt.setVisibility(View.VISIBLE);
      txt.setText(ResourceExtensionsKt.getContextString(context, StringResourceIds.garage_no_car_text));
      view.setTag(LayoutIds.item_car, null);
    } else {
      ImageLoadUtils.loadTransformed(context, vehicle.getImage(),
              new ImageLoadUtils.CropTransparentTransform(), DrawableIds.image_not_found,
              (ImageView) view.findViewById(ViewIds.car_img));
      txt.setVisibility(View.GONE);
      view.setTag(position);
      view.setTag(LayoutIds.item_car, vehicle.getVin());
    }
    // Pages are added to the container here and removed again in destroyItem.
    container.addView(view);
    return view;
  }
}
