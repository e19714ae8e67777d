/*
 * View holder for roadblock chat rows. inflate builds the data-binding layout and wraps it in a
 * holder. bind hands the roadblock data and the optional interaction callback to the layout, then
 * applies them at once.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder;

import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.databinding.VhMessageRoadblockBinding;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.IOnChatInteraction;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.base.BaseMessageViewHolder;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.dataholders.RoadblockDataHolder;

public class RoadblockMessageReceived extends BaseMessageViewHolder<VhMessageRoadblockBinding, RoadblockDataHolder> {

    public static RoadblockMessageReceived inflate(LayoutInflater inflater) {
        // The layout is inflated with a null parent and attachToRoot false, so the view is not
        // attached to any container here.
        VhMessageRoadblockBinding binding = DataBindingUtil.inflate(inflater, R.layout.vh_message_roadblock, null, false);
        return new RoadblockMessageReceived(binding);
    }

    public RoadblockMessageReceived(final VhMessageRoadblockBinding binding) {
        super(binding);
    }

    @Override
    public void bind(RoadblockDataHolder data, @Nullable IOnChatInteraction chatInteraction) {
        // Both variables are set before executePendingBindings, so a single pass applies the data
        // and the callback together.
        getBinding().setRoadblockData(data);
        getBinding().setChatInteraction(chatInteraction);
        // Pushes the bound values into the views now instead of on the next frame, so a recycled
        // row does not briefly show the previous message's data.
        getBinding().executePendingBindings();
    }
}
