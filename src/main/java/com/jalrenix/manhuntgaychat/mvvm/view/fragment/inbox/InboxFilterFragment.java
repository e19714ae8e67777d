/*
 * Filter screen for the inbox that reuses the simple-filter base screen but runs every filter
 * action against the InboxViewModel taken from the host activity. Choosing the default option
 * posts a VIP-required restriction instead of applying the filter.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.fragment.inbox;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.android.goldarch.BaseFragment;
import com.common.utils.Logger;
import com.jalrenix.manhuntgaychat.additional.viprequired.VipRequiredHelper;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.ViewModelNotAvailableException;
import com.jalrenix.manhuntgaychat.mvvm.model.common.markers.IErrorIgnored;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.simplefilter.SimpleFilterDataHolder;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.base.AbstractSimpleFilterFragment;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.base.ParentViewModel;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.chat.InboxViewModel;

import java.util.LinkedList;
import java.util.List;

public class InboxFilterFragment extends AbstractSimpleFilterFragment<InboxViewModel> implements IErrorIgnored {

    /**
     * A null bundle is replaced by an empty one, so the fragment always has non-null arguments.
     */
    public static BaseFragment newInstance(@Nullable Bundle arguments) {
        if(arguments == null) {
            arguments = new Bundle();
        }
        InboxFilterFragment fragment = new InboxFilterFragment();
        fragment.setArguments(arguments);
        return fragment;
    }
    /**
     * If the view model cannot be obtained, the error is only logged and an empty list is
     * returned.
     */
    @Override
    public List<ParentViewModel> getViewModels() {
        List<ParentViewModel> models = new LinkedList<>();
        try {
            models.add(getInboxViewModel());
        } catch (ViewModelNotAvailableException e){
            Logger.logError(e);
        }
        return models;
    }

    @Override
    protected void applyHolder(SimpleFilterDataHolder holder) throws ViewModelNotAvailableException {
        // The model can be null. In that case the call falls through to the base handling rather
        // than to the restriction.
        if(holder.getModel() != null && holder.getModel().isDefaultOption()){
            getInboxViewModel().postVipRequired(VipRequiredHelper.TYPE_RESTRICTION.VIP_FILTER_CONVERSATION, getInboxViewModel());
        }else{
            super.applyHolder(holder);
        }
    }

    /**
     * InboxFragment uses the same getViewModelFromActivity call with the host activity.
     */
    public InboxViewModel getInboxViewModel() throws ViewModelNotAvailableException {
        return getViewModelFromActivity(InboxViewModel.class, getActivity());
    }

    @Override
    protected InboxViewModel getViewModel() throws ViewModelNotAvailableException {
        return getInboxViewModel();
    }
}
