/*
 * Process-wide object that holds state shared between screens. It keeps the reorder switch read by
 * ReorderHelperCallback, LiveData holders for user ids, user pairs and lock and unlock state, and
 * one instance each of the lock and unlock repositories. It also holds action streams for user
 * ids, user options and lock and unlock results.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.fragment.editmedia.model

import androidx.lifecycle.MutableLiveData
import com.jalrenix.manhuntgaychat.mvvm.model.UserOptions
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.editmedia.adapter.LockUsersRepositoryImpl
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.editmedia.adapter.UnlockUsersRepositoryImpl
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.base.SingleActionLiveData

object SingletonModel {

    /**
     * Read on each drag check in ReorderHelperCallback.getMovementFlags; while false, no item can
     * be dragged.
     */
    var isReorderEnabled = false


    val userIdsLiveData = MutableLiveData<List<String>>()
    val userPairsLiveData = MutableLiveData<List<Pair<String, String>>>()
    val lockStateLiveData = MutableLiveData<Boolean>()
    val unlockStateLiveData = MutableLiveData<Boolean>()

    /**
     * The profile data of the last profile opened in AnotherManFragment.
     */
    val profileData = MutableLiveData<Any>()

    val lockUsersRepository = LockUsersRepositoryImpl()
    val unlockUsersRepository = UnlockUsersRepositoryImpl()

    val userIdsAction = SingleActionLiveData<List<String>>()
    val userOptionsAction = SingleActionLiveData<UserOptions>()
    val unlockResultAction = SingleActionLiveData<Boolean?>()
    val lockResultAction = SingleActionLiveData<Boolean?>()
}
