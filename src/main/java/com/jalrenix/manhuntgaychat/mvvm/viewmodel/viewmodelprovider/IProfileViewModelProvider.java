/*
 * Declares one way to obtain a ProfileViewModel, which may fail with
 * ViewModelNotAvailableException when none can be supplied.
 */
package com.jalrenix.manhuntgaychat.mvvm.viewmodel.viewmodelprovider;

import com.jalrenix.manhuntgaychat.mvvm.exceptions.ViewModelNotAvailableException;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.ProfileViewModel;

public interface IProfileViewModelProvider {

    ProfileViewModel getProfileViewModel() throws ViewModelNotAvailableException;

}
