/*
 * Data holder for shared-location messages. The message body is parsed as JSON once, in the
 * constructor, into a map coordinate that the row reads through getLatLng. Ownership picks the
 * posted or received location row.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.dataholders;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;
import com.jalrenix.manhuntgaychat.mvvm.model.types.LatLngModel;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.HOLDER_TYPE;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.base.BaseMessageDataHolder;
import com.jalrenix.manhuntgaychat.repository.database.entity.MessageEntity;

public class LocationMessageDataHolder extends BaseMessageDataHolder {

    private LatLng latLng;

    public LocationMessageDataHolder(@NonNull MessageEntity model) {
        super(model, model.isOwner() ? HOLDER_TYPE.LOCATION_POSTED : HOLDER_TYPE.LOCATION_RECEIVED);
        LatLngModel latLngModel = LatLngModel.fromJson(model.getMessage());
        // When parsing yields null, the point falls back to latitude 0 and longitude 0, so
        // getLatLng never returns null.
        latLng = latLngModel == null ? new LatLng(0, 0) : new LatLng(latLngModel.getLat(), latLngModel.getLon());
    }

    public LatLng getLatLng() {
        return latLng;
    }
}
