/*
 * Contract for saving view-model state to an Android Bundle and restoring it, with both arguments
 * allowed to be null.
 */
package com.jalrenix.manhuntgaychat.mvvm.viewmodel.custom;

import android.os.Bundle;

import androidx.annotation.Nullable;

public interface IViewModel {
    void restoreState(@Nullable Bundle savedInstanceState);

    void saveState(@Nullable Bundle outState);
}
