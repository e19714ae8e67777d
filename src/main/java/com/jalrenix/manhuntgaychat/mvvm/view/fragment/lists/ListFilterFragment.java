/*
 * Supplies the filter panel for the list screen. newInstance builds it with a non-null argument
 * Bundle. getViewModel, required by the base class, and getViewModels both resolve the
 * ListViewModel from the hosting activity.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.fragment.lists;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.android.goldarch.BaseFragment;
import com.common.utils.Logger;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.ViewModelNotAvailableException;
import com.jalrenix.manhuntgaychat.mvvm.model.common.markers.IErrorIgnored;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.base.AbstractSimpleFilterFragment;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.ListViewModel;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.base.ParentViewModel;

import java.util.LinkedList;
import java.util.List;

public class ListFilterFragment extends AbstractSimpleFilterFragment<ListViewModel> implements IErrorIgnored {

	public static BaseFragment newInstance(@Nullable Bundle args) {
		// A null Bundle becomes an empty one, so setArguments always receives a value.
		args = (args == null) ? new Bundle() : args;

		ListFilterFragment fragment = new ListFilterFragment();
		fragment.setArguments(args);
		return fragment;
	}


	@Override
	public List<ParentViewModel> getViewModels() {
		List<ParentViewModel> vms = new LinkedList<>();
		// A failed lookup is logged and yields an empty list rather than throwing.
		try {
			vms.add(getListViewModel());
		} catch (ViewModelNotAvailableException e) {
			Logger.logError(e);
		}
		return vms;
	}


	public ListViewModel getListViewModel() throws ViewModelNotAvailableException {
		return getViewModelFromActivity(ListViewModel.class, getActivity());
	}


	@Override
	protected ListViewModel getViewModel() throws ViewModelNotAvailableException {
		return getListViewModel();
	}

}
