/*
 * Requests address keyword suggestions asynchronously from the map SDK's Inputtips service and
 * loads the results into an AddressAdapter. One static instance is reused, and each getInstance
 * call swaps in a new adapter and empty view, so results go to whichever screen asked last. search
 * builds a city-limited query and starts the request; onGetInputtips turns each usable tip into an
 * AddressInfoEntity and replaces the adapter's contents.
 */
package com.honeywell.greenhouse.common.component;

import android.content.Context;
import android.view.View;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.honeywell.greenhouse.common.model.AddressInfoEntity;
import com.honeywell.greenhouse.common.ui.adapter.AddressAdapter;

import java.util.ArrayList;
import java.util.List;

public final class AddressSearcher implements Inputtips.InputtipsListener {

    /**
     * The instance keeps the Context from its first creation; later getInstance calls leave it
     * unchanged.
     */
    private static AddressSearcher instance;
    private static Inputtips inputtips;
    private Context context;
    private InputtipsQuery query;

    private View emptyView;
    private AddressAdapter adapter;

    private AddressSearcher(Context context) {
        this.context = context;
    }

    public static AddressSearcher getInstance(Context context, AddressAdapter adapter, View emptyView){
        if(instance == null){
            instance = new AddressSearcher(context);
        }
        instance.adapter = adapter;
        instance.emptyView = emptyView;
        return instance;
    }

    public final void search(String address, String city){
        query = new InputtipsQuery(address, city);
        // Results are limited to the given city and to a fixed set of type codes.
        query.setCityLimit(true);
        query.setType("01|02|03|04|05|06|07|08|09|10|11|12|13|14|15|16|17|18|19|20");
        inputtips = new Inputtips(context, query);
        inputtips.setInputtipsListener(this);
        inputtips.requestInputtipsAsyn();
    }

    @Override
    public final void onGetInputtips(List<Tip> list, int resultCode) {
        // Any other result code, or a null list, leaves the adapter and the empty view untouched.
        if (resultCode== 1000 && list != null) {
            List<AddressInfoEntity> mapPolilist = new ArrayList<>();
            for (Tip tip : list) {
                AddressInfoEntity mapPolicod = new AddressInfoEntity();
                mapPolicod.setDetailAdd(tip.getAddress());
                mapPolicod.setTipsName(tip.getName());
                mapPolicod.setDistrict(tip.getDistrict());
                // Tips with no point, or with a point at 0.0, 0.0, are skipped; kept entries carry
                // coordinates and the ad code.
                if (tip.getPoint() != null) {
                    if (tip.getPoint() != null){
                        if(tip.getPoint().getLatitude() == 0.0 && tip.getPoint().getLongitude() == 0.0){
                            continue;
                        }
                        mapPolicod.setLatitude(tip.getPoint().getLatitude());
                        mapPolicod.setLongitude(tip.getPoint().getLongitude());
                    }
                    mapPolicod.setAdCode(tip.getAdcode());
                    mapPolilist.add(mapPolicod);
                }
            }

            // With no emptyView, the converted list is discarded and the adapter is not updated.
            if (emptyView == null) return;

            // A non-empty list replaces every adapter item and sets emptyView to VISIBLE; an empty
            // list only sets it to GONE.
            if(!mapPolilist.isEmpty()){
                emptyView.setVisibility(View.VISIBLE);
                adapter.replaceItems(mapPolilist);
                adapter.notifyDataSetChanged();
            } else {
                emptyView.setVisibility(View.GONE);
            }
        }
    }
}
